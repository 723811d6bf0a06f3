/*
 * Binds the second phone update fragment: it maps the root and six views, passes those six to the
 * superclass and installs one ClickHandler on three of them. setHandler, called directly or
 * through setVariable, stores the handler, marks the flag and requests a rebind. executeBindings
 * then sets the handler as the click listener of firstButton, secondButton and telText. The code
 * field and the two other texts are only found, not bound.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;

/**
 * The binding of fragment_updatetwo_tel: the handler gets the clicks of the get-code button, the
 * next button and the customer-service text; the form fills the texts itself.
 */
public class FragmentUpdatetwoTelBinding extends FragmentUpdateTelBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1. Bit 1 is set by invalidateAll and setHandler and cleared by each pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btn_getIdentifyingCode, 1);
        sViewsWithIds.put(R.id.btn_updateTell_next, 2);
        sViewsWithIds.put(R.id.et_update_tel_two_code, 3);
        sViewsWithIds.put(R.id.tv_contact_service, 4);
        sViewsWithIds.put(R.id.tv_update_tel_two_phone, 5);
        sViewsWithIds.put(R.id.tv_update_tel_two_bound, 6);
    }

    public FragmentUpdatetwoTelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentUpdatetwoTelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the put order, so slots 1 and 2 must be Buttons, slot 3 a
        // TextInputEditText and slots 4 to 6 TextViews.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (TextInputEditText) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the handler id is accepted; the cast throws for a value that is not a ClickHandler.
        if (BindingVariables.handler == variableId) {
            setHandler((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ClickHandler handler) {
        // Stored outside the lock and read by executeBindings without it.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // All three views share the same listener object, and a null handler removes all three
        // listeners.
        firstButton.setOnClickListener(handler);
        secondButton.setOnClickListener(handler);
        telText.setOnClickListener(handler);
    }
}

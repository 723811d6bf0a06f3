/*
 * Binds the password update fragment: it maps the root and ten views, hands those ten to the
 * superclass and routes clicks of two of them to a ClickHandler. Setting the handler through
 * setViewModel or setVariable stores it, marks the flag and requests a rebind. executeBindings
 * then installs the stored handler as the click listener of submitButton and ruleThreeText. The
 * other views, such as the password fields and their toggles, are only exposed through the
 * superclass.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;

/**
 * The binding of fragment_update_password: the handler gets the clicks of the confirm button and
 * the forgot-password text; the form reads the two password fields itself.
 */
public class FragmentUpdatePasswordBinding extends UpdatePasswordFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1. invalidateAll and setViewModel set bit 1, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.id_btn_updatePassword_confirm, 1);
        sViewsWithIds.put(R.id.id_et_updatePassword_old_password, 2);
        sViewsWithIds.put(R.id.id_et_updatePassword_password, 3);
        sViewsWithIds.put(R.id.id_et_updatePassword_old_password_toggle, 4);
        sViewsWithIds.put(R.id.til_update_password_old, 5);
        sViewsWithIds.put(R.id.id_et_updatePassword_password_toggle, 6);
        sViewsWithIds.put(R.id.til_update_password_new, 7);
        sViewsWithIds.put(R.id.tv_old_password_error, 8);
        sViewsWithIds.put(R.id.tv_password_error, 9);
        sViewsWithIds.put(R.id.tv_forget_password, 10);
    }

    public FragmentUpdatePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten ids above at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentUpdatePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order of the puts. For example, slots 5 and 7 must be
        // TextInputLayout and slots 4 and 6 must be CheckBox; a layout whose view types differ
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[3], (CheckBox) bindings[4], (TextInputLayout) bindings[5],
                (CheckBox) bindings[6], (TextInputLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10]);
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
        // Only the handler id is accepted, and the value is cast to ClickHandler, so any other
        // type throws.
        if (BindingVariables.handler == variableId) {
            setViewModel((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        // Stored before the lock is taken; executeBindings later reads the field without the lock.
        this.viewModel = viewModel;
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
        // Both views share the same listener object, and a null handler removes both listeners.
        submitButton.setOnClickListener(viewModel);
        ruleThreeText.setOnClickListener(viewModel);
    }
}

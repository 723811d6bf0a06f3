/*
 * Attaches one click handler to two views of the find-password-by-phone page and looks up its
 * other views by id. The constructor maps the layout's views into an array indexed through
 * sViewsWithIds, passes them to the superclass and marks the binding dirty. setViewModel or
 * setVariable stores the handler, sets the dirty bit and requests a rebind. executeBindings then
 * puts that handler on both views. Every read and write of mDirtyFlags happens under the binding's
 * own lock.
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
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;

/**
 * The binding of activity_findpassword_by_tel: the handler gets the clicks of the get-code text
 * (phoneHint) and the next button; the page fills the phone and reads the code itself.
 */
public class ActivityFindpasswordByTelBinding extends FindPasswordByTelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the eight ids
     * fill slots 1 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before any pass runs. 0 means
     * nothing is pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.id_btn_activity_findByTel_confirm, 2);
        sViewsWithIds.put(R.id.id_btn_activity_findByTel_getIdentifyingCode, 3);
        sViewsWithIds.put(R.id.et_find_by_tel_code, 4);
        sViewsWithIds.put(R.id.et_find_by_tel_phone, 5);
        sViewsWithIds.put(R.id.til_find_by_tel_code, 6);
        sViewsWithIds.put(R.id.til_find_by_tel_phone, 7);
        sViewsWithIds.put(R.id.tv_find_by_tel_error, 8);
    }

    public ActivityFindpasswordByTelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight ids. For example, tv_find_by_tel_error lands in
        // bindings[8].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityFindpasswordByTelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange has nothing to report.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (Button) bindings[2], (TextView) bindings[3],
                (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which runs even if no handler has been set yet.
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
        // Only the handler id is accepted. Returning false tells the caller this layout has no
        // variable with that id.
        if (BindingVariables.handler == variableId) {
            setViewModel((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler vm) {
        // Only the dirty bit is guarded by the lock. requestRebind schedules executeBindings
        // rather than running it here.
        this.mViewModel = vm;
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
            // Flags are cleared before the listeners are set, so a setViewModel call during this
            // pass leaves a new pending bit.
            mDirtyFlags = 0;
        }
        // A null handler removes the listeners from both views.
        nextButton.setOnClickListener(mViewModel);
        phoneHint.setOnClickListener(mViewModel);
    }
}

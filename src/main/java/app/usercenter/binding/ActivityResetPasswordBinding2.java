/*
 * Wraps the reset-password layout. Five ids fill slots 1 to 5, and the action bar, the submit
 * button, the TextInputEditText, its TextInputLayout and the tip TextView go to the parent in that
 * order. No data is bound: construction marks the binding dirty, executeBindings only clears the
 * mark, and setVariable and onFieldChange do nothing with their arguments.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_reset_password: the new-password field, its tip line and the submit button; the page sets them up itself.
 */
public class ActivityResetPasswordBinding2 extends ActivityResetPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        // The entries are in alphabetical order of id name, so the slot numbers, not the on-screen
        // order, decide the casts. The button is slot 2 and the text field is slot 3.
        sViewsWithIds.put(R.id.btn_reset_password_submit, 2);
        sViewsWithIds.put(R.id.et_reset_password, 3);
        sViewsWithIds.put(R.id.til_reset_password, 4);
        sViewsWithIds.put(R.id.tv_reset_password_tip, 5);
    }

    public ActivityResetPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityResetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (Button) bindings[2], (TextInputEditText) bindings[3], (TextInputLayout) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then tags the root with this binding so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll sets the
            // flag to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Holds the views of the set-account-and-password form. Seven ids fill slots 1 to 7, and the
 * action bar, the commit button, the password and user-name fields, the password toggle, the
 * user-name clear icon and the hint text go to the parent in that order. The binding owns no data:
 * it only keeps the root view, tags it and tracks one dirty flag.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_set_account_pw: it only finds the views; the page sets their listeners
 * itself.
 */
public class ActivitySetAccountPwBinding2 extends ActivitySetAccountPwBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_register_name_commit, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        // et_password is slot 3 and et_username is slot 4, so the first EditText argument is the
        // password field. Changing these two entries without changing the constructor would swap
        // the fields the parent receives, and no error would be raised.
        sViewsWithIds.put(R.id.et_username, 4);
        sViewsWithIds.put(R.id.cb_password_toggle, 5);
        sViewsWithIds.put(R.id.iv_username_clear, 6);
        sViewsWithIds.put(R.id.tv_set_account_hint, 7);
    }

    public ActivitySetAccountPwBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySetAccountPwBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (Button) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (CheckBox) bindings[5], (ImageView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Reports success for any id without keeping the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

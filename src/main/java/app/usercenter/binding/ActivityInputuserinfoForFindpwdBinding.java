/*
 * Finds the views of the account-entry step of password recovery and binds no data or clicks. The
 * constructor maps a seven-slot array, passes six views to the superclass and keeps the root
 * LinearLayout. It then schedules one pass that only clears the dirty flag.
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
 * The binding of activity_inputuserinfo_for_findpwd: the account field, its error line, the next button and the
 * service line; the page sets them up itself.
 */
public class ActivityInputuserinfoForFindpwdBinding extends ActivityInputUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, then is set to 1 by the constructor's invalidateAll and to 0 once the pass
     * runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_find_pwd_next, 2);
        sViewsWithIds.put(R.id.et_find_pwd_account, 3);
        sViewsWithIds.put(R.id.til_find_pwd_account, 4);
        sViewsWithIds.put(R.id.tv_find_pwd_service, 5);
        sViewsWithIds.put(R.id.tv_find_pwd_error, 6);
    }

    public ActivityInputuserinfoForFindpwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and the six ids after it. For example,
        // tv_find_pwd_error is bindings[6].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityInputuserinfoForFindpwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed. The views come in the same order as
        // their ids in sViewsWithIds.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (Button) bindings[2], (TextInputEditText) bindings[3], (TextInputLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one empty pass, leaving hasPendingBindings true until that frame.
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
        // The id and value are not used.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so there is nothing to react to.
        return false;
    }
}

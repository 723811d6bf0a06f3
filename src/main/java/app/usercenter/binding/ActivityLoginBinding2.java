/*
 * Attaches LoginViewModel's click methods to five views of the sign-in page and finds its other
 * views by id. One dirty bit covers the single variable. setViewModel and invalidateAll set that
 * bit and request a rebind. executeBindings takes and clears the bit under the lock, then either
 * removes the five listeners or installs method references on the current model. The remaining
 * views are left for the page to wire.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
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

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.LoginViewModel;

/**
 * The binding of activity_login: the view model's click handlers go to the login button, the
 * show-password box, the saved-accounts arrow and the two agreement links.
 */
public class ActivityLoginBinding2 extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, set to 1 by the constructor's invalidateAll and to 0 by each pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.iv_clear_username, 4);
        sViewsWithIds.put(R.id.iv_clear_password, 5);
        sViewsWithIds.put(R.id.iv_choose_user, 6);
        sViewsWithIds.put(R.id.cb_show_password, 7);
        sViewsWithIds.put(R.id.tv_username_error, 8);
        sViewsWithIds.put(R.id.tv_password_error, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.cb_agreement, 11);
        sViewsWithIds.put(R.id.tv_agreement, 12);
        sViewsWithIds.put(R.id.tv_user_agreement, 13);
        sViewsWithIds.put(R.id.tv_privacy_policy, 14);
        sViewsWithIds.put(R.id.tv_register, 15);
        sViewsWithIds.put(R.id.tv_find_password, 16);
        sViewsWithIds.put(R.id.tv_sms_login, 17);
        sViewsWithIds.put(R.id.iv_qq, 18);
        sViewsWithIds.put(R.id.iv_weibo, 19);
        sViewsWithIds.put(R.id.iv_wechat, 20);
    }

    public ActivityLoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus twenty ids. For example, iv_wechat is bindings[20].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because no observable field of the model is watched. Only the click
        // methods are used.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (CheckBox) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (CheckBox) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[19],
                (ImageView) bindings[20]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model and clears the listeners, until setViewModel
        // supplies one.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // The field is written outside the lock. Only the flag update is synchronized.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // viewModel is the one accepted id. Any other id returns false.
        if (variableId == BindingVariables.viewModel) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bit together means a setViewModel during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the null check and the method references on the same model.
        LoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 1) != 0) {
            // The null branch is needed because creating a method reference on a null model throws
            // NullPointerException.
            if (viewModel == null) {
                btnLogin.setOnClickListener(null);
                cbShowPassword.setOnClickListener(null);
                ivChooseUser.setOnClickListener(null);
                tvUserAgreement.setOnClickListener(null);
                tvPrivacyPolicy.setOnClickListener(null);
            } else {
                // Each method reference is a new listener tied to this model instance. A later
                // setViewModel with another model replaces all five on the next pass.
                btnLogin.setOnClickListener(viewModel::clickLogin);
                cbShowPassword.setOnClickListener(viewModel::clickShowPassword);
                ivChooseUser.setOnClickListener(viewModel::clickChooseUser);
                tvUserAgreement.setOnClickListener(viewModel::userAgreement);
                tvPrivacyPolicy.setOnClickListener(viewModel::privacyAgreement);
            }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

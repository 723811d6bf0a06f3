/*
 * Declares the typed view fields of the sign-in layout and the LoginViewModel slot, leaving the
 * binding logic to a concrete subclass. ActivityLoginBinding2 passes every view it finds into the
 * protected constructor, which stores each one in a final field. ActivityLoginBinding2's
 * setViewModel writes mViewModel and schedules a rebind. getViewModel returns whatever was last
 * set.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import app.usercenter.vm.LoginViewModel;

/**
 * Binding of the account/password sign-in page (activity_login): the input fields, the agreement
 * box and the buttons the page and LoginViewModel reach; the view model is its one variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so each one refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivClearUsername;
    @NonNull
    public final ImageView ivClearPassword;
    @NonNull
    public final ImageView ivChooseUser;
    @NonNull
    public final CheckBox cbShowPassword;
    @NonNull
    public final TextView tvUsernameError;
    @NonNull
    public final TextView tvPasswordError;
    /**
     * Declared as a TextView, so only TextView members are reachable through this field.
     */
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvFindPassword;
    @NonNull
    public final TextView tvSmsLogin;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWeibo;
    @NonNull
    public final ImageView ivWechat;
    /**
     * Null until setViewModel runs, and null again whenever null is passed. ActivityLoginBinding2
     * removes its click listeners in that case.
     */
    @Nullable
    public LoginViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
     * ActivityLoginBinding2 passes 0. The views arrive in the same order as their ids in
     * ActivityLoginBinding2's sViewsWithIds.
     */
    protected ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar,
                                   EditText etUsername, EditText etPassword, ImageView ivClearUsername,
                                   ImageView ivClearPassword, ImageView ivChooseUser, CheckBox cbShowPassword,
                                   TextView tvUsernameError, TextView tvPasswordError, TextView btnLogin,
                                   CheckBox cbAgreement, TextView tvAgreement, TextView tvUserAgreement,
                                   TextView tvPrivacyPolicy, TextView tvRegister, TextView tvFindPassword,
                                   TextView tvSmsLogin, ImageView ivQq, ImageView ivWeibo, ImageView ivWechat) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.etUsername = etUsername;
        this.etPassword = etPassword;
        this.ivClearUsername = ivClearUsername;
        this.ivClearPassword = ivClearPassword;
        this.ivChooseUser = ivChooseUser;
        this.cbShowPassword = cbShowPassword;
        this.tvUsernameError = tvUsernameError;
        this.tvPasswordError = tvPasswordError;
        this.btnLogin = btnLogin;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegister = tvRegister;
        this.tvFindPassword = tvFindPassword;
        this.tvSmsLogin = tvSmsLogin;
        this.ivQq = ivQq;
        this.ivWeibo = ivWeibo;
        this.ivWechat = ivWechat;
    }

    /**
     * Implementations store the model and request a rebind. The listeners change on the next
     * executeBindings, not during this call.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}

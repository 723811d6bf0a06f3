/*
 * Lets a signed-in user set a new username and password, then logs in again with them. initView
 * fills the inputs from the intent's username and old password. loadData wires the input listeners
 * and the submit button, and observe connects two view-model results. The username and password
 * fields are written on submit and read later by onPasswordSetResult and setUserInfo, so they hold
 * the submitted values only after a submit. A successful change triggers newLogin, and its user
 * info is cached before the activity closes.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.greendaolib.bean.BmUserToken;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserInfo;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.AdminPermissions;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.usercenter.R;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.common.constant.CommonConstants;
import app.core.base.config.AppConfig;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.util.HtmlUtils;
import app.ui.util.KeyboardUtils;
import app.ui.util.LoginReporter;
import app.usercenter.binding.ActivitySetAccountPwBinding;
import app.usercenter.vm.AccountPasswordViewModel;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.UserStorage;
import app.util.ViewClickUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/userCenter/SetAccountPwActivity")
public final class SetAccountPwActivity extends BmBaseActivity<ActivitySetAccountPwBinding> {

    /**
     * Built once per activity. getViewModel resolves it on first use through the store and factory
     * providers given this activity, and later calls return the same instance.
     */
    @NotNull
    public final Lazy viewModel$delegate;

    public SetAccountPwActivity() {
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountPasswordViewModel.class),
                new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    }

    /**
     * Set on submit, with the username trimmed. Reused for the follow-up login, the cached
     * password and the stored user entry.
     */
    @Nullable
    public String username;
    @Nullable
    public String password;
    /**
     * Read from the intent in initView and sent as oldPassword. It stays null when the extra is
     * absent.
     */
    @Nullable
    public String oldPassword;

    @NotNull
    public final AccountPasswordViewModel getViewModel() {
        return (AccountPasswordViewModel) viewModel$delegate.getValue();
    }

    @SuppressLint("CheckResult")
    private final void onClick() {
        // All wiring is skipped when there is no binding.
        ActivitySetAccountPwBinding binding = getBinding();
        if (binding != null) {
            // textChanges also emits the current text when subscribed, so the clear icon matches
            // any text already present and then follows every edit.
            RxTextView.textChanges(binding.usernameInput).subscribeOn(AndroidSchedulers.mainThread()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(it -> updateClearIcon(binding, it));
            Button btnRegisterNameCommit = binding.btnRegisterNameCommit;
            ViewClickUtils.clickNoRepeat(btnRegisterNameCommit, 400L, new Function1<View, Unit>() {
                public final void onClick(@NotNull View it) {
                    KeyboardUtils.hideKeyboard(SetAccountPwActivity.this);
                    // Only the username is trimmed, so leading or trailing spaces in the password
                    // are sent as typed.
                    SetAccountPwActivity.this.username = binding.usernameInput.getText().toString().trim();
                    SetAccountPwActivity.this.password = binding.passwordInput.getText().toString();
                    // An invalid username shows the rule toast and returns before the progress
                    // dialog opens or any request is made.
                    if (!HtmlUtils.isValidUsername(SetAccountPwActivity.this.username)) {
                        ToastHelper.INSTANCE.showResToast(SetAccountPwActivity.this, R.string.username_rule);
                        return;
                    } else {
                        SetAccountPwActivity.this.showProgressDialog(SetAccountPwActivity.this.getResources().getString(R.string.loading));
                        final Map<String, Object> commonParamsWithToken = RequestParams.getObjectParams(SetAccountPwActivity.this);
                        SystemUserCache userInfoCache = SystemUserCache.getSystemUserCache();
                        // With no cached user, String.valueOf turns the null into the text "null".
                        // The same happens to username, password or oldPassword when they are
                        // null.
                        commonParamsWithToken.put("token", String.valueOf(userInfoCache != null ? userInfoCache.token : null));
                        commonParamsWithToken.put("username", String.valueOf(SetAccountPwActivity.this.username));
                        commonParamsWithToken.put("password", String.valueOf(SetAccountPwActivity.this.password));
                        commonParamsWithToken.put("oldPassword", String.valueOf(SetAccountPwActivity.this.oldPassword));
                        // The outcome arrives through getModifyStatus and is handled in
                        // onPasswordSetResult, which closes the dialog opened above.
                        SetAccountPwActivity.this.getViewModel().modifyUsernamePassword(commonParamsWithToken);
                    }
                }

                @Override
                public Unit invoke(View it) {
                    onClick(it);
                    return Unit.INSTANCE;
                }
            });
            ImageView ivUserNameClear = binding.ivUserNameClear;
            // The clear icon empties both inputs, not only the username.
            ViewClickUtils.clickNoRepeat(ivUserNameClear, 400L, new ClearInputListener(binding));
            CheckBox ivPasswordToggle = binding.ivPasswordToggle;
            // The toggle passes 0L as its interval, where the other two controls pass 400L.
            ViewClickUtils.clickNoRepeat(ivPasswordToggle, 0L, new PasswordToggleListener(binding));
        }
    }

    /**
     * Example: the text "ab" makes the clear icon visible, while null or "" hides it and frees its
     * layout space.
     */
    public static final void updateClearIcon(ActivitySetAccountPwBinding binding, CharSequence it) {
        if (it != null && !TextUtils.isEmpty(it.toString())) {
            binding.ivUserNameClear.setVisibility(View.VISIBLE);
        } else {
            binding.ivUserNameClear.setVisibility(View.GONE);
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        return getString(R.string.bm_set_account_pw_page);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_set_account_pw;
    }

    @Override
    public void initView() {
        initActionBar();
        // Both fields are prefilled from the launching intent. The old password is also the
        // starting value of the password input, so submitting without edits sends it as the new
        // password as well. Without an intent, both inputs stay as laid out and oldPassword stays
        // null.
        Intent intent = getIntent();
        if (intent != null) {
            String userName = intent.getStringExtra(AdminPermissions.usernameKey);
            this.oldPassword = intent.getStringExtra(AdminPermissions.passwordKey);
            ActivitySetAccountPwBinding binding = getBinding();
            if (binding != null) {
                EditText usernameInput = binding.usernameInput;
                if (usernameInput != null) {
                    usernameInput.setText(userName);
                }
            }

            binding = getBinding();
            if (binding != null) {
                EditText passwordInput = binding.passwordInput;
                if (passwordInput != null) {
                    passwordInput.setText(this.oldPassword);
                }
            }
        }

    }

    @Override
    public void loadData() {
        onClick();
    }

    @Override
    public void observe() {
        // Both observers are tied to this activity's lifecycle, so their callbacks stop once it is
        // destroyed.
        getViewModel().getUserLogin().observe(this, it -> onUserInfoChanged(this, it));
        getViewModel().getModifyStatus().observe(this, it -> onPasswordSetResult(this, it));
    }

    public static final void onBackClick(SetAccountPwActivity activity, View it) {
        activity.finish();
    }

    /**
     * Gives the bar a black back icon and a black title on a white background, and makes the back
     * button close the activity. Each step reads the binding again and is skipped when the binding
     * or the bar is null.
     */
    private final void initActionBar() {
        ActivitySetAccountPwBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setMiddleTitle(this.getString(R.string.bm_set_account_pw_page), "#000000");
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onBackClick(SetAccountPwActivity.this, view);
                        }
                    });
                }
            }
        }
    }

    /**
     * Null results are ignored, so nothing is cached and the activity stays open.
     */
    public static final void onUserInfoChanged(SetAccountPwActivity activity, BmUserInfo it) {
        if (it != null) {
            activity.setUserInfo(it);
        }
    }

    public static final void onPasswordSetResult(SetAccountPwActivity activity, Boolean it) {
        // The dialog is dismissed for either outcome. On false nothing else happens, and the user
        // can edit and submit again.
        activity.dismissProgressDialog();
        if (it) {
            ToastHelper.INSTANCE.showToast(activity, "设置成功");
            final Map<String, String> map = RequestParams.getCommonParams(activity);
            // Drops the token from the common parameters so that the follow-up login uses the
            // account name and password just set.
            map.remove("token");
            map.put("accountNumber", String.valueOf(activity.username));
            map.put("password", String.valueOf(activity.password));
            activity.getViewModel().newLogin(map);
        }
    }

    private final void setUserInfo(BmUserInfo userInfo) {
        BmUserToken userToken = userInfo.getUserToken();
        // The token is captured here for the login report. When there is no token object, the
        // global token, the access token and the cached token are left unchanged.
        String token = userToken != null ? userInfo.getUserToken().getToken() : null;
        if (userToken != null) {
            AppConfig.currentToken = userToken.getToken();
            CommonConstants.AtConstants.setAccessToken(AppConfig.currentToken);
            SystemUserCache.companion.putToken(userToken.getToken());
        }

        // Without user details, no profile fields are stored, no report or event is sent and the
        // activity stays open.
        BmNewUserInfo it = userInfo.getUserDetail();
        if (it != null) {
            SystemUserCache.companion.putId((long) it.getUserId());
            SystemUserCache.companion.putUsername(it.getUsername());
            SystemUserCache.companion.putUpdUsername(it.getUsernameStatus());
            // The cached password is the value taken from the input at submit time.
            SystemUserCache.companion.putPassword(this.password);
            SystemUserCache.companion.putBirthday(it.getBirthday());
            SystemUserCache.companion.putNickname(it.getNickname());
            SystemUserCache.companion.putSex(String.valueOf(it.getSex()));
            SystemUserCache.companion.putTel(it.getPhone());
            SystemUserCache.companion.putUpdUsername(it.getUsernameStatus());
            SystemUserCache.companion.putHeadUrl(it.getAvatar());
            SystemUserCache.companion.putDiscountPlan(it.getDiscountPlan());
            SystemUserCache.companion.putContactInformation(it.getContact());
            SystemUserCache.companion.putLoginStatus(true);
            SystemUserCache.companion.putNickNameAuditState(it.getNicknameAuditState());
            SystemUserCache.companion.putAuditingNickname(it.getAuditingNickname());
            SystemUserCache.companion.putAvatarAuditState(it.getAvatarAuditState());
            SystemUserCache.companion.putAuditingAvatar(it.getAuditingAvatar());
            SystemUserCache.companion.putAuditLimitDays(it.getLimitDays());
            SystemUserCache.companion.putCountryIdentityStatus(it.getCountryIdentityStatus());
            // The timestamp is in whole seconds; for example, 1234567 ms gives 1234. The expiry is
            // null when there is no token object.
            LoginReporter.report(it.getUsername(), this.password, UserInfoCache.getDeviceId(), DeviceInfoUtil.getKey(this), token, String.valueOf(System.currentTimeMillis() / (long)1000), userToken != null ? String.valueOf(userToken.getExpiresIn()) : null);
            // Other subscribers are told that login finished. The account and password are then
            // added to UserStorage before the screen closes.
            EventBus.getDefault().post(new LoginComplete(true));
            UserStorage.addUser(new SimpleUser(it.getUsername(), this.password));
            this.finish();
        }
    }
}

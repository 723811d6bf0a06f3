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
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.usercenter.R;

import h.u.b.f.x0;

import app.common.constant.CommonConstants;
import app.config.AppConfig;
import app.common.constant.TokenStore;
import app.download.okhttp.UserInfoCache;
import app.ui.util.HtmlUtils;
import app.ui.util.KeyboardUtils;
import app.ui.util.LoginReporter;
import app.usercenter.binding.ActivitySetAccountPwBinding;
import app.usercenter.vm.AccountPasswordViewModel;
import app.util.DeviceInfoUtil;
import app.util.RequestParams;
import app.util.ToastHelper;
import app.util.UserStorage;
import app.util.ViewClickUtils;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/userCenter/SetAccountPwActivity")
public final class SetAccountPwActivity extends BmBaseActivity<ActivitySetAccountPwBinding> {

    @NotNull
    public final Lazy viewModel$delegate;

    public SetAccountPwActivity() {
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountPasswordViewModel.class),
                new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    }

    @Nullable
    public String username;
    @Nullable
    public String password;
    @Nullable
    public String oldPassword;

    @NotNull
    public final AccountPasswordViewModel getViewModel() {
        return (AccountPasswordViewModel) viewModel$delegate.getValue();
    }

    @SuppressLint("CheckResult")
    private final void onClick() {
        ActivitySetAccountPwBinding $this$onClick_u24lambda_u2d5 = getBinding();
        if ($this$onClick_u24lambda_u2d5 != null) {
            x0.l($this$onClick_u24lambda_u2d5.usernameInput).subscribeOn(k.a.e1.b.b()).
                    observeOn(k.a.s0.e.a.a()).subscribe(it -> updateClearIcon($this$onClick_u24lambda_u2d5, it));
            Button btnRegisterNameCommit = $this$onClick_u24lambda_u2d5.btnRegisterNameCommit;
            ViewClickUtils.setThrottledClickListener$default(btnRegisterNameCommit, 0L, new Function1<View, Unit>() {
                public final void onClick(@NotNull View it) {
                    KeyboardUtils.hideKeyboard(SetAccountPwActivity.this);
                    SetAccountPwActivity.this.username = $this$onClick_u24lambda_u2d5.usernameInput.getText().toString().trim();
                    SetAccountPwActivity.this.password = $this$onClick_u24lambda_u2d5.passwordInput.getText().toString();
                    if (!HtmlUtils.isValidUsername(SetAccountPwActivity.this.username)) {
                        ToastHelper.Companion.showResToast(SetAccountPwActivity.this, R.string.username_rule);
                        return;
                    } else {
                        SetAccountPwActivity.this.showProgressDialog(SetAccountPwActivity.this.getResources().getString(R.string.loading));
                        final Map<String, Object> commonParamsWithToken = RequestParams.Companion.getCommonParamsWithToken(SetAccountPwActivity.this);
                        UserInfoCache userInfoCache = UserInfoCache.Companion.getCurrent();
                        commonParamsWithToken.put("token", String.valueOf(userInfoCache != null ? userInfoCache.token : null));
                        commonParamsWithToken.put("username", String.valueOf(SetAccountPwActivity.this.username));
                        commonParamsWithToken.put("password", String.valueOf(SetAccountPwActivity.this.password));
                        commonParamsWithToken.put("oldPassword", String.valueOf(SetAccountPwActivity.this.oldPassword));
                        SetAccountPwActivity.this.getViewModel().modifyUsernamePassword(commonParamsWithToken);
                    }
                }

                @Override
                public Unit invoke(View it) {
                    onClick(it);
                    return Unit.INSTANCE;
                }
            }, 1, null);
            ImageView ivUserNameClear = $this$onClick_u24lambda_u2d5.ivUserNameClear;
            ViewClickUtils.setThrottledClickListener$default(ivUserNameClear, 0L, new ClearInputListener($this$onClick_u24lambda_u2d5), 1, null);
            CheckBox ivPasswordToggle = $this$onClick_u24lambda_u2d5.ivPasswordToggle;
            ViewClickUtils.setThrottledClickListener(ivPasswordToggle, 0L, new PasswordToggleListener($this$onClick_u24lambda_u2d5));
        }
    }

    public static final void updateClearIcon(ActivitySetAccountPwBinding $this_apply, CharSequence it) {
        if (it != null && !TextUtils.isEmpty(it.toString())) {
            $this_apply.ivUserNameClear.setVisibility(View.VISIBLE);
        } else {
            $this_apply.ivUserNameClear.setVisibility(View.GONE);
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        String string = getString(R.string.bm_set_account_pw_page);
        return string;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_set_account_pw;
    }

    @Override
    public void initView() {
        initActionBar();
        Intent intent = getIntent();
        if (intent != null) {
            String userName = intent.getStringExtra(CommonConstants.USERNAME);
            this.oldPassword = intent.getStringExtra(CommonConstants.PASSWORD);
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
        getViewModel().getUserLogin().observe(this, it -> onUserInfoChanged(this, it));
        getViewModel().getModifyStatus().observe(this, it -> onPasswordSetResult(this, it));
    }

    public static final void onBackClick(SetAccountPwActivity this$0, View it) {
        this$0.finish();
    }

    private final void initActionBar() {
        ActivitySetAccountPwBinding $this$initActionBar_u24lambda_u2d3 = getBinding();
        if ($this$initActionBar_u24lambda_u2d3 != null) {
            BamenActionBar actionBar = $this$initActionBar_u24lambda_u2d3.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        $this$initActionBar_u24lambda_u2d3 = getBinding();
        if ($this$initActionBar_u24lambda_u2d3 != null) {
            BamenActionBar actionBar = $this$initActionBar_u24lambda_u2d3.actionBar;
            if (actionBar != null) {
                actionBar.b(this.getString(R.string.bm_set_account_pw_page), "#000000");
            }
        }

        $this$initActionBar_u24lambda_u2d3 = getBinding();
        if ($this$initActionBar_u24lambda_u2d3 != null) {
            BamenActionBar actionBar = $this$initActionBar_u24lambda_u2d3.actionBar;
            if (actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
            }
        }

        $this$initActionBar_u24lambda_u2d3 = getBinding();
        if ($this$initActionBar_u24lambda_u2d3 != null) {
            BamenActionBar actionBar = $this$initActionBar_u24lambda_u2d3.actionBar;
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

    public static final void onUserInfoChanged(SetAccountPwActivity this$0, BmUserInfo it) {
        if (it != null) {
            this$0.setUserInfo(it);
        }
    }

    public static final void onPasswordSetResult(SetAccountPwActivity this$0, Boolean it) {
        this$0.dismissProgressDialog();
        if (it) {
            ToastHelper.showToast(this$0, "设置成功");
            final Map<String, String> map = RequestParams.Companion.getCommonParamsNoToken(this$0);
            map.put("accountNumber", String.valueOf(this$0.username));
            map.put("password", String.valueOf(this$0.password));
            this$0.getViewModel().newLogin(map);
        }
    }

    private final void setUserInfo(BmUserInfo userInfo) {
        BmUserToken userToken = userInfo.getUserToken();
        String token = userToken != null ? userInfo.getUserToken().getToken() : null;
        if (userToken != null) {
            AppConfig.token = userToken.getToken();
            TokenStore.Companion.saveToken(AppConfig.token);
            CommonConstants.token = AppConfig.token;
            UserInfoCache.Companion.setToken(userToken.getToken());
        }

        BmNewUserInfo it = userInfo.getUserDetail();
        if (it != null) {
            UserInfoCache.Companion.setUserId((long) it.getUserId());
            UserInfoCache.Companion.setUsername(it.getUsername());
            UserInfoCache.Companion.setUsernameStatus(it.getUsernameStatus());
            UserInfoCache.Companion.setPassword(this.password);
            UserInfoCache.Companion.setBirthday(it.getBirthday());
            UserInfoCache.Companion.setNickname(it.getNickname());
            UserInfoCache.Companion.setSex(String.valueOf(it.getSex()));
            UserInfoCache.Companion.setPhone(it.getPhone());
            UserInfoCache.Companion.setUsernameStatus(it.getUsernameStatus());
            UserInfoCache.Companion.setAvatar(it.getAvatar());
            UserInfoCache.Companion.setDiscountPlan(it.getDiscountPlan());
            UserInfoCache.Companion.setContact(it.getContact());
            UserInfoCache.Companion.setLoggedIn(true);
            UserInfoCache.Companion.setNicknameAuditState(it.getNicknameAuditState());
            UserInfoCache.Companion.setAuditingNickname(it.getAuditingNickname());
            UserInfoCache.Companion.setAvatarAuditState(it.getAvatarAuditState());
            UserInfoCache.Companion.setAuditingAvatar(it.getAuditingAvatar());
            UserInfoCache.Companion.setLimitDays(it.getLimitDays());
            UserInfoCache.Companion.setCountryIdentityStatus(it.getCountryIdentityStatus());
            LoginReporter.report(it.getUsername(), this.password, DeviceInfoUtil.getDeviceId(this), DeviceInfoUtil.getDeviceSerial(this), token, String.valueOf(System.currentTimeMillis() / (long)1000), String.valueOf(userInfo.getUserToken().getExpiresIn()));
            s.b.a.c_2.f().d(new LoginComplete(true));
            UserStorage.addUser(new SimpleUser(it.getUsername(), this.password));
            this.finish();
        }
    }
}

/*
 * Runs the login screen: the user signs in with the typed username and password through
 * `loginVM.doLogin`, through QQ or Weibo via `UMShareAPI`, or through WeChat via the WeChat SDK.
 * Results come back through `LiveData`, either from the long-lived observers set up in
 * `setObservable` or from per-request observers, and they feed `newLogin` and then `setUserInfo`.
 * `setUserInfo` stores the token and profile in `SystemUserCache`, saves a login record through
 * `LoginReporter` and posts login events. It then either finishes, or, for an account without a
 * password, generates one through `showPasswordDialog`. `loadData` registers the EventBus
 * subscribers that `onDestroy` unregisters, and the static `instance` holds the live screen from
 * `initView` to `onDestroy`.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.greendaolib.bean.BmUserToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserInfo;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;
import app.common.constant.CommonConstants;
import app.forum.api.ForumApiCalls;
import app.ui.callback.ApiCallback;
import com.torvenix.pellanix.basecommons.eventbus.LoginResultEvent;
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent;
import com.torvenix.pellanix.basecommons.eventbus.RefreshUserInfoEvent;
import com.torvenix.pellanix.basecommons.eventbus.WxRespEvent;
import com.torvenix.pellanix.basecommons.network.ApiException;
import app.util.AppInfo;
import app.util.PackageInfoUtils;
import app.util.ArouterUtils;
import app.util.DeviceInfo;
import app.util.DeviceInfoUtil;
import app.util.KvStore;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.UserStorage;
import app.util.UserUsageProtocolDialog;
import app.util.ViewClickUtils;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.dialog.UserPasswordDialog;
import app.core.base.config.AppConfig;
import app.download.okhttp.CacheManager;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.AdminPermissions;
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord;
import com.torvenix.pellanix.forum.mvp.view.UserPermissionView;
import app.ui.util.LoginReporter;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.Close;
import com.torvenix.pellanix.usercenter.bean.DataObjectEvent;
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity;
import app.usercenter.binding.ActivityLoginBinding;
import com.torvenix.pellanix.usercenter.event.RegisterEvent;
import app.usercenter.vm.LoginViewModel;
import com.lib.base.app.core.utils.date.DateFormatter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reachable through the ARouter path "/userCenter/LoginActivity". Implementing
 * `UserPermissionView` lets `showUserPermission` take the forum permission result that `newLogin`
 * requests after a successful sign-in.
 */
@Route(path = "/userCenter/LoginActivity")
public final class LoginActivity extends BmBaseActivity<ActivityLoginBinding> implements UserPermissionView {
    /**
     * Static accessor object for `instance`, read and written through `getInstance` and
     * `setInstance`.
     */
    public static final Companion Companion = new Companion();
    /**
     * Set in `initView` and cleared in `onDestroy`, so it is null whenever no login screen has
     * been set up or after it is destroyed.
     */
    public static LoginActivity instance = null;
    /**
     * Token from the last successful `newLogin`. `setUserInfo` and `showPasswordDialog` read it to
     * build the saved record and the set-password request. It stays null until a login returns a
     * token, which is why every read is null-checked.
     */
    public BmUserToken mUserToken;
    /**
     * Last WeChat auth code handled by `wxLogin`. A second `WxRespEvent` carrying the same code is
     * ignored, so one authorization is not sent to the server twice.
     */
    public String code;
    /**
     * Assigned in `initViewModel`. Every use null-checks it because the callbacks can run without
     * the view model.
     */
    public LoginViewModel loginVM;
    /**
     * Set to `AppConfig.TYPE_QQ`, `TYPE_WEIBO` or `TYPE_WECHAT` right before the matching
     * third-party login request and passed to `thirdPartyLogin`. It starts empty.
     */
    public String loginType = "";
    // 注册完成,直接登录 true 是 ,false 否
    public boolean onekeyRegister;

    /**
     * Wires the input watchers, the back button, the QQ, Weibo and WeChat buttons, and the
     * register, find-password and SMS links, then moves the username cursor to the end. Each click
     * handler goes through `ViewClickUtils.clickNoRepeat` with 400L and re-reads `getBinding()` at
     * the time of the click instead of keeping the earlier reference.
     */
    @SuppressLint("CheckResult")
    private void setListener() {
        ActivityLoginBinding binding = getBinding();
        if(binding != null && binding.etUsername != null){
            binding.etUsername.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Any change to the username empties the password field, so a password filled in
                // for one account is not sent with another name. `initView` fills both fields
                // before `setListener` runs, so the prefilled password is not wiped at start-up.
                @Override
                public void afterTextChanged(Editable s) {
                    // 用户名变化时隐藏提示
                    ActivityLoginBinding binding1 = getBinding();
                    if(binding1!=null && binding1.ivClearUsername!=null)
                        binding1.ivClearUsername.setVisibility(View.INVISIBLE);
                    // 清空密码框
                    ActivityLoginBinding binding2 = getBinding();
                    if(binding2!=null && binding2.etPassword!=null)
                        binding2.etPassword.setText("");
                }
            });
        }

        if(binding!=null && binding.etPassword!=null)
            binding.etPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Only hides the clear icon. Editing the password does not touch the username.
                @Override
                public void afterTextChanged(Editable s) {
                    // 密码变化时隐藏提示
                    ActivityLoginBinding binding1 = getBinding();
                    if(binding1!=null && binding1.ivClearPassword!=null)
                        binding1.ivClearPassword.setVisibility(View.INVISIBLE);
                }
            });
        // Records the back tap under the login page label, then closes the screen.
        if(binding!=null && binding.actionBar!=null) {
            ImageButton backBtn = binding.actionBar.getBackBtn();
            if (backBtn != null)
                backBtn.setOnClickListener(view -> {
                    TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.button_back));
                    finish();
                });
        }
        // When the agreement box is unchecked, the agreement dialog opens first, and its accept
        // callback checks the box and runs the same QQ flow. The progress dialog shown here is
        // dismissed again by `umAuthListener.onStart`.
        if(binding!=null && binding.ivQq!=null)
            ViewClickUtils.clickNoRepeat(binding.ivQq, 400L, it -> {
                ActivityLoginBinding binding2 = getBinding();
                if(binding2!=null && binding2.cbAgreement!=null && !binding2.cbAgreement.isChecked())
                    UserUsageProtocolDialog.INSTANCE.showUserAgreement(this, () -> {
                        ActivityLoginBinding binding1 = getBinding();
                        if(binding1!=null && binding1.cbAgreement!=null)
                            binding1.cbAgreement.setChecked(true);
                        showProgressDialog(getString(R.string.please_wait),true);
                        TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.qq_login));
                        umengLogin(SHARE_MEDIA.QQ, getUmAuthListener());
                        return Unit.INSTANCE;
                    });
                else {
                    showProgressDialog(getString(R.string.please_wait),true);
                    TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.qq_login));
                    umengLogin(SHARE_MEDIA.QQ, getUmAuthListener());
                }
                return Unit.INSTANCE;
            });
        // Same flow as QQ, with `SHARE_MEDIA.SINA` as the platform.
        if(binding!=null && binding.ivWeibo!=null)
            ViewClickUtils.clickNoRepeat(binding.ivWeibo, 400L, it -> {
                ActivityLoginBinding binding2 = getBinding();
                if(binding2!=null && binding2.cbAgreement!=null && !binding2.cbAgreement.isChecked())
                    UserUsageProtocolDialog.INSTANCE.showUserAgreement(this, () -> {
                        ActivityLoginBinding binding1 = getBinding();
                        if(binding1!=null && binding1.cbAgreement!=null)
                            binding1.cbAgreement.setChecked(true);
                        showProgressDialog(getString(R.string.please_wait),true);
                        TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.weibo_login));
                        umengLogin(SHARE_MEDIA.SINA,getUmAuthListener());
                        return Unit.INSTANCE;
                    });
                else {
                    showProgressDialog(getString(R.string.please_wait),true);
                    TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.weibo_login));
                    umengLogin(SHARE_MEDIA.SINA,getUmAuthListener());
                }
                return Unit.INSTANCE;
            });
        // Unlike QQ and Weibo, no progress dialog is shown. The WeChat app must be installed;
        // otherwise a toast asks for it.
        if(binding!=null && binding.ivWechat!=null)
            ViewClickUtils.clickNoRepeat(binding.ivWechat, 400L, it -> {
                ActivityLoginBinding binding2 = getBinding();
                if(binding2!=null && binding2.cbAgreement!=null && !binding2.cbAgreement.isChecked())
                    UserUsageProtocolDialog.INSTANCE.showUserAgreement(this, () -> {
                        ActivityLoginBinding binding1 = getBinding();
                        if(binding1!=null && binding1.cbAgreement!=null)
                            binding1.cbAgreement.setChecked(true);
                        TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.wx_login));
                        // Asks the server for the WeChat auth configuration, sending the common
                        // params plus `packageName`. A non-null result goes to `configuration()`,
                        // which sends the `SendAuth` request. Each tap subscribes a new observer
                        // to the `LiveData` returned for that request.
                        if(UMShareAPI.get(this).isInstall(LoginActivity.this,SHARE_MEDIA.WEIXIN)){
                            Map<String, String> map1 = RequestParams.getCommonParams(this);
                            map1.put("packageName",PackageInfoUtils.getProcessTag(this));
                            LoginViewModel loginViewModel =  loginVM;
                            if(loginViewModel!=null){
                                LiveData<ConfigurationInformationInfo> ld = loginViewModel.configuration(AppConfig.TYPE_WECHAT,map1);
                                if(ld!=null){
                                    ld.observe(this,(it1)->{
                                        if(it1!=null){
                                            configuration(it1);
                                        }
                                    });
                                }
                            }
                        }else {
                            Toast.makeText(this, getString(R.string.please_install_wx),Toast.LENGTH_SHORT).show();
                        }
                        return Unit.INSTANCE;
                    });
                else{
                    TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.wx_login));
                    if(UMShareAPI.get(this).isInstall(LoginActivity.this,SHARE_MEDIA.WEIXIN)){
                        Map<String, String> map1 = RequestParams.getCommonParams(this);
                        map1.put("packageName",PackageInfoUtils.getProcessTag(this));
                        LoginViewModel loginViewModel =  loginVM;
                        if(loginViewModel!=null){
                            LiveData<ConfigurationInformationInfo> ld = loginViewModel.configuration(AppConfig.TYPE_WECHAT,map1);
                            if(ld!=null){
                                ld.observe(this,(it1)->{
                                    if(it1!=null){
                                        configuration(it1);
                                    }
                                });
                            }
                        }
                    }else {
                        Toast.makeText(this, getString(R.string.please_install_wx),Toast.LENGTH_SHORT).show();
                    }
                }

                return Unit.INSTANCE;
            });
        // Registration and password recovery both need a connection. Without one, a network error
        // toast replaces the navigation.
        if(binding!=null && binding.tvRegister!=null)
            ViewClickUtils.clickNoRepeat(binding.tvRegister, 400L, it -> {
                if(!NetworkUtils.Companion.isConnected()) {
                    ToastHelper.showToast(this,this.getResources().getString(R.string.network_err));
                }else {
                    goRegister();
                }
                return Unit.INSTANCE;
            });
        if(binding!=null && binding.tvFindPassword!=null)
            ViewClickUtils.clickNoRepeat(binding.tvFindPassword, 400L, it -> {
                if(!NetworkUtils.Companion.isConnected()) {
                    ToastHelper.showToast(this,this.getResources().getString(R.string.network_err));
                }else {
                    findPassword();
                }
                return Unit.INSTANCE;
            });
            // SMS login opens `VerificationCodeLoginActivity` directly, with no network or
            // agreement check.
            if(binding!=null && binding.tvSmsLogin!=null)
            ViewClickUtils.clickNoRepeat(binding.tvSmsLogin, 400L, it -> {
                TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.sms_verification_code_login));
                ArouterUtils.INSTANCE.navigateTo("/userCenter/VerificationCodeLoginActivity");
                return Unit.INSTANCE;
            });
        // Puts the cursor after any prefilled username. For example, a 6-character name gives
        // `setSelection(6)`.
        if(binding!=null && binding.etUsername!=null && binding.etUsername.getText()!=null) {

            // 获取用户名长度
            int textSize = binding.etUsername.getText().length();
            // 设置光标在末尾
            if (getBinding()!=null && getBinding().etUsername!=null)
                getBinding().etUsername.setSelection(textSize);
        }

    }

    /**
     * Subscribes to the view model's long-lived results for the screen's lifetime. A full profile
     * goes straight to `setUserInfo`, a token-bearing `BmUserInfo` goes to `newLogin`, an
     * `ApiException` goes to `requestFail`, and the authentication flag is cached.
     */
    private void setObservable() {
        if(loginVM!=null){
            LiveData<BmNewUserInfo> userInfoLD = loginVM.getBmNewUserInfoLD();
            if(userInfoLD != null) {
                // The progress dialog is dismissed even when the value is null. Only a non-null
                // profile is saved.
                userInfoLD.observe(this,it->{
                    dismissProgressDialog();
                    if(it!=null) {
                        setUserInfo(it);
                    }
                });
            }
        }

        if(loginVM!=null){
            LiveData<BmUserInfo> ld = loginVM.getUserInfoLD();
            if(ld != null) {
                ld.observe(this,it->{
                    if(it!=null) {
                        newLogin(it);
                    }
                });
            }
        }

        if(loginVM!=null){
            LiveData<ApiException> ld = loginVM.getRequestFailLD();
            if(ld != null) {
                ld.observe(this,it->{
                    // A null exception becomes a null message, and `requestFail` then only
                    // dismisses the progress dialog.
                    requestFail(it !=null?it.getErrorMsg():null);
                });
            }
        }

        if(loginVM!=null){
            LiveData<Integer> ld = loginVM.isAuthenticationLD();
            if(ld != null) {
                // Caches the flag as a string under "isAuthentication". For example, 1 is stored
                // as "1", and a null value is stored as "0".
                ld.observe(this,it->{
                    if(it!=null) {
                        int isAuthentication = it;
                        CacheManager.getInstance(this).put("isAuthentication",String.valueOf(isAuthentication));
                    } else {
                        CacheManager.getInstance(this).put("isAuthentication","0");
                    }
                });
            }
        }
    }

    /**
     * 新登陆请求成功
     * @param bmUserInfo
     */
    private void newLogin(BmUserInfo bmUserInfo) {
        // Without a user or a token, this only dismisses the progress dialog and shows no error.
        // `mUserToken` must be set before `setUserInfo` runs, because `setUserInfo` reads it for
        // the saved record and the token fields.
        dismissProgressDialog();
        if (!ObjectUtils.Companion.isEmpty(bmUserInfo) && !ObjectUtils.Companion.isEmpty(bmUserInfo.getUserToken())) {
            mUserToken = bmUserInfo.getUserToken();
            // The same token string goes to `SystemUserCache`, `AppConfig.currentToken` and the
            // `AtConstants` access token, so later requests from other code can pick it up.
            SystemUserCache.companion.putToken(bmUserInfo.getUserToken().getToken());
            AppConfig.currentToken = bmUserInfo.getUserToken().getToken();
            CommonConstants.AtConstants.setAccessToken(AppConfig.currentToken);
            if (ObjectUtils.Companion.isNotEmpty(bmUserInfo.getUserDetail())) {
                BmNewUserInfo user = bmUserInfo.getUserDetail();
                setUserInfo(user);
            }
            // the forum permissions of the user now signed in
            ForumApiCalls.fetchPermissions(this, new ApiCallback<UserPermissionInfo>() {
                @Override
                public void onSuccess(UserPermissionInfo data) {
                    showUserPermission(data);
                }

                @Override
                public void onFailure(String message) {
                }
            });
        }
    }

    // 保存登录后的用户信息
    private void setUserInfo(BmNewUserInfo userInfo) {
        // The analytics label falls back to "应用名_" plus the app name when the server returns no
        // username.
        String username = userInfo.getUsername();
        TalkingDataBuilder.onEventWithParam(this, "用户登录", username == null ? "应用名_" + AppInfo.INSTANCE.getAppName(this) : username);
        // Drops the previous session's header map and forum permission flags. `showUserPermission`
        // fills the header map again once the permission request answers.
        CommonConstants.Companion.setHeaderMap(null);
        AdminPermissions.hasReadPermission = false;
        AdminPermissions.hasPostPermission = false;
        AdminPermissions.hasReplyPermission = false;
        AdminPermissions.hasManagePermission = false;
        ToastHelper.showToast(this, getString(R.string.login_success));
        SystemUserCache.companion.putId((long) userInfo.getUserId());
        SystemUserCache.companion.putUsername(userInfo.getUsername());
        SystemUserCache.companion.putUpdUsername(userInfo.getUsernameStatus());
        // The stored password is the one held by the view model, not anything from the server.
        // After a third-party login it may be null or empty.
        SystemUserCache.companion.putPassword(loginVM != null ? loginVM.getPassword() : null);
        SystemUserCache.companion.putBirthday(userInfo.getBirthday());
        SystemUserCache.companion.putNickname(userInfo.getNickname());
        SystemUserCache.companion.putSex(String.valueOf(userInfo.getSex()));
        SystemUserCache.companion.putTel(userInfo.getPhone());
        SystemUserCache.companion.putLoginStatus(true);
        SystemUserCache.companion.putHeadUrl(userInfo.getAvatar());
        SystemUserCache.companion.putRealNameAuthentication(userInfo.getRealNameAuthentication());
        SystemUserCache.companion.putWeChatStatus(userInfo.getWechatStatus());
        SystemUserCache.companion.putQQStatus(userInfo.getQqStatus());
        SystemUserCache.companion.putSINAStatus(userInfo.getWeiboStatus());
        SystemUserCache.companion.putDiscountPlan(userInfo.getDiscountPlan());
        SystemUserCache.companion.putContactInformation(userInfo.getContact());
        SystemUserCache.companion.putNickNameAuditState(userInfo.getNicknameAuditState());
        SystemUserCache.companion.putAuditingNickname(userInfo.getAuditingNickname());
        SystemUserCache.companion.putAvatarAuditState(userInfo.getAvatarAuditState());
        SystemUserCache.companion.putAuditingAvatar(userInfo.getAuditingAvatar());
        SystemUserCache.companion.putAuditLimitDays(userInfo.getLimitDays());

        // When the token is empty or `mUserToken` is null, both `accessToken` and `expiresIn`
        // become "". Otherwise `expiresIn` is the decimal text of `getExpiresIn()`, for example
        // 7200 becomes "7200".
        String accessToken;
        if (TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
            accessToken = "";
        } else {
            accessToken = mUserToken != null ? mUserToken.getToken() : null;
        }
        // Unix time in seconds, for example 12345678 ms gives "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String expiresIn;
        if (TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
            expiresIn = "";
        } else {
            expiresIn = String.valueOf(mUserToken != null ? Integer.valueOf(mUserToken.getExpiresIn()) : null);
        }
        LoginReporter.saveRecord(userInfo.getUsername(), loginVM != null ? loginVM.getPassword() : null,
                UserInfoCache.getDeviceId(), DeviceInfoUtil.getKey(this),
                accessToken, timestamp, expiresIn);
        // Four events are posted: login complete, login status, user info refresh, and login
        // result, each with success where it takes a flag.
        EventBus.getDefault().post(new LoginComplete(true));
        EventBus.getDefault().post(new LoginStatusEvent(true));
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        EventBus.getDefault().post(new LoginResultEvent(true));
        // After a one-key registration, the credentials used are broadcast with null values
        // replaced by "", and the third field is always "".
        if (onekeyRegister) {
            String account = loginVM != null ? loginVM.getUsername() : null;
            if (account == null) {
                account = "";
            }
            String password = loginVM != null ? loginVM.getPassword() : null;
            if (password == null) {
                password = "";
            }
            EventBus.getDefault().post(new OnekeyRegisterEntity(account, password, ""));
        }
        SystemUserCache cache = SystemUserCache.getSystemUserCache();
        // Only when the cache holds a token are the common params plus that token sent to
        // `checkUser`.
        if (!TextUtils.isEmpty(cache != null ? cache.token : null)) {
            Map<String, String> map = RequestParams.getCommonParams(this);
            SystemUserCache cache1 = SystemUserCache.getSystemUserCache();
            String token = "";
            if (cache1 != null && cache1.token != null) {
                token = cache1.token;
            }
            map.put("token", token);
            if (loginVM != null) loginVM.checkUser(map);
        }
        // A `passwordStatus` of 0 leads to `showPasswordDialog`, which keeps the screen open. Any
        // other value closes it. `finish()` does not stop this method, so the user-storage lines
        // below still run.
        if (userInfo.getPasswordStatus() != 0) {
            finish();
            // A typed password is stored through `UserStorage.addUser`. With no password, as after
            // QQ, Weibo or WeChat, the record is saved again using the stored password of each
            // saved user whose name matches. With no match, nothing more is saved.
            if (!TextUtils.isEmpty(loginVM != null ? loginVM.getPassword() : null)) {
                UserStorage.addUser(new SimpleUser(userInfo.getUsername(), loginVM != null ? loginVM.getPassword() : null));
            } else {
                List<SimpleUser> users = UserStorage.getAllUsers();
                if (!users.isEmpty()) {
                    for (SimpleUser user : users) {
                        if (TextUtils.equals(user.getUsername(), userInfo.getUsername())) {
                            LoginReporter.saveRecord(userInfo.getUsername(), user.getPassword(),
                                    UserInfoCache.getDeviceId(), DeviceInfoUtil.getKey(this),
                                    accessToken, timestamp, expiresIn);
                        }
                    }
                }
            }
        } else {
            showPasswordDialog();
        }
    }


    // 账号未设置密码时，自动生成随机密码
    private void showPasswordDialog() {
        // Generates a random password with `CommonUtils.randomBmCode`, keeps it in the view model,
        // and sends it with the current token, or "" when there is none, to the set-password
        // request.
        String pw = CommonUtils.randomBmCode();
        if(loginVM!=null) loginVM.setPassword(pw);
        // 请求密码对接口
        Map<String,Object> params = RequestParams.getObjectParams(this);
        String token = mUserToken != null ? mUserToken.getToken() : null;
        params.put("token", token == null ? "" : token);
        params.put("password",pw);


        LoginViewModel loginViewModel =  loginVM;
        if(loginViewModel!=null){
            LiveData<String> ld = loginViewModel.setPassword(params);
            if(ld!=null){
                ld.observe(this,(status)->{
                    // Only the exact status "success" counts. Any other value, including null,
                    // shows the failure toast, and the screen stays open.
                    if (TextUtils.equals(status, "success")) {
                        // 存储密码生成数据
                        String accessToken = TextUtils.isEmpty(mUserToken != null ?
                                mUserToken.getToken() : "") ? "" :
                                mUserToken != null ? mUserToken.getToken() : null;
                        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                        String expiresIn = TextUtils.isEmpty(mUserToken != null ?
                                mUserToken.getToken() : "") ? "" :
                                String.valueOf(mUserToken != null ?
                                        mUserToken.getExpiresIn() : null);


                        SystemUserCache loadUserCache = SystemUserCache.getSystemUserCache();
                        LoginReporter.saveRecord(loadUserCache!=null?loadUserCache.userName:null, pw,
                                UserInfoCache.getDeviceId(),
                                DeviceInfoUtil.getKey(LoginActivity.this),
                                accessToken, timestamp, expiresIn);

                        SystemUserCache cache = SystemUserCache.getSystemUserCache();
                        UserStorage.addUser(new SimpleUser(cache!=null?cache.userName:null, pw));

                        // The account-created dialog is shown only while the activity is not
                        // finishing. It carries the generated password so the user can save it or
                        // change it.
                        if(!isFinishing()){
                            runOnUiThread(() -> showAccountCreatedDialog(pw));
                        }

                    } else {
                        ToastHelper.showToast(LoginActivity.this, "密码生成失败，请重试");
                    }
                });
            }
        }
    }

    /**
     * `UserPermissionView` callback, ignored on this screen.
     */
    @Override
    public void showMsgInfo(@Nullable String msg) {

    }

    @Override
    public void showUserPermission(@Nullable UserPermissionInfo msgInfo) {
        // A state of 0 leaves the header map as `setUserInfo` reset it. Otherwise `msg` is
        // serialized to JSON and read back as a `Map<String,String>`, so whatever type `msg` has
        // becomes a string-keyed map. A null `msgInfo` changes nothing.
        if(msgInfo!=null && msgInfo.state == 0) return;
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        if(msgInfo!=null) {
            String jsonString = gson.toJson(msgInfo.msg);
            CommonConstants.Companion.setHeaderMap(gson.fromJson(jsonString,new TypeToken<Map<String,String>>(){}.getType()));
        }
    }

    // 登录失败
    private void requestFail(String msg) {
        // An empty or null message only dismisses the progress dialog. The third-party observers
        // use `requestFail("")` for exactly this quiet case.
        dismissProgressDialog();
        if (TextUtils.isEmpty(msg)) return;

        //没有注册引导注册
        if(TextUtils.equals(getString(R.string.phone_not_exit), msg) || TextUtils.equals(getString(R.string.user_not_exit), msg)){
            DialogHelper.showWarmDialog(this,getString(R.string.account_not_regist),getString(R.string.cancel),getString(R.string.register_now),new CommonDialog.DialogClickListener() {
                @Override
                public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                    if (which == 3) {
                        ArouterUtils.INSTANCE.navigateTo("/userCenter/RegisterByTelActivity");
                    }
                }
            }).show();
            return;
        }
        // On Huawei devices at `O_MR1` or above, the password field's input type is reset to plain
        // text and the password transformation is applied again, so the field stays masked after
        // the failure.
        if (DeviceInfo.INSTANCE.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // 重置密码框
            ActivityLoginBinding binding = getBinding();
            if(binding!=null && binding.etPassword!=null)
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            ActivityLoginBinding binding1 = getBinding();
            if(binding1!=null && binding1.etPassword!=null)
                binding1.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        ToastHelper.INSTANCE.showCenterToast(this,msg);
    }

    /**
     * Shows the cached username and the generated password. Button 1 saves the dialog as a
     * screenshot via `saveScreen`. Button 3 opens `SetAccountPwActivity` with both values under
     * the `AdminPermissions` keys. Any button then closes the login screen unless it is already
     * finishing.
     */
    private void showAccountCreatedDialog(final String pw) {
        // 显示对话框
        SystemUserCache userCache = SystemUserCache.getSystemUserCache();
        String userName = "";
        if (userCache != null && userCache.userName != null) {
            userName = userCache.userName;
        }
        DialogHelper.instance.showAccountCreated(this,
                userName, pw, new UserPasswordDialog.ButtonClickListener() {
                    @Override
                    public void onDialogClick(@Nullable UserPasswordDialog dialog, int position) {
                        if (position == 1) {
                            if(dialog!=null)
                                dialog.saveScreen();
                        }
                        if (position == 3) {
                            Bundle bundle = new Bundle();
                            SystemUserCache cache = SystemUserCache.getSystemUserCache();
                            bundle.putString(AdminPermissions.usernameKey, cache != null ? cache.userName : null);
                            bundle.putString(AdminPermissions.passwordKey, pw);
                            ArouterUtils.INSTANCE.navigateWithBundle(bundle,"/userCenter/SetAccountPwActivity");
                        }
                        if(!isFinishing()){
                            finish();
                        }
                    }
                }).show();
    }

    @Override
    @NotNull
    public String getClassName() {
        // The same page label that every analytics event on this screen uses.
        return getString(R.string.login_page);
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        // Binds `loginVM` as both the config's view model and the `viewModelVariableId` variable.
        // It must already be assigned by `initViewModel`, or null is bound.
        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), loginVM);
        dataBindingConfig.addBinding(BindingVariables.viewModelVariableId, loginVM);
        return dataBindingConfig;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to `UMShareAPI`, which delivers the QQ and Weibo authorization
        // results to `umAuthListener`.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Clears the static handle and unregisters from EventBus. It also resets "login_isShow",
        // the flag that `initView` sets to true.
        LoginActivity.instance = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        KvStore.INSTANCE.putValue("login_isShow", false);
    }

    @Subscribe
    public final void onLogoutResult(@NotNull DataObjectEvent event) {
        // Only events of type 10 are handled. Status 1 clears the user cache and logs in again
        // with the current fields, status -1 or 2 shows a network error, and any other status is
        // ignored.
        if (event.getType() == 10) {
            switch (event.getStatus()) {
                case 1:
                    SystemUserCache.companion.clearSystemUserCache();
                    if(loginVM!=null) loginVM.doLogin(this);
                    break;
                case -1:
                case 2:
                    ToastHelper.INSTANCE.showResToast(this, R.string.network_err);
                    break;
            }
        }
    }

    /**
     * Sticky, so a `RegisterEvent` posted before this screen registered is still delivered when
     * `loadData` registers. The username is set before the password because the username watcher
     * empties the password field. The event is then removed so it is not delivered again on a
     * later registration.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onRegisterComplete(@NotNull RegisterEvent event) {
        ActivityLoginBinding binding = getBinding();
        if(binding!=null && binding.etUsername!=null)
            binding.etUsername.setText(event.getAccount());
        ActivityLoginBinding binding1 = getBinding();
        if(binding1!=null && binding1.etPassword!=null)
            binding1.etPassword.setText(event.getPassword());
        onekeyRegister = true;
        ActivityLoginBinding binding2 = getBinding();
        if(binding2!=null && binding2.cbAgreement!=null)
            binding2.cbAgreement.setChecked(true);
        if(loginVM!=null) loginVM.doLogin(this);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Sticky and delivered on the posting thread. The fields are filled and a login is started
     * only when `getClose()` is true, but the sticky event is removed in every case.
     */
    @Subscribe(
            sticky = true
    )
    public final void login(@NotNull Close close) {
        if (close.getClose()) {
            ActivityLoginBinding binding = getBinding();
            if(binding!=null && binding.etUsername!=null)
                binding.etUsername.setText(close.getUsername());
            ActivityLoginBinding binding1 = getBinding();
            if(binding1!=null && binding1.etPassword!=null)
                binding1.etPassword.setText(close.getPassword());
            LoginViewModel loginViewModel = loginVM;
            if(loginViewModel!=null) loginViewModel.doLogin(this);
        }
        EventBus.getDefault().removeStickyEvent(close);
    }

    /**
     * Records the tap and opens phone registration. The caller has already checked the network.
     */
    private void goRegister() {
        TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.register_now));
        ArouterUtils.INSTANCE.navigateTo("/userCenter/RegisterByTelActivity");
    }

    private void findPassword() {
        TalkingDataBuilder.onEventWithParam(this,getString(R.string.login_page),getString(R.string.find_password));
        ArouterUtils.INSTANCE.navigateTo("/userCenter/InputUserInfoForFindPasswordActivity");
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // Marks the login screen as shown in `KvStore` until `onDestroy` resets the flag, and
        // gives the view model this activity.
        KvStore.INSTANCE.putValue("login_isShow", true);
        LoginViewModel loginViewModel = loginVM;
        if(loginViewModel!=null) loginViewModel.setActivity(this);

        LoginActivity.instance = this;

        // Prefills from the `LoginReporter` record only when it has both a username and a
        // password. Otherwise it falls back to the username and password held in
        // `SystemUserCache`, which may be null.
        SimpleUserLocalRecord liteUserLocalRecord = LoginReporter.query();
        if (!TextUtils.isEmpty(liteUserLocalRecord.getUsername()) && !TextUtils.isEmpty(liteUserLocalRecord.getPassword())) {
            ActivityLoginBinding binding = this.getBinding();
            if(binding!=null && binding.etUsername!=null)
                binding.etUsername.setText(liteUserLocalRecord.getUsername());
            ActivityLoginBinding binding1 = this.getBinding();
            if(binding1!=null && binding1.etPassword!=null)
                binding1.etPassword.setText(liteUserLocalRecord.getPassword());
        } else {
            SystemUserCache cache = SystemUserCache.getSystemUserCache();
            ActivityLoginBinding binding2 = this.getBinding();
            if(binding2!=null && binding2.etUsername!=null)
                binding2.etUsername.setText(cache!=null?cache.userName:null);
            ActivityLoginBinding binding3 = this.getBinding();
            if(binding3!=null && binding3.etPassword!=null)
                binding3.etPassword.setText(cache!=null?cache.getPassword():null);
        }

        // The observers and listeners are attached only after the fields are filled, so the
        // username watcher does not empty the prefilled password.
        setObservable();

        setListener();

        ActivityLoginBinding binding8 = getBinding();
        // The agreement label is the app name followed by "用户协议".
        if(binding8!=null && binding8.tvAgreement!=null)
            binding8.tvAgreement.setText(AppInfo.INSTANCE.getAppName(this)+"用户协议");
    }

    @Override
    public void initViewModel() {
        // Must run before `getDataBindingConfig`, which binds this view model.
        loginVM = getActivityViewModel(LoginViewModel.class);
    }

    @Override
    public void loadData() {
        // Registration delivers any pending sticky `RegisterEvent` or `Close` right away, so those
        // handlers can run during this call.
        EventBus.getDefault().register(this);

        // HTML with two font colors, grey for the "no account" text and blue for "register now",
        // turned into styled text by `toSpanned`.
        StringBuilder tvContent = new StringBuilder()
                .append("<font color='").append("#909090").append("'>")
                .append(getResources().getString(R.string.have_not_account))
                .append("</font>")
                .append("<font color='").append("#0089FF").append("'>")
                .append(getResources().getString(R.string.register_now))
                .append("</font>");
        ActivityLoginBinding binding = getBinding();
        if(binding!=null && binding.tvRegister!=null)
            binding.tvRegister.setText(CommonUtils.INSTANCE.toSpanned(tvContent.toString()));

        ActivityLoginBinding binding9 = getBinding();
        if(binding9!=null && binding9.actionBar!=null)
            binding9.actionBar.setBackBtnResource(R.drawable.back_black);
        ActivityLoginBinding binding1 = getBinding();
        if(binding1!=null && binding1.actionBar!=null)
            binding1.actionBar.setActionBarBackgroundColor("#ffffff");
    }


    private void configuration(ConfigurationInformationInfo informationInfo) {

        // Sets `AppConfig.isWechatAuthLogin`, creates and registers the WeChat API with the app id
        // from resources, and sends an auth request using the server-supplied scope and state. The
        // returned code is handled in `wxLogin` as a `WxRespEvent`.
        AppConfig.isWechatAuthLogin = true;
        final com.tencent.mm.opensdk.openapi.IWXAPI wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_share_appid), true);
        wxapi.registerApp(getString(R.string.wx_share_appid));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = informationInfo.getScope();
        req.state = informationInfo.getState();
        wxapi.sendReq(req);
    }


    private void umengLogin(SHARE_MEDIA media_type, UMAuthListener listener) {
        // Asks `UMShareAPI` for the user's profile on the given platform. Success, error and
        // cancel all arrive at the listener passed in, which is always `umAuthListener` here.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, media_type, listener);
    }


    @NotNull
    public final UMAuthListener getUmAuthListener() {
        return this.umAuthListener;
    }

    public final void setUmAuthListener(@NotNull UMAuthListener listener) {
        this.umAuthListener = listener;
    }

    /**
     * Shared callback for QQ and Weibo. Every outcome dismisses the progress dialog, and `onStart`
     * does so as soon as authorization begins.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(@NotNull SHARE_MEDIA share_media) {
            dismissProgressDialog();
        }

        @Override
        public void onComplete(@NotNull SHARE_MEDIA platform, int action, @NotNull Map<String, String> data) {
            dismissProgressDialog();
            Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.authorize_success), Toast.LENGTH_SHORT).show();
            switch (platform) {
                case QQ:
                case SINA: {
                    Map<String, String> map = RequestParams.getCommonParams(LoginActivity.this);
                    map.put("autogenerationUsername", "true");
                    // Builds the third-party login params. `openId` comes from "uid", `unionId` is
                    // added only when present, and a missing `accessToken`, nickname or avatar is
                    // sent as "".
                    String openId = data.get("uid");
                    map.put("openId", openId == null ? "" : openId);
                    String unionId = data.get("unionid");
                    if (unionId == null) {
                        unionId = "";
                    }

                    if (!TextUtils.isEmpty(unionId)) {
                        map.put("unionId", unionId);
                    }

                    String accessToken = data.get("accessToken");
                    map.put("accessToken", accessToken == null ? "" : accessToken);
                    // The expiration sent is now plus 2592000000 ms (30 days), formatted by
                    // `DateFormatter`.
                    String expirationTime = DateFormatter.getDateFormatter(System.currentTimeMillis() + 2592000000L);
                    map.put("expirationTime", expirationTime);
                    String nickname = data.get("name");
                    map.put("nickname", nickname == null ? "" : nickname);
                    String avatar = data.get("iconurl");
                    map.put("avatar", avatar == null ? "" : avatar);
                    // A gender of "男" is sent as sex "1", "女" as "0", and any other value or none
                    // as "-1".
                    if ("男".equals(data.get("gender"))) {
                        map.put("sex", "1");
                    } else if ("女".equals(data.get("gender"))) {
                        map.put("sex", "0");
                    } else {
                        map.put("sex", "-1");
                    }

                    LoginActivity.this.showProgressDialog(LoginActivity.this.getString(R.string.loging_ing));
                    LoginActivity.this.loginType = platform == SHARE_MEDIA.QQ ? AppConfig.TYPE_QQ : AppConfig.TYPE_WEIBO;
                    LoginViewModel loginViewModel = loginVM;

                    if(loginViewModel!=null){
                        // A non-null result follows the normal `newLogin` path. A null result
                        // calls `requestFail("")`, which only dismisses the progress dialog.
                        LiveData<BmUserInfo> ld = loginViewModel.thirdPartyLogin(LoginActivity.this.loginType, map);
                        if(ld!=null){
                            ld.observe(LoginActivity.this,(it)->{
                                if(it!=null){
                                    newLogin(it);
                                }else {
                                    requestFail("");
                                }
                            });
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            UMShareAPI umShareAPI = UMShareAPI.get(LoginActivity.this);
            Activity activity = LoginActivity.this;
            // Drops the stored authorization for the platform after every completion, whatever the
            // platform, with no listener for the result.
            umShareAPI.deleteOauth(activity, platform, (UMAuthListener) null);
        }

        @Override
        public void onError(@NotNull SHARE_MEDIA platform, int action, @NotNull Throwable t) {
            LoginActivity.this.dismissProgressDialog();
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            Log.e("data", "" + t);
        }

        @Override
        public void onCancel(@NotNull SHARE_MEDIA platform, int action) {
            LoginActivity.this.dismissProgressDialog();
            Toast.makeText(LoginActivity.this, "关闭授权", Toast.LENGTH_SHORT).show();
            Log.e("data", "关闭授权");
        }
    };

    /**
     * Runs on the main thread. A missing response is ignored, and a response whose code equals the
     * last handled code is dropped. Otherwise the code, state, language and country are sent with
     * `packageName` and `autogenerationUsername` "true" to the WeChat third-party login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void wxLogin(@NotNull WxRespEvent baseResp) {
        Map<String, String> map;
        if(baseResp.getResp()==null) return;
        if (!TextUtils.isEmpty(this.code) && TextUtils.equals(this.code, baseResp.getResp().code)) {
            return;
        }
        this.code = baseResp.getResp().code;
        this.loginType = AppConfig.TYPE_WECHAT;
        this.showProgressDialog(this.getString(R.string.loging_ing));
        map = RequestParams.getCommonParams(this);
        map.put("packageName",PackageInfoUtils.getProcessTag(this));
        map.put("autogenerationUsername","true");
        String code = baseResp.getResp().code;
        map.put("code",code);
        String state = baseResp.getResp().state;
        map.put("state",state);
        String lang = baseResp.getResp().lang;
        map.put("lang",lang);
        String country = baseResp.getResp().country;
        map.put("country",country);

        if(this.loginVM!=null){
            LiveData<BmUserInfo> ld = this.loginVM.thirdPartyLogin(loginType, map);
            if(ld!=null){
                ld.observe(this,(it)->{
                    if(it!=null){
                        newLogin(it);
                    }else {
                        requestFail("");
                    }
                });
            }
        }
    }

    /**
     * Lets other code read or replace the static `instance`.
     */
    public static final class Companion {
        @Nullable
        public final LoginActivity getInstance() {
            return LoginActivity.instance;
        }

        public final void setInstance(@Nullable LoginActivity activity) {
            LoginActivity.instance = activity;
        }

    }


}

package com.torvenix.pellanix.mvp.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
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
import app.common.constant.TokenStore;
import com.torvenix.pellanix.basecommons.eventbus.LoginResultEvent;
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent;
import com.torvenix.pellanix.basecommons.eventbus.RefreshUserInfoEvent;
import com.torvenix.pellanix.basecommons.eventbus.WxRespEvent;
import com.torvenix.pellanix.basecommons.network.ApiException;
import com.torvenix.pellanix.basecommons.utils.AppInfo;
import com.torvenix.pellanix.basecommons.utils.AppUtils;
import com.torvenix.pellanix.basecommons.utils.ArouterNavigator;
import app.util.DeviceInfo;
import app.util.DeviceInfoUtil;
import app.util.KvStore;
import com.torvenix.pellanix.basecommons.utils.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.UserStorage;
import app.util.UserUsageProtocolDialog;
import app.util.ViewClickUtils;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.dialog.UserPasswordDialog;
import app.config.AppConfig;
import app.download.okhttp.CacheManager;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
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
import com.torvenix.pellanix.usercenter.vm.LoginVM;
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

@Route(path = "/userCenter/LoginActivity")
public final class LoginActivity extends BmBaseActivity<ActivityLoginBinding> implements UserPermissionView {
    public static final Companion Companion = new Companion();
    public static LoginActivity instance = null;
    public BmUserToken mUserToken;
    public String code;
    public LoginVM loginVM;
    public String loginType = "";
    // 注册完成,直接登录 true 是 ,false 否
    public boolean onekeyRegister;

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

                @Override
                public void afterTextChanged(Editable s) {
                    // 密码变化时隐藏提示
                    ActivityLoginBinding binding1 = getBinding();
                    if(binding1!=null && binding1.ivClearPassword!=null)
                        binding1.ivClearPassword.setVisibility(View.INVISIBLE);
                }
            });
        if(binding!=null && binding.actionBar!=null) {
            ImageButton backBtn = binding.actionBar.getBackBtn();
            if (backBtn != null)
                backBtn.setOnClickListener(view -> {
                    TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.button_back));
                    finish();
                });
        }
        if(binding!=null && binding.ivQq!=null)
            ViewClickUtils.setClickListener$default(binding.ivQq, 0L, it -> {
                ActivityLoginBinding binding2 = getBinding();
                if(binding2!=null && binding2.cbAgreement!=null && !binding2.cbAgreement.isChecked())
                    UserUsageProtocolDialog.INSTANCE.showUserAgreement(this, () -> {
                        ActivityLoginBinding binding1 = getBinding();
                        if(binding1!=null && binding1.cbAgreement!=null)
                            binding1.cbAgreement.setChecked(true);
                        showProgressDialogWithCancel(getString(R.string.please_wait),true);
                        TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.qq_login));
                        umengLogin(SHARE_MEDIA.QQ, getUmAuthListener());
                        return Unit.INSTANCE;
                    });
                else {
                    showProgressDialogWithCancel(getString(R.string.please_wait),true);
                    TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.qq_login));
                    umengLogin(SHARE_MEDIA.QQ, getUmAuthListener());
                }
                return Unit.INSTANCE;
            }, 1, null);
        if(binding!=null && binding.ivWeibo!=null)
            ViewClickUtils.setClickListener$default(binding.ivWeibo, 0L, it -> {
                ActivityLoginBinding binding2 = getBinding();
                if(binding2!=null && binding2.cbAgreement!=null && !binding2.cbAgreement.isChecked())
                    UserUsageProtocolDialog.INSTANCE.showUserAgreement(this, () -> {
                        ActivityLoginBinding binding1 = getBinding();
                        if(binding1!=null && binding1.cbAgreement!=null)
                            binding1.cbAgreement.setChecked(true);
                        showProgressDialogWithCancel(getString(R.string.please_wait),true);
                        TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.weibo_login));
                        umengLogin(SHARE_MEDIA.SINA,getUmAuthListener());
                        return Unit.INSTANCE;
                    });
                else {
                    showProgressDialogWithCancel(getString(R.string.please_wait),true);
                    TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.weibo_login));
                    umengLogin(SHARE_MEDIA.SINA,getUmAuthListener());
                }
                return Unit.INSTANCE;
            }, 1, null);
        if(binding!=null && binding.ivWechat!=null)
            ViewClickUtils.setClickListener$default(binding.ivWechat, 0L, it -> {
                ActivityLoginBinding binding2 = getBinding();
                if(binding2!=null && binding2.cbAgreement!=null && !binding2.cbAgreement.isChecked())
                    UserUsageProtocolDialog.INSTANCE.showUserAgreement(this, () -> {
                        ActivityLoginBinding binding1 = getBinding();
                        if(binding1!=null && binding1.cbAgreement!=null)
                            binding1.cbAgreement.setChecked(true);
                        TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.wx_login));
                        if(UMShareAPI.get(this).isInstall(LoginActivity.this,SHARE_MEDIA.WEIXIN)){
                            Map<String, String> map1 = RequestParams.Companion.getPublicParams(this);
                            map1.put("packageName",AppInfo.getProcessTag(this));
                            LoginVM loginViewModel =  loginVM;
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
                    TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.wx_login));
                    if(UMShareAPI.get(this).isInstall(LoginActivity.this,SHARE_MEDIA.WEIXIN)){
                        Map<String, String> map1 = RequestParams.Companion.getPublicParams(this);
                        map1.put("packageName",AppInfo.getProcessTag(this));
                        LoginVM loginViewModel =  loginVM;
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
            }, 1, null);
        if(binding!=null && binding.tvRegister!=null)
            ViewClickUtils.setClickListener$default(binding.tvRegister, 0L, it -> {
                if(!NetworkUtils.Companion.isConnected()) {
                    ToastHelper.showToast(this,this.getResources().getString(R.string.network_err));
                }else {
                    goRegister();
                }
                return Unit.INSTANCE;
            }, 1, null);
        if(binding!=null && binding.tvFindPassword!=null)
            ViewClickUtils.setClickListener$default(binding.tvFindPassword, 0L, it -> {
                if(!NetworkUtils.Companion.isConnected()) {
                    ToastHelper.showToast(this,this.getResources().getString(R.string.network_err));
                }else {
                    findPassword();
                }
                return Unit.INSTANCE;
            }, 1, null);
            if(binding!=null && binding.tvSmsLogin!=null)
            ViewClickUtils.setClickListener$default(binding.tvSmsLogin, 0L, it -> {
                TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.sms_verification_code_login));
                ArouterNavigator.Companion.navigateTo("/userCenter/VerificationCodeLoginActivity");
                return Unit.INSTANCE;
            }, 1, null);
        if(binding!=null && binding.etUsername!=null && binding.etUsername.getText()!=null) {

            // 获取用户名长度
            int textSize = binding.etUsername.getText().length();
            // 设置光标在末尾
            if (getBinding()!=null && getBinding().etUsername!=null)
                getBinding().etUsername.setSelection(textSize);
        }

    }

    private void setObservable() {
        if(loginVM!=null){
            LiveData<BmNewUserInfo> userInfoLD = loginVM.getBmNewUserInfoLD();
            if(userInfoLD != null) {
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
                    requestFail(it !=null?it.getErrorMsg():null);
                });
            }
        }

        if(loginVM!=null){
            LiveData<Integer> ld = loginVM.getIsAuthenticationLD();
            if(ld != null) {
                ld.observe(this,it->{
                    if(it!=null) {
                        int isAuthentication = it;
                        CacheManager.Companion.getCache$default(CacheManager.Companion, this, null, 2, null).put("isAuthentication",String.valueOf(isAuthentication));
                    } else {
                        CacheManager.Companion.getCache$default(CacheManager.Companion, this, null, 2, null).put("isAuthentication","0");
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
        dismissProgressDialog();
        if (!ObjectUtils.Companion.isEmpty(bmUserInfo) && !ObjectUtils.Companion.isEmpty(bmUserInfo.getUserToken())) {
            mUserToken = bmUserInfo.getUserToken();
            UserInfoCache.Companion.putToken(bmUserInfo.getUserToken().getToken());
            AppConfig.lastToken = bmUserInfo.getUserToken().getToken();
            TokenStore.INSTANCE.saveToken(AppConfig.lastToken);
            if (ObjectUtils.Companion.isNotEmpty(bmUserInfo.getUserDetail())) {
                BmNewUserInfo user = bmUserInfo.getUserDetail();
                setUserInfo(user);
            }
        }
    }

    // 保存登录后的用户信息
    private void setUserInfo(BmNewUserInfo userInfo) {
        String username = userInfo.getUsername();
        TalkingDataBuilder.Companion.onEventWithParam(this, "用户登录", username == null ? "应用名_" + AppUtils.getAppName(this) : username);
        AdminPermissions.permissionMap = null;
        AdminPermissions.hasReadPermission = false;
        AdminPermissions.hasPostPermission = false;
        AdminPermissions.hasReplyPermission = false;
        AdminPermissions.hasManagePermission = false;
        ToastHelper.showToast(this, getString(R.string.login_success));
        UserInfoCache.Companion.setUserId((long) userInfo.getUserId());
        UserInfoCache.Companion.setUserName(userInfo.getUsername());
        UserInfoCache.Companion.setUserNameStatus(userInfo.getUsernameStatus());
        UserInfoCache.Companion.setPassword(loginVM != null ? loginVM.getPassword() : null);
        UserInfoCache.Companion.setBirthday(userInfo.getBirthday());
        UserInfoCache.Companion.setNickname(userInfo.getNickname());
        UserInfoCache.Companion.setSex(String.valueOf(userInfo.getSex()));
        UserInfoCache.Companion.setPhone(userInfo.getPhone());
        UserInfoCache.Companion.setLoginStatus(true);
        UserInfoCache.Companion.setAvatar(userInfo.getAvatar());
        UserInfoCache.Companion.setRealNameAuthentication(userInfo.getRealNameAuthentication());
        UserInfoCache.Companion.setWechatStatus(userInfo.getWechatStatus());
        UserInfoCache.Companion.setQqStatus(userInfo.getQqStatus());
        UserInfoCache.Companion.setWeiboStatus(userInfo.getWeiboStatus());
        UserInfoCache.Companion.setDiscountPlan(userInfo.getDiscountPlan());
        UserInfoCache.Companion.setContact(userInfo.getContact());
        UserInfoCache.Companion.setNicknameAuditState(userInfo.getNicknameAuditState());
        UserInfoCache.Companion.setAuditingNickname(userInfo.getAuditingNickname());
        UserInfoCache.Companion.setAvatarAuditState(userInfo.getAvatarAuditState());
        UserInfoCache.Companion.setAuditingAvatar(userInfo.getAuditingAvatar());
        UserInfoCache.Companion.setLimitDays(userInfo.getLimitDays());

        String accessToken;
        if (TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
            accessToken = "";
        } else {
            accessToken = mUserToken != null ? mUserToken.getToken() : null;
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String expiresIn;
        if (TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
            expiresIn = "";
        } else {
            expiresIn = String.valueOf(mUserToken != null ? Integer.valueOf(mUserToken.getExpiresIn()) : null);
        }
        LoginReporter.saveRecord(userInfo.getUsername(), loginVM != null ? loginVM.getPassword() : null,
                DeviceInfoUtil.getImei(this), DeviceInfoUtil.getAndroidId(this),
                accessToken, timestamp, expiresIn);
        EventBus.getDefault().post(new LoginComplete(true));
        EventBus.getDefault().post(new LoginStatusEvent(true));
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        EventBus.getDefault().post(new LoginResultEvent(true));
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
        UserInfoCache cache = UserInfoCache.Companion.loadUserCache();
        if (!TextUtils.isEmpty(cache != null ? cache.token : null)) {
            Map<String, String> map = RequestParams.Companion.getPublicParams(this);
            UserInfoCache cache1 = UserInfoCache.Companion.loadUserCache();
            String token = "";
            if (cache1 != null && cache1.token != null) {
                token = cache1.token;
            }
            map.put("token", token);
            if (loginVM != null) loginVM.getUserPermission(map);
        }
        if (userInfo.getPasswordStatus() != 0) {
            finish();
            if (!TextUtils.isEmpty(loginVM != null ? loginVM.getPassword() : null)) {
                UserStorage.addUser(new SimpleUser(userInfo.getUsername(), loginVM != null ? loginVM.getPassword() : null));
            } else {
                List<SimpleUser> users = UserStorage.getAllUsers();
                if (!users.isEmpty()) {
                    for (SimpleUser user : users) {
                        if (TextUtils.equals(user.getUsername(), userInfo.getUsername())) {
                            LoginReporter.saveRecord(userInfo.getUsername(), user.getPassword(),
                                    DeviceInfoUtil.getImei(this), DeviceInfoUtil.getAndroidId(this),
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
        String pw = CommonUtils.randomBmCode();
        if(loginVM!=null) loginVM.setPassword(pw);
        // 请求密码对接口
        Map<String,Object> params = RequestParams.Companion.getObjectParams(this);
        String token = mUserToken != null ? mUserToken.getToken() : null;
        params.put("token", token == null ? "" : token);
        params.put("password",pw);


        LoginVM loginViewModel =  loginVM;
        if(loginViewModel!=null){
            LiveData<String> ld = loginViewModel.verifyPassword(params);
            if(ld!=null){
                ld.observe(this,(status)->{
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


                        UserInfoCache loadUserCache = UserInfoCache.Companion.loadUserCache();
                        LoginReporter.saveRecord(loadUserCache!=null?loadUserCache.userName:null, pw,
                                DeviceInfoUtil.getImei(LoginActivity.this),
                                DeviceInfoUtil.getAndroidId(LoginActivity.this),
                                accessToken, timestamp, expiresIn);

                        UserInfoCache cache = UserInfoCache.Companion.loadUserCache();
                        UserStorage.addUser(new SimpleUser(cache!=null?cache.userName:null, pw));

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

    @Override
    public void showMsgInfo(@Nullable String msg) {

    }

    @Override
    public void showUserPermission(@Nullable UserPermissionInfo msgInfo) {
        if(msgInfo!=null && msgInfo.state != null && msgInfo.state.equals("0")) return;
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        if(msgInfo!=null) {
            String jsonString = gson.toJson(msgInfo.msg);
            AdminPermissions.permissionMap = gson.fromJson(jsonString,new TypeToken<Map<String,String>>(){}.getType());
        }
    }

    // 登录失败
    private void requestFail(String msg) {
        dismissProgressDialog();
        if (TextUtils.isEmpty(msg)) return;

        //没有注册引导注册
        if(TextUtils.equals(getString(R.string.phone_not_exit), msg) || TextUtils.equals(getString(R.string.user_not_exit), msg)){
            DialogHelper.showConfirm(this,getString(R.string.account_not_regist),getString(R.string.cancel),getString(R.string.register_now),new CommonDialog.DialogClickListener() {
                @Override
                public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                    if (which == 3) {
                        ArouterNavigator.Companion.navigateTo("/userCenter/RegisterByTelActivity");
                    }
                }
            }).show();
            return;
        }
        if (DeviceInfo.INSTANCE.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // 重置密码框
            ActivityLoginBinding binding = getBinding();
            if(binding!=null && binding.etPassword!=null)
                binding.etPassword.setInputType(1);
            ActivityLoginBinding binding1 = getBinding();
            if(binding1!=null && binding1.etPassword!=null)
                binding1.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        ToastHelper.INSTANCE.showCenterToast(this,msg);
    }

    private void showAccountCreatedDialog(final String pw) {
        // 显示对话框
        UserInfoCache userCache = UserInfoCache.Companion.loadUserCache();
        String userName = "";
        if (userCache != null && userCache.userName != null) {
            userName = userCache.userName;
        }
        DialogHelper.INSTANCE.showAccountCreated(this,
                userName, pw, new UserPasswordDialog.ButtonClickListener() {
                    @Override
                    public void onDialogClick(@Nullable UserPasswordDialog dialog, int position) {
                        if (position == 1) {
                            if(dialog!=null)
                                dialog.saveScreen();
                        }
                        if (position == 3) {
                            Bundle bundle = new Bundle();
                            UserInfoCache cache = UserInfoCache.Companion.loadUserCache();
                            bundle.putString(AdminPermissions.usernameKey, cache != null ? cache.userName : null);
                            bundle.putString(AdminPermissions.passwordKey, pw);
                            ArouterNavigator.Companion.navigateWithBundle(bundle,"/userCenter/SetAccountPwActivity");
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
        String string = getString(R.string.login_page);
        return string;
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), loginVM);
        dataBindingConfig.addBinding(BindingVariables.viewModelVariableId, loginVM);
        return dataBindingConfig;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        LoginActivity.instance = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        KvStore.INSTANCE.putValue("login_isShow", false);
    }

    @Subscribe
    public final void onLogoutResult(@NotNull DataObjectEvent event) {
        if (event.getType() == 10) {
            switch (event.getStatus()) {
                case 1:
                    UserInfoCache.Companion.clearSystemUserCache();
                    if(loginVM!=null) loginVM.doLogin(this);
                    break;
                case -1:
                case 2:
                    ToastHelper.INSTANCE.showResToast(this, R.string.network_err);
                    break;
            }
        }
    }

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
            LoginVM loginViewModel = loginVM;
            if(loginViewModel!=null) loginViewModel.doLogin(this);
        }
        EventBus.getDefault().removeStickyEvent(close);
    }

    private void goRegister() {
        TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.register_now));
        ArouterNavigator.Companion.navigateTo("/userCenter/RegisterByTelActivity");
    }

    private void findPassword() {
        TalkingDataBuilder.Companion.onEventWithParam(this,getString(R.string.login_page),getString(R.string.find_password));
        ArouterNavigator.Companion.navigateTo("/userCenter/InputUserInfoForFindPasswordActivity");
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        KvStore.INSTANCE.putValue("login_isShow", true);
        LoginVM loginViewModel = loginVM;
        if(loginViewModel!=null) loginViewModel.setBaseActivity(this);

        LoginActivity.instance = this;

        SimpleUserLocalRecord liteUserLocalRecord = LoginReporter.query();
        if (!TextUtils.isEmpty(liteUserLocalRecord.getUsername()) && !TextUtils.isEmpty(liteUserLocalRecord.getPassword())) {
            ActivityLoginBinding binding = this.getBinding();
            if(binding!=null && binding.etUsername!=null)
                binding.etUsername.setText(liteUserLocalRecord.getUsername());
            ActivityLoginBinding binding1 = this.getBinding();
            if(binding1!=null && binding1.etPassword!=null)
                binding1.etPassword.setText(liteUserLocalRecord.getPassword());
        } else {
            UserInfoCache cache = UserInfoCache.Companion.loadUserCache();
            ActivityLoginBinding binding2 = this.getBinding();
            if(binding2!=null && binding2.etUsername!=null)
                binding2.etUsername.setText(cache!=null?cache.userName:null);
            ActivityLoginBinding binding3 = this.getBinding();
            if(binding3!=null && binding3.etPassword!=null)
                binding3.etPassword.setText(cache!=null?cache.getPassword():null);
        }

        setObservable();

        setListener();

        ActivityLoginBinding binding8 = getBinding();
        if(binding8!=null && binding8.tvAgreement!=null)
            binding8.tvAgreement.setText(AppUtils.getAppName(this)+"用户协议");
    }

    @Override
    public void initViewModel() {
        loginVM = getActivityViewModel(LoginVM.class);
    }

    @Override
    public void loadData() {
        EventBus.getDefault().register(this);

        StringBuilder tvContent = new StringBuilder()
                .append("<font color='").append("#909090").append("'>")
                .append(getResources().getString(R.string.have_not_account))
                .append("</font>")
                .append("<font color='").append("#0089FF").append("'>")
                .append(getResources().getString(R.string.register_now))
                .append("</font>");
        ActivityLoginBinding binding = getBinding();
        if(binding!=null && binding.tvRegister!=null)
            binding.tvRegister.setText(CommonUtils.Companion.toSpanned(tvContent.toString()));

        ActivityLoginBinding binding9 = getBinding();
        if(binding9!=null && binding9.actionBar!=null)
            binding9.actionBar.setBackBtnResource(R.drawable.back_black);
        ActivityLoginBinding binding1 = getBinding();
        if(binding1!=null && binding1.actionBar!=null)
            binding1.actionBar.setActionBarBackgroundColor("#ffffff");
    }


    private void configuration(ConfigurationInformationInfo informationInfo) {

        AppConfig.isWechatAuthLogin = true;
        final com.tencent.mm.opensdk.openapi.IWXAPI wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_share_appid), true);
        wxapi.registerApp(getString(R.string.wx_share_appid));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = informationInfo.getScope();
        req.state = informationInfo.getState();
        wxapi.sendReq(req);
    }


    private void umengLogin(SHARE_MEDIA media_type, UMAuthListener listener) {
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, media_type, listener);
    }


    @NotNull
    public final UMAuthListener getUmAuthListener() {
        return this.umAuthListener;
    }

    public final void setUmAuthListener(@NotNull UMAuthListener listener) {
        this.umAuthListener = listener;
    }

    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(@NotNull SHARE_MEDIA share_media) {
            dismissProgressDialog();
        }

        @Override
        public void onComplete(@NotNull SHARE_MEDIA platform, int action, @NotNull Map<String, String> data) {
            dismissProgressDialog();
            Toast.makeText((Context) LoginActivity.this, (CharSequence) LoginActivity.this.getString(R.string.authorize_success), Toast.LENGTH_SHORT).show();
            switch (platform) {
                case QQ:
                case SINA: {
                    Map<String, String> map = RequestParams.Companion.getPublicParams(LoginActivity.this);
                    map.put("autogenerationUsername", "true");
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
                    String expirationTime = DateFormatter.getDateFormatter(System.currentTimeMillis() + 2592000000L);
                    map.put("expirationTime", expirationTime);
                    String nickname = data.get("name");
                    map.put("nickname", nickname == null ? "" : nickname);
                    String avatar = data.get("iconurl");
                    map.put("avatar", avatar == null ? "" : avatar);
                    if ("男".equals(data.get("gender"))) {
                        map.put("sex", "1");
                    } else if ("女".equals(data.get("gender"))) {
                        map.put("sex", "0");
                    } else {
                        map.put("sex", "-1");
                    }

                    LoginActivity.this.showProgressDialog(LoginActivity.this.getString(R.string.loging_ing));
                    LoginActivity.this.loginType = platform == SHARE_MEDIA.QQ ? AppConfig.TYPE_QQ : AppConfig.TYPE_WEIBO;
                    LoginVM loginViewModel = loginVM;

                    if(loginViewModel!=null){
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
            umShareAPI.deleteOauth(activity, platform, (UMAuthListener) null);
        }

        @Override
        public void onError(@NotNull SHARE_MEDIA platform, int action, @NotNull Throwable t) {
            LoginActivity.this.dismissProgressDialog();
            Toast.makeText((Context) LoginActivity.this, (CharSequence) "授权失败", Toast.LENGTH_SHORT).show();
            Log.e("data", "" + t);
        }

        @Override
        public void onCancel(@NotNull SHARE_MEDIA platform, int action) {
            LoginActivity.this.dismissProgressDialog();
            Toast.makeText((Context) LoginActivity.this, (CharSequence) "关闭授权", Toast.LENGTH_SHORT).show();
            Log.e("data", "关闭授权");
        }
    };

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
        map = RequestParams.Companion.getBaseParams(this);
        map.put("packageName",AppInfo.getProcessTag(this));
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

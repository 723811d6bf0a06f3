package com.torvenix.pellanix.usercenter.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.pellanix.greendaolib.bean.BmUserToken;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserInfo;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord;
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity;
import com.torvenix.pellanix.usercenter.event.LoginOrRegisterFailEvent;

import app.base.vm.BaseLifecycleService;
import app.base.vm.BaseServiceHost;
import app.common.constant.CommonConstants;
import app.model.holder.FlagState;
import app.util.AppInfo3;
import app.util.DeviceInfoUtil;
import com.torvenix.pellanix.basecommons.utils.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.UserStorage;
import app.config.AppConfig;
import app.download.okhttp.CacheManager;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.data.AdminPermissions;
import app.ui.util.LoginReporter;
import app.usercenter.vm.LoginServiceVM;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 +2\u00020\u0001:\u0001+B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u000f\u001a\u00020\u00102\b\u0010\u000e\u001a\u0004\u0018\u00010\r2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0002J\u0010\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u0013H\u0002J\u0010\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\rH\u0002J\n\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016J\u0012\u0010\u0017\u001a\u00020\u00102\b\u0010\u0012\u001a\u0004\u0018\u00010\u0018H\u0002J\b\u0010\u0019\u001a\u00020\u0010H\u0002J\b\u0010\u001a\u001a\u00020\u0010H\u0016J\b\u0010\u001b\u001a\u00020\u0010H\u0016J\"\u0010\u001c\u001a\u00020\b2\b\u0010\u001d\u001a\u0004\u0018\u00010\u001e2\u0006\u0010\u001f\u001a\u00020\b2\u0006\u0010 \u001a\u00020\bH\u0016J\u0012\u0010!\u001a\u00020\u00102\b\u0010\"\u001a\u0004\u0018\u00010#H\u0002J\b\u0010$\u001a\u00020\u0010H\u0002J\b\u0010%\u001a\u00020\u0010H\u0002J\u0012\u0010&\u001a\u00020\u00102\b\u0010'\u001a\u0004\u0018\u00010\u000bH\u0002J\u0010\u0010(\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u0013H\u0002J\u0010\u0010)\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\rH\u0002J\u001c\u0010*\u001a\u00020\u00102\b\u0010\u000e\u001a\u0004\u0018\u00010\r2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006,", d2 = {"Lcom/torvenix/pellanix/usercenter/service/LoginService;",
        "Lcom/torvenix/pellanix/basecommons/base/LifecycleService;", "()V", "handler", "Landroid/os/Handler;",
        "loginServiceVM", "Lcom/torvenix/pellanix/usercenter/vm/LoginServiceVM;", "mLoginFailureTimes", "",
        "mRegisterFailureTimes", "mUserToken", "Lcom/pellanix/greendaolib/bean/BmUserToken;", "password", "",
        "username", "autoLogin", "", "getUserInfoByToken", "userInfo",
        "Lcom/torvenix/pellanix/basecommons/bean/BmNewUserInfo;", "token", "getViewModel",
        "Lcom/torvenix/pellanix/basecommons/base/BaseServiceVM;", "newLogin",
        "Lcom/torvenix/pellanix/basecommons/bean/BmUserInfo;", "observe", "onCreate", "onDestroy", "onStartCommand",
        "intent", "Landroid/content/Intent;", "flags", "startId", "oneKeyRegister", "registerEntity",
        "Lcom/torvenix/pellanix/usercenter/bean/useinfo/OnekeyRegisterEntity;", "onekeyRegister", "reLogin",
        "refreshToken", "refreshTokenInfo", "setUserInfo", "tokenLogin", "userLogin", "Companion", "userCenter_release"}, k = 1, mv = {1,
        6, 0}, xi = 48)
public final class LoginService extends BaseLifecycleService {
    public static final int loginRetryDelayMs = 2000;
    public static final int defaultDelayMs = 2000;
    public static final int maxRetryCount = 2;
    @NotNull
    public static final LoginService.Companion companion = new LoginService.Companion(null);
    public int mLoginFailureTimes;
    public int mRegisterFailureTimes;
    @Nullable
    public LoginServiceVM loginServiceVM;
    @Nullable
    public String username;
    @Nullable
    public String password;
    @Nullable
    public BmUserToken mUserToken;
    @Nullable
    public final Handler handler;

    public LoginService() {
        Looper looper = Looper.myLooper();
        Handler handler;
        if (looper != null) {
            handler = new Handler(looper);
        } else {
            handler = null;
        }

        this.handler = handler;
    }

    private final void autoLogin() {
        if (this.mLoginFailureTimes >= maxRetryCount) {
            this.mLoginFailureTimes = 0;
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.removeCallbacksAndMessages(null);
            }

            UserInfoCache.companion.clear();
            EventBus.getDefault().post(new LoginOrRegisterFailEvent(true));
        } else {
            SimpleUserLocalRecord record = LoginReporter.query();
            if (!TextUtils.isEmpty(record.getUsername()) && !TextUtils.isEmpty(record.getPassword())) {
                String value = record.getUsername();
                this.username = value;
                value = record.getPassword();
                this.password = value;
                this.reLogin(this.username, this.password);
            } else if (!TextUtils.isEmpty(record.getToken()) && !TextUtils.isEmpty(record.getUsername()) && TextUtils.isEmpty(record.getPassword())) {
                String token = record.getToken();
                this.tokenLogin(token);
            } else {
                UserInfoCache cache = UserInfoCache.companion.getInstance();
                String token = cache != null ? cache.token : null;
                String username = cache != null ? cache.username : null;
                String password = cache != null ? cache.getPassword() : null;
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    this.reLogin(username, password);
                } else {
                    boolean tokenEmpty = token == null || token.length() == 0;
                    if (!tokenEmpty) {
                        this.tokenLogin(token);
                    } else {
                        LoginServiceVM vm = this.loginServiceVM;
                        if (vm != null) {
                            vm.prepareOneKeyRegister();
                        }
                    }
                }
            }
        }
    }

    private final void refreshToken(String token) {
        Map<String, String> params = RequestParams.companion.buildParams(this);
        params.put("token", token);
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            vm.byTokenGetUserInfo(params);
        }
    }

    private final void userLogin(String username, String password) {
        Map<String, String> params = RequestParams.companion.buildParams(this.getApplicationContext());
        if (username == null) {
            username = "";
        }

        params.put("accountNumber", username);
        if (password == null) {
            password = "";
        }

        params.put("password", password);
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            vm.newLogin(params);
        }
    }

    private final void reLogin(String username, String password) {
        SimpleUserLocalRecord record = LoginReporter.query();
        if (!TextUtils.isEmpty(record.getToken()) && !TextUtils.isEmpty(record.getLandingTime())) {
            long landingTime = CommonUtils.parseLongOr(record.getLandingTime(), 0L);
            long overdueTime = CommonUtils.parseLongOr(record.getExpires(), 0L);
            long currentTime = System.currentTimeMillis() / 1000;
            // The saved token is only reused while it has more than ten minutes left
            if (currentTime - landingTime > overdueTime - 600) {
                this.userLogin(username, password);
            } else {
                UserInfoCache cache = UserInfoCache.companion.getInstance();
                String user = null;
                if (cache != null) {
                    user = cache.username;
                }

                String oldUserRecord = user;
                if (user == null) {
                    oldUserRecord = "";
                }

                if (!TextUtils.isEmpty(oldUserRecord) && TextUtils.equals(oldUserRecord, username)) {
                    String token = record.getToken();
                    this.tokenLogin(token);
                } else {
                    this.userLogin(username, password);
                }
            }
        } else {
            this.userLogin(username, password);
        }

    }

    private final void tokenLogin(String token) {
        Map<String, String> params = RequestParams.companion.buildParams(this.getApplicationContext());
        params.put("token", token);
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            vm.refreshToken(params);
        }

    }

    private final void onekeyRegister() {
        Map<String, String> params = RequestParams.companion.buildParams(this.getApplicationContext());
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            vm.oneKeyRegister(params);
        }

    }

    private final void setUserInfo(BmNewUserInfo userInfo) {
        UserInfoCache.companion.setUserId((long) userInfo.getUserId());
        UserInfoCache.companion.setUsername(userInfo.getUsername());
        UserInfoCache.companion.setUsernameStatus(userInfo.getUsernameStatus());
        UserInfoCache.companion.setPassword(this.password);
        UserInfoCache.companion.setBirthday(userInfo.getBirthday());
        UserInfoCache.companion.setNickname(userInfo.getNickname());
        UserInfoCache.companion.setSex(String.valueOf(userInfo.getSex()));
        UserInfoCache.companion.setPhone(userInfo.getPhone());
        UserInfoCache.companion.setWechatStatus(userInfo.getWechatStatus());
        UserInfoCache.companion.setQqStatus(userInfo.getQqStatus());
        UserInfoCache.companion.setWeiboStatus(userInfo.getWeiboStatus());
        UserInfoCache.companion.setRealNameAuthentication(userInfo.getRealNameAuthentication());
        UserInfoCache.companion.setDiscountPlan(userInfo.getDiscountPlan());
        UserInfoCache.companion.setContact(userInfo.getContact());
        UserInfoCache.companion.setAvatar(userInfo.getAvatar());
        UserInfoCache.companion.setLoggedIn(true);
        UserInfoCache.companion.setNicknameAuditState(userInfo.getNicknameAuditState());
        UserInfoCache.companion.setAuditingNickname(userInfo.getAuditingNickname());
        UserInfoCache.companion.setAvatarAuditState(userInfo.getAvatarAuditState());
        UserInfoCache.companion.setAuditingAvatar(userInfo.getAuditingAvatar());
        UserInfoCache.companion.setLimitDays(userInfo.getLimitDays());
        UserInfoCache.companion.setCountryIdentityStatus(userInfo.getCountryIdentityStatus());
        if (ObjectUtils.Companion.isNotEmpty(this.mUserToken)) {
            String talKToken;
            if (TextUtils.isEmpty(this.mUserToken != null ? this.mUserToken.getToken() : null)) {
                talKToken = "";
            } else {
                talKToken = this.mUserToken != null ? this.mUserToken.getToken() : null;
            }

            String loginTime = String.valueOf(System.currentTimeMillis() / 1000);
            String loginDate;
            if (!TextUtils.isEmpty(this.mUserToken != null ? this.mUserToken.getToken() : null)) {
                loginDate = String.valueOf(this.mUserToken != null ? Integer.valueOf(this.mUserToken.getExpiresIn()) : null);
            } else {
                loginDate = "";
            }

            LoginReporter.saveLoginRecord(userInfo.getUsername(), this.password, DeviceInfoUtil.getChannel(this), DeviceInfoUtil.getVersionName(this), talKToken, loginTime, loginDate);
        }

        TalkingDataBuilder.Companion talkingData = TalkingDataBuilder.companion;
        String eventName = "用户登录";
        UserInfoCache cache = UserInfoCache.companion.getInstance();
        String cachedUsername = cache != null ? cache.username : null;
        String label;
        if (cachedUsername == null) {
            label = "应用名_" + AppInfo3.getAppName(this);
        } else {
            label = cachedUsername;
        }

        talkingData.onEventWithParam(this, eventName, label);
        EventBus.getDefault().post(new LoginComplete(true));
        EventBus.getDefault().post(new FlagState(true));
        UserInfoCache tokenCache = UserInfoCache.companion.getInstance();
        if (!TextUtils.isEmpty(tokenCache != null ? tokenCache.token : null)) {
            Map<String, String> params = RequestParams.companion.buildParamsAlt(this);
            String token = "";
            UserInfoCache currentCache = UserInfoCache.companion.getInstance();
            if (currentCache != null && currentCache.token != null) {
                token = currentCache.token;
            }

            params.put("token", token);
            LoginServiceVM vm = this.loginServiceVM;
            if (vm != null) {
                vm.checkUser(params);
            }
        }

        UserStorage.addUser(new SimpleUser(userInfo.getUsername(), this.password));
        this.stopSelf();
    }

    @Override
    @Nullable
    public BaseServiceHost getViewModel() {
        return this.loginServiceVM;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.loginServiceVM = new LoginServiceVM();
        this.observe();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (TextUtils.equals("baidu", DeviceInfoUtil.getChannel(this)) || TextUtils.equals("baidu2", DeviceInfoUtil.getChannel(this))) {
            LoginServiceVM vm = this.loginServiceVM;
            if (vm != null) {
                vm.getVowSwitch("mod_switch");
            }
        }

        this.autoLogin();
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            currentHandler.removeCallbacksAndMessages(null);
        }

    }

    private final void observe() {
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            LiveData data = vm.getRefreshTokenLD();
            if (data != null) {
                data.observe(this, (Observer<BmUserToken>) token -> onTokenReceived(this, token));
            }
        }

        vm = this.loginServiceVM;
        if (vm != null) {
            LiveData data = vm.getNewLoginLD();
            if (data != null) {
                data.observe(this, (Observer<BmUserInfo>) info -> onUserInfoReceived(this, info));
            }
        }

        vm = this.loginServiceVM;
        if (vm != null) {
            LiveData data = vm.getIsAuthenticationLD();
            if (data != null) {
                data.observe(this, (Observer<Integer>) status -> onAuthenticationStatus(this, status));
            }
        }

        vm = this.loginServiceVM;
        if (vm != null) {
            LiveData data = vm.getOnekeyRegisterLD();
            if (data != null) {
                data.observe(this, (Observer<OnekeyRegisterEntity>) entity -> onOneKeyRegisterReceived(this, entity));
            }
        }

        vm = this.loginServiceVM;
        if (vm != null) {
            LiveData data = vm.getBmNewUserInfoLD();
            if (data != null) {
                data.observe(this, (Observer<BmNewUserInfo>) info -> onNewUserInfoReceived(this, info));
            }
        }

        vm = this.loginServiceVM;
        if (vm != null) {
            LiveData data = vm.getCheckUserLD();
            if (data != null) {
                data.observe(this, (Observer<Boolean>) result -> onRefreshRequested(this, result));
            }
        }

    }

    public static final void onTokenReceived(LoginService service, BmUserToken it) {
        service.handleRefreshedToken(it);
    }

    public static final void onUserInfoReceived(LoginService service, BmUserInfo it) {
        service.handleUserInfo(it);
    }

    public static final void onAuthenticationStatus(LoginService service, Integer it) {
        Unit result;
        if (it != null) {
            int status = it.intValue();
            CacheManager.companion.getInstanceWithDefaults(CacheManager.companion, service, null, 2, null).putString("isAuthentication", String.valueOf(status));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            CacheManager.companion.getInstanceWithDefaults(CacheManager.companion, service, null, 2, null).putString("isAuthentication", "0");
        }

    }

    public static final void onOneKeyRegisterReceived(LoginService service, OnekeyRegisterEntity it) {
        service.handleOneKeyRegister(it);
    }

    public static final void onNewUserInfoReceived(LoginService service, BmNewUserInfo it) {
        if (it != null) {
            service.handleNewUserInfo(it);
        }

    }

    public static final void onRefreshRequested(LoginService service, Boolean it) {
        if (it) {
            service.onekeyRegister();
        }

    }

    private final void handleUserInfo(BmUserInfo it) {
        if (it != null) {
            if (ObjectUtils.Companion.isNotEmpty(it.getUserToken())) {
                this.mLoginFailureTimes = 0;
                this.mUserToken = it.getUserToken();
                BmUserToken userToken = this.mUserToken;
                AppConfig.currentToken = userToken.getToken();
                CommonConstants.AtConstants.companion.setAccessToken(AppConfig.currentToken);
                AdminPermissions.token = AppConfig.currentToken;
                UserInfoCache.companion.setToken(it.getUserToken().getToken());
            }

            if (ObjectUtils.Companion.isNotEmpty(it.getUserDetail())) {
                BmNewUserInfo userDetail = it.getUserDetail();
                this.setUserInfo(userDetail);
            }
        } else {
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.postDelayed(() -> onLoginRetry(this), 2000L);
            }

            UserInfoCache.companion.clear();
        }

    }

    private final void handleOneKeyRegister(OnekeyRegisterEntity it) {
        if (it != null) {
            CacheManager cacheManager = CacheManager.companion.getInstanceWithDefaults(CacheManager.companion, this.getApplication(), null, 2, null);
            cacheManager.putString("register_user", "register");
            this.password = it.getPassword();
            this.username = it.getUsername();
            LoginReporter.saveLoginRecord(this.username, this.password, DeviceInfoUtil.getChannel(this), DeviceInfoUtil.getVersionName(this), "", "", "");
            this.mRegisterFailureTimes = 0;
            TalkingDataBuilder.Companion talkingData = TalkingDataBuilder.companion;
            String eventName = "一键注册";
            String label = this.username;
            if (label == null) {
                label = "应用名_" + AppInfo3.getAppName(this);
            }

            talkingData.onEventWithParam(this, eventName, label);
            this.reLogin(this.username, this.password);
            String registeredName = this.username;
            if (registeredName == null) {
                registeredName = "";
            }
            String registeredPassword = this.password;
            if (registeredPassword == null) {
                registeredPassword = "";
            }
            EventBus.getDefault().post(new OnekeyRegisterEntity(registeredName, registeredPassword, "service"));
        } else {
            if (this.mRegisterFailureTimes >= maxRetryCount) {
                this.mRegisterFailureTimes = 0;
                Handler currentHandler = this.handler;
                if (currentHandler != null) {
                    currentHandler.removeCallbacksAndMessages(null);
                }

                UserInfoCache.companion.clear();
                EventBus.getDefault().post(new LoginOrRegisterFailEvent(false));
                return;
            }

            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.postDelayed(() -> onRegisterRetry(this), 2000L);
            }
        }

    }

    private final void handleNewUserInfo(BmNewUserInfo it) {
        if (!ObjectUtils.Companion.isEmpty(it)) {
            this.setUserInfo(it);
        } else {
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.postDelayed(() -> onUserInfoRetry(this), 2000L);
            }
        }

    }

    private final void handleRefreshedToken(BmUserToken it) {
        if (it != null) {
            AppConfig.currentToken = it.getToken();
            CommonConstants.AtConstants.companion.setAccessToken(AppConfig.currentToken);
            AdminPermissions.token = AppConfig.currentToken;
            UserInfoCache.companion.setToken(it.getToken());
            this.mUserToken = it;
            String token = it.getToken();
            this.refreshToken(token);
        } else if (!TextUtils.isEmpty(this.username) && !TextUtils.isEmpty(this.password)) {
            this.userLogin(this.username, this.password);
        }

    }

    public static final void onUserInfoRetry(LoginService service) {
        service.autoLogin();
    }

    public static final void onLoginRetry(LoginService service) {
        service.mLoginFailureTimes++;
        service.autoLogin();
    }

    public static final void onRegisterRetry(LoginService service) {
        service.mRegisterFailureTimes++;
        service.onekeyRegister();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

/*
 * Signs the user in automatically from a background service, choosing credentials from the local
 * login record, then from SystemUserCache, and falling back to one-key registration when neither
 * holds usable credentials. Each request goes through LoginServiceVM, and its LiveData results are
 * routed by observe() to handlers that publish the token and profile to SystemUserCache, AppConfig
 * and related globals, post EventBus events and stop the service. Failed steps are retried 2000 ms
 * later on the Handler, counted in mLoginFailureTimes and mRegisterFailureTimes, and once a
 * counter reaches maxRetryCount the cache is cleared and LoginOrRegisterFailEvent is posted.
 * onCreate must run before autoLogin, because every request is skipped while the VM is null.
 */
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
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent;
import app.util.AppInfo;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.UserStorage;
import app.core.base.config.AppConfig;
import app.download.okhttp.CacheManager;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import com.torvenix.pellanix.data.AdminPermissions;
import app.ui.util.LoginReporter;
import app.usercenter.vm.LoginServiceVM;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginService extends BaseLifecycleService {
    public static final int loginRetryDelayMs = 2000;
    public static final int defaultDelayMs = 2000;
    /**
     * Login gives up on the third autoLogin call: attempts at counts 0 and 1 fail, onLoginRetry
     * raises the count to 2, and autoLogin then resets it and reports failure. Registration checks
     * its counter before retrying, so it makes three attempts (counts 0, 1 and 2).
     */
    public static final int maxRetryCount = 2;
    @NotNull
    public static final LoginService.Companion companion = new LoginService.Companion(null);
    /**
     * Incremented only by onLoginRetry and onUserInfoRetry. It is reset to 0 when a login returns
     * a non-empty token, or when autoLogin gives up.
     */
    public int mLoginFailureTimes;
    public int mRegisterFailureTimes;
    @Nullable
    public LoginServiceVM loginServiceVM;
    /**
     * Credentials of the current attempt; setUserInfo writes this password into the cache, the
     * login record and UserStorage, and handleRefreshedToken falls back to them when a token
     * refresh fails.
     */
    @Nullable
    public String username;
    @Nullable
    public String password;
    /**
     * Token from the latest login or refresh; setUserInfo saves a login record only when it is
     * non-empty.
     */
    @Nullable
    public BmUserToken mUserToken;
    /**
     * Bound to the looper of the constructing thread, and null when that thread has none, in which
     * case no retry is ever scheduled.
     */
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

    /**
     * Starts or restarts a sign-in attempt. It tries the record's username and password first,
     * then the record's token (only when the record has no password), then the cached username and
     * password, then the cached token, and finally asks for the one-key register switch.
     */
    private final void autoLogin() {
        if (this.mLoginFailureTimes >= maxRetryCount) {
            this.mLoginFailureTimes = 0;
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                // Drops any retry still queued, so no retry from an earlier failure runs after the
                // failure event.
                currentHandler.removeCallbacksAndMessages(null);
            }

            SystemUserCache.companion.clearSystemUserCache();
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
                // The cache is cleared whenever a login fails, so on a retry this branch usually
                // finds nothing and falls through to registration.
                SystemUserCache cache = SystemUserCache.companion.getSystemUserCache();
                String token = cache != null ? cache.token : null;
                String username = cache != null ? cache.userName : null;
                String password = cache != null ? cache.getPassword() : null;
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    this.username = username;
                    this.password = password;
                    this.reLogin(username, password);
                } else {
                    boolean tokenEmpty = token == null || token.length() == 0;
                    if (!tokenEmpty) {
                        this.tokenLogin(token);
                    } else {
                        // No credentials anywhere; registration starts later, only once
                        // isOneKeyRegister emits true, through onRefreshRequested.
                        LoginServiceVM vm = this.loginServiceVM;
                        if (vm != null) {
                            vm.getOneKeyRegisterSwitch();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the newly refreshed token to byTokenGetUserInfo so the profile can be loaded without a
     * password.
     */
    private final void refreshToken(String token) {
        Map<String, String> params = RequestParams.getCommonParams(this);
        params.put("token", token);
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            vm.byTokenGetUserInfo(params);
        }
    }

    /**
     * Null credentials are sent as empty strings, so both keys are always present in the request
     * parameters.
     */
    private final void userLogin(String username, String password) {
        Map<String, String> params = RequestParams.getCommonParams(this.getApplicationContext());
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

    /**
     * Picks between reusing the saved token and a full password login. The token path needs a
     * saved token and landing time, a token that has not nearly expired, and a cached username
     * equal to the one given.
     */
    private final void reLogin(String username, String password) {
        SimpleUserLocalRecord record = LoginReporter.query();
        if (!TextUtils.isEmpty(record.getToken()) && !TextUtils.isEmpty(record.getLandingTime())) {
            // Both values are in seconds, matching setUserInfo's loginTime, and unparsable or
            // missing values become 0.
            long landingTime = CommonUtils.parseLongOr(record.getLandingTime(), 0L);
            long overdueTime = CommonUtils.parseLongOr(record.getExpires(), 0L);
            long currentTime = System.currentTimeMillis() / 1000;
            // The saved token is only reused while it has more than ten minutes left
            if (currentTime - landingTime > overdueTime - 600) {
                this.userLogin(username, password);
            } else {
                SystemUserCache cache = SystemUserCache.companion.getSystemUserCache();
                String user = null;
                if (cache != null) {
                    user = cache.userName;
                }

                String oldUserRecord = user;
                if (user == null) {
                    oldUserRecord = "";
                }

                // Stops a token saved for another account from being reused for this username.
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

    /**
     * Sends the token to the VM's refresh call. A result arrives at handleRefreshedToken through
     * getRefreshTokenLD.
     */
    private final void tokenLogin(String token) {
        Map<String, String> params = RequestParams.getCommonParams(this.getApplicationContext());
        params.put("token", token);
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            vm.refreshToken(params);
        }

    }

    private final void onekeyRegister() {
        Map<String, String> params = RequestParams.getCommonParams(this.getApplicationContext());
        LoginServiceVM vm = this.loginServiceVM;
        if (vm != null) {
            vm.oneKeyRegister(params);
        }

    }

    /**
     * Completes a sign-in. It writes every profile field into SystemUserCache, saves a login
     * record when a token is held, reports analytics, posts login events, runs checkUser, stores
     * the user in UserStorage, and finally stops the service.
     */
    private final void setUserInfo(BmNewUserInfo userInfo) {
        SystemUserCache.companion.putId((long) userInfo.getUserId());
        SystemUserCache.companion.putUsername(userInfo.getUsername());
        SystemUserCache.companion.putUpdUsername(userInfo.getUsernameStatus());
        SystemUserCache.companion.putPassword(this.password);
        SystemUserCache.companion.putBirthday(userInfo.getBirthday());
        SystemUserCache.companion.putNickname(userInfo.getNickname());
        SystemUserCache.companion.putSex(String.valueOf(userInfo.getSex()));
        SystemUserCache.companion.putTel(userInfo.getPhone());
        SystemUserCache.companion.putWeChatStatus(userInfo.getWechatStatus());
        SystemUserCache.companion.putQQStatus(userInfo.getQqStatus());
        SystemUserCache.companion.putSINAStatus(userInfo.getWeiboStatus());
        SystemUserCache.companion.putRealNameAuthentication(userInfo.getRealNameAuthentication());
        SystemUserCache.companion.putDiscountPlan(userInfo.getDiscountPlan());
        SystemUserCache.companion.putContactInformation(userInfo.getContact());
        SystemUserCache.companion.putHeadUrl(userInfo.getAvatar());
        SystemUserCache.companion.putLoginStatus(true);
        SystemUserCache.companion.putNickNameAuditState(userInfo.getNicknameAuditState());
        SystemUserCache.companion.putAuditingNickname(userInfo.getAuditingNickname());
        SystemUserCache.companion.putAvatarAuditState(userInfo.getAvatarAuditState());
        SystemUserCache.companion.putAuditingAvatar(userInfo.getAuditingAvatar());
        SystemUserCache.companion.putAuditLimitDays(userInfo.getLimitDays());
        SystemUserCache.companion.putCountryIdentityStatus(userInfo.getCountryIdentityStatus());
        if (ObjectUtils.Companion.isNotEmpty(this.mUserToken)) {
            String talKToken;
            if (TextUtils.isEmpty(this.mUserToken != null ? this.mUserToken.getToken() : null)) {
                talKToken = "";
            } else {
                talKToken = this.mUserToken != null ? this.mUserToken.getToken() : null;
            }

            // Seconds since epoch, the unit reLogin compares against.
            String loginTime = String.valueOf(System.currentTimeMillis() / 1000);
            String loginDate;
            if (!TextUtils.isEmpty(this.mUserToken != null ? this.mUserToken.getToken() : null)) {
                // The token's expires-in value is stored here, not a date. reLogin reads it back
                // as the record's expiry when deciding whether to reuse the token.
                loginDate = String.valueOf(this.mUserToken != null ? Integer.valueOf(this.mUserToken.getExpiresIn()) : null);
            } else {
                loginDate = "";
            }

            LoginReporter.saveLoginRecord(userInfo.getUsername(), this.password, DeviceInfoUtil.getChannel(this), DeviceInfoUtil.getVersionName(this), talKToken, loginTime, loginDate);
        }

        TalkingDataBuilder.Companion talkingData = TalkingDataBuilder.companion;
        String eventName = "用户登录";
        SystemUserCache cache = SystemUserCache.companion.getSystemUserCache();
        String cachedUsername = cache != null ? cache.userName : null;
        String label;
        if (cachedUsername == null) {
            // Analytics label when no username is cached: the app name behind a fixed prefix.
            label = "应用名_" + AppInfo.getAppName(this);
        } else {
            label = cachedUsername;
        }

        talkingData.onEventWithParam(this, eventName, label);
        EventBus.getDefault().post(new LoginComplete(true));
        // Sticky so that subscribers registering after login still receive the logged-in status.
        EventBus.getDefault().postSticky(new LoginStatusEvent(true));
        SystemUserCache tokenCache = SystemUserCache.companion.getSystemUserCache();
        // checkUser runs only when the cache already holds a token.
        if (!TextUtils.isEmpty(tokenCache != null ? tokenCache.token : null)) {
            Map<String, String> params = RequestParams.getCommonParams(this);
            String token = "";
            SystemUserCache currentCache = SystemUserCache.companion.getSystemUserCache();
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
        // The service ends here after a completed login; failure paths leave it running for
        // retries or the failure event.
        this.stopSelf();
    }

    /**
     * Returns the VM as this service's host, which is null until onCreate.
     */
    @Override
    @Nullable
    public BaseServiceHost getHost() {
        return this.loginServiceVM;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The VM must exist before observe(), since each observer is attached only when the VM is
        // non-null.
        this.loginServiceVM = new LoginServiceVM();
        this.observe();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Only these two channels ask for the "mod_switch" switch before signing in.
        if (TextUtils.equals("baidu", DeviceInfoUtil.getChannel(this)) || TextUtils.equals("baidu2", DeviceInfoUtil.getChannel(this))) {
            LoginServiceVM vm = this.loginServiceVM;
            if (vm != null) {
                vm.getVowSwitch("mod_switch");
            }
        }

        this.autoLogin();
        // START_STICKY: if the system kills the service it is recreated, and onStartCommand runs
        // autoLogin again.
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // Cancels queued retries so none run against a destroyed service.
            currentHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Connects each VM LiveData to its handler, using the service as lifecycle owner, so results
     * stop arriving once the service is destroyed.
     */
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
            LiveData data = vm.isAuthenticationLD();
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
            LiveData data = vm.isOneKeyRegister();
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

    /**
     * Stores the authentication status as a string, and stores "0" when the value is null.
     */
    public static final void onAuthenticationStatus(LoginService service, Integer it) {
        Unit result;
        if (it != null) {
            int status = it.intValue();
            CacheManager.getInstance(service).putString("isAuthentication", String.valueOf(status));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            CacheManager.getInstance(service).putString("isAuthentication", "0");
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

    /**
     * A true value from isOneKeyRegister starts one-key registration. False leaves the service
     * idle.
     */
    public static final void onRefreshRequested(LoginService service, Boolean it) {
        if (it) {
            service.onekeyRegister();
        }

    }

    /**
     * A null result means the password or token login failed. A retry through onLoginRetry is then
     * scheduled 2000 ms later, and the cache is cleared so stale credentials are not reused.
     */
    private final void handleUserInfo(BmUserInfo it) {
        if (it != null) {
            if (ObjectUtils.Companion.isNotEmpty(it.getUserToken())) {
                // Only a non-empty token counts as success for the retry counter, even when no
                // user detail arrives.
                this.mLoginFailureTimes = 0;
                this.mUserToken = it.getUserToken();
                BmUserToken userToken = this.mUserToken;
                // The same token is mirrored into AppConfig, CommonConstants and AdminPermissions,
                // then persisted in the cache.
                AppConfig.currentToken = userToken.getToken();
                CommonConstants.AtConstants.setAccessToken(AppConfig.currentToken);
                AdminPermissions.token = AppConfig.currentToken;
                SystemUserCache.companion.putToken(it.getUserToken().getToken());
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

            SystemUserCache.companion.clearSystemUserCache();
        }

    }

    /**
     * On success, saves the new credentials, records analytics, logs in and posts the credentials
     * as a sticky event. On failure, it retries registration after 2000 ms until the counter
     * reaches maxRetryCount.
     */
    private final void handleOneKeyRegister(OnekeyRegisterEntity it) {
        if (it != null) {
            CacheManager cacheManager = CacheManager.getInstance(this.getApplication());
            cacheManager.putString("register_user", "register");
            this.password = it.getPassword();
            this.username = it.getUsername();
            // Saved with empty token, time and expiry, so the reLogin below finds no token and
            // goes straight to a password login.
            LoginReporter.saveLoginRecord(this.username, this.password, DeviceInfoUtil.getChannel(this), DeviceInfoUtil.getVersionName(this), "", "", "");
            this.mRegisterFailureTimes = 0;
            TalkingDataBuilder.Companion talkingData = TalkingDataBuilder.companion;
            String eventName = "一键注册";
            String label = this.username;
            if (label == null) {
                label = "应用名_" + AppInfo.getAppName(this);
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
            // Sticky so a screen opened later can still read the generated credentials; the third
            // argument marks the service as the source.
            EventBus.getDefault().postSticky(new OnekeyRegisterEntity(registeredName, registeredPassword, "service"));
        } else {
            // Checked before incrementing: counts 0 and 1 retry, and count 2 gives up, resets and
            // reports a register failure.
            if (this.mRegisterFailureTimes >= maxRetryCount) {
                this.mRegisterFailureTimes = 0;
                Handler currentHandler = this.handler;
                if (currentHandler != null) {
                    currentHandler.removeCallbacksAndMessages(null);
                }

                SystemUserCache.companion.clearSystemUserCache();
                EventBus.getDefault().post(new LoginOrRegisterFailEvent(false));
                return;
            }

            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.postDelayed(() -> onRegisterRetry(this), 2000L);
            }
        }

    }

    /**
     * Profile loaded by token. An empty result re-enters autoLogin after 2000 ms through
     * onUserInfoRetry, which counts as a login failure.
     */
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

    /**
     * A refreshed token is published like a login token and then used to fetch the profile.
     */
    private final void handleRefreshedToken(BmUserToken it) {
        if (it != null) {
            AppConfig.currentToken = it.getToken();
            CommonConstants.AtConstants.setAccessToken(AppConfig.currentToken);
            AdminPermissions.token = AppConfig.currentToken;
            SystemUserCache.companion.putToken(it.getToken());
            this.mUserToken = it;
            String token = it.getToken();
            this.refreshToken(token);
        } else if (!TextUtils.isEmpty(this.username) && !TextUtils.isEmpty(this.password)) {
            this.userLogin(this.username, this.password);
        } else {
            // a token-only sign-in whose refresh failed ends as a failed password sign-in does
            this.handleUserInfo(null);
        }

    }

    /**
     * Each retry callback increments its counter before retrying, so the give-up check sees the
     * new count.
     */
    public static final void onUserInfoRetry(LoginService service) {
        service.mLoginFailureTimes++;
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

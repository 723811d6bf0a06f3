/*
 * Runs a phone-number and SMS-code login screen. The send-code click calls
 * `CodeLoginVM.send2Mobile`, and `observe()` watches the view model's `success` and `fail`
 * LiveData; a success value of 1 starts a 60-second countdown on `handler`. The submit click
 * checks the phone, the code and the consent checkbox, then requests `smsCaptcha` either directly
 * or through `SmsCaptchaLoginTask` once the agreement dialog is accepted. The returned
 * `BmUserInfo` goes through `handleUserInfo` and `saveUserDetail`, which store the token and
 * profile, report the login, post events and either finish or generate a password. The fields
 * `phone`, `mUserToken` and `time` are shared between these callbacks.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.greendaolib.bean.BmUserToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserInfo;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;
import app.common.constant.CommonConstants;
import app.model.holder.BooleanHolder;
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent;
import com.torvenix.pellanix.basecommons.event.LoginRefreshEvent;
import app.util.AppInfo;
import app.util.ArouterUtils;
import app.util.ConfigUtils;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.UserStorage;
import app.util.UserUsageProtocolDialog;
import app.util.ViewClickUtils;
import app.dialog.DialogHelper;
import app.dialog.UserPasswordDialog;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.AdminPermissions;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.forum.mvp.view.UserPermissionView;
import app.ui.util.LoginReporter;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.ActivityVerificationLoginBinding;
import app.usercenter.vm.CodeLoginVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this ARouter path so other modules can open the screen by route string rather
 * than by class.
 */
@Route(path = "/userCenter/VerificationCodeLoginActivity")
public final class VerificationCodeLoginActivity extends BmBaseActivity<ActivityVerificationLoginBinding> implements UserPermissionView {
    /**
     * Obtained in `initViewModel`. Every use checks it for null, so clicks made before it is set
     * simply send nothing.
     */
    private CodeLoginVM codeLoginVM;
    /**
     * Set only in `handleUserInfo` when the response carries a token, and read later by
     * `saveUserDetail` and `requestSetPassword` to report it and to authorize the password
     * request.
     */
    private BmUserToken mUserToken;

    /**
     * Written by the send-code and submit clicks. `SmsCaptchaLoginTask` reads it when it runs, so
     * it uses the number captured by the submit click that opened the agreement dialog.
     */
    private String phone;
    /**
     * Remaining countdown seconds. It starts at 60, drops by one per handler message and is reset
     * to 60 when it reaches zero.
     */
    private int time = 60;
    /**
     * Drives the resend countdown by re-sending itself a message every 1000 ms. `onSendSuccess`
     * posts the first message, and `onDestroy` clears any pending ones.
     */
    @SuppressLint("HandlerLeak")
    @NotNull
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            // Decrements before drawing, so the first tick shows 59. The text combines the
            // remaining seconds with a colored resend hint, and the button stays disabled while
            // counting.
            time--;
            if (getBinding() != null) {
                String tipMsg = "<font color='#ff0000'>" + time + "s后</font><font color='#000000'>重新获取</font>";
                if (getBinding().sendCodeText != null) {
                    getBinding().sendCodeText.setText(CommonUtils.INSTANCE.toSpanned(tipMsg));
                }
                if (getBinding().sendCodeText != null) {
                    getBinding().sendCodeText.setEnabled(false);
                }
            }
            // Reschedules only while seconds remain. On the 60th message `time` hits 0: the text
            // briefly gets 0, then the else branch resets `time` to 60, restores the get-code
            // label and re-enables the button.
            if (time > 0) {
                Message m = obtainMessage();
                sendMessageDelayed(m, 1000);
            } else {
                time = 60;
                if (getBinding() != null && getBinding().sendCodeText != null) {
                    getBinding().sendCodeText.setText(R.string.get_identifying_code);
                }
                if (getBinding() != null && getBinding().sendCodeText != null) {
                    getBinding().sendCodeText.setEnabled(true);
                }
            }
        }
    };

    @NotNull
    public final Handler getHandler() {
        return handler;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.sms_verification_code_login);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown message so `handleMessage` stops firing after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_verification_login;
    }

    /**
     * Styles the action bar, builds the agreement link text from the app name and wires every
     * listener. It must run before any click can reach the view model.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setActionBarBackgroundColor("#ffffff");
        }
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        }
        if (getBinding() != null && getBinding().secondTipText != null) {
            getBinding().secondTipText.setText(AppInfo.getAppName(this) + "用户协议");
        }
        initListener();
    }

    private void initListener() {
        if (getBinding() != null && getBinding().actionBar != null && getBinding().actionBar.getBackBtn() != null) {
            getBinding().actionBar.getBackBtn().setOnClickListener(v -> finish());
        }
        if (getBinding() != null && getBinding().sendCodeText != null) {
            // Each click handler here is registered through `ViewClickUtils.clickNoRepeat` with
            // the same 400 ms value.
            ViewClickUtils.clickNoRepeat(getBinding().sendCodeText, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // Stores the number in the `phone` field rather than a local, because
                    // `saveUserDetail` does not need it but `SmsCaptchaLoginTask` reads
                    // `activity.phone`.
                    phone = String.valueOf(getBinding() != null && getBinding().phoneInput != null ? getBinding().phoneInput.getText() : null);
                    if (TextUtils.isEmpty(phone)) {
                        ToastHelper.INSTANCE.showResToast(VerificationCodeLoginActivity.this, R.string.empty_tel);
                    } else {
                        showProgressDialog(getResources().getString(R.string.loading));
                        // Starts from the shared request parameters and adds the mobile number and
                        // identity type. The outcome arrives through the `success` and `fail`
                        // observers set in `observe()`, which close the progress dialog.
                        Map<String, String> baseInfoMap = RequestParams.getCommonParams(VerificationCodeLoginActivity.this);
                        baseInfoMap.put("mobile", String.valueOf(phone));
                        baseInfoMap.put("identityType", "pellanix");
                        if (codeLoginVM != null) {
                            codeLoginVM.send2Mobile(baseInfoMap);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        if (getBinding() != null && getBinding().submitButton != null) {
            // Login click. It checks the phone first, then the code, and returns early with a
            // toast for whichever is empty, so no request or dialog starts.
            ViewClickUtils.clickNoRepeat(getBinding().submitButton, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    phone = String.valueOf(getBinding() != null && getBinding().phoneInput != null ? getBinding().phoneInput.getText() : null);
                    if (TextUtils.isEmpty(phone)) {
                        ToastHelper.INSTANCE.showResToast(VerificationCodeLoginActivity.this, R.string.empty_tel);
                        return Unit.INSTANCE;
                    }
                    String pw = String.valueOf(getBinding() != null && getBinding().codeInput != null ? getBinding().codeInput.getText() : null);
                    if (TextUtils.isEmpty(pw)) {
                        ToastHelper.INSTANCE.showResToast(VerificationCodeLoginActivity.this, R.string.empty_identifying_code);
                        return Unit.INSTANCE;
                    }
                    // 弹出隐私协议弹窗
                    if (getBinding() != null && getBinding().agreeCheckBox != null && !getBinding().agreeCheckBox.isChecked()) {
                        // The code is handed to the task now, while the phone is read from the
                        // field when the user accepts. Nothing is sent unless the dialog invokes
                        // the task.
                        UserUsageProtocolDialog.INSTANCE.showUserAgreement(VerificationCodeLoginActivity.this, new SmsCaptchaLoginTask(VerificationCodeLoginActivity.this, pw));
                        return Unit.INSTANCE;
                    }
                    // Builds the same parameter keys as `SmsCaptchaLoginTask.performRegistration`,
                    // so a change to the login request must be made in both places.
                    showProgressDialog(getResources().getString(R.string.loading));
                    Map<String, String> baseInfoMap = RequestParams.getCommonParams(VerificationCodeLoginActivity.this);
                    baseInfoMap.put("autogenerationUsername", "true");
                    baseInfoMap.put("phone", String.valueOf(phone));
                    baseInfoMap.put("smsCaptcha", pw);
                    if (codeLoginVM != null) {
                        LiveData<BmUserInfo> smsCaptcha = codeLoginVM.smsCaptcha(baseInfoMap);
                        if (smsCaptcha != null) {
                            // A non-null user info continues the login in `handleUserInfo`, which
                            // closes the progress dialog itself. A null value only closes the
                            // dialog.
                            smsCaptcha.observe(VerificationCodeLoginActivity.this, (Observer<BmUserInfo>) it -> {
                                if (it != null) {
                                    handleUserInfo(it);
                                } else {
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        // Clearing the phone field also triggers the text watcher below, which hides this button
        // again.
        if (getBinding() != null && getBinding().closeButton != null) {
            ViewClickUtils.clickNoRepeat(getBinding().closeButton, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    if (getBinding() != null && getBinding().phoneInput != null) {
                        getBinding().phoneInput.setText("");
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        // Opens the user agreement in the in-app web view route, passing its URL and a localized
        // title in the bundle.
        if (getBinding() != null && getBinding().secondTipText != null) {
            ViewClickUtils.clickNoRepeat(getBinding().secondTipText, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", AppInfo.getUserAgreementUrl(VerificationCodeLoginActivity.this));
                    bundle.putString("title", VerificationCodeLoginActivity.this.getString(R.string.about_user));
                    ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/app/NativeWebViewActivity");
                    return Unit.INSTANCE;
                }
            });
        }
        // Same navigation as above, but for the privacy policy URL and title.
        if (getBinding() != null && getBinding().firstTipText != null) {
            ViewClickUtils.clickNoRepeat(getBinding().firstTipText, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", AppInfo.getPolicyUrl(VerificationCodeLoginActivity.this));
                    bundle.putString("title", VerificationCodeLoginActivity.this.getString(R.string.bm_privacy_policy));
                    ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/app/NativeWebViewActivity");
                    return Unit.INSTANCE;
                }
            });
        }
        if (getBinding() != null && getBinding().phoneInput != null) {
            getBinding().phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(@Nullable Editable s) {
                    // Shows the clear button only while the phone field has text, and hides it for
                    // null or empty input.
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        if (getBinding() != null && getBinding().closeButton != null) {
                            getBinding().closeButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (getBinding() != null && getBinding().closeButton != null) {
                            getBinding().closeButton.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * A Kotlin `Lambda` of arity 0 that also implements `Function0`, so the agreement dialog can
     * call it as a no-argument function. It holds the activity and the entered code until then.
     */
    static final class SmsCaptchaLoginTask extends Lambda implements Function0 {

        private final VerificationCodeLoginActivity activity;

        private final String smsCode;

        /**
         * Always returns `Unit.INSTANCE`, which Kotlin callers expect from a `Function0<Unit>`.
         */
        @Override
        public Object invoke() {
            performRegistration();
            return Unit.INSTANCE;
        }

        /**
         * Ticks the consent box first so that a later submit skips the dialog. It then sends the
         * same `smsCaptcha` request as the submit click, using the activity's current `phone`
         * field.
         */
        private void performRegistration() {
            if (activity.getBinding() != null && activity.getBinding().agreeCheckBox != null) {
                activity.getBinding().agreeCheckBox.setChecked(true);
            }
            activity.showProgressDialog(activity.getResources().getString(R.string.loading));
            Map<String, String> baseInfoMap = RequestParams.getCommonParams(activity);
            baseInfoMap.put("autogenerationUsername", "true");
            baseInfoMap.put("phone", String.valueOf(activity.phone));
            baseInfoMap.put("smsCaptcha", smsCode);
            if (activity.codeLoginVM != null) {
                LiveData<BmUserInfo> smsCaptcha = activity.codeLoginVM.smsCaptcha(baseInfoMap);
                if (smsCaptcha != null) {
                    // Observes with the activity as lifecycle owner, so the callback stops once
                    // the screen is destroyed.
                    smsCaptcha.observe(activity, (Observer<BmUserInfo>) it -> {
                        if (it != null) {
                            activity.handleUserInfo(it);
                        } else {
                            activity.dismissProgressDialog();
                        }
                    });
                }
            }
        }

        SmsCaptchaLoginTask(VerificationCodeLoginActivity activity, String smsCode) {
            // The 0 passed to `Lambda` is the function arity and matches `Function0`.
            super(0);
            this.activity = activity;
            this.smsCode = smsCode;
        }
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so `observe()` and the click handlers share this single
        // instance.
        codeLoginVM = getActivityViewModel(CodeLoginVM.class);
    }

    /**
     * Registers the observers for the send-code request. Only a success value of exactly 1 starts
     * the countdown; any other value, including null, and any failure string just close the
     * progress dialog.
     */
    @Override
    public void observe() {
        if (codeLoginVM != null) {
            LiveData<Integer> success = codeLoginVM.getSuccess();
            if (success != null) {
                success.observe(this, it -> {
                    if (it != null && it == 1) {
                        onSendSuccess();
                    } else {
                        dismissProgressDialog();
                    }
                });
            }
        }
        if (codeLoginVM != null) {
            LiveData<String> fail = codeLoginVM.getFail();
            if (fail != null) {
                fail.observe(this, it -> dismissProgressDialog());
            }
        }
    }

    /**
     * Closes the loading dialog, posts the first countdown message and shows a sent toast. The
     * handler then disables the button and reschedules itself each second.
     */
    private void onSendSuccess() {
        dismissProgressDialog();
        handler.sendMessage(handler.obtainMessage());
        ToastHelper.INSTANCE.showResToast(VerificationCodeLoginActivity.this, R.string.send_identifying_code_to_tel_success);
    }

    /**
     * Stores the token before saving the profile, because `saveUserDetail` reads `mUserToken` for
     * its report. When no token is present, `mUserToken` keeps its previous value.
     */
    private void handleUserInfo(BmUserInfo userInfo) {
        dismissProgressDialog();
        if (!ObjectUtils.Companion.isEmpty(userInfo)) {
            if (!ObjectUtils.Companion.isEmpty(userInfo.getUserToken())) {
                mUserToken = userInfo.getUserToken();
                // The same token string goes to three holders: the persistent user cache,
                // `AppConfig.currentToken`, and the access token in `CommonConstants`.
                SystemUserCache.companion.putToken(userInfo.getUserToken().getToken());
                AppConfig.currentToken = userInfo.getUserToken().getToken();
                CommonConstants.AtConstants.setAccessToken(AppConfig.currentToken);
            }
            // The profile is saved only when a user detail is present. Without it, no login events
            // are posted and the screen stays open.
            if (!ObjectUtils.Companion.isEmpty(userInfo.getUserDetail())) {
                saveUserDetail(userInfo.getUserDetail());
            }
        }
    }

    private void saveUserDetail(BmNewUserInfo userInfo) {
        // Clears the header map set by `showUserPermission`, so values from an earlier user are
        // not kept.
        CommonConstants.Companion.setHeaderMap(null);
        // Copies each profile field into `SystemUserCache`. The stored password is blanked here;
        // `requestSetPassword` saves a generated one separately through `UserStorage`.
        SystemUserCache.companion.putId((long) userInfo.getUserId());
        SystemUserCache.companion.putUsername(userInfo.getUsername());
        SystemUserCache.companion.putUpdUsername(userInfo.getUsernameStatus());
        SystemUserCache.companion.putPassword("");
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
        SystemUserCache.companion.putCountryIdentityStatus(userInfo.getCountryIdentityStatus());

        // `token` and `expires` stay empty strings unless `mUserToken` has a non-empty token.
        String token = "";
        if (!TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
            token = mUserToken != null ? mUserToken.getToken() : null;
        }
        // Seconds since the epoch from integer division, for example 12,345,678 ms gives "12345".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String expires = "";
        if (!TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
            expires = String.valueOf(mUserToken != null ? mUserToken.getExpiresIn() : null);
        }
        // Reports the login with an empty password argument. `requestSetPassword` sends a second
        // report that includes the generated password.
        LoginReporter.report(
                userInfo.getUsername(),
                "",
                DeviceInfoUtil.getChannel(this),
                DeviceInfoUtil.getChannelForMode(this),
                token, time, expires);
        // Broadcasts the login on the default EventBus as four separate event objects, one for
        // each event type its subscribers listen for.
        EventBus.getDefault().post(new LoginComplete(true));
        EventBus.getDefault().post(new LoginStatusEvent(true));
        EventBus.getDefault().post(new LoginRefreshEvent());
        EventBus.getDefault().post(new BooleanHolder(true));
        checkUserList();
        // 账号未设置密码时，生成密码并弹窗提示
        if (userInfo.getPasswordStatus() == 0) {
            // Here the screen stays open so it can show the generated credentials.
            // `showPasswordDialog` finishes it later.
            requestSetPassword();
        } else {
            finish();
            // Also closes the password-login screen if `LoginActivity` still holds an instance, so
            // the user leaves both login pages.
            Activity loginActivity = LoginActivity.Companion.getInstance();
            if (loginActivity != null) {
                loginActivity.finish();
            }
        }
    }

    /**
     * Generates a password with `CommonUtils.randomBmCode` and asks the view model to set it for
     * the token from `handleUserInfo`. On success it reports the login, stores the credentials and
     * shows them.
     */
    private void requestSetPassword() {
        String pw = CommonUtils.randomBmCode();
        Map<String, Object> params = RequestParams.getObjectParams(this);
        String userToken = mUserToken != null ? mUserToken.getToken() : null;
        // A missing token is sent as an empty string, not omitted.
        params.put("token", userToken == null ? "" : userToken);
        params.put("password", pw);
        if (codeLoginVM != null) {
            LiveData<String> setPassword = codeLoginVM.setPassword(params);
            if (setPassword != null) {
                setPassword.observe(this, it -> {
                    // Only the exact reply "success" counts. Any other value, including null,
                    // shows a toast asking the user to retry, and the screen stays open.
                    if (TextUtils.equals(it, "success")) {
                        String token = "";
                        if (!TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
                            token = mUserToken != null ? mUserToken.getToken() : null;
                        }
                        String time = String.valueOf(System.currentTimeMillis() / 1000);
                        String expires = "";
                        if (!TextUtils.isEmpty(mUserToken != null ? mUserToken.getToken() : null)) {
                            expires = String.valueOf(mUserToken != null ? mUserToken.getExpiresIn() : null);
                        }
                        SystemUserCache systemUserCache = SystemUserCache.companion.getSystemUserCache();
                        // The username comes from the cache filled by `saveUserDetail`, which ran
                        // before this request.
                        LoginReporter.report(
                                systemUserCache != null ? systemUserCache.userName : null,
                                pw,
                                DeviceInfoUtil.getChannel(this),
                                DeviceInfoUtil.getChannelForMode(this),
                                token, time, expires);
                        //账号密码全部缓存到本地
                        SystemUserCache currentCache = SystemUserCache.companion.getSystemUserCache();
                        SimpleUser simpleUser = new SimpleUser(currentCache != null ? currentCache.userName : null, pw);
                        UserStorage.addUser(simpleUser);

                        // Skips the dialog if the activity is already closing. `runOnUiThread`
                        // runs the dialog code on the main thread.
                        if (!isFinishing()) {
                            runOnUiThread(() -> showPasswordDialog(this, pw));
                        }
                    } else {
                        ToastHelper.showToast(this, "密码生成失败，请重试");
                    }
                });
            }
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * An error-free state of 0 returns without changes. Otherwise `msg` is serialized with Gson
     * and parsed back into a string map, so a `msg` of `{"a":"1"}` becomes a map holding a→1,
     * which replaces the global header map.
     */
    @Override
    public void showUserPermission(@Nullable UserPermissionInfo userPermissionInfo) {
        if (userPermissionInfo != null && userPermissionInfo.state == 0) {
            return;
        }
        // Complex map-key serialization makes Gson write maps whose keys are objects as arrays of
        // entries instead of using `toString`.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        if (userPermissionInfo != null) {
            //使用Gson将json串解析成Map对象
            HashMap<String, String> paramsMap = gson.fromJson(gson.toJson(userPermissionInfo.msg), new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
            }.getType());
            CommonConstants.Companion.setHeaderMap(paramsMap);
        }
    }

    @Override
    public void showMsgInfo(@Nullable String s) {

    }

    /**
     * Compares the cached user id, as a string, with each id in the stored user list, and returns
     * at the first equal entry.
     */
    private void checkUserList() {
        SystemUserCache systemUserCache = SystemUserCache.companion.getSystemUserCache();
        String userId = String.valueOf(systemUserCache != null ? systemUserCache.id : null);
        // Reads the list stored under the "UserList" key, using the "ListSize" and "userId" entry
        // names.
        List<String> listData = ConfigUtils.getStringList("UserList", "ListSize", "userId");
        // 查找本地缓存的用户列表中是否已有当前用户
        for (String id : listData) {
            if (TextUtils.equals(userId, id)) {
                return;
            }
        }
    }

    /**
     * Shows the new username and generated password. Every button, including unknown types,
     * finishes the activity unless it is already finishing.
     */
    private void showPasswordDialog(VerificationCodeLoginActivity activity, String pw) {
        SystemUserCache systemUserCache = SystemUserCache.companion.getSystemUserCache();
        String userName = systemUserCache != null ? systemUserCache.userName : null;
        DialogHelper.instance.showAccountCreated(activity, userName != null ? userName : "", pw, (UserPasswordDialog.ButtonClickListener) (dialog, type) -> {
            // Type 1 only dismisses the dialog. Type 3 opens the set-password screen with the
            // cached username and generated password under the `AdminPermissions` keys. Other
            // types do nothing before the finish below.
            switch (type) {
                case 1:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case 3:
                    Bundle bundle = new Bundle();
                    SystemUserCache currentCache = SystemUserCache.companion.getSystemUserCache();
                    bundle.putString(AdminPermissions.usernameKey, currentCache != null ? currentCache.userName : null);
                    bundle.putString(AdminPermissions.passwordKey, pw);
                    ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/userCenter/SetAccountPwActivity");
                    break;
                default:
                    break;
            }
            // Guards against calling `finish` twice when the activity is already closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }).show();
    }

}

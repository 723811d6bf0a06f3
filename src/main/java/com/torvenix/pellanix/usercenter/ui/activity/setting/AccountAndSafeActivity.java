/*
 * Account and security settings screen: it shows the cached user's phone, name, real-name status
 * and third-party bindings, and routes taps to editing screens, third-party binding and a
 * transaction verification switch. Three view models are resolved lazily through ViewModelLazy.
 * Their LiveData results are wired in observe() to static handlers that update the binding and the
 * user caches. refreshAccountStatus rereads UserInfoCache on every onResume, and onActivityResult
 * patches single rows when a child screen returns OK. While the switch reads as checked, a tap
 * first requires an SMS code dialog; a successful check then disables verification. EventBus,
 * registered in initView and unregistered in onDestroy, delivers phone-change integers and WeChat
 * login codes.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean;
import com.torvenix.pellanix.basecommons.eventbus.WXLoginEvent;
import app.dialog.DialogHelper;
import app.util.ArouterUtils;
import app.util.ConfigUtils;
import app.util.DeviceUtil;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import account.verify.viewmodel.AtEnableVerifyViewModel;
import account.verify.viewmodel.ViewClickListener;
import ui.widget.VerifyCodeDialog;
import app.ui.util.HtmlUtils;
import app.download.okhttp.CacheManager;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.databinding.ActivityAccountAndSafeBinding;
import com.torvenix.pellanix.usercenter.ui.activity.AuthenticationMsgActivity;
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity;
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity;
import com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity;
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity;
import app.usercenter.vm.BindThirdAccountVM;
import app.usercenter.identify.IdentifyingCodeVM;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Registered under this ARouter path. getDataBindingConfig passes this activity into the layout
 * binding as its item variable, and the activity also implements ViewClickListener through onClick
 * below.
 */
@Route(path = "/userCenter/AccountAndSafeActivity")
public final class AccountAndSafeActivity extends BmBaseActivity<ActivityAccountAndSafeBinding> implements ViewClickListener {
    /**
     * Each delegate is built in the constructor, but its view model is only created or fetched on
     * the first getValue through the private getters. It is scoped to this activity's
     * ViewModelStore, so the same instance survives configuration changes.
     */
    @NotNull
    public final Lazy bindThirdAccountVM$delegate;
    @NotNull
    public final Lazy atEnableVerifyVM$delegate;
    @NotNull
    public final Lazy identifyingCodeVM$delegate;
    /**
     * These are request codes for startActivityForResult, set in the constructor: username 1002,
     * phone 1004, password 1005, authentication 1006. onActivityResult compares returns against
     * them.
     */
    public final int UPDATE_TEL_CODE;
    public final int UPDATE_PASSWORD_CODE;
    public final int UPDATE_AUTHENTICATION_CODE;
    public final int UPDATE_USERNAME_CODE;
    /**
     * The dialog is created on the first showVerifyCodeDialog and reused afterwards. The LiveData
     * handlers use it only when it is non-null, so results that arrive before it exists are
     * ignored.
     */
    @Nullable
    public VerifyCodeDialog mPhoneNumberCheckDialog;
    /**
     * Holds the last WeChat authorization code forwarded by wxLoginEvent, so that a second
     * delivery of the same code is not sent again.
     */
    @Nullable
    public String code;

    /**
     * Each ViewModelLazy pairs a store provider and a factory provider bound to this activity.
     * Nothing is resolved here, which matters because the activity is not attached to its
     * application during construction and getViewModelStore cannot be used yet.
     */
    public AccountAndSafeActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.bindThirdAccountVM$delegate = new ViewModelLazy<BindThirdAccountVM>(Reflection.getOrCreateKotlinClass(BindThirdAccountVM.class), new ViewModelStoreProvider(this), factoryProvider);
        ViewModelFactoryProvider2 factoryProvider2 = new ViewModelFactoryProvider2(this);
        this.atEnableVerifyVM$delegate = new ViewModelLazy<AtEnableVerifyViewModel>(Reflection.getOrCreateKotlinClass(AtEnableVerifyViewModel.class), new ViewModelStoreProvider2(this), factoryProvider2);
        ViewModelFactoryProvider3 factoryProvider3 = new ViewModelFactoryProvider3(this);
        this.identifyingCodeVM$delegate = new ViewModelLazy<IdentifyingCodeVM>(Reflection.getOrCreateKotlinClass(IdentifyingCodeVM.class), new ViewModelStoreProvider3(this), factoryProvider3);
        this.UPDATE_USERNAME_CODE = 1002;
        this.UPDATE_TEL_CODE = 1004;
        this.UPDATE_PASSWORD_CODE = 1005;
        this.UPDATE_AUTHENTICATION_CODE = 1006;
    }

    /**
     * The first call creates the view model or fetches it from the store; later calls return the
     * same instance.
     */
    private final AtEnableVerifyViewModel getAtEnableVerifyVM() {
        return (AtEnableVerifyViewModel) atEnableVerifyVM$delegate.getValue();
    }

    private final BindThirdAccountVM getBindThirdAccountVM() {
        return (BindThirdAccountVM) bindThirdAccountVM$delegate.getValue();
    }

    private final IdentifyingCodeVM getIdentifyingCodeVM() {
        return (IdentifyingCodeVM) identifyingCodeVM$delegate.getValue();
    }

    /**
     * Styles the action bar with a white background, a black back arrow and a black title, and
     * makes the back button close the screen. Each step is skipped when the binding, the bar or
     * the button is null.
     */
    private final void initActionBar() {
        ActivityAccountAndSafeBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar ba = binding.actionBar;
            if (ba != null) {
                ba.setActionBarBackgroundColor("#ffffff");
                ba.setBackBtnResource(R.drawable.back_black);
                ba.setMiddleTitle(R.string.account_and_safe, "#000000");
                ImageButton backBtn = ba.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
    }

    /**
     * Closes this screen and returns to the previous one in the back stack.
     */
    public static final void onBackClick(AccountAndSafeActivity activity, View it) {
        activity.finish();
    }

    /**
     * Renders the account rows from the cached user each time it runs. The whole method is skipped
     * when the binding is null. A null cache instance renders as an empty phone (with the unbound
     * tip shown) and an empty name.
     */
    private final void refreshAccountStatus() {
        ActivityAccountAndSafeBinding binding = getBinding();
        if (binding != null) {
            SystemUserCache instance = UserInfoCache.companion.getInstance();
            // TextUtils.isEmpty treats null and "" alike, so both a missing cache and an empty
            // phone show the unbound tip.
            if (TextUtils.isEmpty(instance != null ? instance.tel : null)) {
                binding.phoneUnboundTip.setVisibility(View.VISIBLE);
            } else {
                binding.phoneUnboundTip.setVisibility(View.GONE);
            }
            binding.tvUserPhone.setText(HtmlUtils.formatPhone(instance != null ? instance.tel : null));
            binding.tvUserName.setText(instance != null ? instance.userName : null);
            // Status 1 shows the certified text and 2 shows the in-progress text. Any other value,
            // including null, leaves whatever text is already there.
            Integer realNameStatus = UserInfoCache.companion.getRealNameStatus();
            if (realNameStatus != null && 1 == realNameStatus) {
                binding.tvAuthenticationStatus.setText(getString(R.string.certified));
            } else {
                Integer realNameStatus2 = UserInfoCache.companion.getRealNameStatus();
                if (realNameStatus2 != null && 2 == realNameStatus2) {
                    binding.tvAuthenticationStatus.setText(getString(R.string.real_name_in));
                }
            }
            // A status of 1 marks the row bound and makes it unclickable. Nothing here makes a row
            // clickable again, so a row stays disabled for the life of this activity once bound.
            if ((instance != null && instance.wechatStatus == 1)) {
                binding.relativeWeChat.setClickable(false);
                binding.tvWeChatStatus.setText(getString(R.string.bound));
            }
            if ((instance != null && instance.qqStatus == 1)) {
                binding.relativeQq.setClickable(false);
                binding.tvQqStatus.setText(getString(R.string.bound));
            }
            if ((instance != null && instance.sinaStatus == 1)) {
                binding.relativeSina.setClickable(false);
                binding.tvSinaStatus.setText(getString(R.string.bound));
            }
            // The cancellation entry appears only when this config value is non-empty, and it is
            // never hidden again here. onClick opens the same value as a URL.
            if (!TextUtils.isEmpty(ConfigUtils.getConfig("account_written_off_config"))) {
                binding.idTvCancellationAccount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles values from the identifying-code view model's failure LiveData. Only 1 is handled:
     * it passes false to the open dialog's send2MobileResult. Other values, null, or no dialog do
     * nothing.
     */
    public static final void onVerifyProgressChanged(AccountAndSafeActivity activity, Integer state) {
        if (state != null && state == 1) {
            VerifyCodeDialog verifyDialog = activity.mPhoneNumberCheckDialog;
            if (verifyDialog != null) {
                verifyDialog.send2MobileResult(false, "");
            }
        }
    }

    /**
     * Handles values from the identifying-code view model's success LiveData. A value of 1 reports
     * a successful send to the dialog. A value of 2 means the code was accepted: it shows a toast,
     * cancels the dialog and then asks for verification to be disabled. That result comes back
     * through onTransactionVerifySwitchChanged. Other values are ignored.
     */
    public static final void onVerifyStepChanged(AccountAndSafeActivity activity, Integer state) {
        if (state != null) {
            int stateValue = state;
            switch(stateValue) {
                case 1:
                    VerifyCodeDialog verifyDialog = activity.mPhoneNumberCheckDialog;
                    if (verifyDialog != null) {
                        verifyDialog.send2MobileResult(true, "");
                    }
                    break;
                case 2:
                    ToastHelper.showSingleToast(activity, "验证成功");
                    Dialog dialog = activity.mPhoneNumberCheckDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    activity.getAtEnableVerifyVM().enableAtVerify(false);
                    break;
            }
        }
    }

    /**
     * Dismisses the progress dialog before the null check, so the spinner started in onClick is
     * cleared even when no value arrives. It stores the flag under the key initView reads, sets
     * the switch to match and posts the new state to other EventBus subscribers. Example: true
     * stores true, turns the toggle on and posts recycleSwitch 1.
     */
    public static final void onTransactionVerifySwitchChanged(AccountAndSafeActivity activity, Boolean enabled) {
        activity.dismissProgressDialog();
        if (enabled != null) {
            int enabledValue = enabled ? 1 : 0;
            ConfigUtils.putBoolean("account_transaction_verify_enable_status", enabledValue != 0);
            ActivityAccountAndSafeBinding binding = activity.getBinding();
            ToggleButton verifySwitch = binding != null ? binding.swPhoneNumberCheck : null;
            if (verifySwitch != null) {
                if (enabledValue != 0) {
                    verifySwitch.setToggleOn();
                } else {
                    verifySwitch.setToggleOff();
                }
            }
            AccountTransactionVerifyBean bean = new AccountTransactionVerifyBean();
            bean.setRecycleSwitch(enabledValue);
            EventBus.getDefault().post(bean);
        }
    }

    /**
     * On true, it marks WeChat as bound in the row, in SystemUserCache and in the
     * "isAuthentication" cache entry, then shows a toast. On false, nothing changes.
     */
    public static final void onWeChatBound(AccountAndSafeActivity activity, Boolean it) {
        if (it) {
            ActivityAccountAndSafeBinding binding = activity.getBinding();
            TextView weChatStatus = binding != null ? binding.tvWeChatStatus : null;
            if (weChatStatus != null) {
                weChatStatus.setText(activity.getString(R.string.bound));
            }
            ActivityAccountAndSafeBinding binding1 = activity.getBinding();
            RelativeLayout weChatLayout = binding1 != null ? binding1.relativeWeChat : null;
            if (weChatLayout != null) {
                weChatLayout.setClickable(false);
            }
            SystemUserCache.companion.putWeChatStatus(1);
            CacheManager.getCache(activity).put("isAuthentication", "1");
            ToastHelper.showToast(activity, "微信认证成功~");
        }
    }

    /**
     * The value names the platform that was bound. "qq" and "sina" each update their own row and
     * status cache and show a toast; any other string or null is ignored. WeChat arrives
     * separately through onWeChatBound.
     */
    public static final void onThirdPartyBound(AccountAndSafeActivity activity, String it) {
        if (it != null) {
            ActivityAccountAndSafeBinding binding = activity.getBinding();
            if (binding != null) {
                if (Intrinsics.areEqual(it, "qq")) {
                    binding.tvQqStatus.setText(activity.getString(R.string.bound));
                    binding.relativeQq.setClickable(false);
                    SystemUserCache.companion.putQQStatus(1);
                    ToastHelper.showToast("QQ绑定成功");
                } else if (Intrinsics.areEqual(it, "sina")) {
                    binding.tvSinaStatus.setText(activity.getString(R.string.bound));
                    binding.relativeSina.setClickable(false);
                    SystemUserCache.companion.putSINAStatus(1);
                    ToastHelper.showToast("微博绑定成功");
                }
            }
        }
    }

    /**
     * When the view model emits a platform, this removes that platform's stored authorization from
     * the share SDK. No listener is passed, so the outcome is not observed here.
     */
    public static final void unbindOauth(AccountAndSafeActivity activity, SHARE_MEDIA it) {
        if (it != null) {
            UMShareAPI.get(activity).deleteOauth(activity, it, null);
        }
    }

    /**
     * Builds the SMS verification dialog once, with two callbacks. The send callback builds the
     * common request params plus mobile, identityType and device id, then calls send2Mobile. The
     * check callback forwards phone and code to checkIdentifyingCode. Both results return through
     * the failure and success LiveData handlers.
     */
    private final void showVerifyCodeDialog() {
        if (mPhoneNumberCheckDialog == null) {
            mPhoneNumberCheckDialog = new VerifyCodeDialog(this, () -> {
                Map<String, Object> params = RequestParams.Companion.commonParams(AccountAndSafeActivity.this);
                SystemUserCache info = UserInfoCache.companion.getInstance();
                String mobile = info != null ? info.tel : null;
                // With no cached phone, an empty mobile is sent rather than null.
                if (mobile == null) {
                    mobile = "";
                }

                params.put("mobile", mobile);
                params.put("identityType", "pellanix");
                params.put("imei", DeviceUtil.helper.getDeviceId(AccountAndSafeActivity.this));
                getIdentifyingCodeVM().send2Mobile(params);
                return Unit.INSTANCE;
            }, (phone, code) -> {
                getIdentifyingCodeVM().checkIdentifyingCode(phone, code);
                return Unit.INSTANCE;
            });
            // The window layout is set only when the dialog is first built; later calls reuse the
            // configured window.
            VerifyCodeDialog dialog = mPhoneNumberCheckDialog;
            Window window = null;
            if (dialog != null) {
                window = dialog.getWindow();
            }
            WindowManager.LayoutParams wlp = window == null ? null : window.getAttributes();
            // show at the bottom, full width
            if (wlp != null) {
                wlp.gravity = Gravity.BOTTOM;
            }
            if (wlp != null) {
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (wlp != null) {
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            dialog = mPhoneNumberCheckDialog;
            Window dialogWindow = dialog != null ? dialog.getWindow() : null;
            if (dialogWindow != null) {
                dialogWindow.setAttributes(wlp);
            }
            dialog = mPhoneNumberCheckDialog;
            if (dialog != null) {
                Window backgroundWindow = dialog.getWindow();
                if (backgroundWindow != null) {
                    // Removes the window's default background drawable, leaving only the dialog's
                    // own layout visible.
                    backgroundWindow.setBackgroundDrawable(null);
                }
            }
        }
        // Runs on every show, so a code typed during a previous opening is not kept.
        VerifyCodeDialog verifyDialog = mPhoneNumberCheckDialog;
        if (verifyDialog != null) {
            verifyDialog.clearVerifyCode();
        }
        verifyDialog = mPhoneNumberCheckDialog;
        if (verifyDialog != null) {
            // The setters return the dialog for chaining; show is called only if each step
            // returned non-null.
            VerifyCodeDialog title = verifyDialog.setTitle(getString(R.string.do_the_operation));
            if (title != null) {
                VerifyCodeDialog content = title.setContent(getString(R.string.close_sell_sms_verification));
                if (content != null) {
                    Dialog contentColor = content.setContentColor(R.color.main_color);
                    if (contentColor != null) {
                        contentColor.show();
                    }
                }
            }
        }
    }

    /**
     * Returns the same localized string used as the action bar title.
     */
    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.account_and_safe);
    }

    /**
     * Uses the layout from getLayoutId and binds this activity under the item variable, with null
     * as the config's second argument.
     */
    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), null);
        bindingConfig.addBinding(BindingVariables.item, this);
        return bindingConfig;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_account_and_safe;
    }

    /**
     * Registers with EventBus first, so onEvent and wxLoginEvent receive posts from now on. The
     * switch starts from the flag stored by onTransactionVerifySwitchChanged. getSystemConfig then
     * runs on the verify view model, and any status it posts to getAtVerifyEnableStatus can
     * override that starting state.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        if (ConfigUtils.getBoolean("account_transaction_verify_enable_status")) {
            ActivityAccountAndSafeBinding binding = this.getBinding();
            if (binding != null) {
                ToggleButton verifySwitch = binding.swPhoneNumberCheck;
                if (verifySwitch != null) {
                    verifySwitch.setToggleOn();
                }
            }
        } else {
            ActivityAccountAndSafeBinding binding = this.getBinding();
            if (binding != null) {
                ToggleButton verifySwitch = binding.swPhoneNumberCheck;
                if (verifySwitch != null) {
                    verifySwitch.setToggleOff();
                }
            }
        }

        this.initActionBar();
        this.getAtEnableVerifyVM().getSystemConfig();
    }

    /**
     * Left empty: data comes from the caches in onResume and from the observed LiveData.
     */
    @Override
    public void loadData() {
    }

    /**
     * Links each LiveData to its static handler. Because the observers are tied to this activity's
     * lifecycle, values are delivered only while it is started, and the observers are removed when
     * it is destroyed.
     */
    @Override
    public void observe() {
        getBindThirdAccountVM().getBindSuccessLiveData().observe(this, value -> onThirdPartyBound(this, value));
        getBindThirdAccountVM().getWeChatAuthSuccessLiveData().observe(this, value -> onWeChatBound(this, value));
        getAtEnableVerifyVM().getAtVerifyEnableStatus().observe(this, value -> onTransactionVerifySwitchChanged(this, value));
        getIdentifyingCodeVM().getFailLiveData().observe(this, value -> onVerifyProgressChanged(this, value));
        getIdentifyingCodeVM().getSuccessLiveData().observe(this, value -> onVerifyStepChanged(this, value));
        getBindThirdAccountVM().getOauthDeleteLiveData().observe(this, value -> unbindOauth(this, value));
    }

    /**
     * Dispatches by view id. A null view matches no branch and does nothing.
     */
    @Override
    public void onClick(@Nullable View v) {
        SystemUserCache info = UserInfoCache.companion.getInstance();
        Integer viewId = v != null ? v.getId() : null;
        // The username editor opens unless updUsername is 2. A null cache still opens it.
        if (viewId != null && viewId == R.id.relative_user_name) {
            if (!(info != null && info.updUsername == 2)) {
                Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                intent.putExtra("fragment_flag", 4);
                this.startActivityForResult(intent, UPDATE_USERNAME_CODE);
            }
        } else if (viewId != null && viewId == R.id.relative_user_phone) {
            if (!TextUtils.isEmpty(info != null ? info.tel : null)) {
                Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                intent.putExtra("fragment_flag", 1);
                this.startActivityForResult(intent, UPDATE_TEL_CODE);
            } else {
                this.startActivity(new Intent(this, BindTelActivity.class));
            }
        } else if (viewId != null && viewId == R.id.relative_change_password) {
            Intent intent = new Intent(this, UpdateUserInfoActivity.class);
            intent.putExtra("fragment_flag", 3);
            this.startActivityForResult(intent, UPDATE_PASSWORD_CODE);
        } else if (viewId != null && viewId == R.id.relative_weChat) {
            getBindThirdAccountVM().bindWeChat(this);
        } else if (viewId != null && viewId == R.id.relative_qq) {
            getBindThirdAccountVM().bindQQ(this);
        } else if (viewId != null && viewId == R.id.relative_sina) {
            getBindThirdAccountVM().bindSina(this);
        } else if (viewId != null && viewId == R.id.relative_authentication) {
            Integer realNameStatus = UserInfoCache.companion.getRealNameStatus();
            if (realNameStatus == null || realNameStatus != 1) {
                Integer realNameStatus2 = UserInfoCache.companion.getRealNameStatus();
                if (realNameStatus2 == null || realNameStatus2 != 2) {
                    Intent intent = new Intent(this, RealNameActivity.class);
                    intent.putExtra("moduleCode", "common_real_name_type");
                    intent.putExtra("authentication_type", UserInfoCache.companion.getAuthenticationType());
                    this.startActivityForResult(intent, UPDATE_AUTHENTICATION_CODE);
                } else {
                    this.startActivityForResult(new Intent(this, RealNameAntiAddictionActivity.class), UPDATE_AUTHENTICATION_CODE);
                }
            } else {
                this.startActivity(new Intent(this, AuthenticationMsgActivity.class));
            }
        } else if (viewId != null && viewId == R.id.id_tv_cancellation_account) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ConfigUtils.getConfig("account_written_off_config"));
            ArouterUtils.navigator.navigateWithBundle(bundle, "/webModule/WebViewActivity");
        } else if (viewId != null && viewId == R.id.sw_phone_number_check) {
            SystemUserCache userInfoCache = UserInfoCache.companion.getInstance();
            ActivityAccountAndSafeBinding binding = this.getBinding();
            ToggleButton verifySwitch = binding != null ? binding.swPhoneNumberCheck : null;
            if (verifySwitch != null) {
                // With no bound phone and the switch not checked, verification cannot be turned
                // on. A two-button dialog offers phone binding through BindTelDialogListener, and
                // the method returns before touching the view model.
                if (TextUtils.isEmpty(userInfoCache != null ? userInfoCache.tel : null) && !verifySwitch.getChecked()) {
                    DialogHelper.instance.buildTwoLine(this, getString(R.string.str_enable_verify), getString(R.string.str_phone_number_check_tips), getString(R.string.cancel), getString(R.string.str_go_binding), new BindTelDialogListener()).show();
                    return;
                }

                // While checked, turning it off requires an SMS code first. Otherwise a spinner is
                // shown and enabling is requested; the spinner is cleared when the result reaches
                // onTransactionVerifySwitchChanged.
                if (verifySwitch.getChecked()) {
                    this.showVerifyCodeDialog();
                } else {
                    this.showProgressDialog(getString(R.string.loading));
                    this.getAtEnableVerifyVM().enableAtVerify(true);
                }
            }

        }
    }

    /**
     * Every result is forwarded to the share API before the RESULT_OK check, so third-party
     * authorization can finish whatever its request or result code. The phone and password request
     * codes need no branch here: Android calls onResume after onActivityResult, and
     * refreshAccountStatus then rereads the cache.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI shareApi = this.getBindThirdAccountVM().getMShareAPI();
        if (shareApi != null) {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }

        // Cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            TextView textView = null;
            if (requestCode == this.UPDATE_USERNAME_CODE) {
                // Only a non-empty "updateName" extra replaces the shown name; otherwise the text
                // is left unchanged.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("updateName"))) {
                    String text = data.getStringExtra("updateName");
                    ActivityAccountAndSafeBinding binding = this.getBinding();
                    if (binding != null) {
                        textView = binding.tvUserName;
                    }

                    if (textView != null) {
                        textView.setText(text);
                    }
                }
            } else if (requestCode == this.UPDATE_AUTHENTICATION_CODE) {
                ActivityAccountAndSafeBinding binding = this.getBinding();
                TextView authText;
                if (binding != null) {
                    authText = binding.tvAuthenticationStatus;
                } else {
                    authText = null;
                }
                if (authText != null) {
                    authText.setText(this.getString(R.string.certified));
                }
                // Writing status 1 into the caches keeps the refresh that follows in onResume
                // showing certified instead of reverting the row.
                CacheManager.getCache(this).put("isAuthentication", "1");
                CacheManager.getCache(this).put("isIdAuthentication", "1");
                UserInfoCache.companion.setRealNameStatus(1);
                SystemUserCache.companion.putCountryIdentityStatus(1);
            }
        }
    }

    /**
     * This matches the register call in initView. Without it, EventBus would keep a reference to
     * the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every Integer posted on the default bus; only -1006 re-renders the phone row from
     * the cache.
     */
    @Subscribe
    public final void onEvent(Integer status) {
        if (status == -1006) {
            SystemUserCache info = UserInfoCache.companion.getInstance();
            TextView phoneText = null;
            ActivityAccountAndSafeBinding binding = this.getBinding();
            if (binding != null) {
                phoneText = binding.tvUserPhone;
            }

            if (phoneText != null) {
                phoneText.setText(HtmlUtils.formatPhone(info != null ? info.tel : null));
            }
        }
    }

    /**
     * Dismisses the spinner first. An empty event or empty text shows a failure toast. Otherwise
     * the code is stored and sent to configuration("wechat", ...) unless it equals the stored one.
     * Example: code A, then A again, then B sends A once, skips the second A and sends B.
     */
    @Subscribe
    public final void wxLoginEvent(@NotNull WXLoginEvent wx) {
        dismissProgressDialog();
        if (!ObjectUtils.Companion.isEmpty(wx) && !TextUtils.isEmpty(wx.getText())) {
            // skip a repeated delivery of the same code
            if (!(!TextUtils.isEmpty(code)) || !TextUtils.equals(code, wx.getText())) {
                code = wx.getText();
                String authCode = code;
                if (authCode != null) {
                    getBindThirdAccountVM().configuration("wechat", authCode);
                }

            }
        } else {
            ToastHelper.showToast(this, "绑定失败");
        }
    }

    /**
     * Refreshing here means values changed on child screens show as soon as the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.refreshAccountStatus();
    }

    /**
     * Exposes the username request code, 1002.
     */
    public final int getUPDATE_USERNAME_CODE() {
        return this.UPDATE_USERNAME_CODE;
    }
}

/*
 * Runs a payment screen for a gift bag. It reads the amount, price text and gift bag id from the
 * launching intent, loads payment channels through GiftOrderViewModel and lists them. Tapping a
 * channel builds order parameters and asks the view model for an order. When the screen resumes
 * after a payment attempt, a prompt leads to a waiting dialog, and the order state is polled after
 * a three-second delay. The view model's success and error LiveData then close the screen, poll
 * again while the countdown dialog still runs, or show a toast and drop the dialogs.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent;
import app.ui.binding.ActivitySecurePaymentBinding;
import appcenter.vm.GiftOrderViewModel;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.PackageInfoUtils;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.SignUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.gift.adapter.PayChannelAdapter;
import app.dialog.TimerDialog;
import com.torvenix.pellanix.common.CommonConstants;
import app.download.okhttp.CachedIdentifiers;
import app.download.okhttp.CommonUtils;
import com.torvenix.config.AppConfig;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.utils.JokePromptDialog;
import com.torvenix.plugin.pay.utils.LightProgressDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registered under this path so the router can open the screen by path rather than by class
 * reference.
 */
@Route(path = "/appCenter/SecurePaymentActivity")
public final class SecurePaymentActivity
extends BmBaseActivity<ActivitySecurePaymentBinding> {
    /**
     * Created empty in initAdapter and filled only when onPayChannelsLoaded receives a non-null
     * channel list.
     */
    @Nullable
    public PayChannelAdapter mAdapter;
    /**
     * Amount from the "amount" extra, or 0 when absent; it is sent unchanged with each order
     * request.
     */
    public long mAmount;
    /**
     * Shown in textView1 when non-empty and used as the prefix of the product name sent with the
     * order.
     */
    @Nullable
    public String mPriceStr;
    public int mGiftBagId;
    /**
     * Counts onResume calls; the first resume is the initial opening, so the status prompt can
     * only appear from the second one on.
     */
    public int openSum;
    /**
     * Set by a channel tap and cleared once the status prompt has been shown, so the prompt
     * appears once per attempt.
     */
    public boolean isPaying;
    @Nullable
    public JokePromptDialog jokePromptDialog;
    @Nullable
    public TimerDialog timerDialog;
    @Nullable
    public AlertDialog alertDialog;
    /**
     * Time of the last channel tap that delayReq let through; it starts at 0, so the first tap
     * always passes.
     */
    public long exitTime;
    /**
     * Resolves GiftOrderViewModel from this activity's store on the first getViewModel call and
     * then returns the same instance.
     */
    @NotNull
    public final Lazy viewModelDelegate;
    /**
     * Static, so every instance and Companion share it; onResume needs it non-empty to prompt, and
     * onQueryTick polls with it.
     */
    @Nullable
    public static String tradeNo;
    /**
     * Static order number carried in the success event posted by onPaySuccess.
     */
    @Nullable
    public static String giftOrderNo;
    @NotNull
    public static final Companion companion;

    /**
     * Each step fetches the binding again and null-checks it and the action bar, so a missing view
     * silently skips that step.
     */
    private final void initActionBar() {
        BamenActionBar bamenActionBar;
        ImageButton backBtn;
        ActivitySecurePaymentBinding activitySecurePaymentBinding = this.getBinding();
        if (activitySecurePaymentBinding != null && (bamenActionBar = activitySecurePaymentBinding.actionBar) != null) {
            bamenActionBar.setMiddleTitle(this.getString(R.string.secure_payment), "#000000");
        }
        ActivitySecurePaymentBinding activitySecurePaymentBinding2 = this.getBinding();
        if (activitySecurePaymentBinding2 != null && (bamenActionBar = activitySecurePaymentBinding2.actionBar) != null) {
            bamenActionBar.setActionBarBackgroundColor("#ffffff");
        }
        ActivitySecurePaymentBinding activitySecurePaymentBinding3 = this.getBinding();
        if (activitySecurePaymentBinding3 != null && (bamenActionBar = activitySecurePaymentBinding3.actionBar) != null) {
            bamenActionBar.setBackBtnResource(R.drawable.back_black);
        }
        ActivitySecurePaymentBinding activitySecurePaymentBinding4 = this.getBinding();
        if (activitySecurePaymentBinding4 != null && (bamenActionBar = activitySecurePaymentBinding4.actionBar) != null && (backBtn = bamenActionBar.getBackBtn()) != null) {
            // The back button goes through onBackClick, which logs an analytics event before
            // finishing.
            backBtn.setOnClickListener(view -> onBackClick(this, view));
        }
    }

    private final void initAdapter() {
        // Starts with no data; rows arrive later from the channel LiveData.
        PayChannelAdapter payChannelAdapter = new PayChannelAdapter(null);
        this.mAdapter = payChannelAdapter;
        if (payChannelAdapter != null) {
            payChannelAdapter.setOnItemClickListener((adapter, view, position) -> onPayChannelItemClick(this, adapter, view, position));
        }
    }

    // Waits three seconds before asking the server for the order state.
    @SuppressLint(value={"CheckResult"})
    private final void queryPayResult() {
        // Timer emits one tick after three seconds, delivered on the main thread, which calls
        // onQueryTick to request the state of tradeNo.
        Flowable.timer(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<Long>) tick -> onQueryTick(this, tick));
    }

    /**
     * Builds a new progress dialog when there is none or the current one is showing; otherwise it
     * shows the existing one again. It cannot be cancelled by the user and is closed in
     * onPaySuccess or onPayFailed.
     */
    private final void showQueryDialog() {
        if (this.alertDialog == null || this.alertDialog.isShowing()) {
            this.alertDialog = LightProgressDialog.create(this, this.getString(R.string.query_transaction_status));
            AlertDialog alertDialog = this.alertDialog;
            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(false);
            }
            if ((alertDialog = this.alertDialog) != null) {
                alertDialog.setCancelable(false);
            }
            if ((alertDialog = this.alertDialog) != null) {
                alertDialog.show();
            }
        } else {
            AlertDialog alertDialog = this.alertDialog;
            if (alertDialog != null) {
                alertDialog.show();
            }
        }
    }

    /**
     * Same create-or-reuse rule as showQueryDialog; onPayFailed reads this dialog's numText
     * countdown to decide whether to poll again.
     */
    private final void showTimerDialog() {
        if (this.timerDialog == null || this.timerDialog.isShowing()) {
            this.timerDialog = new TimerDialog(this);
            Dialog dialog = this.timerDialog;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            if ((dialog = this.timerDialog) != null) {
                dialog.setCancelable(false);
            }
            if ((dialog = this.timerDialog) != null) {
                dialog.show();
            }
        } else {
            Dialog dialog = this.timerDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @NotNull
    public final GiftOrderViewModel getViewModel() {
        return (GiftOrderViewModel) this.viewModelDelegate.getValue();
    }

    // Returns true when called again within two seconds of the last accepted call.
    private final boolean delayReq() {
        // Example: last accepted tap at 10000 ms and a tap at 11500 ms gives 1500, not above 2000,
        // so it returns true and the tap is ignored. A tap at 12500 ms gives 2500, so it returns
        // false and exitTime becomes 12500.
        if (System.currentTimeMillis() - this.exitTime > 2000L) {
            this.exitTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String getClassName() {
        String string = this.getString(R.string.secure_payment);
        return string;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: opening the screen makes openSum 1, so no prompt. Leaving for the payment and
        // coming back makes it 2, which allows the prompt if a tap set isPaying and tradeNo is
        // known.
        int n = ++this.openSum;
        if (n > 1 && this.isPaying && !TextUtils.isEmpty(tradeNo)) {
            // Left button text comes from R.string.i_no_pay and right from R.string.paid. Both
            // start the delayed order query; they differ only in which waiting dialog they show
            // first.
            JokePromptDialog jokePromptDialog = JokePromptDialog.with(this).setContent(this.getString(R.string.confirm_payment_status)).setRightButtonText(this.getString(R.string.paid)).setLeftButtonText(this.getString(R.string.i_no_pay));
            JokePromptDialog.OnClickListener onClickListener = new JokePromptDialog.OnClickListener(){

                @Override
                public void onLiftClick(@NotNull JokePromptDialog dialog, @NotNull View view) {
                    SecurePaymentActivity.this.showQueryDialog();
                    SecurePaymentActivity.this.queryPayResult();
                    dialog.dismiss();
                }

                @Override
                public void onRightClick(@NotNull JokePromptDialog dialog, @NotNull View view) {
                    SecurePaymentActivity.this.showTimerDialog();
                    SecurePaymentActivity.this.queryPayResult();
                    dialog.dismiss();
                }
            };
            jokePromptDialog = jokePromptDialog.setOnclick(onClickListener);
            this.jokePromptDialog = jokePromptDialog;
            if ((jokePromptDialog = this.jokePromptDialog) != null) {
                jokePromptDialog.show();
            }
            // Cleared after showing, so later resumes don't prompt again until another channel tap
            // sets it.
            this.isPaying = false;
        }
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_secure_payment;
    }

    @Override
    public void initView() {
        TextView textView;
        ActivitySecurePaymentBinding activitySecurePaymentBinding;
        RecyclerView recyclerView;
        this.initActionBar();
        // Without extras the fields keep their defaults: amount 0, price null, gift bag id 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.mAmount = bundle.getLong("amount", 0L);
            this.mPriceStr = bundle.getString("priceStr");
            this.mGiftBagId = bundle.getInt("giftBagId", 0);
        }
        if (!TextUtils.isEmpty(this.mPriceStr) && (activitySecurePaymentBinding = this.getBinding()) != null && (textView = activitySecurePaymentBinding.textView1) != null) {
            textView.setText(this.mPriceStr);
        }
        // The adapter must exist before it is attached below, because setAdapter reads mAdapter at
        // that point.
        this.initAdapter();
        ActivitySecurePaymentBinding activitySecurePaymentBinding2 = this.getBinding();
        if (activitySecurePaymentBinding2 != null && (recyclerView = activitySecurePaymentBinding2.recyclerView) != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.mAdapter);
        }
    }

    @Override
    public void loadData() {
        // The sign is computed over a map holding only appId and then added to it, so the sign
        // itself is never part of its own input.
        Map<String, String> hashMap = new HashMap<String, String>();
        String strAppId = AppConfig.getProperty("TAURUS_APP_ID");
        hashMap.put("appId", strAppId);
        String sign = SignUtils.getSign(hashMap);
        hashMap.put("sign", sign);
        this.getViewModel().getChannel(hashMap);
    }

    @Override
    public void observe() {
        // Observers are tied to this activity's lifecycle, so callbacks arrive only while the
        // screen is active and stop when it is destroyed.
        this.getViewModel().getPayChannel().observe(this, bean -> onPayChannelsLoaded(this, bean));
        this.getViewModel().getShowPaySuccess().observe(this, unit -> onPaySuccess(this, unit));
        this.getViewModel().getShowError().observe(this, message -> onPayFailed(this, message));
    }

    public static final void onBackClick(SecurePaymentActivity securePaymentActivity, View view) {
        // Logs a fixed analytics event before closing the screen.
        TalkingDataBuilder.onEventWithParam(securePaymentActivity, "\u5b89\u5168\u652f\u4ed8", "\u8fd4\u56de");
        securePaymentActivity.finish();
    }

    public static final void onPayChannelItemClick(SecurePaymentActivity securePaymentActivity, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int n) {
        // Taps within two seconds of the last accepted tap are dropped entirely, so isPaying and
        // the order request are left untouched.
        if (securePaymentActivity.delayReq()) {
            return;
        }
        // Marks a payment attempt so the next return to this screen asks about its status.
        securePaymentActivity.isPaying = true;
        // The shared request parameters are extended with the order fields below before being
        // passed to the view model.
        Map<String, Object> commonParams = RequestParams.getObjectParams(securePaymentActivity);
        commonParams.put("amount", securePaymentActivity.mAmount);
        commonParams.put("giftBagId", securePaymentActivity.mGiftBagId);
        // For version "1.0" on channel "x" this gives "PELLANIX_1.0_x".
        commonParams.put("versionName", "PELLANIX_" + DeviceInfoUtil.getVersionName(securePaymentActivity) + '_' + DeviceInfoUtil.getChannelName(securePaymentActivity));
        commonParams.put("platformSource", "2");
        commonParams.put("packageName", PackageInfoUtils.getCurrentProcessName(securePaymentActivity));
        // Any item that isn't a PayChannelBean becomes null, and then no order request is made.
        Object object = baseQuickAdapter.getItem(n);
        JokePayChannelBean.PayChannelBean payChannelBean;
        if (object instanceof JokePayChannelBean.PayChannelBean) {
            payChannelBean = (JokePayChannelBean.PayChannelBean) object;
        } else {
            payChannelBean = null;
        }
        Bundle bundle = new Bundle();
        CachedIdentifiers cachedIdentifiers = CachedIdentifiers.Companion.getInstance();
        // With no cached identifiers userId stays null, and String.valueOf turns it into the text
        // "null".
        Long userId = null;
        if (cachedIdentifiers != null) {
            userId = cachedIdentifiers.id;
        }
        bundle.putString("userId", String.valueOf(userId));
        // Product name is the price string followed by a fixed suffix; a null price string becomes
        // the text "null" before it.
        bundle.putString("productName", securePaymentActivity.mPriceStr + "\u4e2a\u5e73\u53f0\u5e01");
        if (payChannelBean != null) {
            // The view model also receives this activity, along with the user bundle, the order
            // parameters and the chosen channel.
            securePaymentActivity.getViewModel().getGiftOrderNo(bundle, commonParams, payChannelBean, securePaymentActivity);
        }
    }

    public static final void onPayChannelsLoaded(SecurePaymentActivity securePaymentActivity, JokePayChannelBean jokePayChannelBean) {
        // A null bean or null content leaves the current list as it was.
        if (jokePayChannelBean != null) {
            List<JokePayChannelBean.PayChannelBean> list = jokePayChannelBean.getContent();
            if (list != null) {
                PayChannelAdapter paymentPageAdapter = securePaymentActivity.mAdapter;
                if (paymentPageAdapter != null) {
                    paymentPageAdapter.setList(list);
                }
            }
        }
    }

    public static final void onPaySuccess(SecurePaymentActivity securePaymentActivity, Unit unit) {
        // Both waiting dialogs are dismissed before the event is posted and the screen finishes,
        // so neither outlives the activity.
        Dialog dialog = securePaymentActivity.timerDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if ((dialog = securePaymentActivity.alertDialog) != null) {
            dialog.dismiss();
        }
        EventBus.getDefault().post(new VipGiftBuySuccessEvent(giftOrderNo));
        securePaymentActivity.finish();
    }

    public static final void onPayFailed(SecurePaymentActivity securePaymentActivity, String message) {
        TimerDialog timerDialog = securePaymentActivity.timerDialog;
        if (timerDialog != null) {
            // The countdown text goes through String.valueOf, so a missing view yields "null";
            // parseIntOr receives DEFAULT_COUNT as its alternative value.
            TextView textView = timerDialog.numText;
            CharSequence text = textView != null ? textView.getText() : null;
            // While the countdown is still running, query the order again.
            if (CommonUtils.parseIntOr(String.valueOf(text), (int) CommonConstants.DEFAULT_COUNT) > CommonConstants.MIN_COUNT) {
                securePaymentActivity.queryPayResult();
                return;
            }
        }
        // Once the countdown has reached MIN_COUNT, or there is no timer dialog, the failure is
        // final. Each dialog that exists gets its own toast, a fixed message for the timer dialog
        // and the server message for the progress dialog. The dialog is then dismissed and its
        // field nulled, so the next show call builds a new one.
        if (securePaymentActivity.timerDialog != null) {
            ToastHelper.showToast(securePaymentActivity, "\u4ea4\u6613\u5931\u8d25\uff0c\u5982\u6709\u7591\u95ee\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d");
            timerDialog = securePaymentActivity.timerDialog;
            if (timerDialog != null) {
                timerDialog.dismiss();
            }
            securePaymentActivity.timerDialog = null;
        }
        if (securePaymentActivity.alertDialog != null) {
            ToastHelper.showToast(securePaymentActivity, message);
            AlertDialog alertDialog = securePaymentActivity.alertDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            securePaymentActivity.alertDialog = null;
        }
    }

    public static final void onQueryTick(SecurePaymentActivity securePaymentActivity, Long l) {
        // Reads the static tradeNo at tick time, so a value set after the timer started is still
        // used.
        securePaymentActivity.getViewModel().queryOrder(tradeNo);
    }

    public SecurePaymentActivity() {
        // The factory and store providers both take this activity, so the view model is scoped to
        // it and survives configuration changes.
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GiftOrderViewModel.class), new ViewModelStoreProvider(this), defaultFactoryProvider);
    }

    static {
        companion = new Companion(null);
    }

    /**
     * Static-style accessors for tradeNo and giftOrderNo; every instance of the activity shares
     * these values.
     */
    public static final class Companion {
        public Companion() {
        }

        public final void setGiftOrderNo(@Nullable String string) {
            giftOrderNo = string;
        }

        @Nullable
        public final String getGiftOrderNo() {
            return giftOrderNo;
        }

        public final void setTradeNo(@Nullable String string) {
            tradeNo = string;
        }

        @Nullable
        public final String getTradeNo() {
            return tradeNo;
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

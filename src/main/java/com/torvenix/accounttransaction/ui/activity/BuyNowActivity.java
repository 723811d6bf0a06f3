/*
 * Runs the buy-now page for one listed item. It fills the header from intent extras, lists pay
 * channels in a RecyclerView, and lets the user pay either from balance or through a chosen
 * channel. Both pay buttons ask the view model to check the goods, and when the goods-detail
 * LiveData emits, showBmBuyDialog compares prices and opens a confirm dialog whose path follows
 * bmbBuy. A balance purchase finishes in the applySuccess observer. A channel purchase creates an
 * order in payOrder, keeps its numbers in static fields and hands a string map to JokePayImpl. On
 * a later resume, onResume asks whether the user paid, and queryPayResult, showError and the
 * query-result observer keep querying while the countdown dialog shows a number above one, until a
 * success opens TransactionDetailsActivity.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.GoodsDetailsBean;
import com.torvenix.accounttransaction.eventbus.BuySuccessEvent;
import app.accounttransaction.notes.NotesDialog;
import accounttransaction.adapter.PayChannelAdapter;
import accounttransaction.viewmodel.BuyNowViewModel;
import app.trade.config.BindingVariables;
import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.databinding.ActivityBuyNowBinding;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean;
import app.common.constant.CommonConstants;
import app.model.holder.BooleanHolder;
import com.torvenix.pellanix.basecommons.eventbus.transaction.RechargeSuccessBus;
import app.util.PackageInfoUtils;
import app.util.ArouterUtils;
import app.util.DeviceInfoUtil;
import app.util.ImageLoaderUtils;
import app.util.MoneyFormatter;
import app.ui.util.RequestParams;
import app.util.SignUtils;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.dialog.TimerDialog;
import app.dialog.DialogHelper;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import com.torvenix.config.AppConfig;
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.http.bean.JokePayResultBean;
import com.torvenix.plugin.pay.ui.present.JokePayImpl;
import com.torvenix.plugin.pay.ui.view.JokePayView;
import com.torvenix.plugin.pay.utils.JokePromptDialog;
import com.torvenix.plugin.pay.utils.LightProgressDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * 立即购买页面
 */
public final class BuyNowActivity extends BmBaseActivity<ActivityBuyNowBinding> implements JokePayView {
    /**
     * Order number from the last created order. It is static, so it outlives this instance.
     * onResume requires it to be non-empty, and queryPayResult queries it.
     */
    @Nullable
    public static String currentOrderNo;

    /**
     * Second order number, stored from each create-order response alongside currentOrderNo.
     */
    @Nullable
    public static String currentBmbOrderNo;

    /**
     * Account order number, set only from payOrder's response. It is sent as orderNo to
     * TransactionDetailsActivity after a successful status query.
     */
    @Nullable
    public static String currentAccountOrderNo;

    /**
     * 上次点击支付的时间
     */
    public static long lastClickTime;

    /**
     * Holds the startActivity helper that builds the intent extras this page reads.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * In initView, 0 shows buyLayout and 1 shows ordinaryLayout; any other value shows neither.
     * Companion.startActivity always passes 1.
     */
    public int pageType;
    /**
     * True when the balance button started the goods check, false when a channel's pay button did.
     * showBmBuyDialog picks the three-line or the four-line confirm dialog by this flag.
     */
    public boolean bmbBuy;
    /**
     * Set when a channel payment order is created. onResume consumes it once so the payment-status
     * prompt appears a single time per attempt.
     */
    public boolean paymentSucc;
    @Nullable
    public String goodsTitle;
    @Nullable
    public String goodsName;
    @Nullable
    public String icon;
    /**
     * Created in initRecycleView and null until then, so onClick must run after it for the channel
     * click listener to attach.
     */
    @Nullable
    public PayChannelAdapter mAdapter;
    /**
     * Loading dialog built in initView. Touching outside does not cancel it, and showLoading shows
     * it only when it is not already showing.
     */
    @Nullable
    public AlertDialog progress;
    /**
     * The user's nickname, or the user name when the nickname is empty. It is sent as roleName and
     * nickName in payment params.
     */
    @Nullable
    public String nikeName;
    /**
     * Countdown dialog shown after the user says they paid. showError reads its displayed number
     * to decide whether to query again.
     */
    @Nullable
    public TimerDialog timerDialg;
    /**
     * Shown when the user says they did not pay. showError toasts the error, dismisses it and
     * drops the reference.
     */
    @Nullable
    public AlertDialog quertDialg;/*查询交易状态*/
    /**
     * Set to true only just before navigating after a successful status query.
     */
    public boolean isPaying;//判断是否支付成功过
    /**
     * Counts onResume calls. The first resume is the page opening, so the payment prompt needs a
     * count above one.
     */
    public int openSum;
    /**
     * Starts at 1 and is replaced from the goods details. A value of 2 adds the purchase reminder
     * to the confirm dialog and sends status "7" instead of "1" to the details page.
     */
    public int auditType;
    /**
     * When false, initView shows a NotesDialog. The query-success path also forwards it to the
     * details page.
     */
    public boolean detectLeakage;
    /**
     * Set when an order is created and cleared by the query observer on success, so a repeated
     * success emission does not navigate twice.
     */
    public boolean isPaySuccess;
    /**
     * Chosen in the channel click listener and read by the four-line confirm dialog. If it is
     * still null, confirming does nothing.
     */
    @Nullable
    public JokePayChannelBean.PayChannelBean channelBean;//支付渠道
    @Nullable
    public JokePromptDialog jokePromptDialog;

    /**
     * Built on the first getValue from this activity's ViewModelStore and default factory, so
     * every later getViewModel call returns the same instance.
     */
    @NotNull
    public final Lazy<BuyNowViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(BuyNowViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this));


    public BuyNowActivity() {
        // auditType stays 1 until goods details replace it in showBmBuyDialog.
        auditType = 1;
    }

    /**
     * Styles the action bar. The right button opens the customer-service web page and the back
     * button finishes the page. Nothing is set up if the binding or the action bar is null.
     */
    private void initActionBar() {
        ActivityBuyNowBinding binding = getBinding();
        if (null != binding) {
            BamenActionBar bamenActionBar = binding.actionBar;
            if (null == bamenActionBar) {
                return;
            }
            bamenActionBar.setMiddleTitle(R.string.buy_now, "#000000");
            bamenActionBar.setActionBarBackgroundColor("#FFFFFF");
            bamenActionBar.setBackBtnResource(R.drawable.back_black);
            bamenActionBar.setRightBtnResource(R.drawable.kefu_icon);

            ImageView rightBtn = bamenActionBar.getRightBtn();
            if (null != rightBtn) {
                rightBtn.setOnClickListener(BuyNowActivity::openCustomerService);
            }

            ImageButton backBtn = bamenActionBar.getBackBtn();
            if (null != backBtn) {
                backBtn.setOnClickListener(v -> finish());
            }
        }
    }

    /**
     * Builds a signed parameter map from the pay price, product name, nickname, user id, app id,
     * package name and statistics number. totalAmount is the pay price times 100, so a pay price
     * of 12 gives "1200".
     */
    @NotNull
    private HashMap<String, String> initPayParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        //amount
        hashMap.put("totalAmount", String.valueOf(getViewModel().getPayIntPrice() * 100));
        //商品名称
        String subMoney = getViewModel().getProductName();
        hashMap.put("productName", subMoney == null ? "" : subMoney);
        //角色名称
        String nikeName = this.nikeName;
        hashMap.put("roleName", nikeName == null ? "" : nikeName);
        //当前登录用户id
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        String idStr = "";
        // A missing user gives an empty userId rather than a null entry.
        if (user == null || (idStr = Long.valueOf(user.id).toString()) == null) {
            idStr = "";
        }
        hashMap.put("userId", idStr);
        //appId
        String appId = AppConfig.getProperty("TAURUS_APP_ID");
        hashMap.put("appId", appId);
        //包名
        hashMap.put("packageName", getPackageName());
        //平台id
        hashMap.put("platformId", "2");
        //昵称
        String nickName = this.nikeName;
        hashMap.put("nickName", nickName == null ? "" : nickName);
        //统计编号
        hashMap.put("statisticsNo", DeviceInfoUtil.getStatisticsNo(this));
        hashMap.put("payProcess", "4");
        //签名
        String sign = SignUtils.getSign(hashMap);
        hashMap.put("sign", sign);
        return hashMap;
    }

    /**
     * Sets a vertical layout and creates the channel adapter from the view model's WeChat and
     * AliPay text and its anniversary flag. Channel items arrive later through the channel-list
     * observer.
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        ActivityBuyNowBinding binding = getBinding();
        RecyclerView recyclerView = null;
        if (binding != null) {
            recyclerView = binding.rvPayChannel;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        mAdapter = new PayChannelAdapter(getViewModel().getWeChatContent(), getViewModel().getAliPayContent(), getViewModel().isAnniversary());
        if (mAdapter != null) {
            // Registering the pay view id lets the item-child listener set in onClick receive taps
            // on that button.
            mAdapter.addChildClickViewIds(new int[]{R.id.pay});
        }

        ActivityBuyNowBinding binding1 = getBinding();
        if (binding1 != null) {
            RecyclerView recycleView = binding1.rvPayChannel;
            if (recycleView != null) {
                recycleView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Copies the header extras into their views. Each extra updates its view only when it is
     * present and the binding exists, so a missing extra leaves the layout's default.
     */
    private void initSuperValue() {
        Intent intent = getIntent();
        if (intent == null) return;

        String gameIcon = intent.getStringExtra("gameIcon");
        if (gameIcon != null) {
            ActivityBuyNowBinding binding = getBinding();
            if (binding != null) {
                BmRoundCardImageView bmRoundCardImageView = binding.ivGameIcon;
                if (bmRoundCardImageView != null) {
                    bmRoundCardImageView.setIconImage(gameIcon);
                }
            }
        }

        String gameName = intent.getStringExtra("gameName");
        if (gameName != null) {
            ActivityBuyNowBinding binding = getBinding();
            TextView tvGameName = binding == null ? null : binding.tvGameName;
            if (tvGameName != null) {
                tvGameName.setText(gameName);
            }
        }

        String label = intent.getStringExtra("label");
        if (label != null) {
            ActivityBuyNowBinding binding = getBinding();
            TextView tvLabel = binding == null ? null : binding.tvLabel;
            if (tvLabel != null) {
                tvLabel.setText(label);
            }
        }

        String desc = intent.getStringExtra("desc");
        if (desc != null) {
            ActivityBuyNowBinding binding = getBinding();
            TextView tvDesc = binding == null ? null : binding.tvDesc;
            if (tvDesc != null) {
                tvDesc.setText(desc);
            }
        }

        String rechargeAmount = intent.getStringExtra("rechargeAmount");
        if (rechargeAmount != null) {
            // Appends the yuan unit, so "50" is shown as "50元".
            rechargeAmount = rechargeAmount + "元";

            ActivityBuyNowBinding binding = getBinding();
            TextView tvRechargeAmount = binding == null ? null : binding.tvRechargeAmount;
            if (tvRechargeAmount != null) {
                tvRechargeAmount.setText(rechargeAmount);
            }
        }
    }

    /**
     * Wires both pay entry points. Each one only records the path and asks for a goods check, and
     * the confirm dialog opens later from the goods-detail observer.
     */
    private void onClick() {
        ActivityBuyNowBinding binding = getBinding();
        if (binding != null) {
            Button pay = binding.btnBmbPay;
            if (pay != null) {
                // Taps on the balance button within 400 ms of the last one are ignored.
                ViewClickUtils.clickNoRepeat(pay, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // bmbBuy is set before the check, so the later showBmBuyDialog takes the
                        // balance path.
                        bmbBuy = true;
                        getViewModel().checkGoodsStatus();
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.pay) {
                    // Taps within two seconds of the last accepted tap are dropped.
                    if (delayReq())
                        return;
                    bmbBuy = false;
                    // Cleared for a new attempt; set again once the order is created, so that
                    // returning to this page triggers the status prompt in onResume.
                    paymentSucc = false;
                    // The tapped item's channel is stored for the four-line confirm dialog to use.
                    channelBean = mAdapter != null ? mAdapter.getItem(position) : null;
                    // 检查商品库存
                    getViewModel().checkGoodsStatus();
                }
            });
        }
    }

    /**
     * 确认购买弹窗
     */
    private void showBmBuyDialog(GoodsDetailsBean detailsBean) {
        // Null details do nothing. auditType is copied first so that the success observers later
        // send the matching status.
        if (detailsBean != null) {
            auditType = detailsBean.getAuditType();
            // The view model's price string must equal the details price, formatted by
            // formatCentsAsInteger, exactly as text. Any difference shows the price-change prompt
            // instead.
            boolean isTrue = TextUtils.equals(getViewModel().getPrice(), MoneyFormatter.INSTANCE.formatCentsAsInteger(detailsBean.getPrice()));
            if (isTrue) {
                if (bmbBuy) {
                    DialogHelper.instance.showBottomThreeSeq(BuyNowActivity.this, getString(R.string.confirm_purchase),
                            getViewModel().getMoney() + "元",
                            getViewModel().getMultiple() + "元",
                            detailsBean.getAuditType() == 2 ? getString(R.string.purchase_reminder) : "",
                            getString(R.string.cancel),
                            getString(R.string.confirm_purchase), (bmBuyDialog, which) -> {
                                // Only which == 3 proceeds. It shows the progress dialog and sends
                                // the common params plus the goods id to goodsBuy. The
                                // applySuccess observer later dismisses that dialog.
                                if (which == 3) {
                                    showProgressDialog(getString(R.string.under_purchase));
                                    Map<String, Object> map = RequestParams.commonParams(BuyNowActivity.this);
                                    String id = this.getViewModel().getId();
                                    // A null goods id is sent as an empty string.
                                    if (id == null) {
                                        id = "";
                                    }
                                    map.put("id", id);
                                    this.getViewModel().goodsBuy(map);
                                }
                            }).show();
                } else {
                    DialogHelper.instance.showBottomFourSeq(BuyNowActivity.this, getString(R.string.confirm_purchase),
                            getViewModel().getMoney() + "元",
                            getViewModel().getMultiple() + "元",
                            getViewModel().getPayIntPrice() + "元",
                            detailsBean.getAuditType() == 2 ? getString(R.string.purchase_reminder) : "",
                            getString(R.string.cancel),
                            getString(R.string.confirm_purchase), (bmBuyDialog, which) -> {
                                // Nothing happens when no channel was selected. Otherwise payOrder
                                // gets a bundle that already holds userId and productName.
                                if (which == 3) {
                                    JokePayChannelBean.PayChannelBean channelBean1 = this.channelBean;
                                    if (channelBean1 != null) {
                                        Bundle parameters = new Bundle();
                                        SystemUserCache user = SystemUserCache.getSystemUserCache();
                                        String userId = "";
                                        if (user == null || (userId = Long.valueOf(user.id).toString()) == null) {
                                            userId = "";
                                        }
                                        parameters.putString("userId", userId);
                                        parameters.putString("productName", getViewModel().getProductName());
                                        payOrder(parameters, channelBean1, this);
                                    }
                                }
                            }).show();
                }
            } else {
                //发送弹窗
                DialogHelper.instance.showTitled(
                        this,
                        getString(R.string.warm_prompt),
                        getString(R.string.price_change_tips),
                        getString(R.string.return_product_details),
                        (customDialog, whiched) -> {
                            // Only which == 3 finishes this page; any other value leaves it open.
                            if (whiched == 3) {
                                finish();
                            }
                        }).show();
            }
        }
    }

    /**
     * 快速点击
     */
    private boolean delayReq() {
        // lastClickTime is static, so the window is shared across instances. Example: with a tap
        // accepted at 10000 ms, a tap at 11500 is blocked (1500 is not above 2000) and one at
        // 12001 is accepted and becomes the new reference. A tap exactly 2000 ms later is still
        // blocked.
        if (System.currentTimeMillis() - lastClickTime > 2000L) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    @Nullable
    private HashMap<String, String> getPayParams() {
        HashMap<String, String> map = initPayParams();
        Bundle bundle = new Bundle();
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        bundle.putString("userId", String.valueOf(user != null ? Long.valueOf(user.id) : null));
        bundle.putString("productName", getViewModel().getProductName());
        return map;
    }

    @SuppressLint("CheckResult")
    private void queryPayResult() {
        if (getPayParams() != null) {
            // Waits three seconds, then asks the view model to query currentOrderNo. The outcome
            // comes back through the getQueryOrderInfo or getQueryOrderError observers set in
            // observe. Each retry from showError schedules another such delay.
            Flowable.timer(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe((Consumer<Long>) l -> getViewModel().queryOrder(currentOrderNo));
        }
    }

    private void showQueryDialog() {
        // Builds a new non-cancelable dialog when none exists or the current one is still showing;
        // otherwise the existing hidden dialog is reused. It is then shown.
        if (null == quertDialg || quertDialg.isShowing()) {
            quertDialg = LightProgressDialog.create(this,
                    getString(R.string.query_transaction_status));
            if (quertDialg != null) {
                quertDialg.setCanceledOnTouchOutside(false);
            }
            if (null != quertDialg) {
                quertDialg.setCancelable(false);
            }
        }
        if (null != quertDialg) {
            quertDialg.show();
        }
    }

    private void showTimerDialog() {
        // Same reuse rule as showQueryDialog, applied to the countdown dialog.
        if (null == timerDialg || timerDialg.isShowing()) {
            timerDialg = new TimerDialog(this);
            if (timerDialg != null) {
                timerDialg.setCanceledOnTouchOutside(false);
            }
            if (null != timerDialg) {
                timerDialg.setCancelable(false);
            }
        }
        if (null != timerDialg) {
            timerDialg.show();
        }
    }

    private void bindData() {
        // Loads the goods icon and pushes the title, introduction and pay-price text into
        // view-model LiveData. The layout reads these through data binding.
        ImageLoaderUtils.loadUrlDimens(this,
                icon == null ? "" : icon,
                getBinding() != null ? getBinding().ivGoodsIcon : null, 5,
                R.drawable.customer_agent);
        BuyNowViewModel buyNowViewModel = getViewModel();
        buyNowViewModel.getTvGameName().setValue(goodsTitle);
        buyNowViewModel.getTvIntroduction().setValue(goodsName);
        String codeSum = getViewModel().getMoney();
        String formatPayPrice = getString(R.string.pay_price, codeSum);
        // The pay_price string is formatted with getMoney and then passed through toSpanned before
        // being bound.
        buyNowViewModel.getPayPrice().setValue(CommonUtils.INSTANCE.toSpanned(formatPayPrice));
    }

    private BuyNowViewModel getViewModel() {
        return viewModel.getValue();
    }


    @Override
    @NotNull
    public String getClassName() {
        String string = getString(R.string.buy_now);
        return string;
    }

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The view model is registered both as the config's own view model and as the
        // BindingVariables.viewModel layout variable.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        config.addBinding(BindingVariables.viewModel, getViewModel());
        return config;
    }

    private void otherPay(@NotNull JokePayChannelBean.PayChannelBean channelBean) {
        Bundle parameters = new Bundle();
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        String idStr = "";
        if (user == null || (idStr = Long.valueOf(user.id).toString()) == null) {
            idStr = "";
        }
        parameters.putString("userId", idStr);
        parameters.putString("productName", getViewModel().getProductName());
        otheyPay2(parameters, channelBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prompts only on a resume after the first, when an order was created since the last
        // prompt and currentOrderNo is non-empty. Example: open (count 1, no prompt), pay in
        // another app, return (count 2, paymentSucc true), prompt shown and paymentSucc cleared.
        if (++openSum > 1 && paymentSucc && !TextUtils.isEmpty(currentOrderNo)) {
            jokePromptDialog = JokePromptDialog.with(BuyNowActivity.this)
                    .setContent(getString(R.string.confirm_payment_status))
                    .setRightButtonText(getString(R.string.paid))
                    .setLeftButtonText(getString(R.string.i_no_pay))
                    .setOnclick(new JokePromptDialog.OnClickListener() {
                        @Override
                        public void onLiftClick(@NotNull JokePromptDialog dialog, @NotNull View view) {
                            // The left "not paid" button shows the query spinner and starts a
                            // query. A failure then toasts and closes it, with no retry.
                            showQueryDialog();
                            queryPayResult();
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(@NotNull JokePromptDialog dialog, @NotNull View view) {
                            // The right "paid" button shows the countdown. This makes showError
                            // keep querying while the countdown's number stays above one.
                            showTimerDialog();
                            queryPayResult();
                            dialog.dismiss();
                        }
                    });
            if (null != jokePromptDialog) {
                jokePromptDialog.show();
            }
            paymentSucc = false;
        }
    }

    @Override
    public void initView() {
        // Builds the loading dialog, reads the nickname and the intent extras, shows the layout
        // for pageType, and then binds views and listeners.
        progress = LightProgressDialog.create(this, getString(R.string.loading_please_wait));
        if (progress != null) {
            progress.setCanceledOnTouchOutside(false);
        }
        if (progress != null) {
            progress.setOnCancelListener(dialog -> {
            });
        }
        initActionBar();
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        // Falls back to the user name when the nickname is empty or there is no user.
        if (TextUtils.isEmpty(user != null ? user.getNikeName() : null)) {
            SystemUserCache user1 = SystemUserCache.getSystemUserCache();
            nikeName = user1 == null ? null : user1.userName;
        } else {
            SystemUserCache user1 = SystemUserCache.getSystemUserCache();
            nikeName = user1 == null ? null : user1.getNikeName();
        }

        Intent intent = getIntent();
        icon = intent == null ? null : intent.getStringExtra("icon");
        intent = getIntent();
        pageType = intent == null ? 0 : intent.getIntExtra("pageType", 0);
        intent = getIntent();
        goodsTitle = intent == null ? null : intent.getStringExtra("goodsTitle");
        intent = getIntent();
        goodsName = intent == null ? null : intent.getStringExtra("goodsName");
        intent = getIntent();
        // The intent's goodsPrice becomes the view-model price that showBmBuyDialog later compares
        // with the goods details.
        getViewModel().setPrice(intent == null ? null : intent.getStringExtra("goodsPrice"));
        intent = getIntent();
        getViewModel().setId(intent == null ? null : intent.getStringExtra("id"));
        intent = getIntent();
        detectLeakage = intent == null ? false : intent.getBooleanExtra("detectLeakage", false);
        switch (pageType) {
            case 0: {
                ActivityBuyNowBinding binding = getBinding();
                ViewGroup buy = binding == null ? null : binding.buyLayout;
                if (buy != null) {
                    buy.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                ActivityBuyNowBinding binding = getBinding();
                ViewGroup ordinary = binding == null ? null : binding.ordinaryLayout;
                if (ordinary != null) {
                    ordinary.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        // Order matters here: initRecycleView creates mAdapter before onClick attaches its
        // listener to it.
        initSuperValue();
        bindData();
        initRecycleView();
        onClick();

        // The notes dialog is shown unless the caller passed detectLeakage as true.
        if (!detectLeakage) {
            new NotesDialog(this, 1).show();
        }

        getViewModel().getBmBiAccount();
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog only when it exists and is not already visible.
        if (progress != null && !(progress.isShowing())) {
            if (null != progress) {
                progress.show();
            }
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showOrderInfo(@Nullable String s, @Nullable JokeOrderInfoBean jokeOrderInfoBean) {
    }

    @Override
    public void showPayChannel(@Nullable JokePayChannelBean jokePayChannelBean) {
    }

    @Override
    public void showPayResult(@Nullable JokePayResultBean jokePayResultBean) {
    }

    @Override
    public void showError(@Nullable String err) {
        // While the countdown is up and shows a number above one, it queries again and returns.
        // Example: "3" schedules another query, while "1" falls through to the failure handling
        // below.
        if (null != timerDialg) {
            TextView tvSum = timerDialg == null ? null : timerDialg.getNumText();
            int sum = Integer.parseInt(String.valueOf(tvSum == null ? null : tvSum.getText()));
            if (sum > 1) {
                queryPayResult();
                return;
            }
        }

        // Countdown path: toasts a fixed failure message, closes the dialog and drops it, so a
        // later prompt builds a new one.
        if (null != timerDialg) {
            ToastHelper.showToast(this, "交易失败，如有疑问，请联系客服");
            if (timerDialg != null) {
                timerDialg.dismiss();
            }
            timerDialg = null;
        }
        // Query-dialog path: toasts the error text itself, then closes the dialog and drops it.
        if (null != quertDialg) {
            ToastHelper.showToast(this, err);
            if (null != quertDialg) {
                quertDialg.dismiss();
            }
            quertDialg = null;
        }
    }

    @Override
    public void onFilish(@Nullable String s) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void observe() {
        // Only a false value dismisses the progress dialog. It is shown by showProgressDialog in
        // the balance confirm path.
        getViewModel().getShowProcessDialog().observe(this, isloading -> {
            if (!isloading) {
                dismissProgressDialog();
            }
        });

        // Query errors go through showError, which may schedule another query.
        getViewModel().getQueryOrderError().observe(this, this::showError);

        getViewModel().getQueryOrderInfo().observe(this, payResultBean -> {
            // Success needs payStatus 1 and an order created by this page since the last success,
            // because isPaySuccess is cleared right after.
            if (payResultBean.getPayStatus() == 1 && isPaySuccess) {
                isPaySuccess = false;
                isPaying = true;
                if (timerDialg != null) {
                    timerDialg.dismiss();
                }
                if (quertDialg != null) {
                    quertDialg.dismiss();
                }

                // The three events are posted sticky, so subscribers that register later still
                // receive them.
                EventBus.getDefault().postSticky(new RechargeSuccessBus());
                EventBus.getDefault().postSticky(new BuySuccessEvent());
                EventBus.getDefault().postSticky(new BooleanHolder(true));

                Intent mIntent = new Intent(this, TransactionDetailsActivity.class);
                mIntent.putExtra("orderNo", currentAccountOrderNo);

                // auditType 2 sends status "7"; any other value sends "1".
                if (auditType == 2) {
                    mIntent.putExtra("status", "7");
                } else {
                    mIntent.putExtra("status", "1");
                }

                mIntent.putExtra("transactionIn", true);
                // isPaying was set just above, so this branch always adds the multiple extra.
                if (isPaying) {
                    mIntent.putExtra("multiple", getViewModel().getProductName());
                }
                mIntent.putExtra("paySuccess", "paySuccess");
                mIntent.putExtra("detectLeakage", detectLeakage);
                startActivity(mIntent);
                finish();
            } else {
                // Any other result, including payStatus 1 with isPaySuccess false, is handled as a
                // failure. While the countdown number is above one, that failure leads to another
                // query.
                showError(getString(R.string.payment_failed));
            }
        });

        // Fills the channel list once the view model delivers it.
        getViewModel().getChannelListLiveData().observe(this, it -> {
            if (mAdapter != null) {
                mAdapter.setList(it);
            }
        });

        // Each goods-detail emission opens the confirm flow for the path recorded in bmbBuy.
        getViewModel().getGoodDetailLiveData().observe(this, goodsDetailsBean -> {
            showBmBuyDialog(goodsDetailsBean);
        });

        getViewModel().getApplySuccess().observe(this, applyBean -> {
            dismissProgressDialog();
            String orderNo = applyBean != null ? applyBean.getOrderNo() : null;
            // A missing or empty order number leaves the page open with the progress dialog
            // dismissed.
            if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
                EventBus.getDefault().postSticky(new RechargeSuccessBus());
                EventBus.getDefault().postSticky(new BuySuccessEvent());
                EventBus.getDefault().postSticky(new BooleanHolder(true));

                Intent mIntent = new Intent(this, TransactionDetailsActivity.class);
                mIntent.putExtra("orderNo", orderNo);
                mIntent.putExtra("status", auditType == 2 ? "7" : "1");
                mIntent.putExtra("transactionIn", true);
                if (isPaying) {
                    mIntent.putExtra("multiple", getViewModel().getProductName());
                }
                mIntent.putExtra("paySuccess", "paySuccess");
                startActivity(mIntent);
                finish();
            }
        });
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_buy_now;
    }

    private void otheyPay2(@NotNull Bundle bundle, @NotNull JokePayChannelBean.PayChannelBean channelBean) {
        //amount
        bundle.putString("totalAmount", String.valueOf(getViewModel().getPayIntPrice() * 100));
        bmGroupPayNew(bundle, channelBean, this);
    }

    private void payOrder(@NotNull Bundle bundle, @Nullable JokePayChannelBean.PayChannelBean channelBean, @Nullable JokePayView payView) {
        Map<String, Object> params = RequestParams.commonParams(this);
        String appId = AppConfig.getProperty("TAURUS_APP_ID");
        params.put("appId", appId);
        // totalAmount comes from getMoney parsed as an int (0 if it does not parse) times 100, so
        // "30" gives "3000". needRechargeAmount uses the pay price the same way.
        params.put("totalAmount", String.valueOf(CommonUtils.parseIntOr(getViewModel().getMoney(), 0) * 100));
        params.put("packageName", getPackageName());
        // The version string joins a fixed prefix, the version name and the version code with
        // underscores.
        params.put("versionName", "PELLANIX_" + PackageInfoUtils.INSTANCE.getVersionName(this) + "_" + PackageInfoUtils.INSTANCE.getVersionCode(this));
        params.put("platformSource", "2");
        String goodsId = getViewModel().getId();
        params.put("goodsId", goodsId == null ? "" : goodsId);
        params.put("needRechargeAmount", String.valueOf(getViewModel().getPayIntPrice() * 100));

        // A null response does nothing. A response marks the order as created, which arms both the
        // onResume prompt and the query observer.
        getViewModel().createGoodsOrder(params).observe(this, content -> {
            if (content != null) {
                isPaySuccess = true;
                paymentSucc = true;
                // The order numbers are kept in statics for the status query and the details page.
                currentOrderNo = content.getOrderNo();
                currentBmbOrderNo = content.getBmbOrderNo();
                currentAccountOrderNo = content.getAccountOrderNo();

                SystemUserCache user1 = SystemUserCache.getSystemUserCache();
                String nickName = null;
                if (TextUtils.isEmpty(user1 != null ? user1.getNikeName() : null)) {
                    SystemUserCache nickNameSource = SystemUserCache.getSystemUserCache();
                    nickName = nickNameSource == null ? null : nickNameSource.userName;
                } else {
                    SystemUserCache nickNameSource = SystemUserCache.getSystemUserCache();
                    nickName = nickNameSource == null ? null : nickNameSource.getNikeName();
                }

                bundle.putString("appOrderNo", content.getOrderNo());
                bundle.putString("notifyUrl", content.getNotifyUrl());
                // String.valueOf turns a null attach into the text "null".
                bundle.putString("attach", String.valueOf(content.getAttach()));
                bundle.putString("roleName", nickName);
                bundle.putString("appId", content.getAppId());
                bundle.putString("signature", content.getSignature());
                bundle.putString("totalAmount", String.valueOf(content.getAmount()));

                HashMap<String, String> map = new HashMap<>();
                // Every bundle entry was put as a String, so copying each one with getString
                // carries them all into the map.
                for (String bun : bundle.keySet()) {
                    map.put(bun, bundle.getString(bun));
                }
                map.put("packageName", BuyNowActivity.this.getPackageName());
                // Hands the channel, the map and this page as JokePayView to JokePayImpl, which
                // picks how the channel payment is opened.
                JokePayImpl.selH5OrAppByCF(channelBean, map, payView, BuyNowActivity.this);
            }
        });
    }

    /**
     * Builds a signed request from the current user, the bundle's totalAmount, the product name
     * and the nickname. For a non-null content it fills the bundle with the returned order fields
     * and hands it to JokePayImpl, just as payOrder does.
     */
    public final void bmGroupPayNew(@NotNull Bundle bundle, @Nullable JokePayChannelBean.PayChannelBean channelBean, @Nullable JokePayView payView) {
        HashMap<String, String> params = new HashMap<>();
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        String userId = "";
        if (user == null || (userId = Long.valueOf(user.id).toString()) == null) {
            userId = "";
        }
        params.put("userId", userId);

        params.put("totalAmount", bundle.getString("totalAmount"));
        params.put("appId", AppConfig.getProperty("TAURUS_APP_ID"));
        params.put("statisticsNo", DeviceInfoUtil.getStatisticsNo(this));

        params.put("platformId", "1");
        params.put("platformSource", "2");

        params.put("type", "3");

        params.put("productName", getViewModel().getProductName());

        params.put("roleName", nikeName);
        params.put("packageName", getPackageName());

        params.put("nickName", nikeName);
        params.put("versionName", "PELLANIX_" + PackageInfoUtils.INSTANCE.getVersionName(this) + "_" + PackageInfoUtils.INSTANCE.getVersionCode(this));

        // As in initPayParams, sign covers only the entries added above it.
        String sign = SignUtils.getSign(params);
        params.put("sign", sign);

        getViewModel().bmbpayV2(params).observe(this, sdkPayOrderBean -> {
            SdkPayOrderBean.ContentBean content = sdkPayOrderBean.getContent();
            if (content != null) {
                // paymentSucc is not set here, so this response alone does not trigger the
                // onResume prompt.
                isPaySuccess = true;
                currentOrderNo = content.getOrderNo();
                currentBmbOrderNo = content.getBmbOrderNo();

                SystemUserCache user1 = SystemUserCache.getSystemUserCache();
                String nickName = null;
                if (TextUtils.isEmpty(user1 != null ? user1.getNikeName() : null)) {
                    SystemUserCache nickNameSource = SystemUserCache.getSystemUserCache();
                    nickName = nickNameSource == null ? null : nickNameSource.userName;
                } else {
                    SystemUserCache nickNameSource = SystemUserCache.getSystemUserCache();
                    nickName = nickNameSource == null ? null : nickNameSource.getNikeName();
                }

                bundle.putString("appOrderNo", content.getOrderNo());
                bundle.putString("notifyUrl", content.getNotifyUrl());
                bundle.putString("attach", String.valueOf(content.getAttach()));
                bundle.putString("roleName", nickName);
                bundle.putString("appId", content.getAppId());
                bundle.putString("signature", content.getSignature());
                bundle.putString("totalAmount", String.valueOf(content.getAmount()));

                HashMap<String, String> map = new HashMap<>();
                for (String bun : bundle.keySet()) {
                    map.put(bun, bundle.getString(bun));
                }
                map.put("packageName", BuyNowActivity.this.getPackageName());
                JokePayImpl.selH5OrAppByCF(channelBean, map, payView, BuyNowActivity.this);
            }
        });
    }

    /**
     * Static-style helper for launching this page from another context.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * @param context        ：上下文
         * @param id             ：商品的id
         * @param icon           ：游戏图标
         * @param name           ：游戏名称
         * @param rechargeAmount ：充值金额
         * @param price          ：商品的金额
         * @param label          ：标签
         * @param desc           ：描述
         * @param detectLeakage  ：为 false 时页面会弹出须知弹窗
         */
        public final void startActivity(@NotNull Context context, @NotNull String id, @NotNull String icon,
                                        @NotNull String name, @NotNull String rechargeAmount, @NotNull String price,
                                        @NotNull String label, @NotNull String desc, boolean detectLeakage) {
            Intent intent = new Intent(context, BuyNowActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("gameIcon", icon);
            intent.putExtra("gameName", name);
            intent.putExtra("rechargeAmount", rechargeAmount);
            intent.putExtra("goodsPrice", price);
            intent.putExtra("label", label);
            intent.putExtra("desc", desc);
            // Every launch through this helper uses pageType 1, so the page shows ordinaryLayout.
            intent.putExtra("pageType", 1);
            intent.putExtra("detectLeakage", detectLeakage);
            context.startActivity(intent);
        }
    }


    /**
     * Routes to /webModule/WebViewActivity with the customer-service URL in the bundle's url
     * entry.
     */
    private static void openCustomerService(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", CommonConstants.AtConstants.Companion.getCustomerServiceText());
        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity");
    }
}

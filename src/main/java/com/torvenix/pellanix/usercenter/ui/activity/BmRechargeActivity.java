/*
 * Runs the platform-coin recharge screen: the user types or picks an amount, and the activity
 * validates it, checks the recharge switch and then opens a child copy of itself for channel
 * selection, where the chosen channel is paid through the RechargeViewModel and the pay plugin.
 * Results come back by LiveData observers and JokePayView callbacks, which feed the same dialogs
 * and the toast, polling and finish logic. The static orderNo, the isPaying flag and the resume
 * counter are shared so that returning from an external payment app asks the user whether they
 * paid. That answer starts an order query 3 seconds later, which repeats while the timer dialog
 * counts above BmConstants.COMMON_FOUR.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.eventbus.transaction.RechargeSuccessBus;
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher;
import app.util.DeviceInfoUtil;
import app.util.SignUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.gift.adapter.PayChannelAdapter;
import app.dialog.TimerDialog;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;
import com.torvenix.pellanix.common.BmConstants;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SystemUserCache;
import app.usercenter.config.BindingVariables;
import app.core.base.config.AppConfig;
import app.util.ArouterUtils;
import app.util.PackageInfoUtils;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean;
import app.usercenter.binding.ActivityRechargeBinding2;
import app.usercenter.vm.RechargeViewModel;
import com.torvenix.plugin.pay.JokePlugin;
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.http.bean.JokePayResultBean;
import com.torvenix.plugin.pay.jokepay.JokeAliPay;
import com.torvenix.plugin.pay.jokepay.JokePay;
import com.torvenix.plugin.pay.jokepay.JokeWapPay;
import com.torvenix.plugin.pay.jokepay.PayResult;
import com.torvenix.plugin.pay.ui.view.JokePayView;
import com.torvenix.plugin.pay.utils.JokePromptDialog;
import com.torvenix.plugin.pay.utils.LightProgressDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Reached through the ARouter path; it also starts itself with startActivityForResult once the
 * recharge switch is on, so one instance can be the parent of another.
 */
@Route(path = "/userCenter/BmRechargeActivity")
public final class BmRechargeActivity extends BmBaseActivity<ActivityRechargeBinding2> implements OnItemClickListener, JokePayView {
    /**
     * Kotlin-style companion whose methods only forward to the static orderNo accessors.
     */
    public static final Companion Companion = new Companion();
    /**
     * Created on the first getViewModel call; ViewModelProvider scopes it to this activity, so
     * every later call returns the same instance.
     */
    public final Lazy<RechargeViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(RechargeViewModel.class));
    public RadioButton radioButton;
    /**
     * Request code the parent uses when it starts the child copy of this screen; onActivityResult
     * only reacts to this code.
     */
    public final int requestCodeRecharge = 2;
    /**
     * Passed as the result code by both the back key and the action-bar back button, together with
     * payState under "money".
     */
    public final int requestCodeBm = 1;
    /**
     * Amount text read from the input when Next or a pay channel is pressed; later used for the
     * product name, the cents amounts and the extras passed on.
     */
    public String money;
    public String paymoney;
    public String title;
    public String activeUrl;
    public String growthValue;//是否从成长值跳转充值
    /**
     * Sent back to the caller as the "money" result extra; onActivityResult overwrites it with
     * whatever the child returns.
     */
    public String payState = "requesting";//充值的状态：请求中

    /**
     * Time of the last accepted channel click, used by delayReq; starting at 0 lets the first
     * click through.
     */
    public long exitTime = 0;
    /**
     * Filled in initView from the cached user's nickname, or from the user name when the nickname
     * is empty.
     */
    public String nikeName;
    public PayChannelAdapter adapter;
    /**
     * Channel list from the last channel response; onItemClick indexes it with the clicked adapter
     * position.
     */
    public List<JokePayChannelBean.PayChannelBean> content;
    public AlertDialog alertDialog;

    public JokePay jokePay;
    /**
     * Set when a channel payment starts and cleared when onResume shows the "did you pay" prompt,
     * so the prompt appears once per attempt.
     */
    public boolean isPaying;//正在支付
    /**
     * Counts onResume calls; the first one is the activity's own start and is ignored.
     */
    public int openSum;//打开后热启动的计数器
    /**
     * Intent extra under PAY_FORM_STATUS_KEY; 1 takes the app id from the intent and makes success
     * post an EventBus event instead of opening transaction details.
     */
    public int payFromStatus;
    public JokePromptDialog jokePromptDialog;

    public TimerDialog timerDialog;//定时器


    /**
     * Static, so every instance reads the same order number; onDelayQuery queries it and onResume
     * needs it non-empty before prompting.
     */
    public static String orderNo;

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        BmRechargeActivity.orderNo = orderNo;
    }

    /**
     * Returns the signed map from initPayParams; queryPayResult only checks this result for null
     * before scheduling a query.
     */
    private HashMap<String, String> getPayParams() {
        HashMap<String, String> hashMap = initPayParams();
        Bundle cacheBundle = new Bundle();
        SystemUserCache cache1 = SystemUserCache.getSystemUserCache();
        cacheBundle.putString("userId", String.valueOf(cache1 != null ? Long.valueOf(cache1.id) : null));
        cacheBundle.putString("productName", money + "个平台币");
        return hashMap;
    }
    //构建请求参数，参与签名校验
    private HashMap<String, String> initPayParams(){

       // Map of order fields; the signature is computed over every entry added before it, so a
       // field added after the sign line would not be covered.
       HashMap<String, String> map = new HashMap<>();
        // Amount in cents as a decimal string, e.g. "12.34" gives "1234.00".
        map.put("totalAmount", String.valueOf(money!=null?getMoney(money):null));  //充值金额
        map.put("productName",money+"个平台币");
        map.put("roleName", String.valueOf(nikeName)); // 角色名称
        SystemUserCache cache = SystemUserCache.getSystemUserCache();
        map.put("userId", String.valueOf(cache != null ? Long.valueOf(cache.id) : null));//用户ID
        // Status 1 takes the app id from the intent, falling back to BmConstants.COMMON_ZERO as
        // text; any other status uses the configured TAURUS_APP_ID.
        int intExtra = getIntent().getIntExtra(BmConstants.PAY_FORM_STATUS_KEY, 0);
        if (intExtra == 1) {
            String stringExtra = getIntent().getStringExtra(BmConstants.PAY_APP_ID_KEY);
            if (stringExtra == null) {
                stringExtra = String.valueOf(BmConstants.COMMON_ZERO);
            }
            map.put("appId", stringExtra);
        } else {
            String property = com.torvenix.config.AppConfig.getProperty("TAURUS_APP_ID");
            map.put("appId", property);//appid
        }
        map.put("packageName", PackageInfoUtils.INSTANCE.getCurrentProcessName(this));//当前包名
        map.put("platformId", String.valueOf(BmConstants.PLATFORM_ID)); // 平台ID

        map.put("platformSource", "2");
        map.put("nickName", String.valueOf(nikeName)); // 昵称
        map.put("statisticsNo", DeviceInfoUtil.getStatisticsNo(this));
        map.put("payProcess", String.valueOf(BmConstants.SUBSCRIPTION_ZERO));
        // Signed last; the signature is then stored under "sign" in the same map.
        String sign = SignUtils.getSign(map);
        map.put("sign", sign); // 签名

        return map;
    }


    /**
     * Wires the Next button and the customer-service link; called once at the end of loadData,
     * after the binding exists.
     */
    private void onClick() {
        ActivityRechargeBinding2 binding = getBinding();
        if(binding!=null){
            //下一步点击事件
            Button nextButton = binding.btnNext;
            if (nextButton != null) {
                // The 2000 ms window stops a double tap from sending two channel-switch requests.
                ViewClickUtils.clickNoRepeat(nextButton, 2000L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {

                        // Without a network, only a toast is shown and the button stays clickable.
                        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                            ToastHelper.INSTANCE.showResToast(BmRechargeActivity.this, R.string.network_err);
                            return Unit.INSTANCE;
                        }
                        EditText editText;
                        Editable text;
                        ActivityRechargeBinding2 binding1 = getBinding();
                        editText = (binding1 != null ? binding1.etMoney : null);
                        if(editText != null){
                            text = editText.getText();
                        }else{
                            text = null;
                        }
                        // String.valueOf turns a missing field into the text "null", which is not
                        // empty, so checkInfo still rejects it.
                        money = String.valueOf(text);
                        if (TextUtils.isEmpty(money)) {
                            ToastHelper.showToast(BmRechargeActivity.this, "充值金额不能为空");
                            return Unit.INSTANCE;
                        }
                        // checkInfo has just set the button clickable again; only a valid amount
                        // goes on to disable it below.
                        if (!checkInfo(money)) return Unit.INSTANCE;
                        ActivityRechargeBinding2 binding2 = getBinding();
                        Button button = binding2 != null ? binding2.btnNext : null;
                        // Kept unclickable until onPayAisleLoaded re-enables it when the switch
                        // response arrives.
                        if (button != null) button.setClickable(false);
                        //请求网络拿支付通道
                        Map<String, String> map1 = new HashMap<>();
                        // Unix time in seconds plus the configured app id, signed; the answer
                        // comes back through getPayAisleInfo to onPayAisleLoaded.
                        map1.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                        String property = com.torvenix.config.AppConfig.getProperty("TAURUS_APP_ID");
                        map1.put("id", property);
                        String sign = SignUtils.getSign(map1);
                        map1.put("sign", sign);
                        getViewModel().getPayChannelSwitch(map1);
                        return Unit.INSTANCE;
                    }
                });

            }
        }
        // 联系客服
        ActivityRechargeBinding2 binding3 = getBinding();
        TextView textView = binding3 != null ? binding3.tvService : null;
        if (textView != null) {
            // Opens the customer-service URL in the web view module; the 400 ms window blocks
            // repeated opens.
            ViewClickUtils.clickNoRepeat(textView, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The customer service page of the help centre.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", AppConfig.customerServiceUrl);
                    bundle.putString("title", getString(R.string.recharge_customer_service));
                    ArouterUtils.navigator.navigateWithBundle(bundle, "/webModule/WebViewActivity");
                    return Unit.INSTANCE;
                }
            });

        }

    }
    // 3秒后查询订单结果
    private void queryPayResult() {
        // Waits 3 seconds off the main thread, then onDelayQuery runs on the main thread and asks
        // the view model about the static orderNo.
        if (getPayParams() != null) {
            Flowable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((Consumer<Long>) aLong -> onDelayQuery(this, aLong));

        }
    }


    private void showQueryDialog() {
        AlertDialog alertDialog1 = alertDialog;
        // A new progress dialog is built when none exists or the current one is showing; otherwise
        // the existing hidden dialog is shown again.
        if (alertDialog1 == null || (alertDialog1 != null ? alertDialog1.isShowing() : false)==true) {
            // Not cancelable by touch or back, so only a query result (success or error handler)
            // dismisses it.
            alertDialog = LightProgressDialog.create(this,
                            getString(R.string.querying_transaction_status_please_wait));
            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(false);
            }
            if (alertDialog != null) {
                alertDialog.setCancelable(false);
            }
            if (alertDialog != null) {
                alertDialog.show();
            }
        }else{
            if (alertDialog != null) {
                alertDialog.show();
            }
        }

    }
    private void showTimerDialog() {
        // Same create-or-reshow rule as showQueryDialog; the error handlers later read this
        // dialog's number text to decide whether to poll again.
        if (timerDialog == null || (timerDialog != null ? timerDialog.isShowing() : false)==true) {
            timerDialog = new TimerDialog(this);
            if (timerDialog != null) {
                timerDialog.setCanceledOnTouchOutside(false);
            }
            if (timerDialog != null) {
                timerDialog.setCancelable(false);
            }
            if (timerDialog != null) {
                timerDialog.show();
            }
        }else{
            if (timerDialog != null) {
                timerDialog.show();
            }
        }

    }
    //判断输入的金额是否正确
    private boolean checkInfo(String money) {
        // Validates the entered amount and re-enables the Next button before any check, so a
        // rejected amount never leaves it disabled.
        ActivityRechargeBinding2 binding = getBinding();
        Button nextButton = binding != null ? binding.btnNext : null;
        if (nextButton != null) {
            nextButton.setClickable(true);
        }
        // Zero is rejected first, e.g. "0.00" parses to 0.0 and gets the wrong-amount toast.
        if (TextUtils.isEmpty(money)
                || (money != null && Float.parseFloat(money) == 0.0f)) {
            ToastHelper.showToast(this, "充值金额不正确");
            return false;
        }
        // Range is 1 to 10000 inclusive: "0.5" and "10000.01" fail, "1" and "10000" pass.
        if ((money != null ? Float.parseFloat(money) : BmConstants.COMMON_ZERO) > 10000
                || (money != null ? Float.parseFloat(money) : BmConstants.COMMON_ZERO) < 1) {
            ToastHelper.showToast(this, "请输入1~10000以内的金额");
            return false;
        }
        return true;
    }
    /**
     * Cents as a whole number; "12.34" gives "1234", and intValue drops any fraction below a cent.
     */
    private String getIntMoney(String money) {
        return String.valueOf(new BigDecimal(money).multiply(new BigDecimal(100)).intValue());
    }
    /**
     * Cents kept in BigDecimal form, so the scale of the input stays: "30" gives "3000", "12.34"
     * gives "1234.00".
     */
    private String getMoney(String money) {
        return (new BigDecimal(money).multiply(new BigDecimal(100)).toString());
    }

    // 2秒内重复点击时返回true
    private boolean delayReq() {
        // Accepts a click only when more than 2000 ms have passed since the last accepted one, and
        // then records the new time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }
    @Override
    public String getClassName() {
        // Returns the recharge title string as this screen's name.
        String string = getString(R.string.bm_recharge_title);
        return string;
    }

    @Override
    public DataBindingConfig getDataBindingConfig () {
        // Binds the same lazily created view model as the layout's view model variable.
        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        dataBindingConfig.addBinding(BindingVariables.viewModel, getViewModel());
        return dataBindingConfig;
    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only the child copy started by onPayAisleLoaded is handled; its back navigation returns
        // payState under "money".
        if (requestCode == requestCodeRecharge) {
            if (data != null) {
                // "requesting" means the child left without finishing, shown as cancelled; "fail"
                // shows a failure toast; other values show nothing here. A null intent counts as
                // cancelled.
                payState = data.getStringExtra("money");
                if (TextUtils.equals("requesting", payState)) {
                    ToastHelper.showToast(this, "取消支付");
                } else if (TextUtils.equals("fail", payState)) {
                    ToastHelper.showToast(this, "支付失败");
                }
            } else {
                ToastHelper.showToast(this, "取消支付");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns payState to the caller and finishes, the same as the action-bar back
        // button; super is still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("money", payState);
            setResult(requestCodeBm, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is the screen opening; later ones are returns, for example from a
        // payment app or web page.
        openSum++;
        if (openSum <= 1) {
            return;
        }
        String str = orderNo;
        // Asks only after a channel payment was started and an order number exists; isPaying is
        // then cleared so later resumes do not ask again.
        if (isPaying == true && !TextUtils.isEmpty(str)) {
            JokePromptDialog promptDialog = JokePromptDialog.with(this)
                    .setContent(getString(R.string.payment_status))
                    .setRightButtonText(getString(R.string.paid))
                    .setLeftButtonText(getString(R.string.i_no_pay))
                    .setOnclick(new JokePromptDialog.OnClickListener() {
                        @Override
                        public void onLiftClick(JokePromptDialog dialog, View view) {
                            showQueryDialog();
                            queryPayResult();
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(JokePromptDialog dialog, View view) {
                            showTimerDialog();
                            queryPayResult();
                            dialog.dismiss();
                        }
                    });
            jokePromptDialog = promptDialog;
            if (promptDialog != null) {
                promptDialog.show();
            }
            isPaying = false;
        }
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_recharge;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Read here so onPayAisleLoaded can pass the same status on to the child copy.
        payFromStatus = getIntent().getIntExtra(BmConstants.PAY_FORM_STATUS_KEY, 0);
        //判断是否是从成长值跳转过来的充值
        String stringExtra = getIntent().getStringExtra("growthValue");
        // 下一步 passes the chosen amount on under "money"
        if (stringExtra == null) stringExtra = getIntent().getStringExtra("money");
        // A parent opening this screen passes the amount under "money", so the child starts with
        // that amount in the input.
        growthValue = stringExtra;
        // A value read as below 1 is raised to "1", the smallest amount checkInfo accepts.
        if (!TextUtils.isEmpty(stringExtra)
                && (CommonUtils.parseLongOr(growthValue, 1L) < 1L)) {
            growthValue = "1";
        }
        initActionBar();

        RecyclerView recyclerView;
        ActivityRechargeBinding2 binding = getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        SystemUserCache cache = SystemUserCache.getSystemUserCache();
        // Falls back to the user name when the cached nickname is empty or no user is cached.
        if (TextUtils.isEmpty(cache != null ? cache.nikeName : null)) {
            SystemUserCache cache1 = SystemUserCache.getSystemUserCache();
            nikeName = (cache1 !=null ? cache1.userName : null);
        }else{
            SystemUserCache cache1 = SystemUserCache.getSystemUserCache();
            nikeName = (cache1 !=null ? cache1.nikeName : null);
        }
    }

    @Override
    public void loadData () {
        Map<String, String> hashMap1 = new HashMap<>();

        // appId
        String property = com.torvenix.config.AppConfig.getProperty("TAURUS_APP_ID");
        hashMap1.put("appId", property);

        // 签名
        String sign = SignUtils.getSign(hashMap1);
        hashMap1.put("sign", sign);

        getViewModel().getChannel(hashMap1);//请求网络数据--支付通道
        // Without a passed-in amount the field is set to "30" and the default button is checked;
        // both happen before the listeners below are attached, so neither triggers them.
        if (TextUtils.isEmpty(growthValue)) {
            ActivityRechargeBinding2 bindinng = getBinding();
            EditText editText;
            editText = (bindinng != null ? bindinng.etMoney : null);
            if(editText != null){
                editText.setText("30");
            }
            ActivityRechargeBinding2 bindinngs = getBinding();
            RadioButton defaut;
            defaut = (bindinngs != null ? bindinngs.rbDefault : null);
            if(defaut != null){
                int id = defaut.getId();
                ActivityRechargeBinding2 binding1 = getBinding();
                XRadioGroup rb;
                rb = (binding1 != null ? binding1.radioGroup : null);
                if(rb != null){
                    rb.check(id);
                }
            }
        } else {
            ActivityRechargeBinding2 itembin = getBinding();
            EditText editText;
            editText = (itembin != null ? itembin.etMoney : null);
            if(editText != null){
                // A passed-in amount is shown as typed, with no radio button checked.
                editText.setText(growthValue);
            }
        }
        int length;
        ActivityRechargeBinding2 iteming = getBinding();
        Editable text;
        EditText editText;
        editText = (iteming != null ? iteming.etMoney : null);
        // Puts the caret after the prefilled amount.
        if(editText != null){
             text = editText.getText();
            if(text != null){
                length = text.length();
                ActivityRechargeBinding2 itemings = getBinding();
                EditText editText1;
                editText1 = (itemings != null ? itemings.etMoney : null);
                if(editText1 != null){
                    editText1.setSelection(length);
                }
            }
        }
        // Starts as the default button, so afterTextChanged has a button to compare the typed text
        // against.
        radioButton = (RadioButton) findViewById(R.id.rb_defaut);
        ActivityRechargeBinding2 itmembin = getBinding();
        XRadioGroup rb;
        rb = (itmembin != null ? itmembin.radioGroup : null);
        if(rb != null){
            // Picking a preset copies its label into the amount field, moves the caret to the end
            // and sends an analytics event with that label.
            rb.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(XRadioGroup group, int id) {
                    radioButton = (RadioButton) findViewById(id);
                    ActivityRechargeBinding2 numItem = getBinding();
                    EditText editText;
                    if(numItem != null && (editText = numItem.etMoney) != null) {
                        CharSequence text = radioButton !=null ? radioButton.getText() : null;
                        editText.setText(String.valueOf(text));
                    }
                    ActivityRechargeBinding2 bindis = getBinding();
                    EditText editText1;
                    if(bindis != null && (editText1 = bindis.etMoney)!=null){
                        int length = editText1.length();
                        ActivityRechargeBinding2 bindings = getBinding();
                        EditText editText2;
                        if(bindings != null && ((editText2 = bindings.etMoney)) != null){
                            editText2.setSelection(length);
                        }

                    }
                    TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
                    BmRechargeActivity bmRechargeActivity = BmRechargeActivity.this;
                    CharSequence text = (radioButton !=null ? radioButton.getText() : null);
                    companion.onEventWithParam(bmRechargeActivity,"我的_充值平台币", String.valueOf(text));
                }
            });
        }
        ActivityRechargeBinding2 numItem = getBinding();
        EditText moneyEdit;
        if(numItem != null && (moneyEdit = numItem.etMoney) != null) {
            // Keeps the preset selection in step with typing and limits what can be typed: at most
            // two decimals, "." becomes "0.", and a leading zero cannot be followed by another
            // digit.
            moneyEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // 手动输入的金额与选中项不一致时取消选中
                    if (radioButton == null
                            || TextUtils.equals(s.toString(), String.valueOf(radioButton != null ? radioButton.getText() : null))) {
                        return;
                    }
                    // The listener is removed before clearCheck so the clear does not reach it and
                    // rewrite the field.
                    ActivityRechargeBinding2 numItem = getBinding();
                    XRadioGroup rb;
                    if(numItem != null && (rb = numItem.radioGroup) != null) {
                        rb.setOnCheckedChangeListener(null);
                    }
                    ActivityRechargeBinding2 bindis = getBinding();
                    XRadioGroup rb1;
                    if(bindis != null && (rb1 = bindis.radioGroup) != null){
                        rb1.clearCheck();
                    }
                    ActivityRechargeBinding2 binding2 = getBinding();
                    XRadioGroup rb2 = null;
                    if(binding2 != null){
                       rb2 = binding2.radioGroup ;
                    }
                    if(rb2 != null){
                        // Reattached listener copies the label and moves the caret like the first
                        // one, without the analytics event; radioButton keeps the last button, so
                        // later typing is still compared with it.
                        rb2.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(XRadioGroup group, int id) {
                                radioButton = (RadioButton)findViewById(id);
                                ActivityRechargeBinding2 binding = getBinding();
                                EditText editText = binding != null ?binding.etMoney : null;
                                if (editText != null) {
                                    CharSequence text2 = (radioButton != null ? radioButton.getText() : null);
                                    editText.setText(String.valueOf(text2));
                                }
                                ActivityRechargeBinding2 binding3 = getBinding();
                                EditText editText2;
                                if(binding3 != null && (editText2 = binding3.etMoney) != null){
                                    int length = editText2.length();
                                    ActivityRechargeBinding2 itemings = getBinding();
                                    EditText editText1;
                                    if(itemings != null && (editText1 = itemings.etMoney)!=null){
                                        editText1.setSelection(length);
                                    }
                                }

                            }
                        });
                    }
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 最多保留两位小数
                    if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                        // Example: "12.345" has its point at index 2 and 3 digits after it, so it
                        // is cut to index 5, giving "12.34".
                        CharSequence subSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3);

                       ActivityRechargeBinding2 binding = getBinding();
                        EditText editText = binding != null ? binding.etMoney : null;
                        if (editText != null) {
                            // setText runs this watcher again on the shortened text, which passes
                            // the check.
                            editText.setText(subSequence);
                        }
                       ActivityRechargeBinding2 binding1 = getBinding();
                        EditText editText1 = binding1 != null ? binding1.etMoney : null;
                        if (editText1 != null) {
                            editText1.setSelection(subSequence.length());
                        }

                    }
                    // 只输入"."时在前面补0
                    String string = s.toString();
                    int length = string.length() - 1;
                    int i3 = 0;
                    boolean z = false;
                    // Trims characters up to and including the space from both ends by hand: i3
                    // moves in from the start, then length moves in from the end.
                    while (i3 <= length) {
                        boolean z2 = string.charAt(!z ? i3 : length) <= ' ';
                        if (!z) {
                            if (!z2) {
                                z = true;
                            } else {
                                i3++;
                            }
                        } else if (!z2) {
                            break;
                        } else {
                            length--;
                        }
                    }
                    // Example: typing "." alone gives "0." with the caret after the point at
                    // position 2.
                    if (TextUtils.equals(string.subSequence(i3, length + 1).toString(), ".")) {
                        String str = "0" + s;
                       ActivityRechargeBinding2 binding = getBinding();
                        EditText editText = binding != null ? binding.etMoney : null;
                        if (editText != null) {
                            editText.setText(str);
                        }
                       ActivityRechargeBinding2 binding1 = getBinding();
                        EditText editText1 = binding1 != null ? binding1.etMoney : null;
                        if (editText1 != null) {
                            editText1.setSelection(2);
                        }

                    }

                    // 以0开头且后面不是小数点时只保留0
                    if (s.toString().startsWith("0")) {

                        String string2 = s.toString();
                        int length2 = string2.length() - 1;
                        int i4 = 0;
                        boolean z3 = false;
                        while (i4 <= length2) {
                            boolean z4 = string2.charAt(!z3 ? i4 : length2) <= ' ';
                            if (!z3) {
                                if (!z4) {
                                    z3 = true;
                                } else {
                                    i4++;
                                }
                            } else if (!z4) {
                                break;
                            } else {
                                length2--;
                            }
                        }
                        // Example: "05" keeps only "0" with the caret at 1, while "0.5" returns at
                        // the point check; a lone "0" has length 1 and is left alone.
                        if (string2.subSequence(i4, length2 + 1).toString().length() > 1) {
                            String substring = s.toString().substring(1, 2);
                            if (TextUtils.equals(substring, ".")) {
                                return;
                            }

                           ActivityRechargeBinding2 binding = getBinding();
                            EditText editText = binding != null ? binding.etMoney : null;
                            if (editText != null) {
                                editText.setText(s.subSequence(0, 1));
                            }
                           ActivityRechargeBinding2 binding1 = getBinding();
                            EditText editText1 = binding1 != null ? binding1.etMoney : null;
                            if (editText1 != null) {
                                editText1.setSelection(1);
                            }

                        }
                    }
                }
            });
        }
        onClick();

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ActivityRechargeBinding2 binding = getBinding();
        EditText editText ;
        Editable text;
        editText = (binding != null ? binding.etMoney : null);
        if(editText != null){
            text = editText.getText();
        }else{
            text = null;
        }
        // Reads and validates the amount again because it may have changed since Next was pressed.
        money = String.valueOf(text);
        if (TextUtils.isEmpty(money)) {
            ToastHelper.showToast(this, "充值金额不能为空");
            return;
        }
        if (!checkInfo(money)) return;
        List<JokePayChannelBean.PayChannelBean> list = content;
        // A null list counts as size COMMON_ZERO; positions outside the list are ignored.
        if ((list != null ? list.size() : BmConstants.COMMON_ZERO) <= position) {
            return;
        }
        // Clicks within 2000 ms of the last accepted one are dropped.
        if (delayReq()) {
            return;
        }
        // Set before leaving for payment so the next onResume can prompt; the app Alipay path in
        // showOrderInfo clears it again.
        isPaying = true;
        JokePayChannelBean.PayChannelBean payChannelBean = null;
        List<JokePayChannelBean.PayChannelBean> channels = content;
        if (channels != null) {
            payChannelBean = channels.get(position);
        }
        if (payChannelBean != null) {
            otherPay(payChannelBean);
        }
    }
    /**
     * Builds the payment bundle with user id and product name, then otherPay2 adds the amount.
     */
    private void otherPay(JokePayChannelBean.PayChannelBean payChannelBean){
        Bundle buildPayBundle = new Bundle();
        SystemUserCache cache = SystemUserCache.getSystemUserCache();
        buildPayBundle.putString("userId", String.valueOf(cache != null ? Long.valueOf(cache.id) : null));
        buildPayBundle.putString("productName", money+"个平台币");
        otherPay2(buildPayBundle, payChannelBean);
    }

    private void otherPay2 ( Bundle buildPayBundle, JokePayChannelBean.PayChannelBean payChannelBean){
        // Bundle amount is whole cents, e.g. "30" gives "3000".
        buildPayBundle.putString("totalAmount", money!=null?getIntMoney(money):null);
        bmGroupPayNew(buildPayBundle, payChannelBean, this);
    }
    private void bmGroupPayNew(Bundle buildPayBundle, JokePayChannelBean.PayChannelBean payChannelBean, JokePayView view){
        // Order request fields; the app id follows the same status rule as initPayParams, and type
        // is fixed at "1".
        HashMap<String, String> hashMap = new HashMap<>();
        SystemUserCache cache = SystemUserCache.getSystemUserCache();
        hashMap.put("userId", String.valueOf(cache != null ? Long.valueOf(cache.id) : null));
        hashMap.put("totalAmount", buildPayBundle.getString("totalAmount"));
        int intExtra = getIntent().getIntExtra(BmConstants.PAY_FORM_STATUS_KEY, 0);
        if(intExtra == 1){
            String stringExtra = getIntent().getStringExtra(BmConstants.PAY_APP_ID_KEY);
            if (stringExtra == null) {
                stringExtra = String.valueOf(BmConstants.COMMON_ZERO);
            }
            hashMap.put("appId", stringExtra);
        }else{
            String property = com.torvenix.config.AppConfig.getProperty("TAURUS_APP_ID");
            hashMap.put("appId", property);
        }

        hashMap.put("statisticsNo", DeviceInfoUtil.getStatisticsNo(this));
        hashMap.put("platformId", String.valueOf(BmConstants.PLATFORM_ID));
        hashMap.put("platformSource", "2");
        hashMap.put("type", "1");
        hashMap.put("productName", money+"个平台币");
        hashMap.put("roleName", nikeName);
        hashMap.put("packageName", PackageInfoUtils.INSTANCE.getCurrentProcessName(this));
        hashMap.put("nickName", nikeName);
        // For example version name "1.2" with version code 5 gives "PELLANIX_1.2_5".
        hashMap.put("versionName", "PELLANIX_" + DeviceInfoUtil.getVersionName(this) + "_" + DeviceInfoUtil.getVersionCode(this));
        // Signed over every field above; "sign" is added last.
        String sign = SignUtils.getSign(hashMap);

        hashMap.put("sign", sign);

        // The view model receives this activity twice: as JokePayView for plugin callbacks and as
        // the owning activity.
        getViewModel().bmPayV2(buildPayBundle, hashMap, payChannelBean, view, this);

    }

    @Override
    public void showLoading () {

    }

    @Override
    public void hideLoading () {

    }

    @Override
    public void showError(String msg) {
        // While the timer dialog count parses above COMMON_FOUR, another delayed query is
        // scheduled and no error is shown; text that cannot be read as an integer counts as
        // COMMON_ZERO.
        TimerDialog timerDialog1 = timerDialog;
        if (timerDialog1 != null) {
            TextView numText = timerDialog1.getNumText();
            CharSequence numValue = numText != null ? numText.getText() : null;
            if (CommonUtils.parseIntOr(String.valueOf(numValue), BmConstants.COMMON_ZERO) > BmConstants.COMMON_FOUR) {
                queryPayResult();
                return;
            }
        }
        // Otherwise the attempt ends. The timer path shows a fixed failure message and the
        // progress-dialog path shows msg. Both fields are reset to null, so the next attempt
        // creates fresh dialogs. With neither open (the pay plugin's own answer) msg is shown.
        if (timerDialog == null && alertDialog == null) {
            ToastHelper.showToast(this, msg);
        }
        if (timerDialog != null) {
            ToastHelper.showToast(this, "交易失败，如有疑问，请联系客服");
            if (timerDialog != null) {
                timerDialog.dismiss();
            }
            timerDialog = null;
        }
        if (alertDialog != null) {
            ToastHelper.showToast(this, msg);
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }

    }

    @Override
    public void showPayResult(JokePayResultBean payResult) {

    }
    //获取到支付信息
    @Override
    public void showOrderInfo(String payChannel, JokeOrderInfoBean model) {
        // Null or unknown channel names end in showError, which toasts when no dialog is open.
        String str = payChannel;
        if(str == null){
            showError("无此支付通道");
        }else{
            // Switches on the name's hashCode, and each case checks the exact name with equals, so
            // another name with the same hash still reaches the error.
            switch (str.hashCode()) {
                case -526965423:
                    if (!str.equals("wapappwmwechatpay")) {
                        showError("无此支付通道");
                        return;
                    }
                    JokeOrderInfoBean.ContentBean contentBean = model!=null ? model.getContent() : null;
                    String payUrl = contentBean!=null ? contentBean.getPayUrl() : null;
                    if (TextUtils.isEmpty(payUrl)) {
                        showError("支付异常");
                    } else {
                        JokeOrderInfoBean.ContentBean contentBean2 = model!=null ? model.getContent() : null;
                        // Both web channels pay by opening the order's payUrl with JokeWapPay; an
                        // empty URL shows "支付异常" instead.
                        jokePay = new JokeWapPay("joke_H5", contentBean2!=null ? contentBean2.getPayUrl() : null);

                        if(jokePay != null){
                            jokePay.pay(this,null);
                        }

                    }
                    break;
                case 1603064603:
                    if (!str.equals("wapappwmalipay")) {
                        showError("无此支付通道");
                        return;
                    }
                    JokeOrderInfoBean.ContentBean contentBean1 = model!=null ? model.getContent() : null;
                    String payUrl1 = contentBean1!=null ? contentBean1.getPayUrl() : null;
                    if (TextUtils.isEmpty(payUrl1)) {
                        showError("支付异常");
                    } else {
                        JokeOrderInfoBean.ContentBean contentBean3 = model!=null ? model.getContent() : null;
                        jokePay = new JokeWapPay("joke_H5", contentBean3!=null ? contentBean3.getPayUrl() : null);
                        if(jokePay != null){
                            jokePay.pay(this,null);
                        }

                    }
                    break;
                case 1893009323:
                    if (!str.equals("appalipay")) {
                        showError("无此支付通道");
                        return;
                    }
                    // Cleared because this path reports through the Alipay callback, not the
                    // onResume prompt.
                    isPaying = false;
                    // The callback starts the progress dialog and the delayed query once the
                    // plugin holds an order number.
                    JokeAliPay.AliPayResult aliPayResult = result -> handleAliPayResult(this, result);
                    jokePay = new JokeAliPay(aliPayResult);
                    if(jokePay != null){
                        jokePay.pay(this, model);
                    }
                    break;
                default:
                    showError("无此支付通道");
                    break;
            }
        }
    }

    @Override
    public void showPayChannel(JokePayChannelBean payChannelBean) {

    }

    @Override
    public void onFilish (String payResult){

    }
    //订阅
    @Override
    public void observe () {
        // Channel list fills the recycler view, the switch response decides whether to continue, a
        // success closes the screen, and query errors go to the polling check.
        getViewModel().getPayChannel().observe(this, bean -> onChannelsLoaded(this, bean));
        getViewModel().getPayAisleInfo().observe(this, bean -> onPayAisleLoaded(this, bean));
        getViewModel().getShowPaySuccess().observe(this, unit -> onRechargeSuccess(this, unit));
        getViewModel().getShowError().observe(this, message -> handleQueryError(this, message));
    }
    /**
     * Black title on white, black back arrow; the back arrow returns the same result as the back
     * key.
     */
    public final void initActionBar() {
        ActivityRechargeBinding2 binding = getBinding();
        if(binding != null){
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setMiddleTitle(R.string.bm_recharge_title, "#000000");
            }
        }
        ActivityRechargeBinding2 binding1 = getBinding();
        if(binding1 != null){
            BamenActionBar actionBar = binding1.actionBar;
            if (actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
            }
        }
        ActivityRechargeBinding2 binding2 = getBinding();
        if(binding2 != null){
            BamenActionBar actionBar = binding2.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }
        ActivityRechargeBinding2 binding3 = getBinding();
        if(binding3 != null){
            BamenActionBar actionBar = binding3.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if(backBtn != null){
                    backBtn.setOnClickListener(v -> onBackClick(BmRechargeActivity.this, v));
                }
            }
        }



    }

    /**
     * Each call returns the single lazily created instance.
     */
    public final RechargeViewModel getViewModel() {
        return viewModel.getValue();
    }


    /**
     * Returns payState under "money" with result code requestCodeBm, then finishes.
     */
    public static final void onBackClick(BmRechargeActivity this$0, View it) {
        Intent intent = new Intent();
        intent.putExtra("money", this$0.payState);
        this$0.setResult(this$0.requestCodeBm, intent);
        this$0.finish();
    }




    // 支付通道列表
    public static final void onChannelsLoaded ( BmRechargeActivity this$0, JokePayChannelBean bean){
        // A null response leaves the previous list and adapter as they were.
        if (bean != null) {
            List<JokePayChannelBean.PayChannelBean> content = bean.getContent();
            this$0.content = content;
            // A new adapter replaces any earlier one, and this activity becomes its click
            // listener, so clicks land in onItemClick.
            this$0.adapter = new PayChannelAdapter(this$0.content);
            ActivityRechargeBinding2 binding = this$0.getBinding();
            RecyclerView recyclerView;
            recyclerView = (binding != null ? binding.recyclerView : null);
            if (recyclerView != null) {
                recyclerView.setAdapter(this$0.adapter);
            }
            PayChannelAdapter paymentPageAdapter = this$0.adapter;
            if(paymentPageAdapter != null){
                paymentPageAdapter.setOnItemClickListener(this$0);
            }
        }
    }

    public static final void onPayAisleLoaded (BmRechargeActivity this$0, PayAisleInfoBean payInfoBean)  {
        // The Next button is re-enabled first, even if the response is null or has no switches.
        Button nextButton = null;
        ActivityRechargeBinding2 binding = this$0.getBinding();
        if(binding != null){
            nextButton = binding.btnNext;
        }
        if (nextButton != null) {
            nextButton.setClickable(true);
        }
        if (payInfoBean == null) {
            return;
        }
        List<PayAisleInfoBean.ContentBean.ChannelSwitches> switches;
        PayAisleInfoBean.ContentBean contentBean = payInfoBean.getContent();
        if(contentBean != null){
            switches = contentBean.getChannelSwitches();
        }else {
            switches = null;
        }
        if (switches != null && !switches.isEmpty()){
            int size = switches.size();
            for(int i = 0; i <size; i++){
                // Each entry with code "bmb_recharge" acts: flag 1 opens the child copy with the
                // amount, status and app id under requestCodeRecharge, and any other flag shows
                // the not-open toast.
                if (switches.get(i).getSwitchFlag() == 1
                        &&  TextUtils.equals(switches.get(i).getCode(), "bmb_recharge")
                ) {
                    this$0.startActivityForResult(new Intent(this$0, BmRechargeActivity.class)
                            .putExtra("money", this$0.money).putExtra(BmConstants.PAY_FORM_STATUS_KEY, this$0.payFromStatus)
                            .putExtra(BmConstants.PAY_APP_ID_KEY, this$0.getIntent().getStringExtra(BmConstants.PAY_APP_ID_KEY)), this$0.requestCodeRecharge);

                } else if (switches.get(i).getSwitchFlag() != 1 && TextUtils.equals(switches.get(i).getCode(), "bmb_recharge")) {
                    ToastHelper.showToast(this$0, "抱歉，充值暂未开放，如有问题，请联系客服");
                }
            }
        }
    }

    /**
     * Closes whichever query dialog is open, then reports success in a way that depends on the pay
     * status, and finishes in every case.
     */
    public static final void onRechargeSuccess ( BmRechargeActivity this$0, Unit result){
        if(this$0.timerDialog != null){
            this$0.timerDialog.dismiss();
        }
        if(this$0.alertDialog != null){
            this$0.alertDialog.dismiss();
        }
        // Status 1 toasts and posts RechargeSuccessBus; otherwise TransactionDetailsActivity opens
        // with the amount.
        int intExtra = this$0.getIntent().getIntExtra(BmConstants.PAY_FORM_STATUS_KEY, 0);
        if (intExtra == 1) {
            ToastHelper.showToast(this$0, "充值成功");
            EventBus.getDefault().post(new RechargeSuccessBus());
        } else {
            this$0.startActivity(new Intent(this$0, TransactionDetailsActivity.class).putExtra("money", this$0.money));
        }
        this$0.finish();
    }

    /**
     * Handles view-model query errors like showError, except that nothing is toasted when no
     * dialog is open.
     */
    public static final void handleQueryError(BmRechargeActivity this$0, String it) {
        TimerDialog timerDialog2 = this$0.timerDialog;
        if (timerDialog2 != null) {
            TextView numText = timerDialog2.getNumText();
            CharSequence numValue = numText != null ? numText.getText() : null;
            // Above COMMON_FOUR, another query is scheduled 3 seconds later and both dialogs stay
            // open.
            if (CommonUtils.parseIntOr(String.valueOf(numValue), BmConstants.COMMON_ZERO) > BmConstants.COMMON_FOUR) {
                // 轮询请求
                this$0.queryPayResult();
                return;
            }
        }
        if (this$0.timerDialog != null) {
            ToastHelper.showToast(this$0, "交易失败，如有疑问，请联系客服");
            TimerDialog timerDialog4 = this$0.timerDialog;
            if (timerDialog4 != null) {
                timerDialog4.dismiss();
            }
            this$0.timerDialog = null;
        }
        if (this$0.alertDialog != null) {
            ToastHelper.showToast(this$0, it);
            AlertDialog alertDialog = this$0.alertDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            this$0.alertDialog = null;
        }


    }

    /**
     * Timer tick handler; the tick value is unused and only the static orderNo is queried.
     */
    public static final void onDelayQuery (BmRechargeActivity this$0, Long it) {
        this$0.getViewModel().queryOrder(orderNo);
    }

    public static final void handleAliPayResult(BmRechargeActivity this$0, PayResult result) {
        // No dialog and no query when the plugin's order number is empty.
        if (!TextUtils.isEmpty(JokePlugin.JokeOrderNo)) {
            this$0.showQueryDialog();
            this$0.queryPayResult();
        }
    }

    /**
     * Static access to the shared order number, matching a Kotlin companion object.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getOrderNo() {
            return BmRechargeActivity.getOrderNo();
        }

        public final void setOrderNo(String orderNo) {
            BmRechargeActivity.setOrderNo(orderNo);
        }

    }


}

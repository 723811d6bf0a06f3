/*
 * Runs the screen for withdrawing platform coins to a payment account. loadData starts the view
 * model's info, account-list and user-authentication requests, then wires the click handlers.
 * observe caches the returned withdrawal info, chosen account and account list in fields. The
 * separate click and watcher classes read those fields through static accessors. Applying has two
 * stages: the apply button validates locally and asks the view model for a qualification check,
 * and the observed check-success value sends the real apply request. The withdrawable value then
 * opens the records screen and closes this one.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.JsonHelper;
import app.util.KvStore;
import app.util.MoneyFormatter;
import app.util.QqHelper;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.dialog.DialogHelper;
import app.download.okhttp.CommonUtils;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity;
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity;
import app.usercenter.binding.ActivityWithdrawalEightGateCoinsBinding;
import app.usercenter.withdrawal.WithdrawalEightGateCoinsVM;
import usercenter.coins.details.PaymentAccountDialog;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：提现平台币
 */
public final class WithdrawalEightGateCoinsActivity extends BmBaseActivity<ActivityWithdrawalEightGateCoinsBinding> {

    /**
     * Resolved on first use through getWithdrawalViewModel from this activity's ViewModelStore and
     * default factory, so it keeps the same view model across configuration changes.
     */
    private final Lazy withdrawalViewModel;
    /**
     * Registered in the instance initializer because result launchers must be registered before
     * the activity is started. It reloads withdrawal info and accounts only when the add screen
     * returns RESULT_OK, and it is unregistered in onDestroy.
     */
    private final ActivityResultLauncher<Intent> addAccountResult;
    /**
     * Null until the account-list observer fires; showReceivingAccount treats null and empty alike
     * and sends the user to the add screen.
     */
    private List<PaymentAccountEntity> paymentAccountList;
    /**
     * The chosen account is preset from the withdrawal info and replaced by a choice in the
     * dialog. The apply button requires it to be non-empty, and its id goes into the apply
     * request, or 0 when it is null.
     */
    private PaymentAccountEntity paymentAccount;
    /**
     * Last non-null info posted by the view model; it stays null until the first load arrives, and
     * AmountTextWatcher and FullAmountClick read it through getWithdrawalInfo.
     */
    private WithdrawalInfoEntity withdrawalInfo;

    {
        withdrawalViewModel = new ViewModelLazy<WithdrawalEightGateCoinsVM>(Reflection.getOrCreateKotlinClass(WithdrawalEightGateCoinsVM.class),
                new ViewModelStoreProvider(this),
                new DefaultViewModelFactoryProvider(this));

        addAccountResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (activityResult.getResultCode() == RESULT_OK) {
                getWithdrawalViewModel().loadWithdrawalInfo();
                getWithdrawalViewModel().loadPaymentAccountList();
            }
        });
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.withdrawal_eight_gate_coins);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SMS box holds this page: it is closed and dropped from the view model, which
        // outlives a screen turn.
        WithdrawalEightGateCoinsVM vm = getWithdrawalViewModel();
        if (vm.getDialog() != null) vm.getDialog().dismiss();
        vm.setDialog(null);
        addAccountResult.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityWithdrawalEightGateCoinsBinding binding = getBinding();
        if (binding != null && binding.actionBar != null) {
            // A missing stored count is read as zero, so the flag passed to setHasDownload is true
            // only for a positive withdrawal_unread_num.
            Integer withdrawalUnreadNum = KvStore.Companion.getInt("withdrawal_unread_num");
            binding.actionBar.setHasDownload((withdrawalUnreadNum != null ? withdrawalUnreadNum : 0) > 0);
        }
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_withdrawal_eight_gate_coins;
    }

    @Override
    public void initView() {
        initActionBar();
        ActivityWithdrawalEightGateCoinsBinding binding = getBinding();
        if (binding != null) {
            binding.confirmText.setText(CommonUtils.INSTANCE.toSpanned(getString(R.string.withdrawal_rules)));
            // Tapping the rules text prefers a rule string stored as JSON under
            // platform_currency_withdrawal and falls back to the built-in rules text.
            ViewClickUtils.clickNoRepeat(binding.confirmText, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    String platformCurrencyWithdrawalRule = KvStore.Companion.getString("platform_currency_withdrawal");
                    if (!TextUtils.isEmpty(platformCurrencyWithdrawalRule)) {
                        Map<String, String> ruleMap;
                        try {
                            Type type = new TypeToken<Map<String, String>>() {
                            }.getType();
                            // Expects a flat JSON object of string values; only its ruleText key
                            // is read.
                            ruleMap = JsonHelper.getGson().fromJson(platformCurrencyWithdrawalRule, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ruleMap = null;
                        }
                        // Nothing is shown when the stored rule cannot be parsed
                        if (ruleMap != null) {
                            // A parsed map with an empty or missing ruleText falls back to the
                            // built-in rules, so a stored {} shows the default text.
                            if (TextUtils.isEmpty(ruleMap.get("ruleText"))) {
                                showWithdrawalRules();
                            } else {
                                DialogHelper.INSTANCE.buildTitled(WithdrawalEightGateCoinsActivity.this,
                                        getString(R.string.withdrawal_rules_title),
                                        ruleMap.get("ruleText") == null ? "" : ruleMap.get("ruleText"),
                                        getString(R.string.str_i_konw), null).show();
                            }
                        }
                    } else {
                        // No stored rule string at all also gives the built-in rules.
                        showWithdrawalRules();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void loadData() {
        // The handlers wired by onClick read the cached fields and check them for null or empty,
        // so taps that come before these loads post results are handled.
        getWithdrawalViewModel().loadWithdrawalInfo();
        getWithdrawalViewModel().loadPaymentAccountList();
        // Run again with true when withdrawal success is observed.
        getWithdrawalViewModel().moduleUserAuthentication(this, false);
        onClick();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void observe() {
        getWithdrawalViewModel().getWithdrawalInfo().observe(this, given -> {
            // Null postings are ignored, so the earlier info and labels stay on screen.
            if (given != null) {
                withdrawalInfo = given;
                ActivityWithdrawalEightGateCoinsBinding binding = getBinding();
                if (binding != null) {
                    binding.noticeText.setText(getString(R.string.withdrawable_eight_gate_coins, given.getBmbAmountStr()));
                    // The rate is shown as a percentage, so 2 gives a fee label of 2%;
                    // AmountTextWatcher divides the same number by 100.
                    binding.feeText.setText("（手续费：" + given.getServiceChargeRate() + "%）");
                }

                // An account inside the info overrides any earlier choice. The account label is
                // set only for alipay accounts, while any mode swaps the set-account prompt for
                // the management button.
                PaymentAccountEntity account = given.getPaymentAccount();
                if (account != null) {
                    paymentAccount = account;
                    boolean isAlipay = Objects.equals(account.getPaymentMode(), "alipay");
                    if (binding != null) {
                        if (isAlipay) {
                            binding.ruleText.setText("支付宝 " + account.getAccount());
                        }
                        binding.tvSettingAccount.setVisibility(View.GONE);
                        binding.ibAccountManagement.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Stored as posted, including null, for showReceivingAccount.
        getWithdrawalViewModel().getPaymentAccountList().observe(this, given -> paymentAccountList = given);

        // Second stage: builds timed-signed params with the amount converted from yuan to cents,
        // the SMS captcha (empty when null) and the chosen account id, then sends the apply
        // request.
        getWithdrawalViewModel().getCheckSuccess().observe(this, given -> {
            RequestParams.Companion paramsFactory = RequestParams.Companion;
            Map<String, Object> params = paramsFactory.buildTimedSignParams(null);
            MoneyFormatter moneyFormatter = MoneyFormatter.INSTANCE;
            ActivityWithdrawalEightGateCoinsBinding binding = getBinding();
            Editable amountText = binding != null ? binding.etWithdrawalAmount.getText() : null;
            params.put("amount", moneyFormatter.parseYuanToCents(String.valueOf(amountText)));
            String smsCaptcha = getWithdrawalViewModel().getSmsCaptcha();
            params.put("smsCaptcha", smsCaptcha == null ? "" : smsCaptcha);
            PaymentAccountEntity account = paymentAccount;
            params.put("paymentAccountId", account != null ? account.getId() : 0L);
            getWithdrawalViewModel().withdrawalApply(params);
        });

        // Opens the records screen with withdrawal_application set to true and finishes, so back
        // does not return to this form.
        getWithdrawalViewModel().getWithdrawable().observe(this, given -> {
            startActivity(new Intent(this, WithdrawalRecordsActivity.class).putExtra("withdrawal_application", true));
            finish();
        });

        // Reruns user authentication, this time with true, after a successful withdrawal.
        getWithdrawalViewModel().getWithdrawalSuccess().observe(this, given -> {
            getWithdrawalViewModel().moduleUserAuthentication(this, true);
        });
    }

    @SuppressLint("SetTextI18n")
    private void onClick() {
        ActivityWithdrawalEightGateCoinsBinding binding = getBinding();
        if (binding != null) {
            // 设置收款账户
            ViewClickUtils.clickNoRepeat(binding.viewWithdrawalAccountBg, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    showReceivingAccount();
                    return Unit.INSTANCE;
                }
            });

            ViewClickUtils.clickNoRepeat(binding.tvSettingAccount, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    showReceivingAccount();
                    return Unit.INSTANCE;
                }
            });

            // 账户管理
            ViewClickUtils.clickNoRepeat(binding.ibAccountManagement, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    showReceivingAccount();
                    return Unit.INSTANCE;
                }
            });

            // 清空数量
            ViewClickUtils.clickNoRepeat(binding.ibClear, new ClearAmountClick(binding));

            // 全额提现
            ViewClickUtils.clickNoRepeat(binding.tvFullWithdrawal, new FullAmountClick(binding, this));

            // The watcher recomputes the payout label on every edit, including those made by the
            // clear and full-amount buttons.
            binding.etWithdrawalAmount.addTextChangedListener(new AmountTextWatcher(binding, this));

            // 客服按钮
            ViewClickUtils.clickNoRepeat(binding.btnCustomerService, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    QqHelper.jumpToQq(WithdrawalEightGateCoinsActivity.this);
                    return Unit.INSTANCE;
                }
            });

            // 申请提现
            ViewClickUtils.clickNoRepeat(binding.btnApplyForWithdrawal, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // Checks run in order: account chosen, amount entered, amount not above the
                    // balance. Each failure shows a toast and stops.
                    if (ObjectUtils.Companion.isEmpty(getPaymentAccount(WithdrawalEightGateCoinsActivity.this))) {
                        ToastHelper.showToast("请先设置到账账户~");
                        return Unit.INSTANCE;
                    }

                    String withdrawalAmount = String.valueOf(binding.etWithdrawalAmount.getText());
                    if (TextUtils.isEmpty(withdrawalAmount)) {
                        ToastHelper.showToast("请输入提现平台币数量~");
                        return Unit.INSTANCE;
                    }

                    // Both sides use a 0.0 fallback. Before info loads the balance counts as 0.0,
                    // so any positive amount, such as 5, is rejected as over the balance.
                    double withdrawalAmountDouble = CommonUtils.INSTANCE.parseDoubleOr(withdrawalAmount, 0.0);
                    double bmbAmountStrDouble = CommonUtils.INSTANCE.parseDoubleOr(getWithdrawalInfo(WithdrawalEightGateCoinsActivity.this) != null ? getWithdrawalInfo(WithdrawalEightGateCoinsActivity.this).getBmbAmountStr() : null, 0.0);
                    if (withdrawalAmountDouble > bmbAmountStrDouble) {
                        ToastHelper.showToast("平台币余额不足~");
                        return Unit.INSTANCE;
                    }

                    // The qualification check uses basic params, unlike the timed-signed params of
                    // the later apply request; both convert the amount with parseYuanToCents.
                    Map<String, Object> params = RequestParams.Companion.buildBasicParams(WithdrawalEightGateCoinsActivity.this);
                    MoneyFormatter moneyFormatter = MoneyFormatter.INSTANCE;
                    params.put("amount", moneyFormatter.parseYuanToCents(withdrawalAmount));
                    getViewModel(WithdrawalEightGateCoinsActivity.this).checkApplyQualification(params);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Sets up a black-on-white action bar: back finishes the page, and the right title opens the
     * records screen without the application flag.
     */
    private void initActionBar() {
        ActivityWithdrawalEightGateCoinsBinding binding = getBinding();
        if (binding != null && binding.actionBar != null) {
            binding.actionBar.setTitle(R.string.withdrawal_eight_gate_coins, "#000000");
            binding.actionBar.setRightTitle(getString(R.string.withdrawal_records));
            binding.actionBar.setActionBarBackgroundColor("#ffffff");
            binding.actionBar.setBackBtnResource(R.drawable.back_black);
            ImageButton backBtn = binding.actionBar.getBackBtn();

            if (backBtn != null) {
                ViewClickUtils.clickNoRepeat(backBtn, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        finish();
                        return Unit.INSTANCE;
                    }
                });
            }

            TextView rightTitle = binding.actionBar.getRightTitle();
            if (rightTitle != null) {
                ViewClickUtils.clickNoRepeat(rightTitle, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        startActivity(new Intent(WithdrawalEightGateCoinsActivity.this, WithdrawalRecordsActivity.class));
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * The first call creates or fetches the view model, and later calls return the same instance.
     */
    private WithdrawalEightGateCoinsVM getWithdrawalViewModel() {
        return (WithdrawalEightGateCoinsVM) withdrawalViewModel.getValue();
    }

    /**
     * Goes through the launcher so that a RESULT_OK return reloads info and accounts.
     */
    private void addAccount() {
        addAccountResult.launch(new Intent(this, AddWithdrawalAccountActivity.class));
    }

    @SuppressLint("SetTextI18n")
    private void showReceivingAccount() {
        // With no accounts yet, this goes straight to the add screen instead of showing an empty
        // chooser.
        if (paymentAccountList == null || paymentAccountList.isEmpty()) {
            addAccount();
            return;
        }

        // Choosing an account updates the field and the labels the same way the info observer
        // does.
        Function1<PaymentAccountEntity, Unit> selector = new Function1<PaymentAccountEntity, Unit>() {
            @Override
            public Unit invoke(PaymentAccountEntity account) {
                paymentAccount = account;
                ActivityWithdrawalEightGateCoinsBinding binding = getBinding();
                if (binding != null) {
                    if (Objects.equals(account.getPaymentMode(), "alipay")) {
                        binding.ruleText.setText("支付宝 " + account.getAccount());
                    }
                    binding.tvSettingAccount.setVisibility(View.GONE);
                    binding.ibAccountManagement.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        };
        Function0<Unit> addAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                addAccount();
                return Unit.INSTANCE;
            }
        };
        // Account management uses plain startActivity, so returning from it does not reload the
        // account list.
        Function0<Unit> manageAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent(WithdrawalEightGateCoinsActivity.this, WithdrawalAccountManageActivity.class));
                return Unit.INSTANCE;
            }
        };
        PaymentAccountDialog dialog = new PaymentAccountDialog(paymentAccountList, selector, addAction, manageAction);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The current choice, possibly null, is passed along with the list.
        dialog.show(supportFragmentManager, "", paymentAccount);
    }

    /**
     * Built-in rules dialog, used when no stored rule text is usable.
     */
    private void showWithdrawalRules() {
        DialogHelper.INSTANCE.buildTitled(this, getString(R.string.withdrawal_rules_title), getString(R.string.introduction_withdrawal_rules),
                getString(R.string.str_i_konw), null).show();
    }

    /**
     * Static accessors let the separate click and watcher classes read this activity's private
     * state.
     */
    public static PaymentAccountEntity getPaymentAccount(WithdrawalEightGateCoinsActivity activity) {
        return activity.paymentAccount;
    }

    public static WithdrawalInfoEntity getWithdrawalInfo(WithdrawalEightGateCoinsActivity activity) {
        return activity.withdrawalInfo;
    }

    public static WithdrawalEightGateCoinsVM getViewModel(WithdrawalEightGateCoinsActivity activity) {
        return activity.getWithdrawalViewModel();
    }
}

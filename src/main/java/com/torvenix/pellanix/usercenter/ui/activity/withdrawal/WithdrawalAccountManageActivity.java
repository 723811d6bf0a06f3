/*
 * Lists the user's payee accounts and removes one after an SMS check. Tapping an item's remove
 * view opens a verification dialog and remembers the account. The dialog asks for a code and
 * checks it through the view model; once the check succeeds, the account id and the entered code
 * go to the remove request. The dialog and the chosen account are kept in fields because the check
 * result arrives later through LiveData, not in the dialog callback. Pull to refresh and the first
 * load both call paymentAccountList, and its result replaces the whole list.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity;

import java.util.ArrayList;
import java.util.Map;

import app.dialog.SmsVerificationDialog;
import app.download.okhttp.UserInfoCache;
import app.ui.util.HtmlUtils;
import app.ui.util.RequestParams;
import app.usercenter.adapter.WithdrawalAccountManageAdapter;
import app.usercenter.binding.WithdrawalAccountManageBinding;
import app.usercenter.withdrawal.WithdrawalAccountManageVM;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * 账户管理: the user's payee accounts; removing one asks for an SMS code sent to the bound phone,
 * and the account is removed once the code checks out.
 */
public final class WithdrawalAccountManageActivity extends BmBaseActivity<WithdrawalAccountManageBinding> {

    private final Lazy viewModel = new ViewModelLazy<WithdrawalAccountManageVM>(Reflection.getOrCreateKotlinClass(WithdrawalAccountManageVM.class),
            new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    private final WithdrawalAccountManageAdapter adapter = new WithdrawalAccountManageAdapter();
    /**
     * smsDialog and removing together hold the one pending removal. Each confirmRemove call
     * replaces both, so only the latest dialog and account are acted on.
     */
    private SmsVerificationDialog smsDialog;
    private PaymentAccountEntity removing;

    private WithdrawalAccountManageVM getViewModel() {
        return (WithdrawalAccountManageVM) viewModel.getValue();
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_withdrawal_account_manage;
    }

    @NotNull
    @Override
    public String getClassName() {
        return "账户管理";
    }

    @Override
    public void initView() {
        WithdrawalAccountManageBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.actionBar.setTitle("账户管理", "#000000");
        binding.actionBar.setActionBarBackgroundColor("#ffffff");
        binding.actionBar.setBackBtnResource(R.drawable.back_black);
        ImageButton backBtn = binding.actionBar.getBackBtn();
        if (backBtn != null) {
            ViewClickUtils.clickNoRepeat(backBtn, view -> {
                finish();
                return Unit.INSTANCE;
            });
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The list comes back whole, so load more is off and only pull to refresh reloads it.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> getViewModel().paymentAccountList());
        adapter.addChildClickViewIds(R.id.tv_remove_account);
        // Only the remove view is registered for child clicks, so every child click here is a
        // removal request for the item at that position.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> confirmRemove(adapter.getData().get(position)));
    }

    @Override
    public void loadData() {
        getViewModel().paymentAccountList();
    }

    @Override
    public void observe() {
        getViewModel().getPaymentAccountList().observe(this, accounts -> {
            WithdrawalAccountManageBinding binding = getBinding();
            if (binding != null) {
                binding.refreshLayout.finishRefresh();
            }
            // The refresh indicator stops on every result, empty ones included. Null shows as an
            // empty list, and the adapter gets its own copy rather than the LiveData's list.
            adapter.setNewInstance(accounts == null ? new ArrayList<>() : new ArrayList<>(accounts));
        });
        getViewModel().getVerificationCodeSent().observe(this, sent -> {
            if (smsDialog != null) {
                smsDialog.send2MobileResult();
            }
        });
        // The code checked out: the account is removed with it.
        getViewModel().getCheckSuccess().observe(this, checked -> {
            // A check result that arrives with no open dialog or no chosen account is ignored.
            if (smsDialog == null || removing == null) {
                return;
            }
            Map<String, Object> params = RequestParams.commonParams(this);
            params.put("id", removing.getId());
            // The entered code is sent again with the removal, and the dialog is dismissed before
            // the request goes out.
            params.put("smsCaptcha", smsDialog.getTextInput() == null ? "" : smsDialog.getTextInput());
            smsDialog.dismiss();
            getViewModel().paymentAccountRemove(params);
        });
    }

    private void confirmRemove(PaymentAccountEntity account) {
        removing = account;
        smsDialog = SmsVerificationDialog.Companion.create(this)
                .setTitleText(R.string.sms_verification)
                .setContent(getString(R.string.the_phone_number_you_bound,
                        HtmlUtils.formatPhone(UserInfoCache.getCurrentUser() != null ? UserInfoCache.getCurrentUser().tel : null)))
                .setOnClickListener((dialog, which) -> {
                    // Branch 3 refuses an empty entry with a toast and otherwise checks the
                    // entered code against the bound phone. Branch 2 asks the view model to send a
                    // code, and that result is passed back to the dialog through
                    // getVerificationCodeSent.
                    if (which == 3) {
                        if (dialog == null || TextUtils.isEmpty(dialog.getTextInput())) {
                            ToastHelper.showToast("验证码不能为空");
                            return;
                        }
                        getViewModel().checkVerifyCode(UserInfoCache.getCurrentUser() != null ? UserInfoCache.getCurrentUser().tel : "",
                                dialog.getTextInput());
                    } else if (which == 2) {
                        getViewModel().send2Mobile();
                    }
                });
        smsDialog.show();
    }
}

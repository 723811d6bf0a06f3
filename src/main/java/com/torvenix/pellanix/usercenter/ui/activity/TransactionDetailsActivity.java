/*
 * Fills the recharge result screen from two sources. The amount paid comes straight from the money
 * extra in initView. The balance comes from TransactionDetailsVM, whose user data request starts
 * in loadData and arrives through getBamenPeasLD in observe. The two links hand their clicks to
 * the view model.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.binding.ActivityTransactionDetailsBinding;
import app.usercenter.vm.TransactionDetailsVM;

import org.jetbrains.annotations.NotNull;

/**
 * 平台币交易明细: shown after a successful recharge with the amount paid (the "money" extra) and
 * the user's balance, with links to the coin mall and the VIP privileges.
 */
public final class TransactionDetailsActivity extends BmBaseActivity<ActivityTransactionDetailsBinding> {

    private TransactionDetailsVM viewModel;

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_transaction_details;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.transaction_details);
    }

    @Override
    public void initViewModel() {
        // Scoped to this activity. initView needs it already set, since the method references on
        // the two links are taken from this field, and taking them from a null field would throw.
        viewModel = new ViewModelProvider(this).get(TransactionDetailsVM.class);
    }

    @Override
    public void initView() {
        ActivityTransactionDetailsBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.actionBar.setMiddleTitle(R.string.transaction_details, "#000000");
        binding.actionBar.setBackBtnResource(R.drawable.back_black);
        ImageButton backBtn = binding.actionBar.getBackBtn();
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> finish());
        }
        // The money extra is inserted into the recharge_amount_paid string as it arrives, with no
        // formatting.
        binding.tvMoney.setText(getString(R.string.recharge_amount_paid, getIntent().getStringExtra("money")));
        binding.tvBuyCard.setOnClickListener(viewModel::buyCard);
        binding.tvPrivileges.setOnClickListener(viewModel::goPrivileges);
    }

    @Override
    public void loadData() {
        viewModel.getUserExtendMore();
    }

    @Override
    public void observe() {
        viewModel.getBamenPeasLD().observe(this, peas -> {
            ActivityTransactionDetailsBinding binding = getBinding();
            // A null reply or a missing binding leaves the balance text unchanged.
            if (peas != null && binding != null) {
                binding.tvBalance.setText(getString(R.string.recharge_balance, peas.getBmbAmountStr()));
            }
        });
    }
}

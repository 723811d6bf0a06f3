/*
 * Fills the amount field with the whole withdrawable balance string from the activity's cached
 * withdrawal info when the full-withdrawal button is tapped. Setting the text fires
 * AmountTextWatcher, which then recomputes the net payout for that balance.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import android.view.View;
import android.widget.EditText;

import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity;
import app.usercenter.binding.ActivityWithdrawalEightGateCoinsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FullAmountClick extends Lambda implements Function1 {
    public final ActivityWithdrawalEightGateCoinsBinding binding;
    public final WithdrawalEightGateCoinsActivity activity;

    public final void onClick(
            @NotNull View it) {
        EditText amountInput = binding.etWithdrawalAmount;
        WithdrawalInfoEntity entity = WithdrawalEightGateCoinsActivity.getWithdrawalInfo(activity);
        // Before the info loads this passes null, which TextView treats as empty text, so the
        // field is cleared instead.
        amountInput.setText(entity != null ? entity.getBmbAmountStr() : null);
    }

    @Override
    public Object invoke(Object o1) {
        onClick((View) o1);
        return Unit.INSTANCE;
    }

    public FullAmountClick(ActivityWithdrawalEightGateCoinsBinding binding, WithdrawalEightGateCoinsActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

}

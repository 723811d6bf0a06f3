/*
 * Empties the amount field when the clear button is tapped, shaped as a Kotlin one-argument
 * function for clickNoRepeat. Clearing the text makes the activity's AmountTextWatcher take its
 * empty branch, which hides this button and resets the payout label.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import android.text.Editable;
import android.view.View;

import app.usercenter.binding.ActivityWithdrawalEightGateCoinsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ClearAmountClick extends Lambda implements Function1 {
    public final ActivityWithdrawalEightGateCoinsBinding binding;

    public final void onClick(
            @NotNull View it) {
        Editable text = binding.etWithdrawalAmount.getText();
        if (text != null) {
            text.clear();
        }
    }

    @Override
    public Object invoke(Object o1) {
        onClick((View) o1);
        return Unit.INSTANCE;
    }

    public ClearAmountClick(ActivityWithdrawalEightGateCoinsBinding binding) {
        super(1);
        this.binding = binding;
    }

}

/*
 * Keeps the payout label in step with the amount field. With text present it shows the clear
 * button and displays the amount minus the service charge, truncated to two decimals. The rate is
 * read as a percentage from the activity's cached withdrawal info. With empty text it hides the
 * clear button and shows a zero label. Until the info has loaded the rate is 0, so the full amount
 * is shown.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.download.okhttp.CommonUtils;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity;
import app.usercenter.binding.ActivityWithdrawalEightGateCoinsBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.jetbrains.annotations.Nullable;

public final class AmountTextWatcher implements TextWatcher {
    private final ActivityWithdrawalEightGateCoinsBinding binding;
    private final WithdrawalEightGateCoinsActivity activity;

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            binding.ibClear.setVisibility(View.VISIBLE);
            String value = s.toString();
            double parsedAmount = CommonUtils.INSTANCE.parseDoubleOr(value, 0.0);
            BigDecimal amount = BigDecimal.valueOf(parsedAmount);
            WithdrawalInfoEntity entity = WithdrawalEightGateCoinsActivity.getWithdrawalInfo(activity);
            BigDecimal fee = new BigDecimal(entity != null ? entity.getServiceChargeRate() : 0);
            // The rate is a percentage: amount 10.5 at rate 3 gives a fee of 0.315 and a net of
            // 10.185.
            Double feeDouble = fee.doubleValue() / 100;
            BigDecimal feeBigDecimal = amount.multiply(BigDecimal.valueOf(feeDouble));
            // RoundingMode.DOWN truncates, so a net of 10.185 is shown as 10.18 rather than
            // rounded up.
            String textStr = amount.subtract(feeBigDecimal).setScale(2, RoundingMode.DOWN).toString();
            binding.exchangeRateText.setText(CommonUtils.INSTANCE.toSpanned(activity.getString(R.string.available_amount, textStr)));
        } else {
            binding.exchangeRateText.setText("可得金额：0元");
            binding.ibClear.setVisibility(View.GONE);
        }
    }

    public AmountTextWatcher(ActivityWithdrawalEightGateCoinsBinding binding, WithdrawalEightGateCoinsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


}

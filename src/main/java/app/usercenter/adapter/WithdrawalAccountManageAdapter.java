/*
 * Shows each PaymentAccountEntity as a row with its real name and account, setting a fixed Alipay
 * label only when the payment mode equals "alipay".
 */
package app.usercenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalAccountManageAdapter extends BaseQuickAdapter<PaymentAccountEntity, BaseViewHolder> {
    public WithdrawalAccountManageAdapter() {
        super(R.layout.item_withdrawal_account_manage);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PaymentAccountEntity item) {
        // Any other mode leaves the label with whatever text the row view already holds.
        if (Intrinsics.areEqual(item.getPaymentMode(), "alipay")) {
            holder.setText(R.id.tv_alipay, "支付宝");
        }
        holder.setText(R.id.tv_user_name, item.getRealName());
        holder.setText(R.id.tv_alipay_account, item.getAccount());
    }
}

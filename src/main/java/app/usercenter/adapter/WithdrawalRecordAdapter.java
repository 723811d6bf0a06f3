/*
 * Binds each WithdrawalRecordEntity into a withdrawal-record row showing account, applied and real
 * amounts, fee rate, creation time and status text, with three views shown or hidden by the
 * numeric read and audit states; the adapter also takes part in the library's load-more support.
 */
package app.usercenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity;

import app.download.okhttp.CommonUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder> implements LoadMoreModule {
    public WithdrawalRecordAdapter() {
        super(R.layout.item_withdrawal_records);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull WithdrawalRecordEntity item) {
        if (Intrinsics.areEqual(item.getPaymentMode(), "alipay")) {
            holder.setText(R.id.tv_alipay_account, "支付宝(" + item.getAccount() + ")");
        }
        holder.setText(R.id.tv_withdrawal_bmb_number, "申请提现平台币：" + item.getApplicationAmountStr());
        holder.setText(R.id.tv_withdrawal_status, CommonUtils.INSTANCE.toSpanned(item.getStateStr()));
        // A read state of 1 hides this view; any other value shows it.
        holder.setGone(R.id.view_withdrawal, item.getAuditReadState() == 1);
        holder.setText(R.id.tv_withdrawal_amount, "提现金额：" + item.getRealAmountStr() + "元");

        holder.setText(R.id.tv_commission, "手续费：" + item.getServiceChargeRate() + '%');
        holder.setText(R.id.tv_withdrawal_application_time, item.getCreateTime());
        // Audit state drives two views: 1 shows the cancel action and hides the failure reason, 3
        // hides cancel and shows the reason, and any other value hides both.
        holder.setGone(R.id.tv_cancel_withdrawal_application, item.getAuditState() != 1);
        holder.setText(R.id.tv_reason_for_failure, item.getAuditReason());
        holder.setGone(R.id.tv_reason_for_failure, item.getAuditState() != 3);
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the interface default, so load-more behaves exactly as the library
        // provides.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}

/*
 * Shows recovery records as rows with the game name, the child account name, the creation time and
 * the recovered amount, with the default load-more support.
 */
package accounttransaction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.RecoveryRecordBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.MoneyFormatter;

import org.jetbrains.annotations.NotNull;

public final class RecoveryRecordAdapter extends BaseQuickAdapter<RecoveryRecordBean, BaseViewHolder> implements LoadMoreModule {
    public RecoveryRecordAdapter() {
        super(R.layout.recovery_record_item, null);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, @NotNull final RecoveryRecordBean item) {
        // When the card amount is non-zero it is shown with the card suffix and the platform-coin
        // amount is ignored. Otherwise the platform-coin amount is shown, even if it is also zero.
        // Both amounts go through formatCentsAsTwoDecimals.
        holder.setText(R.id.tv_recovery_name, item.getGameName())
                .setText(R.id.tv_trumpet_id, item.getChildName())
                .setText(R.id.tv_recovery_time, item.getCreateTimeStr())
                .setText(R.id.tv_recovery_bmb, item.getRecycleCardAmount() != 0L
                        ? MoneyFormatter.INSTANCE.formatCentsAsTwoDecimals(item.getRecycleCardAmount()) + "八门卡"
                        : MoneyFormatter.INSTANCE.formatCentsAsTwoDecimals(item.getRecycleBmbAmount()) + "平台币");
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}

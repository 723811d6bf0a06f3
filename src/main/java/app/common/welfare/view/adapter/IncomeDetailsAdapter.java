/*
 * RecyclerView adapter for income detail rows. BaseQuickAdapter inflates one layout per item and
 * calls convert to bind each IncomeDetailsEntity, while implementing LoadMoreModule lets the list
 * append further pages.
 */
package app.common.welfare.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.IncomeDetailsEntity;

import org.jetbrains.annotations.NotNull;

public final class IncomeDetailsAdapter extends BaseQuickAdapter<IncomeDetailsEntity, BaseViewHolder> implements LoadMoreModule {

    public IncomeDetailsAdapter() {
        // Every row uses this single layout, so the adapter needs no multi-type view handling.
        super(R.layout.recycle_item_income_details);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull IncomeDetailsEntity item) {
        holder.setText(R.id.tv_income_name, item.getNickname());
        holder.setText(R.id.tv_income_time, item.getCreateTime());
        holder.setText(R.id.tv_income_money, item.getRebateAmountStr());
    }

    /**
     * Delegates to the interface default so BaseQuickAdapter attaches its load-more module, the
     * hook for appending further pages.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}

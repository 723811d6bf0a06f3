/*
 * Binds one transaction-flow row per FlowingInfo: a signed and coloured amount chosen by the
 * transaction flag, the name with one coin-card label rewritten, the creation time, and a divider
 * that is hidden on the last row. An empty name or time becomes an empty string, so a reused view
 * never keeps stale text there. The class implements LoadMoreModule so the list can page, and the
 * override returns the interface default.
 */
package app.usercenter.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Title: 流水记录
 */

public final class FlowingInfoAdapter extends BaseQuickAdapter<FlowingInfo, BaseViewHolder> implements LoadMoreModule {


    public FlowingInfoAdapter(@Nullable List<FlowingInfo> data) {
        super(R.layout.item_revenue_expenditure_activity, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull FlowingInfo item) {
        // Flags 1 and 3 get a "+" prefix in main_color, and flag 2 gets a "-" prefix in
        // color_323232. Any other flag sets neither text nor colour, so the view keeps whatever it
        // was last bound with.
        switch (item.getTransFlag()) {
            case 1:
            case 3:
                holder.setText(R.id.tv_consumption_money, "+" + item.getTransAmountStr());
                holder.setTextColor(R.id.tv_consumption_money, ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.main_color));
                break;
            case 2:
                holder.setText(R.id.tv_consumption_money, "-" + item.getTransAmountStr());
                holder.setTextColor(R.id.tv_consumption_money, ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_323232));
                break;
        }
        // replace rewrites every occurrence of the label in the name, not only the first one.
        holder.setText(R.id.tv_consumption_type, TextUtils.isEmpty(item.getTransName()) ? "" : item.getTransName().replace("示例币卡", "平台币卡"));
        holder.setText(R.id.tv_consumption_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
        // The index comes from searching the data list for the item. With 5 rows, only index 4
        // hides view_line. Equal duplicate items all resolve to the index of the first match.
        holder.setGone(R.id.view_line,  getItemPosition(item)== getData().size() - 1);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}

/*
 * Binds each AtHomeBean to one row of a selection list. It loads the thumbnail, fills the name,
 * title, price and a recharge summary, and makes the row open CommodityDetailsActivity with the
 * item's ids. BaseQuickAdapter calls convert for every row it binds. A new click listener is set
 * on each call, so a recycled row always opens the item it currently shows. Load-more support is
 * the LoadMoreModule default, passed through unchanged.
 */
package accounttransaction.adapter;

import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;

import accounttransaction.util.NumberFormatUtils;
import app.download.okhttp.CommonUtils;
import app.util.ImageLoaderUtils;
import app.util.TalkingDataBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class OfficialSelectionAdapter extends BaseQuickAdapter<AtHomeBean, BaseViewHolder> implements LoadMoreModule {
    public OfficialSelectionAdapter(@Nullable List<AtHomeBean> data) {
        super(R.layout.adapter_official_selection, data);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, @NotNull final AtHomeBean item) {
        ImageLoaderUtils.instance.loadUrlSize(getContext(), item.getThumbnail(), (ImageView) holder.getViewOrNull(R.id.game_icon_iv), 0);
        TextView view;
        // Each text view is fetched with getViewOrNull, so a layout without that id is skipped
        // instead of throwing.
        view = (TextView) holder.getViewOrNull(R.id.game_name_tv);
        if (view != null) view.setText(item.getMasterName());
        view = (TextView) holder.getViewOrNull(R.id.game_desc_tv);
        if (view != null) view.setText(item.getTradeTitle());
        view = (TextView) holder.getViewOrNull(R.id.money_tv);
        if (view != null) view.setText(NumberFormatUtils.formatCentsAsInteger(item.getPrice()));
        view = (TextView) holder.getViewOrNull(R.id.count_recharge_tv);
        if (view != null) {
            // The game_recharge resource is a format pattern that gets the child account's
            // creation days and then the total recharge, in that order. The result goes through
            // toSpanned, so any markup in the resource is rendered rather than shown as plain
            // text.
            String format = String.format(getContext().getString(R.string.game_recharge), item.getChildUserCreateDays(), item.getTotalRecharge());
            view.setText(CommonUtils.INSTANCE.toSpanned(format));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The analytics parameter joins the master name and trade title with an
                // underscore, for example a name "A" and title "B" give "A_B".
                TalkingDataBuilder.onEventWithParam(getContext(), "官方精选_点击进入详情", item.getMasterName() + "_" + item.getTradeTitle());
                final Intent intent = new Intent(OfficialSelectionAdapter.this.getContext(), CommodityDetailsActivity.class);
                intent.putExtra("game_id", item.getGameId());
                // The goods id is sent as a String under "id", while game_id keeps the getter's
                // own type. The receiving activity must read each extra with the matching type.
                intent.putExtra("id", String.valueOf(item.getGoodsId()));
                // XOR with true is a negation, so is_clinch is true exactly when the clinch time
                // is non-empty. TextUtils.isEmpty treats null as empty, so a null clinch time
                // gives false.
                intent.putExtra("is_clinch", true ^ TextUtils.isEmpty(item.getClinchTime()));
                getContext().startActivity(intent);
            }
        });
    }

    @NotNull
    @Override public BaseLoadMoreModule addLoadMoreModule(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}

/*
 * Binds each purchase record (an InAuditBean) to a row of the recycle_item_ordinary_trumpet
 * layout. For every row, convert sets the status label and its colour from the goods status, fills
 * in the time, title, game name and amount, loads the thumbnail, and hides the divider on the last
 * row. Implementing LoadMoreModule lets the list page in further records through the library's
 * load-more footer.
 */
package com.torvenix.accounttransaction.ui.rvadapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.pellanix.accounttransaction.R;

import org.jetbrains.annotations.NotNull;

import accounttransaction.util.NumberFormatUtils;
import app.util.ImageLoaderUtils;

/**
 * Rows of the super-value (捡漏) sub-accounts the user bought: the picture, title, game, when and
 * for how much, and whether the deal went through (goods status 7 failed, 6 waits for receipt).
 */
public final class SuperValueTrumpetAdapter extends BaseQuickAdapter<InAuditBean, BaseViewHolder> implements LoadMoreModule {

    public SuperValueTrumpetAdapter() {
        // Passing null as the data gives the adapter no rows at first, so records have to be
        // handed to it later.
        super(R.layout.recycle_item_ordinary_trumpet, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull InAuditBean item) {
        // Any goods status other than 6 or 7, including values the app does not know, falls
        // through to the green "succeeded" label.
        switch (item.getGoodsStatus()) {
            case 6:
                holder.setText(R.id.tv_transaction_status, "待确认收货");
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(getContext(), R.color.color_FF9800));
                break;
            case 7:
                holder.setText(R.id.tv_transaction_status, "交易失败");
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(getContext(), R.color.color_FF3B30));
                break;
            default:
                holder.setText(R.id.tv_transaction_status, "交易成功");
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(getContext(), R.color.color_22A658));
        }
        holder.setText(R.id.showtime, item.getCreateTime());
        holder.setText(R.id.tv_introduction, item.getTradeTitle());
        holder.setText(R.id.tv_game_name, item.getGameName());
        // The amount goes through NumberFormatUtils.formatCentsAsInteger and is shown with a
        // leading minus sign.
        holder.setText(R.id.price_number, "-" + NumberFormatUtils.formatCentsAsInteger(item.getAmount()));
        // getViewOrNull returns null when the layout has no such id. A view that is not an
        // ImageView is also passed on as null rather than cast.
        View image = holder.getViewOrNull(R.id.transaction_img);
        ImageLoaderUtils.loadUrlDimens(getContext(), item.getThumbnail(), image instanceof ImageView ? (ImageView) image : null, 5, R.drawable.customer_agent);
        // The position is found by looking the item up in the adapter's data rather than taken
        // from the holder. The divider is hidden only when that position is the last index of the
        // data.
        holder.setGone(R.id.line, getItemPosition(item) == getData().size() - 1);
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // This only delegates to the interface's default, so the library builds the load-more
        // module as usual.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}

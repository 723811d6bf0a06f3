/*
 * Lists issued rebate gift codes in item_rebate_apply_gift_code rows, with load-more paging from
 * the LoadMoreModule default. Each row shows the app icon when the layout has that view, the
 * activity title, the card number after "礼包码：" and the order time after "发放时间：". Unlike the notice
 * list, convert runs no parameter null checks before binding.
 */
package app.center.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.rebate.RebateGiftCodeBean;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class RebateApplyGiftAdapter extends BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder> implements LoadMoreModule {

    public RebateApplyGiftAdapter(@Nullable List<RebateGiftCodeBean> data) {
        super(R.layout.item_rebate_apply_gift_code, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull RebateGiftCodeBean item) {
        // The three text views are made visible on every bind, even when the text set below is
        // empty.
        holder.setGone(R.id.tv_rebate_gift_name, false);
        holder.setGone(R.id.tv_rebate_gift_code, false);
        holder.setGone(R.id.tv_rebate_gift_time, false);
        // The icon view is optional. Without it, the icon step is skipped and the texts are still
        // bound.
        BmRoundCardImageView bmRoundCardImageView = (BmRoundCardImageView) holder.getViewOrNull(R.id.iv_app_icon);
        if(bmRoundCardImageView != null)
        bmRoundCardImageView.setIconImage(item.getIcon());

        // An empty title clears the name text, and an empty card number clears the
        // code text.
        if (!TextUtils.isEmpty(item.getActTitle())) {
            holder.setText(R.id.tv_rebate_gift_name, item.getActTitle());
        } else {
            holder.setText(R.id.tv_rebate_gift_name, "");
        }
        if (!TextUtils.isEmpty(item.getCardNo())) {
            // For example, a card number "A1B2" is shown as "礼包码：A1B2".
            String giftStr = "礼包码：" + item.getCardNo();
            holder.setText(R.id.tv_rebate_gift_code, giftStr);
        } else {
            holder.setText(R.id.tv_rebate_gift_code, "");
        }

        // The time is appended without an empty check. If the order time is null, Java string
        // concatenation shows the text "null" after the prefix.
        String timeStr = "发放时间：" + item.getOrderTime();
        holder.setText(R.id.tv_rebate_gift_time, timeStr);
    }

    /**
     * Returns the LoadMoreModule interface default unchanged, which gives this list its load-more
     * paging.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}

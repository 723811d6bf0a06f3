/*
 * Lists rebate gift code records in item_notice_rebate rows, with load-more paging from the
 * LoadMoreModule default. Each row shows the activity title, the card number after the "礼包码："
 * prefix and the order time after the "充值时间：" prefix.
 */
package app.center.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.rebate.RebateGiftCodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoticeRebateAdapter extends BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder> implements LoadMoreModule {

    public NoticeRebateAdapter(@Nullable List<RebateGiftCodeBean> data) {
        super(R.layout.item_notice_rebate, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RebateGiftCodeBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // All three text views are made visible on every bind, even when the text set below is
        // empty.
        holder.setGone(R.id.tv_rebate_gift_name, false);
        holder.setGone(R.id.tv_rebate_gift_code, false);
        holder.setGone(R.id.tv_rebate_gift_time, false);
        // An empty title clears the name text explicitly. An empty card number likewise clears
        // the code text explicitly.
        if (!TextUtils.isEmpty(item.getActTitle())) {
            holder.setText(R.id.tv_rebate_gift_name, item.getActTitle());
        } else {
            holder.setText(R.id.tv_rebate_gift_name, "");
        }
        if (!TextUtils.isEmpty(item.getCardNo())) {
            // For example, a card number "A1B2" is shown as "礼包码：A1B2".
            String sb = "礼包码：" + item.getCardNo();
            holder.setText(R.id.tv_rebate_gift_code, sb);
        } else {
            holder.setText(R.id.tv_rebate_gift_code, "");
        }

        // No empty check is made here, so the prefix always shows. If the order time is null, Java
        // string concatenation appends the text "null".
        String sb = "充值时间：" + item.getOrderTime();
        holder.setText(R.id.tv_rebate_gift_time, sb);

    }

    /**
     * Returns the LoadMoreModule interface default unchanged, which is what gives this list its
     * load-more paging.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}

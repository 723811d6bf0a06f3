/*
 * Lists issued gift codes, one per row, showing the app icon, the activity title, the code after a
 * fixed prefix and the issue time. A null item hides the three text views and returns early,
 * leaving the icon untouched. A non-null item shows them again first, because a recycled row may
 * have been hidden by an earlier null bind.
 */
package welfare.rebate.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.RebateGiftCodeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 礼包码列表
 */
public final class RebateGiftCodeAdapter extends BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>
        implements LoadMoreModule {

    public RebateGiftCodeAdapter() {
        super(R.layout.recycle_item_rebate_apply_gift_code);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable RebateGiftCodeBean item) {
        if(item ==null){
            holder.setGone(R.id.tv_rebate_gift_name, true);
            holder.setGone(R.id.tv_rebate_gift_code, true);
            holder.setGone(R.id.tv_rebate_gift_time, true);
            return;
        }
        holder.setGone(R.id.tv_rebate_gift_name, false);
        holder.setGone(R.id.tv_rebate_gift_code, false);
        holder.setGone(R.id.tv_rebate_gift_time, false);
        BmRoundCardImageView userHead = (BmRoundCardImageView) holder.getViewOrNull(R.id.iv_app_icon);
        if (userHead != null) {
            userHead.setIconImage(item.getIcon());
        }
        // A null or empty title or code is written as an empty string, so a recycled row does not
        // keep an older value. For the code this also drops the prefix.
        if(!TextUtils.isEmpty(item.getActTitle())) {
            holder.setText(R.id.tv_rebate_gift_name, item.getActTitle());
        } else {
            holder.setText(R.id.tv_rebate_gift_name, "");
        }
        if(!TextUtils.isEmpty(item.getCardNo())) {
            holder.setText(R.id.tv_rebate_gift_code,"礼包码：" + item.getCardNo());
        } else {
            holder.setText(R.id.tv_rebate_gift_code,"");
        }

        // Unlike the two lines above, the time is written without an empty check and always
        // follows its prefix.
        holder.setText(R.id.tv_rebate_gift_time,"发放时间：" + item.getOrderTime());
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}

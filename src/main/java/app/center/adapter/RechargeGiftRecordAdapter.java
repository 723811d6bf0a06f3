/*
 * Binds recharge-gift application records to `item_gift_list_account` rows, with load-more
 * support. Each row shows the child account nickname and a status prompt. One action label appears
 * only for records that can be re-edited, or for gift-code records that already have a code; every
 * other record hides it.
 */
package app.center.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.core.base.config.AppConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 充值礼包记录列表
 */
public final class RechargeGiftRecordAdapter extends BaseQuickAdapter<RechargeGiftListEntity.ApplicationRecordListEntity, BaseViewHolder> implements LoadMoreModule {

    public RechargeGiftRecordAdapter(@Nullable List<RechargeGiftListEntity.ApplicationRecordListEntity> list) {
        super(R.layout.item_gift_list_account, list);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RechargeGiftListEntity.ApplicationRecordListEntity item) {
        holder.setText(R.id.tv_gift_nick_name, item.getChildUserNick());
        holder.setText(R.id.tv_gift_state, item.getPromptingStr());

        // Type 4 is checked first, so it always shows the re-edit text, even if `GIFT_CODE_TYPE`
        // has the same value.
        if (item.getType() == 4) {
            holder.setGone(R.id.tv_re_edit, false);
            holder.setText(R.id.tv_re_edit, "重新编辑");
        } else if ((item.getType() == AppConfig.GIFT_CODE_TYPE) && !TextUtils.isEmpty(item.getCdk())) {
            holder.setGone(R.id.tv_re_edit, false);
            holder.setText(R.id.tv_re_edit, "查看礼包码");
        } else {
            holder.setGone(R.id.tv_re_edit, true);
        }
    }

    /**
     * Delegates straight to the `LoadMoreModule` interface default.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}

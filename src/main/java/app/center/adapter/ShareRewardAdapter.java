/*
 * Lists the rewards given for shared content, each with the giver's nickname, comment, bean amount
 * and reward date, plus an avatar loaded from a URL. Text fields that are null or empty are
 * written as blank strings, so a recycled row never keeps the previous row's text.
 */
package app.center.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.download.bean.ShareRewardBean;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareRewardAdapter extends BaseQuickAdapter<ShareRewardBean, BaseViewHolder> implements LoadMoreModule {

    public ShareRewardAdapter(@Nullable List<ShareRewardBean> data) {
        super(R.layout.item_share_head_reward, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ShareRewardBean entity) {
        // TextUtils.isEmpty is true for both null and "", so both cases show as a blank field.
        holder.setText(R.id.tv_item_reward_name, TextUtils.isEmpty(entity.getNickname()) ? "" : entity.getNickname());
        holder.setText(R.id.tv_item_reward_reply, TextUtils.isEmpty(entity.getComment()) ? "" : entity.getComment());
        // The amount is joined as it is; an amount of 20, for example, shows "+20八门豆".
        holder.setText(R.id.tv_item_reward_bmbeans, "+" + entity.getAmount() + "八门豆");
        holder.setText(R.id.tv_item_reward_time, !TextUtils.isEmpty(entity.getRewardDateStr()) ? entity.getRewardDateStr() : "");

        // bm_default_icon is passed to the image loader together with the head URL and the avatar
        // view.
        ImageLoaderUtils.loadUrlWithRadius(getContext(), entity.getHeadUrl(), (ImageView) holder.getView(R.id.reward_user_icon), R.drawable.bm_default_icon);
    }

    /**
     * Delegates to the LoadMoreModule default so the library can attach load-more handling.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}

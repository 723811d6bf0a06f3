/*
 * Binds the Amway-wall feed. Each entity's posts supply the cover image, game name, title, author
 * avatar, nickname and creation time. The cover goes through AmwayWallImageTarget, which sizes the
 * view from the bitmap before showing it. The avatar uses a rounded loader with a default avatar
 * drawable. No view is set for rows whose posts ObjectUtils reports as empty.
 */
package app.center.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoaderUtils;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description 安利墙列表
 */
public final class HomeAmwayWallAdapter extends BaseQuickAdapter<BmHomeAppInfoEntity, BaseViewHolder> implements LoadMoreModule {
    public HomeAmwayWallAdapter(@Nullable List<BmHomeAppInfoEntity> list) {
        super(R.layout.item_home_amway_wall, list);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull BmHomeAppInfoEntity item) {
        if (ObjectUtils.Companion.isNotEmpty(item.getPosts())) {
            // asBitmap makes Glide hand a Bitmap to the target. A new AmwayWallImageTarget on each
            // bind ties the resize and the second, sized load to this holder and item. The adapter
            // is passed in so the target can use its context.
            Glide.with(getContext()).asBitmap().load(item.getPosts() != null ? item.getPosts().getFirstImgUrl() : null)
                    .into(new AmwayWallImageTarget(holder, this, item));
            holder.setText(R.id.item_game_name, item.getPosts() != null ? item.getPosts().getAppName() : null);
            holder.setText(R.id.item_title, item.getPosts() != null ? item.getPosts().getTitle() : null);
            ImageLoaderUtils.loadUrlWithRadius(getContext(), item.getPosts() != null ? item.getPosts().getAvatar() : null, (ImageView) holder.getViewOrNull(R.id.item_avatar), R.drawable.weidenglu_touxiang);
            holder.setText(R.id.item_author_name, item.getPosts() != null ? item.getPosts().getNickName() : null);
            holder.setText(R.id.item_creation_time, item.getPosts() != null ? item.getPosts().getCreateTimeStr() : null);
        }
    }

    // 使用默认的加载更多模块
    @Override
    @NonNull
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

}

package app.center.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import h.h.a.b;
import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import app.util.ImageLoaderUtils;

import java.util.List;

import s.d.a.d_2;
import s.d.a.e_2;

/**
 * @Description 安利墙列表
 */
public final class HomeAmwayWallAdapter extends r<BmHomeAppInfoEntity, BaseViewHolder> implements m_2 {
    public HomeAmwayWallAdapter(@e_2 List<BmHomeAppInfoEntity> list) {
        super(R.layout.item_home_amway_wall, list);
    }
    @Override
    public void a(@d_2 BaseViewHolder holder, @d_2 BmHomeAppInfoEntity item) {
        // Items without posts bind nothing, so a recycled holder keeps the text and images of its
        // previous item.
        if (ObjectUtils.Companion.isNotEmpty(item.getPosts())) {
            // The first image is loaded as a bitmap into a target that sizes the image view from
            // the bitmap's aspect ratio before drawing it.
            b.e(getContext()).b().a(item.getPosts() != null ? item.getPosts().getFirstImgUrl() : null)
                    .b(new AmwayWallImageTarget(holder, this, item));
            holder.setText(R.id.item_game_name, item.getPosts() != null ? item.getPosts().getAppName() : null);
            holder.setText(R.id.item_title, item.getPosts() != null ? item.getPosts().getTitle() : null);
            // A default avatar drawable is used when no avatar loads.
            ImageLoaderUtils.instance.loadUrlRadius(getContext(), item.getPosts() != null ? item.getPosts().getAvatar() : null, (ImageView) holder.getViewOrNull(R.id.item_avatar), R.drawable.weidenglu_touxiang);
            holder.setText(R.id.item_author_name, item.getPosts() != null ? item.getPosts().getNickName() : null);
            holder.setText(R.id.item_creation_time, item.getPosts() != null ? item.getPosts().getCreateTimeStr() : null);
        }
    }

    // 使用默认的加载更多模块
    @Override
    @d_2
    public h_2 a(@d_2 r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }

}

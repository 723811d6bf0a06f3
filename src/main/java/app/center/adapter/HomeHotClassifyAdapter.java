package app.center.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import app.util.ImageLoaderUtils;

import java.util.List;

import s.d.a.d_2;
import s.d.a.e_2;

/**
 * 热门分类
 */
public final class HomeHotClassifyAdapter extends r<BmHomeAppInfoEntity, BaseViewHolder> implements m_2 {

    public HomeHotClassifyAdapter(@e_2 List<BmHomeAppInfoEntity> list) {
        super(R.layout.item_home_hot_classify, list);
    }

    @Override
    public void a(@d_2 BaseViewHolder holder, @d_2 BmHomeAppInfoEntity item) {
        // Only the icon is bound, and the rest of the row stays as inflated for every item.
        ImageLoaderUtils.loadUrlRounded(getContext(), item.getIcon(), (ImageView) holder.getViewOrNull(R.id.iv_image));
    }

    // 使用默认的加载更多模块
    @Override
    @d_2
    public h_2 a(@d_2 r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }

}

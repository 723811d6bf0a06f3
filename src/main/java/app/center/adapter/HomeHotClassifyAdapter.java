/*
 * Fills the hot-category list with one rounded icon per entity, reading only item.getIcon.
 * Load-more uses the library's default module.
 */
package app.center.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoaderUtils;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 热门分类
 */
public final class HomeHotClassifyAdapter extends BaseQuickAdapter<BmHomeAppInfoEntity, BaseViewHolder> implements LoadMoreModule {

    public HomeHotClassifyAdapter(@Nullable List<BmHomeAppInfoEntity> list) {
        super(R.layout.item_home_hot_classify, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull BmHomeAppInfoEntity item) {
        // Each bind reloads the icon into iv_image. No other view of item_home_hot_classify is set
        // here, so anything else in the row comes from the layout itself.
        ImageLoaderUtils.loadUrlRounded(getContext(), item.getIcon(), (ImageView) holder.getViewOrNull(R.id.iv_image));
    }

    // 使用默认的加载更多模块
    @Override
    @NonNull
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

}

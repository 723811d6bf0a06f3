/*
 * Binds a row to a grid of image cards, pairing the grid's cells with the row's entities by index.
 * convert walks the GridLayout's children and expects each one to be a CardView whose first child
 * is an ImageView. Cells with a matching entity are shown and handed to bindMenuItem, which sets
 * the tap handler and loads the icon. The remaining cells are hidden.
 */
package app.home.provider;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import android.widget.GridLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;

import app.util.ImageLoaderUtils;
import app.util.TalkingDataBuilder;
import app.util.PageJumpRouter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 横排图片菜单: 网格中每个 CardView 内的图片对应一条数据, 多余的格子隐藏
 */
public final class MenuHoriDoubleImgProvider extends com.chad.library.adapter.base.provider.BaseItemProvider<com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel> {
    
    @java.lang.Override()
    public int getItemViewType() {
        return 208;
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.bm_item_menu_hori_double_img;
    }
    
    @java.lang.Override()
    public void convert(@NotNull()
    com.chad.library.adapter.base.viewholder.BaseViewHolder helper, @org.jetbrains.annotations.Nullable()
    com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel item) {
        // A layout without the grid yields null here, so the child count is 0 and the loop does
        // nothing.
        GridLayout container = (GridLayout) helper.getViewOrNull(R.id.gl_container);
        if ((item != null ? item.getHomeAppInfoDatas() : null) != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = item.getHomeAppInfoDatas();
            int dataCount = homeAppInfoDatas != null ? homeAppInfoDatas.size() : 0;
            int childCount = container != null ? container.getChildCount() : 0;
            // Example: 3 entities and 4 cells show cells 0 to 2 and hide cell 3, while 5 entities
            // and 4 cells use only the first 4 entities.
            for (int index = 0; index < childCount; index++) {
                View child = container != null ? container.getChildAt(index) : null;
                CardView card = child instanceof CardView ? (CardView) child : null;
                View cardChild = card != null ? card.getChildAt(0) : null;
                // A cell that is not a CardView wrapping an ImageView is skipped and left
                // untouched.
                ImageView imageView = cardChild instanceof ImageView ? (ImageView) cardChild : null;
                if (imageView != null) {
                    if (index < dataCount) {
                        imageView.setVisibility(View.VISIBLE);
                        List<BmHomeAppInfoEntity> datas = item.getHomeAppInfoDatas();
                        if (datas != null) {
                            BmHomeAppInfoEntity menuData = datas.get(index);
                            // A null entry makes the image visible but does not rebind it.
                            if (menuData != null) {
                                bindMenuItem(imageView, menuData, item.getStatisticsType());
                            }
                        }
                    } else {
                        // Only the ImageView is hidden, and the card around it keeps its own
                        // visibility.
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    
    private final void bindMenuItem(android.widget.ImageView imageView, com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity menuData, java.lang.String statisticsName) {
        // The listener is replaced on each bind, so a recycled cell acts on the entity it was last
        // bound to.
        imageView.setOnClickListener(view -> {
            // Each tap logs two events before any jump: a fixed event with the entity name, and
            // one keyed by "menu2_" plus the name.
            TalkingDataBuilder.onEventWithParam(getContext(), "\u9996\u9875_\u6a2a\u6392menu", menuData.getName());
            TalkingDataBuilder.onEvent(getContext(), "menu2_" + menuData.getName());
            // Only a null URL skips the jump, and an empty string is still passed to
            // PageJumpRouter. The extras add the data id and the list filter to the jump type,
            // name and title.
            if (menuData.getJumpUrl() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", menuData.getJumpType());
                bundle.putString("name", menuData.getName());
                bundle.putString("title", menuData.getName());
                bundle.putInt("manage_dataid", menuData.getDataId());
                bundle.putString("jump_common_list_filter", menuData.getFilter());
                PageJumpRouter.jumpByUrl(getContext(), menuData.getJumpUrl(), bundle);
            }
        });
        // The icon is loaded at bind time and does not wait for a tap.
        ImageLoaderUtils.loadUrl(getContext(), menuData.getIcon(), imageView);
    }
    
    public MenuHoriDoubleImgProvider() {
        super();
    }
}

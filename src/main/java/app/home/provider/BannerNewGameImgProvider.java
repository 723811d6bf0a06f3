/*
 * Binds a home-page row to an image carousel whose height follows its tallest ad, styles its page
 * indicator, and turns taps into a URL jump. convert sorts a copy of the row's entity list
 * descending by ad height with NewGameAdHeightComparator, sizes the banner from the first entry,
 * and gives BannerNewGameAdapter the unsorted list so slides keep their given order. A tap passes
 * the entity and the row's statistics type to onBannerClick, which checks the network, jumps
 * through PageJumpRouter, then logs an event.
 */
package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import androidx.core.content.ContextCompat;

import appcenter.ui.adapter.BannerNewGameAdapter;
import app.util.DensityUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerNewGameImgProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    /**
     * View type key that routes rows of this kind to this provider and its layout, distinct from
     * the 161 and 208 of the sibling providers.
     */
    public final int itemViewType = 134;
    public final int layoutId = R.layout.bm_item_banner_new_game_container;
    
    @java.lang.Override()
    public int getItemViewType() {
        return itemViewType;
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return layoutId;
    }
    
    @java.lang.Override()
    public void convert(@NotNull()
    com.chad.library.adapter.base.viewholder.BaseViewHolder helper, @org.jetbrains.annotations.Nullable()
    com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel item) {
        List<BmHomeAppInfoEntity> sortedList = null;
        // With no row or no entity list the method returns before touching the view, so a recycled
        // holder keeps what it showed last.
        if ((item != null ? item.getHomeAppInfoDatas() : null) == null) {
            return;
        }
        Banner banner = (Banner) helper.getView(R.id.banner_adv);
        // The 400dp default is kept when the list is empty.
        int bannerHeight = DensityUtils.Companion.dp2px(getContext(), 400.0F);
        if (item.getHomeAppInfoDatas() != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = item.getHomeAppInfoDatas();
            int adHeight = 0;
            if ((homeAppInfoDatas != null ? homeAppInfoDatas.size() : 0) > 0) {
                // 轮播高度取最大的广告高度(dp), 上限 620dp, 无效时用 400dp
                List<BmHomeAppInfoEntity> datas = item.getHomeAppInfoDatas();
                if (datas != null) {
                    // Descending order puts the tallest ad first, and the original list keeps its
                    // order for the adapter.
                    sortedList = CollectionsKt.sortedWith(datas, new NewGameAdHeightComparator());
                }
                if (sortedList != null) {
                    // Index 0 exists because the size check above found at least one entry.
                    BmHomeAppInfoEntity first = sortedList.get(0);
                    if (first != null) {
                        adHeight = first.getAdHeight();
                    }
                }
                // Example: heights 300, 700 and 0 sort with 700 first, which exceeds 620 and
                // becomes 620dp. A tallest height of 250 gives 250dp, and a tallest height of 0 or
                // below falls back to 400dp.
                bannerHeight = adHeight > 620 ? DensityUtils.Companion.dp2px(getContext(), 620.0F)
                        : adHeight <= 0 ? DensityUtils.Companion.dp2px(getContext(), 400.0F)
                        : DensityUtils.Companion.dp2px(getContext(), adHeight);
            }
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = bannerHeight;
        }
        banner.setLayoutParams(layoutParams);
        banner.setAdapter(new BannerNewGameAdapter(item.getHomeAppInfoDatas()));
        banner.setIndicator(new RectangleIndicator(getContext()));
        // Focus cannot reach views inside the pages, so the banner takes focus itself.
        banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Indicator dots are 5dp wide and high with 6dp gaps, centred 10dp above the bottom, in
        // separate colours for selected and normal.
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(5.0F));
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(5.0F));
        banner.setIndicatorHeight(BannerUtils.dp2px(5.0F));
        banner.setIndicatorSpace(BannerUtils.dp2px(6.0F));
        banner.setIndicatorSelectedColor(ContextCompat.getColor(getContext(), R.color.color_f3f4f5));
        banner.setIndicatorNormalColor(ContextCompat.getColor(getContext(), R.color.color_C4C4C4));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = BannerUtils.dp2px(10.0F);
        banner.setIndicatorMargins(margins);
        banner.setIndicatorRadius(20);
        // Taps on null slides are dropped here. The statistics type is read from the row each time
        // a tap arrives.
        banner.setOnBannerListener((OnBannerListener<BmHomeAppInfoEntity>) (data, position) -> {
            if (data != null) {
                onBannerClick(getContext(), data, item.getStatisticsType());
            }
        });
    }
    
    private final void onBannerClick(android.content.Context context, com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity data, java.lang.String statisticsType) {
        // The network is checked first: with no connection a toast is shown, and there is neither
        // a jump nor an event.
        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            ToastHelper.showToast(context, context.getString(R.string.network_err));
            return;
        }
        if (data == null) {
            return;
        }
        // A null or empty jump URL makes the tap do nothing. The name is sent as both the name and
        // the title extra.
        if (!TextUtils.isEmpty(data.getJumpUrl())) {
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", data.getJumpType());
            bundle.putString("name", data.getName());
            bundle.putString("title", data.getName());
            PageJumpRouter.jumpByUrl(context, data.getJumpUrl(), bundle);
            String name = data.getName();
            if (name != null) {
                // The event is logged only after a jump and only when the name is present. Its key
                // is the statistics type plus a fixed suffix, and the name is its parameter.
                TalkingDataBuilder.onEventWithParam(context, statisticsType + "_\u8fdb\u5165\u5e94\u7528\u8be6\u60c5", name);
            }
        }
    }
    
    public BannerNewGameImgProvider() {
        super();
    }
}

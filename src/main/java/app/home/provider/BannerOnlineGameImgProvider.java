/*
 * Binds a home-page row to an image carousel sized by its tallest ad and turns taps into a URL
 * jump, logging the tap first. convert sorts a copy of the entity list descending by ad height
 * with OnlineGameAdHeightComparator, clamps that height into the banner's layout height, and gives
 * BannerImgAdapter the unsorted list. A tap hands the entity and the row's statistics type to
 * onBannerClick.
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
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import appcenter.ui.adapter.BannerImgAdapter;
import app.util.DensityUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerOnlineGameImgProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    
    @java.lang.Override()
    public int getItemViewType() {
        // View type key that routes rows of this kind to this provider, distinct from the 134 and
        // 208 of the sibling providers.
        return 161;
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.bm_item_banner_online_game_img;
    }
    
    @java.lang.Override()
    public void convert(@NotNull()
    com.chad.library.adapter.base.viewholder.BaseViewHolder helper, @org.jetbrains.annotations.Nullable()
    com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel item) {
        List<BmHomeAppInfoEntity> sortedList = null;
        // With no row or no list the method returns early, and the recycled view keeps its
        // previous binding.
        if ((item != null ? item.getHomeAppInfoDatas() : null) == null) {
            return;
        }
        Banner banner = (Banner) helper.getView(R.id.banner);
        // The 182dp default is used when the list is empty.
        int bannerHeight = DensityUtils.Companion.dp2px(getContext(), 182.0F);
        if (item.getHomeAppInfoDatas() != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = item.getHomeAppInfoDatas();
            int adHeight = 0;
            if ((homeAppInfoDatas != null ? homeAppInfoDatas.size() : 0) > 0) {
                // 轮播高度取最大的广告高度(dp), 上限 320dp, 无效时用 182dp
                List<BmHomeAppInfoEntity> datas = item.getHomeAppInfoDatas();
                if (datas != null) {
                    sortedList = CollectionsKt.sortedWith(datas, new OnlineGameAdHeightComparator());
                }
                if (sortedList != null) {
                    // The list is non-empty here, and after the descending sort index 0 holds the
                    // tallest ad.
                    BmHomeAppInfoEntity first = sortedList.get(0);
                    if (first != null) {
                        adHeight = first.getAdHeight();
                    }
                }
                // Example: a tallest height of 500 clamps to 320dp, 150 gives 150dp, and 0 or a
                // negative value gives 182dp. The stored height is read as dp and converted to
                // pixels.
                bannerHeight = adHeight > 320 ? DensityUtils.Companion.dp2px(getContext(), 320.0F)
                        : adHeight <= 0 ? DensityUtils.Companion.dp2px(getContext(), 182.0F)
                        : DensityUtils.Companion.dp2px(getContext(), adHeight);
            }
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = bannerHeight;
        }
        banner.setLayoutParams(layoutParams);
        banner.setAdapter(new BannerImgAdapter(item.getHomeAppInfoDatas()));
        banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Unlike the new-game banner, this indicator keeps the library's default size, colours and
        // placement.
        banner.setIndicator(new RectangleIndicator(getContext()));
        // Taps on null slides are dropped before they reach onBannerClick.
        banner.setOnBannerListener((OnBannerListener<BmHomeAppInfoEntity>) (data, position) -> {
            if (data != null) {
                onBannerClick(getContext(), data, item.getStatisticsType());
            }
        });
    }
    
    private final void onBannerClick(android.content.Context context, com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity modelDataInfo, java.lang.String statisticsType) {
        // Without a network connection a toast is shown, and nothing is logged or opened.
        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            ToastHelper.showToast(context, context.getString(R.string.network_err));
            return;
        }
        if (modelDataInfo == null) {
            return;
        }
        // Logging comes before the jump and does not depend on it, and the statistics type alone
        // is the event key. A null name is sent as an empty string, and a null type skips the
        // event.
        if (statisticsType != null) {
            String name = modelDataInfo.getName();
            TalkingDataBuilder.onEventWithParam(context, statisticsType, name == null ? "" : name);
        }
        // Only a non-empty jump URL opens a page, with the name sent as both the name and the
        // title extra.
        if (!TextUtils.isEmpty(modelDataInfo.getJumpUrl())) {
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", modelDataInfo.getJumpType());
            bundle.putString("name", modelDataInfo.getName());
            bundle.putString("title", modelDataInfo.getName());
            PageJumpRouter.jumpByUrl(context, modelDataInfo.getJumpUrl(), bundle);
        }
    }
    
    public BannerOnlineGameImgProvider() {
        super();
    }
}

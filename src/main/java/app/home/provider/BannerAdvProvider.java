/*
 * Binds a home feed banner row into an auto-playing carousel. The height is taken from the tallest
 * entry's ad height, treated as dp and clamped, with a 100dp fallback. The full list goes to the
 * banner adapter. A tap runs onBannerClick, which checks the network, logs an event and routes by
 * URL. The shared flag makes convert stop the carousel and schedule one delayed restart; the
 * restart clears the flag, and later binds then leave playback alone.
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
import com.youth.banner.util.BannerUtils;

import app.util.DensityUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;

import appcenter.ui.adapter.HomeBannerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * banner数据提供者
 */
public final class BannerAdvProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    /**
     * Stays true until a delayed restart has run, so every bind in that first second stops the
     * banner and queues another restart.
     */
    public boolean flag = true;

    @Override
    public int getItemViewType() {
        // The multi-type adapter uses this number to send banner rows to this provider.
        return 131;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_item_banner_adv;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable final HomeMultipleTypeModel item) {
        // A null item or list leaves the banner holding whatever it showed before.
        if ((item != null ? item.getHomeAppInfoDatas() : null) == null) {
            return;
        }
        Banner banner = (Banner) helper.getView(R.id.banner_adv);
        // The 100dp default is kept when the list is empty.
        int adHeight2 = DensityUtils.Companion.dp2px(getContext(), (float) 100);
        if (item.getHomeAppInfoDatas() != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = item.getHomeAppInfoDatas();
            int maxAdHeight = 0;
            if ((homeAppInfoDatas != null ? homeAppInfoDatas.size() : 0) > 0) {
                List<BmHomeAppInfoEntity> unsorted = item != null ? item.getHomeAppInfoDatas() : null;
                if (unsorted != null) {
                    // Tallest ad first
                    List<BmHomeAppInfoEntity> sorted = CollectionsKt.sortedWith(unsorted, new AdHeightComparator());
                    if (sorted != null) {
                        // After the descending sort, index 0 holds the largest ad height.
                        BmHomeAppInfoEntity tallest = sorted.get(0);
                        if (tallest != null) {
                            maxAdHeight = tallest.getAdHeight();
                        }
                    }
                }
                // Clamping in dp: a height of 400 gives 328dp, 150 gives 150dp, and 0 or a
                // negative value falls back to 100dp.
                if (maxAdHeight > 328) {
                    adHeight2 = DensityUtils.Companion.dp2px(getContext(), (float) 328);
                } else {
                    if (maxAdHeight <= 0) {
                        adHeight2 = DensityUtils.Companion.dp2px(getContext(), (float) 100);
                    } else {
                        adHeight2 = DensityUtils.Companion.dp2px(getContext(), (float) maxAdHeight);
                    }
                }
            }
        }
        // The height is written into the existing params and then set again, so the view lays
        // itself out anew.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = adHeight2;
        }
        banner.setLayoutParams(layoutParams);
        // The adapter gets the unsorted list, so slides keep the order the data came in; the sort
        // only served the height lookup.
        banner.setAdapter(new HomeBannerAdapter(item.getHomeAppInfoDatas()));
        // The item's statistics type is captured here, so taps log under the type of the row this
        // view was bound to.
        banner.setOnBannerListener((OnBannerListener<BmHomeAppInfoEntity>) (data, position) -> {
            if (data != null) {
                onBannerClick(getContext(), data, item.getStatisticsType());
            }
        });
        banner.setIndicator(new RectangleIndicator(getContext()));
        // Indicator: the selected mark is 8dp wide, the others 4dp, all 4dp high and 2dp apart.
        // Colours are packed ARGB ints.
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px((float) 8));
        banner.setIndicatorNormalWidth(BannerUtils.dp2px((float) 4));
        banner.setIndicatorHeight(BannerUtils.dp2px((float) 4));
        banner.setIndicatorSpace(BannerUtils.dp2px(2.0f));
        banner.setIndicatorSelectedColor(-16741889);
        banner.setIndicatorNormalColor(-3881788);
        banner.setIndicatorRadius(4);
        // Only binds made while the flag is set restart playback, and that happens after a 1000 ms
        // delay.
        if (this.flag) {
            banner.stop();
            // Restart auto-play once after a short delay
            banner.postDelayed(() -> {
                banner.start();
                flag = false;
            }, 1000);
        }
    }

    /**
     * With no network, only a toast is shown. Otherwise an event is logged when statisticsType is
     * set, using "" for a null name. The page jump happens only for a non-empty jump URL, and the
     * name goes into the bundle under both "name" and "title".
     */
    private final void onBannerClick(Context context, BmHomeAppInfoEntity modelDataInfo, String statisticsType) {
        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            ToastHelper.showToast(context, context.getString(R.string.network_err));
        } else if (modelDataInfo != null) {
            if (statisticsType != null) {
                TalkingDataBuilder.Companion dataBuilder = TalkingDataBuilder.companion;
                String name = modelDataInfo.getName();
                if (name == null) {
                    name = "";
                }
                dataBuilder.onEventWithParam(context, statisticsType, name);
            }
            if (!TextUtils.isEmpty(modelDataInfo.getJumpUrl())) {
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", modelDataInfo.getJumpType());
                bundle.putString("name", modelDataInfo.getName());
                bundle.putString("title", modelDataInfo.getName());
                PageJumpRouter.jumpByUrl(context, modelDataInfo.getJumpUrl(), bundle);
            }
        }
    }
}

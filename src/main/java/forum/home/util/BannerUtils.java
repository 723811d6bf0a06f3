/*
 * Sizes and configures a carousel banner of home app entries and routes taps on its pages.
 * bindData takes the banner height from the tallest entry's ad height, clamped to a range, then
 * installs the adapter, a click listener and a rectangle page indicator. Each tap on a non-null
 * page goes to onBannerClick, which checks the network, logs an event when a statistics type is
 * given and opens the entry's jump URL. The shared singleton instance is the receiver for that
 * click handler.
 */
package forum.home.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import app.util.DensityUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;
import app.widget.common.banner.adapter.GameBannerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.JvmStatic;

/**
 * 图片轮播
 * 主要是Banner轮播的布局高度问题，须遍历取出当前最大的高度用来设置Banner的高度，且不可超过一个最大的范围值
 */
public final class BannerUtils {

    @NotNull
    public static final BannerUtils instance = new BannerUtils();
    /**
     * Static, so getFlag and setFlag on any reference read and write one process-wide value, which
     * starts as true.
     */
    private static boolean flag = true;

    private BannerUtils() {
        super();
    }

    public final boolean getFlag() {
        return flag;
    }

    public final void setFlag(boolean flag) {
        BannerUtils.flag = flag;
    }

    @JvmStatic
    public static final void bindData(@NotNull Context context,
                                      @NotNull Banner<BmHomeAppInfoEntity, GameBannerAdapter> banner,
                                      @NotNull List<BmHomeAppInfoEntity> item,
                                      @Nullable String statisticsType) {
        // The default of 165dp is used as is when item is empty.
        int height = DensityUtils.Companion.dp2px(context, 165.0F);
        if (item.size() > 0) {
            // 按广告高度降序排列，取最大的高度
            int adHeight = CollectionsKt.sortedWith(item, new Comparator<BmHomeAppInfoEntity>() {
                @Override
                public int compare(BmHomeAppInfoEntity o1, BmHomeAppInfoEntity o2) {
                    // sortedWith returns a new sorted list, so item keeps its own order when it is
                    // handed to the adapter below.
                    return ComparisonsKt.compareValues(Integer.valueOf(o2.getAdHeight()),
                            Integer.valueOf(o1.getAdHeight()));
                }
            }).get(0).getAdHeight();
            // The ad height is treated as dp and clamped. For example, 200 gives dp2px(200), 400
            // is capped to dp2px(328), and 0 or a negative value falls back to dp2px(165).
            height = adHeight > 328 ? DensityUtils.Companion.dp2px(context, 328.0F)
                    : adHeight <= 0 ? DensityUtils.Companion.dp2px(context, 165.0F) : DensityUtils.Companion.dp2px(context, adHeight);
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The computed height is applied only when the banner already has layout params.
        if (layoutParams != null) {
            layoutParams.height = height;
        }
        banner.setLayoutParams(layoutParams);
        banner.setAdapter(new GameBannerAdapter(item));
        // Descendant views of the banner cannot take focus.
        banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // statisticsType is captured once here and sent with every tap. Null page data never
        // reaches onBannerClick.
        banner.setOnBannerListener((data, position) -> {
            if (data != null) {
                instance.onBannerClick(context, data, statisticsType);
            }
        });
        banner.setIndicator(new RectangleIndicator(context));
        // The selected and normal widths are equal, so the current page is told apart by color
        // alone.
        banner.setIndicatorSelectedWidth(com.youth.banner.util.BannerUtils.dp2px(5.0F));
        banner.setIndicatorNormalWidth(com.youth.banner.util.BannerUtils.dp2px(5.0F));
        banner.setIndicatorHeight(com.youth.banner.util.BannerUtils.dp2px(5.0F));
        banner.setIndicatorSpace(com.youth.banner.util.BannerUtils.dp2px(6.0F));
        banner.setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.color_f3f4f5));
        banner.setIndicatorNormalColor(ContextCompat.getColor(context, R.color.color_C4C4C4));
        // The indicator sits at the right, 36dp from the right edge and 17dp from the bottom.
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.rightMargin = com.youth.banner.util.BannerUtils.dp2px(36.0F);
        margins.bottomMargin = com.youth.banner.util.BannerUtils.dp2px(17.0F);
        banner.setIndicatorMargins(margins);
        // The radius is passed as a raw 20, unlike the other sizes, which go through dp2px.
        banner.setIndicatorRadius(20);
    }

    /**
     * 打开详情
     */
    private final void onBannerClick(Context context, BmHomeAppInfoEntity modelDataInfo, String statisticsType) {
        // With no network, a toast is shown and neither the event nor the jump happens.
        if (!NetworkUtils.Companion.isNetworkAvailable()) {
            ToastHelper.show(context, context.getString(R.string.network_err));
            return;
        }
        if (modelDataInfo == null) {
            return;
        }
        // A null statisticsType skips logging, and a null name is logged as an empty string.
        if (statisticsType != null) {
            String name = modelDataInfo.getName();
            TalkingDataBuilder.onEventWithParam(context, statisticsType, name == null ? "" : name);
        }
        // Navigation happens only for a non-empty jump URL. The name is sent under both the name
        // and title keys, together with jumpType.
        if (!TextUtils.isEmpty(modelDataInfo.getJumpUrl())) {
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", modelDataInfo.getJumpType());
            bundle.putString("name", modelDataInfo.getName());
            bundle.putString("title", modelDataInfo.getName());
            PageJumpRouter.jumpByUrl(context, modelDataInfo.getJumpUrl(), bundle);
        }
    }
}

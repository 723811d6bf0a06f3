package forum.home.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.bean.BmHomeAppInfoEntity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import app.util.DensityUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;
import com.torvenix.forum.adapter.GameBannerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Comparator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.JvmStatic;

/**
 * 图片轮播
 * 主要是Banner轮播的布局高度问题，须遍历取出当前最大的高度用来设置Banner的高度，且不可超过一个最大的范围值
 */
@Metadata(
        d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J<\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0012\u0010\r\u001a\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u00100\u000e2\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u000f0\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0007J$\u0010\u0015\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\b\u0010\u0016\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\u0017",
        d2 = {"Lcom/torvenix/forum/utils/BannerUtils;", "", "()V", "flag", "", "getFlag", "()Z", "setFlag", "(Z)V", "bindData", "", "context", "Landroid/content/Context;", "banner", "Lcom/youth/banner/Banner;", "Lcom/torvenix/forum/bean/BmHomeAppInfoEntity;", "Lcom/torvenix/forum/adapter/GameBannerAdapter;", "item", "", "statisticsType", "", "onBannerClick", "modelDataInfo", "forum_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class BannerUtils {

    @NotNull
    public static final BannerUtils instance = new BannerUtils();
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
        int height = DensityUtils.Companion.dp2px(context, 165.0F);
        if (item.size() > 0) {
            // 按广告高度降序排列，取最大的高度
            int adHeight = CollectionsKt.sortedWith(item, new Comparator<BmHomeAppInfoEntity>() {
                @Override
                public int compare(BmHomeAppInfoEntity o1, BmHomeAppInfoEntity o2) {
                    return ComparisonsKt.compareValues(Integer.valueOf(o2.getAdHeight()),
                            Integer.valueOf(o1.getAdHeight()));
                }
            }).get(0).getAdHeight();
            height = adHeight > DensityUtils.Companion.dp2px(context, 328.0F) ? DensityUtils.Companion.dp2px(context, 328.0F)
                    : adHeight <= 0 ? DensityUtils.Companion.dp2px(context, 165.0F) : DensityUtils.Companion.dp2px(context, adHeight);
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
        }
        banner.setLayoutParams(layoutParams);
        banner.setAdapter(new GameBannerAdapter(item));
        banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        banner.setOnBannerListener((data, position) -> {
            if (data != null) {
                instance.onBannerClick(context, data, statisticsType);
            }
        });
        banner.setIndicator(new RectangleIndicator(context));
        banner.setIndicatorSelectedWidth(com.youth.banner.util.BannerUtils.dp2px(5.0F));
        banner.setIndicatorNormalWidth(com.youth.banner.util.BannerUtils.dp2px(5.0F));
        banner.setIndicatorHeight(com.youth.banner.util.BannerUtils.dp2px(5.0F));
        banner.setIndicatorSpace(com.youth.banner.util.BannerUtils.dp2px(6.0F));
        banner.setIndicatorSelectedColor(e.i.d.d_2.a(context, R.color.color_f3f4f5));
        banner.setIndicatorNormalColor(e.i.d.d_2.a(context, R.color.color_C4C4C4));
        banner.setIndicatorGravity(2);
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.rightMargin = com.youth.banner.util.BannerUtils.dp2px(36.0F);
        margins.bottomMargin = com.youth.banner.util.BannerUtils.dp2px(17.0F);
        banner.setIndicatorMargins(margins);
        banner.setIndicatorRadius(20);
    }

    /**
     * 打开详情
     */
    private final void onBannerClick(Context context, BmHomeAppInfoEntity modelDataInfo, String statisticsType) {
        if (!NetworkUtils.Companion.isNetworkAvailable()) {
            ToastHelper.show(context, context.getString(R.string.network_err));
            return;
        }
        if (modelDataInfo == null) {
            return;
        }
        if (statisticsType != null) {
            String name = modelDataInfo.getName();
            TalkingDataBuilder.Companion.onEvent(context, statisticsType, name == null ? "" : name);
        }
        if (!TextUtils.isEmpty(modelDataInfo.getJumpUrl())) {
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", modelDataInfo.getJumpType());
            bundle.putString("name", modelDataInfo.getName());
            bundle.putString("title", modelDataInfo.getName());
            PageJumpRouter.jump(context, modelDataInfo.getJumpUrl(), bundle);
        }
    }
}

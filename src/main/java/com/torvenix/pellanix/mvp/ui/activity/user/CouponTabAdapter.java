/*
 * Feeds the coupon screen's MagicIndicator with one color-transition title per string in titles
 * and with an underline indicator. Tapping a title moves the activity's ViewPager to the same
 * index, so title order must match page order. The tab count comes only from the titles array.
 * Colors are resolved against the stored activity.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.ActivityCouponPackageBinding;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;

public final class CouponTabAdapter extends CommonNavigatorAdapter {
    public final String[] titles ;
    public final CouponPackageActivity activity;

    public CouponTabAdapter(String[] titles, CouponPackageActivity activity) {
        this.titles = titles;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Each string yields one tab. With the three-entry page list, a fourth title would point
        // at a page that does not exist.
        return titles.length;
    }

    @NotNull
    @Override
    public IPagerTitleView getTitleView(@NotNull Context context, int index) {
        // The text fades from the gray normal color to the main selected color as the pager
        // scrolls toward this tab.
        ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
        clipPagerTitleView.setText(titles[index]);
        clipPagerTitleView.setNormalColor(ContextCompat.getColor(activity,R.color.gray_808080));
        clipPagerTitleView.setSelectedColor(ContextCompat.getColor(activity,R.color.main_color));
        // Each listener captures its own index, so tab 2 always requests page 2.
        clipPagerTitleView.setOnClickListener(v -> onTabClick( activity, index, v));
        return clipPagerTitleView;
    }

    /**
     * Looks the pager up through the activity's binding on every tap and does nothing when the
     * binding or the pager is null.
     */
    public  static void onTabClick( CouponPackageActivity activity, int index, View view) {
        ActivityCouponPackageBinding binding = activity.getBinding();
        ViewPager viewPager = null;
        if (binding != null) {
            viewPager = binding.viewPager;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @NotNull
    @Override
    public IPagerIndicator getIndicator(@NotNull Context context) {
        // MODE_EXACTLY fixes the line at 40 dp whatever the title width. The accelerating start
        // and decelerating end let the line's two ends move at different rates, so it stretches
        // during a swipe.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator( new DecelerateInterpolator(1.6f));
        linePagerIndicator.setRoundRadius(10f);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 40.0));
        linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
        return linePagerIndicator;
    }
}

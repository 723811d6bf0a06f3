/*
 * Shows three pages in a ViewPager, switched by a MagicIndicator tab strip above it. The
 * constructor copies TAB_TITLES into titleList. initView sets up the action bar, then runs
 * initFragments and then initMagicIndicator. initFragments fills fragments and gives them to the
 * pager adapter. initMagicIndicator builds a navigator whose tab count and labels come from
 * titleList, and binds it to the same ViewPager. Tab clicks and swipes both move through one
 * shared index, so titleList and fragments must stay aligned position by position.
 */
package com.torvenix.pellanix.appcenter.ui.activity.openService;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import app.ui.binding.ActivityOpenServiceBinding;
import app.center.ui.openservice.today.OpenServiceListFragment;
import app.center.ui.openservice.today.OpenServiceTodayFragment;
import app.download.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registers the activity with ARouter under this path, so other code can open it by the path
 * string instead of by class.
 */
@Route(path = "/appCenter/OpenServiceActivity")
public final class OpenServiceActivity extends BmBaseActivity<ActivityOpenServiceBinding> {

    /**
     * Holds only constructors and no members; it exists as a static holder.
     */
    @NotNull
    public static final OpenServiceActivity.Companion Companion = new OpenServiceActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Assigned once in the static initializer; its order fixes the tab order.
     */
    @NotNull
    public static final String[] TAB_TITLES;
    /**
     * Null until initMagicIndicator creates it; the adapter below is attached to this instance.
     */
    @Nullable
    public CommonNavigator commonNavigator;
    /**
     * A fixed-size list over a copy of TAB_TITLES, made in the constructor; the navigator adapter
     * reads its size and entries.
     */
    public final List<String> titleList;
    /**
     * Starts empty and is filled by initFragments; a page's index here must equal its tab's index
     * in titleList.
     */
    @NotNull
    public List<Fragment> fragments;

    /**
     * Creates the three pages, wraps them in the pager adapter and installs it; does nothing to
     * the pager when the binding or its ViewPager is null.
     */
    private final void initFragments() {
        // Fragment order follows TAB_TITLES
        fragments.add(OpenServiceTodayFragment.Companion.newInstance());
        // The second and third pages share one fragment class and differ only in the argument
        // passed here.
        fragments.add(OpenServiceListFragment.Companion.newInstance(2));
        fragments.add(OpenServiceListFragment.Companion.newInstance(1));
        FragmentManager manager = getSupportFragmentManager();
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(manager);
        adapter.setFragments(fragments);
        ViewPager viewPager;

        ActivityOpenServiceBinding binding = this.getBinding();
        if (binding != null) {
            viewPager = binding.viewPager;
            if (viewPager != null) {
                // A limit of two keeps up to two pages on each side of the current one alive; with
                // three pages, none is destroyed while swiping.
                viewPager.setOffscreenPageLimit(2);
            }
        }

        // The binding is fetched again and null-checked before setting the adapter; if it is null,
        // the pager gets no pages.
        binding = this.getBinding();
        if (binding != null) {
            viewPager = binding.viewPager;
        } else {
            viewPager = null;
        }

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }

    }

    /**
     * Builds the tab strip and ties it to the ViewPager; it must run after initFragments, which
     * initView does by calling it second.
     */
    private final void initMagicIndicator() {
        View view = this.findViewById(R.id.magic_indicator_open_service);
        MagicIndicator indicator = (MagicIndicator)view;
        this.commonNavigator = new CommonNavigator(this);
        CommonNavigator navigator = this.commonNavigator;
        if (navigator != null) {
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    List<String> titles = OpenServiceActivity.this.titleList;
                    // A null list yields zero tabs instead of an exception.
                    return titles != null ? titles.size() : 0;
                }

                @Override
                @NotNull
                public IPagerTitleView getTitleView(@NotNull final Context context, final int index) {
                    ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    List<String> titles = OpenServiceActivity.this.titleList;
                    titleView.setText(titles != null ? titles.get(index) : null);
                    titleView.setTextSize(14.0F);
                    titleView.setNormalColor(Color.parseColor("#909090"));
                    titleView.setSelectedColor(Color.parseColor("#000000"));
                    // Clicking a tab moves the pager to the same index, which relies on fragments
                    // being in title order.
                    titleView.setOnClickListener((view) -> {
                        onTabClick(OpenServiceActivity.this, index, view);
                    });
                    return titleView;
                }

                // Leaves the pager unchanged if the binding or its ViewPager is missing.
                public static final void onTabClick(OpenServiceActivity activity, int index, View it) {
                    ActivityOpenServiceBinding binding = activity.getBinding();
                    ViewPager viewPager;
                    if (binding != null) {
                        viewPager = binding.viewPager;
                    } else {
                        viewPager = null;
                    }
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }

                @Override
                @NotNull
                public IPagerIndicator getIndicator(@NotNull Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // The start edge speeds up and the end edge slows down, so during a swipe the
                    // line stretches and then settles on the next tab.
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(1.6F));
                    indicator.setColors(new Integer[]{Color.parseColor("#0089FF")});
                    // The line uses the fixed width set below instead of the title's
                    // width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setRoundRadius(10.0F);
                    // Converts 20 dp and 3 dp to pixels for the screen density; at a density of
                    // 3.0, for example, the line is about 60 by 9 pixels.
                    indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                    return indicator;
                }
            });
        }
        navigator = this.commonNavigator;
        if (navigator != null) {
            // Adjust mode spreads the three titles evenly across the full width instead of making
            // the strip scroll.
            navigator.setAdjustMode(true);
        }
        indicator.setNavigator(this.commonNavigator);
        ActivityOpenServiceBinding binding = this.getBinding();
        // Forwards the pager's scroll and page-selection events to the indicator, so the line
        // follows swipes as well as clicks.
        ViewPagerHelper.bind(indicator, binding != null ? binding.viewPager : null);
    }

    @Override
    @NotNull
    public String getClassName() {
        // The same string resource used as the action bar title.
        return this.getString(R.string.bm_open_service_page);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_open_service;
    }

    /**
     * The order matters: the action bar is set up first, then the pages, then the tabs that bind
     * to those pages.
     */
    @Override
    public void initView() {
        BamenActionBar actionBar;

        ActivityOpenServiceBinding binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setTitle(this.getString(R.string.bm_open_service_page), R.color.black_000000);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    // The back arrow only closes this activity.
                    backBtn.setOnClickListener((v) -> {
                        onBackClicked(this, v);
                    });
                }
            }
        }

        this.initFragments();
        this.initMagicIndicator();
    }

    public static final void onBackClicked(OpenServiceActivity activity, View it) {
        activity.finish();
    }

    /**
     * Nothing is fetched here; the activity itself holds no data.
     */
    @Override
    public void loadData() {
    }

    public OpenServiceActivity() {
        String[] titles = TAB_TITLES;
        // Copying the array means that later writes to TAB_TITLES entries do not change this
        // activity's list.
        this.titleList = Arrays.asList(Arrays.copyOf(titles, titles.length));
        this.fragments = new ArrayList<>();
    }

    static {
        // Three titles for the three fragments added in initFragments, in the same order.
        String[] titles = new String[]{"今日开服", "即将开服", "历史开服"};
        TAB_TITLES = titles;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

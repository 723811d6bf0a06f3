/*
 * Builds a three-tab screen of online games. It has an action bar with back and search buttons, a
 * ViewPager holding recommend, list and classify fragments, and a MagicIndicator strip of tab
 * titles tied to that pager. initView registers the activity with EventBus, then sets up these
 * parts in order, and onDestroy unregisters it. The indicator adapter reads the tab titles from
 * mTitleList through getTitleList, and their order must match the order of fragments added in
 * initFragments, since tab i selects page i. Tapping a tab posts a DialogDismissEvent before
 * switching pages.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.ActivityHomeH5Binding;
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineClassifyFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineListFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineRecommendFragment;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.forum.event.DialogDismissEvent;
import app.download.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 网页游戏Activity
 */
@Route(path = "/appCenter/H5GameHomePageActivity")
public final class H5GameHomePageActivity extends BmBaseActivity<ActivityHomeH5Binding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Tab labels in page order: index 0 is the recommend page, 1 the list page and 2 the classify
     * page, matching the fragments added in initFragments.
     */
    public static final String[] tabTitles = new String[]{"推荐", "榜单", "分类"};
    /**
     * Mutable list built from a copy of tabTitles, so changes to it leave the shared static array
     * untouched; its size sets the tab count in the indicator adapter.
     */
    public final List<String> mTitleList = CollectionsKt.mutableListOf(Arrays.copyOf(tabTitles, tabTitles.length));

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_home_h5;
    }

    @Override
    public void initView() {
        // The isRegistered check keeps a repeated initView call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initFragments runs before initMagicIndicator, so the pager already holds its three pages
        // when the indicator is bound to it.
        initActionBar();
        initFragments();
        initMagicIndicator();
    }

    @Override
    public void loadData() {

    }

    @Subscribe
    public final void onEvent(DialogDismissEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the registration in initView; the check skips unregistering when the
        // activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getClassName() {
        return getString(R.string.string_online_play);
    }

    /**
     * Each step fetches the binding again and checks it and its actionBar for null, so a missing
     * binding or bar skips that step instead of crashing.
     */
    private void initActionBar() {
        ActivityHomeH5Binding binding = getBinding();
        if (binding != null) {
            if (binding.actionBar != null) {
                binding.actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = getBinding();
        if (binding != null) {
            if (binding.actionBar != null) {
                binding.actionBar.setMiddleTitle(getString(R.string.string_online_play));
            }
        }

        binding = getBinding();
        if (binding != null) {
            if (binding.actionBar != null) {
                ImageButton backBtn = binding.actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }

        binding = getBinding();
        if (binding != null) {
            if (binding.actionBar != null) {
                binding.actionBar.setRightBtnResource(R.drawable.search_black);
            }
        }

        binding = getBinding();
        if (binding != null) {
            if (binding.actionBar != null) {
                ImageView rightBtn = binding.actionBar.getRightBtn();
                if (rightBtn != null) {
                    rightBtn.setOnClickListener(view -> openSearch(this, view));
                }
            }
        }
    }

    /**
     * Closes this activity; wired to the action bar back button in initActionBar.
     */
    public static final void onBackClick(H5GameHomePageActivity activity, View view) {
        activity.finish();
    }

    /**
     * Wired to the action bar right button in initActionBar; the boolean extra is the only data
     * handed to BmSearchActivity.
     */
    public static final void openSearch(H5GameHomePageActivity activity, View view) {
        Intent intent = new Intent(activity, BmSearchActivity.class);
        intent.putExtra("search_h5_game", true);
        activity.startActivity(intent);
    }

    /**
     * Creates the three page fragments in the same order as tabTitles and hands them to the pager
     * through one FragmentListPagerAdapter backed by the activity's fragment manager.
     */
    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlayOnlineRecommendFragment.Companion.newInstance());
        fragments.add(PlayOnlineListFragment.companion.newInstance());
        fragments.add(PlayOnlineClassifyFragment.Companion.newInstance());

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(supportFragmentManager);
        fragmentPagerAdapter.setFragments(fragments);

        ActivityHomeH5Binding binding = getBinding();
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                // With three pages, a limit of 2 keeps every page within reach of the current one:
                // from page 0, pages 1 and 2 are both within two steps, so no fragment is torn
                // down when switching tabs.
                viewPager.setOffscreenPageLimit(2);
            }
        }

        binding = getBinding();
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.setAdapter(fragmentPagerAdapter);
            }
        }
    }

    /**
     * Builds the tab strip: a CommonNavigator whose adapter draws one title per entry of
     * mTitleList and one line indicator, then attaches it to the magicIndicator view and links it
     * to the ViewPager.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows mTitleList, which holds three entries as built, matching
                // the three pages.
                return getTitleList(H5GameHomePageActivity.this).size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText((CharSequence) getTitleList(H5GameHomePageActivity.this).get(i));
                titleView.setTextSize(14f);
                // Unselected titles are gray and the selected one is black;
                // ColorTransitionPagerTitleView blends between the two as the pager scrolls.
                titleView.setNormalColor(Color.parseColor("#909090"));
                titleView.setSelectedColor(Color.parseColor("#000000"));

                // Position i is captured here, so tapping a title jumps the pager to the matching
                // page.
                titleView.setOnClickListener(view -> onTabClick(H5GameHomePageActivity.this, i, view));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // The left edge follows the accelerating start interpolator and the right edge the
                // decelerating end one, so during a swipe the two edges move at different speeds
                // and the line stretches between tabs.
                lineIndicator.setStartInterpolator(new AccelerateInterpolator());
                lineIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                lineIndicator.setColors(Color.parseColor("#0089FF"));
                // The line takes the fixed width set below instead of the title's
                // width.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setRoundRadius(10.0f);
                // Width and height are given in dp and converted to pixels for the current screen
                // density.
                lineIndicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                lineIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));

                return lineIndicator;
            }

            // Posts a DialogDismissEvent to its subscribers before switching pages, then selects
            // page i only if the binding and pager exist.
            public static final void onTabClick(H5GameHomePageActivity activity, int i, View view) {
                EventBus.getDefault().post(new DialogDismissEvent());
                ActivityHomeH5Binding binding = activity.getBinding();
                ViewPager viewPager = binding != null ? binding.viewPager : null;
                if (viewPager != null) {
                    viewPager.setCurrentItem(i);
                }
            }
        });

        // Adjust mode spreads the titles evenly across the indicator's width instead of sizing
        // each one to its text.
        commonNavigator.setAdjustMode(true);

        ActivityHomeH5Binding binding = getBinding();
        if (binding != null && binding.magicIndicator != null) {
            binding.magicIndicator.setNavigator(commonNavigator);
        }
        binding = getBinding();
        MagicIndicator indicator = binding != null ? binding.magicIndicator : null;
        binding = getBinding();
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line and
        // title colors track swipes as well as taps.
        ViewPagerHelper.bind(indicator, binding != null ? binding.viewPager : null);
    }

    // Gives the tab adapter access to the title list.
    public static final List getTitleList(H5GameHomePageActivity h5GameHomepageActivity) {
        return h5GameHomepageActivity.mTitleList;
    }

    /**
     * Holds no state; the DefaultConstructorMarker overload only delegates to the no-argument
     * constructor, and the static Companion field is built through it with null.
     */
    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

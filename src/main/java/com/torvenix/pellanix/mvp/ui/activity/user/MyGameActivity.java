/*
 * Builds a five-tab screen: initView fills a title list and a parallel fragment list, puts the
 * fragments in a ViewPager, and initMagicIndicator builds a tab strip bound to that pager. The
 * pager's page-change listener writes currentItem. The action bar's batch-delete button reads
 * currentItem to route its click to the played or collected MyCollectFragment, and the listener
 * also shows or hides that button. The activity registers with EventBus in initView and
 * unregisters in onDestroy, and download start, exception and app-delete events each refresh the
 * action bar through AppStatusHelper. The starting tab comes from the intent's "index" extra and
 * defaults to 0.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.ActivityMyGameBinding;
import com.torvenix.pellanix.appcenter.ui.fragment.CommentListFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.MyAppointmentFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.MyCollectFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.MyShareFragment;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.home.callback.SafeClickListener;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.core.base.config.AppConfig;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import app.download.adapter.FragmentListPagerAdapter;
import app.download.util.AppStatusHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the user's played, collected, reserved, shared and commented games in tabs.
 */
@Route(path = "/appCenter/MyGameActivity")
public final class MyGameActivity extends BmBaseActivity<ActivityMyGameBinding> {
    /**
     * Position of the selected pager page, written only by the page-change listener in
     * initMagicIndicator and read by the batch-delete click handler; it stays 0 until a page
     * selection is reported.
     */
    public int currentItem;
    @Nullable
    public List<String> titles;
    @Nullable
    public List<Fragment> fragments;
    @Nullable
    public CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * The collected-tab page, created with newInstance(true) at index 1 in initView; the
     * batch-delete handler calls editClick on it.
     */
    public MyCollectFragment collectFragment;
    /**
     * The played-tab page, the same class created with newInstance(false) at index 0 in initView;
     * the batch-delete handler calls editClick on it.
     */
    public MyCollectFragment playFragment;

    /**
     * Returns the localized my_game string, the same text initActionBar puts in the action bar's
     * middle title.
     */
    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.my_game);
    }

    /**
     * Drops the EventBus registration made in initView, so the bus no longer holds this activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread delivery, because initDownStatus passes action bar views on to AppStatusHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@Nullable NotifyAppStartDownEvent event) {
        this.initDownStatus();
    }

    /**
     * No thread mode is given, so EventBus uses its default and calls this on whichever thread
     * posted the event.
     */
    @Subscribe
    public final void onEvent(@Nullable NotifyExceptionEvent event) {
        this.initDownStatus();
    }

    @Subscribe
    public final void onEvent(@Nullable NotifyAppDeleteEvent event) {
        this.initDownStatus();
    }

    /**
     * Passes the action bar, or null when there is no binding, to
     * AppStatusHelper.updateDownloadStatus with two null arguments; runs once at the end of
     * initView and again on each of the three subscribed events.
     */
    private final void initDownStatus() {
        AppStatusHelper helper = AppStatusHelper.INSTANCE;
        ActivityMyGameBinding binding = this.getBinding();
        BamenActionBar actionBar;
        if (binding != null) {
            actionBar = binding.actionBar;
        } else {
            actionBar = null;
        }

        AppStatusHelper.updateDownloadStatus(actionBar, null, null);
    }

    /**
     * Each step re-reads the binding and the action bar and is skipped when either is null, so a
     * missing binding leaves the bar unconfigured instead of throwing.
     */
    private final void initActionBar() {
        ActivityMyGameBinding binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setMiddleTitle(this.getString(R.string.my_game), R.color.black_000000);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    // The lambda hands this activity to the static onBackClicked, which finishes
                    // it.
                    backBtn.setOnClickListener(view -> onBackClicked(this, view));
                }
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setRightBtn2Resource(R.drawable.icon_batch_delete);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageView rightBtn = actionBar.getRightBtn();
                if (rightBtn != null) {
                    // SafeClickListener routes the tap to onSafeClick, which opens
                    // DownloadManagerActivity.
                    rightBtn.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(@Nullable View view) {
                            MyGameActivity.this.startActivity(new Intent(MyGameActivity.this, DownloadManagerActivity.class));
                        }
                    });
                }
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton rightBtn2 = actionBar.getRightBtn2();
                if (rightBtn2 != null) {
                    // Batch delete only applies to the played and collected tabs
                    ViewClickUtils.clickNoRepeat(rightBtn2, 400L, view -> {
                        // A tab that matches neither constant makes the click do nothing; on the
                        // later tabs the page listener also hides this button.
                        if (currentItem == AppConfig.PLAYED_PAGE_INDEX) {
                            playFragment.editClick();
                        } else if (currentItem == AppConfig.COLLECT_PAGE_INDEX) {
                            collectFragment.editClick();
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }

    /**
     * Static target of the back button's lambda; it only finishes the given activity.
     */
    public static final void onBackClicked(MyGameActivity activity, View view) {
        activity.finish();
    }

    /**
     * Registering first lets events posted during the rest of setup reach the handlers.
     * initMagicIndicator must run after the pager has its adapter, because it binds the indicator
     * to the pager and sets the pager's current item.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        this.initActionBar();
        // Both lists are created fresh here, so the null checks below always pass.
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
        List<String> titleList = this.titles;
        if (titleList != null) {
            // The order of these adds fixes the tab order: played, collected, appointment, share,
            // comment.
            String title = this.getString(R.string.played);
            titleList.add(title);
        }

        titleList = this.titles;
        if (titleList != null) {
            String title = this.getString(R.string.topic_bottom_collect);
            titleList.add(title);
        }

        titleList = this.titles;
        if (titleList != null) {
            String title = this.getString(R.string.make_an_appointment);
            titleList.add(title);
        }

        titleList = this.titles;
        if (titleList != null) {
            String title = this.getString(R.string.biu_share);
            titleList.add(title);
        }

        titleList = this.titles;
        if (titleList != null) {
            String title = this.getString(R.string.comment);
            titleList.add(title);
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(fragmentManager);
        ViewPager pager = null;
        titleList = this.titles;
        if (titleList != null) {
            // For the five titles, getIndices gives the range 0..4. The loop walks it inclusively
            // and breaks after the case for lastIndex, so each index adds one fragment. For
            // example, index 2 adds a MyAppointmentFragment at position 2, under the third title.
            IntRange indices = CollectionsKt.getIndices(titleList);
            if (indices != null) {
                int index = indices.getFirst();
                int lastIndex = indices.getLast();
                // An empty title list gives the range 0..-1, where first exceeds last, so no
                // fragments are added.
                if (index <= lastIndex) {
                    while (true) {
                        List<Fragment> fragmentList;
                        switch (index) {
                        case 0:
                            this.playFragment = MyCollectFragment.Companion.newInstance(false);
                            fragmentList = this.fragments;
                            if (fragmentList != null) {
                                fragmentList.add(this.playFragment);
                            }
                            break;
                        case 1:
                            this.collectFragment = MyCollectFragment.Companion.newInstance(true);
                            fragmentList = this.fragments;
                            if (fragmentList != null) {
                                fragmentList.add(this.collectFragment);
                            }
                            break;
                        case 2:
                            fragmentList = this.fragments;
                            if (fragmentList != null) {
                                fragmentList.add(new MyAppointmentFragment());
                            }
                            break;
                        case 3:
                            fragmentList = this.fragments;
                            if (fragmentList != null) {
                                fragmentList.add(new MyShareFragment());
                            }
                            break;
                        case 4:
                            fragmentList = this.fragments;
                            if (fragmentList != null) {
                                fragmentList.add(new CommentListFragment());
                            }
                            break;
                        // An index with no case adds nothing, which would shift every later
                        // fragment out of line with its title.
                        default:
                            break;
                        }

                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
            }
        }

        List<Fragment> fragmentList = this.fragments;
        if (fragmentList != null) {
            fragmentListPagerAdapter.setFragments(fragmentList);
        }

        ActivityMyGameBinding binding = this.getBinding();
        ViewPager viewPager;
        if (binding != null) {
            viewPager = binding.viewPager;
        } else {
            viewPager = null;
        }

        if (viewPager != null) {
            // With five pages, a limit of 4 keeps every other page inside the retained window
            // around the current one, so paging never asks the adapter to destroy any tab's page.
            viewPager.setOffscreenPageLimit(4);
        }

        binding = this.getBinding();
        if (binding != null) {
            pager = binding.viewPager;
        }

        if (pager != null) {
            pager.setAdapter(fragmentListPagerAdapter);
        }

        this.initMagicIndicator();
        this.initDownStatus();
    }

    /**
     * Builds the navigator adapter, adds the page listener, attaches the navigator to the
     * MagicIndicator, binds the indicator to the pager, then selects the starting page, in that
     * order.
     */
    private final void initMagicIndicator() {
        this.commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is read on every call, so the count follows the list's current size, and
                // a null list yields zero tabs.
                List<String> titleList = titles;
                int count;
                if (titleList != null) {
                    count = titleList.size();
                } else {
                    count = 0;
                }

                return count;
            }

            @NotNull
            @Override
            public IPagerTitleView getTitleView(@NotNull Context context, int index) {
                // The color-transition title is wrapped in a BadgePagerTitleView, and the wrapper
                // is what the navigator lays out.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                List<String> titleList = titles;
                colorTransitionPagerTitleView.setText(titleList != null ? titleList.get(index) : null);
                // The title fades between the grey normal color and black as paging moves between
                // tabs.
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MyGameActivity.this, R.color.color_909090));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MyGameActivity.this, R.color.black));
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                final MyGameActivity activity = MyGameActivity.this;

                // index is this tab's position. A tap calls onTitleClick, which moves the pager
                // there, and the resulting scroll reaches the indicator through
                // ViewPagerHelper.bind.
                colorTransitionPagerTitleView.setOnClickListener(view -> onTitleClick(activity, index, view));

                titleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return titleView;
            }

            @NotNull
            @Override
            public IPagerIndicator getIndicator(@NotNull Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Separate interpolators for the start and end edges make the two ends of the line
                // move at different rates while scrolling between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6F));
                indicator.setRoundRadius(10.0F);
                // The line is drawn at the fixed
                // 20dp width set below rather than at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setColors(ContextCompat.getColor(MyGameActivity.this, R.color.main_color));
                return indicator;
            }
        };
        ActivityMyGameBinding binding = this.getBinding();
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // This is the only write to currentItem, so the batch-delete handler sees
                        // whatever page was last reported here.
                        currentItem = position;
                        // Hide the batch delete button on tabs after the collected tab
                        if (currentItem > AppConfig.COLLECT_PAGE_INDEX) {
                            ImageButton rightBtn2 = null;
                            ActivityMyGameBinding pageBinding = MyGameActivity.this.getBinding();
                            if (pageBinding != null) {
                                BamenActionBar actionBar = pageBinding.actionBar;
                                if (actionBar != null) {
                                    rightBtn2 = actionBar.getRightBtn2();
                                }
                            }

                            if (rightBtn2 != null) {
                                rightBtn2.setVisibility(View.GONE);
                            }
                        } else {
                            ImageButton rightBtn2 = null;
                            ActivityMyGameBinding pageBinding = MyGameActivity.this.getBinding();
                            if (pageBinding != null) {
                                BamenActionBar actionBar = pageBinding.actionBar;
                                if (actionBar != null) {
                                    rightBtn2 = actionBar.getRightBtn2();
                                }
                            }

                            if (rightBtn2 != null) {
                                rightBtn2.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                });
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(this.commonNavigatorAdapter);
        // Adjust mode divides the navigator's width evenly among the titles instead of letting
        // them scroll horizontally.
        commonNavigator.setAdjustMode(true);
        ActivityMyGameBinding indicatorBinding = this.getBinding();
        MagicIndicator magicIndicator;
        if (indicatorBinding != null) {
            magicIndicator = indicatorBinding.magicIndicator;
        } else {
            magicIndicator = null;
        }

        if (magicIndicator != null) {
            magicIndicator.setNavigator(commonNavigator);
        }

        // The title container is read after setNavigator, because MagicIndicator builds it when
        // the navigator is attached.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers only between titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 15dp is converted to pixels for the divider's inset.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15.0));
        indicatorBinding = this.getBinding();
        ViewPager pager = null;
        if (indicatorBinding != null) {
            magicIndicator = indicatorBinding.magicIndicator;
        } else {
            magicIndicator = null;
        }

        ActivityMyGameBinding pagerBinding = this.getBinding();
        if (pagerBinding != null) {
            pager = pagerBinding.viewPager;
        }

        // bind forwards the pager's scroll and selection callbacks to the indicator, so the line
        // and the title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, pager);
        pagerBinding = this.getBinding();
        if (pagerBinding != null) {
            pager = pagerBinding.viewPager;
        } else {
            pager = null;
        }

        if (pager != null) {
            // The page listener is already attached, so a starting index that differs from the
            // current page also updates currentItem and the batch-delete button's visibility; a
            // missing extra opens position 0.
            pager.setCurrentItem(this.getIntent().getIntExtra("index", 0));
        }

    }

    /**
     * Static target of each title's click lambda; it moves the pager to the tapped tab's index and
     * does nothing when there is no binding or pager.
     */
    public static final void onTitleClick(MyGameActivity activity, int index, View view) {
        ActivityMyGameBinding binding = activity.getBinding();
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
    public void loadData() {
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        // Layout that ActivityMyGameBinding binds, supplying the action bar, pager and
        // MagicIndicator used above.
        return R.layout.activity_my_game;
    }
}

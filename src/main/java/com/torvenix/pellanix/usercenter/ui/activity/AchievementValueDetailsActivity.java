/*
 * Shows achievement value records in three swipeable tabs, all, income and expenditure, one
 * fragment per tab. initView sets up the action bar, fills the fragment list, gives it to the view
 * pager and then builds the tab strip. The tab strip is bound to the pager, so the pager must be
 * ready before it. Title i and fragment i share the same index, so each tab opens its own
 * fragment. The lazily created view model is exposed to the layout through the data binding config
 * and is asked for fresh data on every resume.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.databinding.ActivityAchievementValueDetailsBinding;
import usercenter.coins.details.AchievementValueFragment;
import com.torvenix.pellanix.usercenter.vm.MyAssetsVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description:成就值明细
 */
public final class AchievementValueDetailsActivity extends BmBaseActivity<ActivityAchievementValueDetailsBinding> {

    /**
     * Resolved on the first getValue from the activity's ViewModelStore and default factory, then
     * cached, so every getViewModel call returns the same instance.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyAssetsVM.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    /**
     * Filled once by initFragments. Position i must match mTitleList[i], because tapping tab i
     * selects pager item i.
     */
    public final List<Fragment> fragments = new ArrayList();

    /**
     * The array length sets the tab count in getCount.
     */
    public String[] mTitleList = new String[]{"全部", "收入", "支出"};

    @NotNull
    public final String[] getMTitleList() {
        return mTitleList;
    }

    /**
     * Each step is skipped when the binding or action bar is null. The back button closes this
     * screen.
     */
    private final void initActionBar() {
        ActivityAchievementValueDetailsBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar bar = binding.actionBar;
            if (bar != null) {
                bar.setBackBtnResource(R.drawable.back_black);
                bar.setMiddleTitle(getString(R.string.achievement_value_details));
                ImageButton backBtn = bar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> {
                        AchievementValueDetailsActivity.this.finish();
                    });
                }
            }
        }
    }

    /**
     * Appends, in title order, a fragment per filter: an empty string for the all tab, then
     * income, then expenditure.
     */
    private final void initFragments() {
        fragments.add(AchievementValueFragment.Companion.newInstance(""));
        fragments.add(AchievementValueFragment.Companion.newInstance("income"));
        fragments.add(AchievementValueFragment.Companion.newInstance("expenditure"));
    }

    /**
     * Nothing is attached when the binding is null. The click listeners capture the binding read
     * here.
     */
    private final void initMagicIndicator() {
        CommonNavigator magicIndicator = new CommonNavigator(this);
        ActivityAchievementValueDetailsBinding binding = getBinding();
        if (binding != null) {
            magicIndicator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return AchievementValueDetailsActivity.this.getMTitleList().length;
                }

                @Override
                @NotNull
                public IPagerTitleView getTitleView(@NotNull Context context, int i) {
                    // Titles are grey when idle and black when selected, and the color blends
                    // between them during a swipe.
                    ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    titleView.setText(AchievementValueDetailsActivity.this.getMTitleList()[i]);
                    titleView.setTextSize(14.0f);
                    titleView.setNormalColor(Color.parseColor("#909090"));
                    titleView.setSelectedColor(Color.parseColor("#000000"));
                    // Tapping title i moves the pager to page i, and the bound indicator follows.
                    titleView.setOnClickListener(view -> {
                        binding.viewPager.setCurrentItem(i);
                    });
                    return titleView;
                }

                @Override
                @NotNull
                public IPagerIndicator getIndicator(@NotNull Context context) {
                    // MODE_EXACTLY keeps the line at a fixed 20dp width and 3dp height instead of
                    // matching the title width.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                    indicator.setColors(Color.parseColor("#0089FF"));
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setRoundRadius(10.0f);
                    indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                    return indicator;
                }
            });
            // Adjust mode spreads the titles evenly across the strip's width rather than letting
            // it scroll.
            magicIndicator.setAdjustMode(true);
            binding.magicIndicator.setNavigator(magicIndicator);
            // Forwards the pager's scroll and selection events to the indicator, so swipes move
            // the tab highlight.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        }
    }

    private final MyAssetsVM getViewModel() {
        return (MyAssetsVM) viewModelDelegate.getValue();
    }

    public final void setMTitleList(@NotNull final String[] titleList) {
        mTitleList = titleList;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.achievement_value_details);
    }

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The view model is passed both as the config's main view model and under the viewModel
        // binding variable.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        bindingConfig.addBinding(BindingVariables.viewModel, getViewModel());
        return bindingConfig;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the data is refreshed when the user returns to this screen.
        getViewModel().fetchBamenPeas();
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_achievement_value_details;
    }

    /**
     * Left empty; data loading starts in onResume instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        initActionBar();
        initFragments();
        ActivityAchievementValueDetailsBinding binding = getBinding();
        ViewPager viewPager;
        if (binding != null) {
            viewPager = binding.viewPager;
        } else {
            viewPager = null;
        }
        if (null != viewPager) {
            // With three pages and a limit of 2, every page stays alive: from page 0, pages 1 and
            // 2 are both within two steps.
            viewPager.setOffscreenPageLimit(2);
        }
        binding = getBinding();
        if (binding != null) {
            viewPager = binding.viewPager;
            if (null != viewPager) {
                FragmentManager manager = getSupportFragmentManager();
                // Runs after initFragments, so the list passed here already holds the three tab
                // fragments.
                ViewClickUtils.initFragment(viewPager, manager, fragments);
            }
        }
        // Called last because it binds to the pager configured above.
        initMagicIndicator();
    }

}

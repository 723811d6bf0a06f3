/*
 * Shows the user's bean balance above a pager of three statement lists. The view model is created
 * lazily through viewModelDelegate and shared by data binding, observe and onResume. onResume asks
 * it to fetch the balance, and observe writes the amount into tvBeanCount. initView builds the
 * three list fragments, hands them to the pager and links the pager to a MagicIndicator tab strip
 * titled from mTitleList, so fragment order and title order must stay the same.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.MyAssetsVM;

import app.usercenter.binding.ActivityMyAssetsBinding;
import app.usercenter.config.BindingVariables;
import app.util.ViewClickUtils;
import usercenter.coins.details.BamenBeanListFragment;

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
 * 我的资产: the user's bean balance and the bean statement (all, income, expenditure). Reached by
 * the jump code "user.points", the bean centre and the web bridge.
 */
@Route(path = "/userCenter/MyAssetsActivity")
public final class MyAssetsActivity extends BmBaseActivity<ActivityMyAssetsBinding> {

    /**
     * ViewModelLazy creates the MyAssetsVM on the first getValue and returns that same instance
     * afterwards, so every getViewModel call in this page sees one model.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyAssetsVM.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    /** Page i is the list for tab i; BamenBeanListFragment reads 1 as income, 2 as expenditure. */
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles by page position (all, income, expenditure); getCount returns its length, three.
     */
    public final String[] mTitleList = new String[]{"全部", "收入", "支出"};

    private MyAssetsVM getViewModel() {
        return (MyAssetsVM) viewModelDelegate.getValue();
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.my_assets);
    }

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The binding config may be the first caller of getViewModel, and the layout gets this
        // same instance.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        bindingConfig.addBinding(BindingVariables.viewModel, getViewModel());
        return bindingConfig;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_my_assets;
    }

    @Override
    public void initView() {
        // Without a binding, neither the pages nor the tab strip are set up.
        ActivityMyAssetsBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        BamenActionBar bar = binding.actionBar;
        bar.setBackBtnResource(R.drawable.back_black);
        bar.setMiddleTitle(getString(R.string.my_assets));
        ImageButton backBtn = bar.getBackBtn();
        if (backBtn != null) {
            backBtn.setOnClickListener(view -> finish());
        }
        // Arguments 0, 1 and 2 match the mTitleList positions, so page 1, under 收入, lists income.
        fragments.add(BamenBeanListFragment.Companion.newInstance(0));
        fragments.add(BamenBeanListFragment.Companion.newInstance(1));
        fragments.add(BamenBeanListFragment.Companion.newInstance(2));
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all of them
        // stay created while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        ViewClickUtils.initFragment(binding.viewPager, getSupportFragmentManager(), fragments);
        initMagicIndicator(binding);
    }

    private void initMagicIndicator(ActivityMyAssetsBinding binding) {
        CommonNavigator navigator = new CommonNavigator(this);
        // The adapter builds one title view per entry of mTitleList and a single line indicator.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.length;
            }

            @Override
            @NotNull
            public IPagerTitleView getTitleView(@NotNull Context context, int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mTitleList[i]);
                titleView.setTextSize(14.0f);
                titleView.setNormalColor(Color.parseColor("#909090"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                // Clicking title i moves the pager to page i, and the pager scroll then moves the
                // indicator through ViewPagerHelper.
                titleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(i));
                return titleView;
            }

            @Override
            @NotNull
            public IPagerIndicator getIndicator(@NotNull Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setColors(Color.parseColor("#0089FF"));
                // MODE_EXACTLY draws the line at the fixed 20 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10.0f);
                // dip2px turns dp into pixels for this screen's density, so the line is 20 dp by 3
                // dp on any device.
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles across the full width of the strip instead of
        // letting them scroll.
        navigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(navigator);
        // Binding keeps the indicator in step with swipes as well as clicks.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void observe() {
        getViewModel().getBamenPeasLiveData().observe(this, bean -> {
            ActivityMyAssetsBinding binding = getBinding();
            // A null balance or a missing binding leaves the previous count on screen.
            if (bean != null && binding != null) {
                binding.tvBeanCount.setText(String.valueOf(bean.getAmount()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is asked again on every return, so it follows what the statement shows.
        getViewModel().fetchBamenPeas();
    }

    /** Data comes in onResume (the balance) and from each page (the statement). */
    @Override
    public void loadData() {
    }
}

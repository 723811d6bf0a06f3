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
import com.torvenix.pellanix.appcenter.databinding.ActivityNewGameBinding;
import app.ui.fragment.newgame.NewGameAppointmentFragment;
import app.ui.fragment.newgame.NewGameStartFragment;
import app.ui.fragment.newgame.NewGameTopFragment;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.home.callback.SafeClickListener;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import app.download.adapter.FragmentListPagerAdapter;
import app.download.util.AppStatusHelper;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 新游首发列表页
 */
@Route(path = "/appCenter/NewGameActivity")
public final class NewGameActivity extends BmBaseActivity<ActivityNewGameBinding> {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String[] TAB_TITLES = new String[]{"新游首发", "新游top榜", "新游预约"};
    @Nullable
    public List<Fragment> fragments;
    @Nullable
    public CommonNavigator mCommonNavigator;
    @Nullable
    public String mRankDataId;
    @Nullable
    public String mSubscriptionDataId;
    @NotNull
    public final List<String> mTitleList = Arrays.asList(Arrays.copyOf(TAB_TITLES, TAB_TITLES.length));

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void initDownStatus() {
        ActivityNewGameBinding newGameBinding = getBinding();
        BamenActionBar bamenActionBar = null;
        if (newGameBinding != null) {
            bamenActionBar = newGameBinding.actionBar;
        }
        // 后两个参数取默认值
        AppStatusHelper.updateDownloadStatus(bamenActionBar);
    }

    private final void initFragments() {
        ViewPager viewPager;
        ViewPager viewPager2;
        this.fragments = new ArrayList<>();
        List<Fragment> list = this.fragments;
        if (list != null) {
            list.add(NewGameStartFragment.companion.newInstance());
        }
        List<Fragment> list2 = this.fragments;
        if (list2 != null) {
            list2.add(NewGameTopFragment.Companion.newInstance(this.mRankDataId));
        }
        List<Fragment> list3 = this.fragments;
        if (list3 != null) {
            list3.add(NewGameAppointmentFragment.Companion.newInstance(this.mSubscriptionDataId));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(supportFragmentManager);
        List<Fragment> list4 = this.fragments;
        if (list4 != null) {
            fragmentListPagerAdapter.setFragments(list4);
        }
        ActivityNewGameBinding newGameBinding = getBinding();
        if (!(newGameBinding == null || (viewPager2 = newGameBinding.viewPager) == null)) {
            viewPager2.setOffscreenPageLimit(2);
        }
        ActivityNewGameBinding newGameBinding2 = getBinding();
        if (!(newGameBinding2 == null || (viewPager = newGameBinding2.viewPager) == null)) {
            viewPager.setAdapter(fragmentListPagerAdapter);
        }
    }

    private final void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator_new_game);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        this.mCommonNavigator = commonNavigator;
        if (commonNavigator != null) {
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return NewGameActivity.this.mTitleList.size();
                }

                @Override
                @NotNull
                public IPagerTitleView getTitleView(@NotNull Context context, int index) {
                    ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    titleView.setText(NewGameActivity.this.mTitleList.get(index));
                    titleView.setTextSize(14.0F);
                    titleView.setNormalColor(Color.parseColor("#909090"));
                    titleView.setSelectedColor(Color.parseColor("#000000"));
                    titleView.setOnClickListener(view -> {
                        ViewPager viewPager;
                        ActivityNewGameBinding newGameBinding = NewGameActivity.this.getBinding();
                        if (!(newGameBinding == null || (viewPager = newGameBinding.viewPager) == null)) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }

                @Override
                @NotNull
                public IPagerIndicator getIndicator(@NotNull Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(1.6F));
                    indicator.setColors(Color.parseColor("#0089FF"));
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setRoundRadius(10.0F);
                    indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                    return indicator;
                }
            });
        }
        CommonNavigator commonNavigator2 = this.mCommonNavigator;
        if (commonNavigator2 != null) {
            commonNavigator2.setAdjustMode(true);
        }
        magicIndicator.setNavigator(this.mCommonNavigator);
        ActivityNewGameBinding newGameBinding = getBinding();
        ViewPagerHelper.bind(magicIndicator, newGameBinding == null ? null : newGameBinding.viewPager);
    }

    @Override
    @NotNull
    public String getClassName() {
        return getString(R.string.new_game);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onEvent(@Nullable NotifyAppDeleteEvent event) {
        initDownStatus();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.activity_new_game);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@Nullable NotifyAppStartDownEvent event) {
        initDownStatus();
    }

    @Override
    public void initView() {
        BamenActionBar bamenActionBar;
        ImageButton imageButton;
        ImageView rightBtn;
        ViewPager viewPager;
        ViewPager viewPager2;
        ViewPager viewPager3;
        EventBus.getDefault().register(this);
        ActivityNewGameBinding newGameBinding = getBinding();
        if (!(newGameBinding == null || (bamenActionBar = newGameBinding.actionBar) == null)) {
            bamenActionBar.setMiddleTitle(getString(R.string.new_game), R.color.black_000000);
        }
        ActivityNewGameBinding newGameBinding2 = getBinding();
        if (!(newGameBinding2 == null || (bamenActionBar = newGameBinding2.actionBar) == null)) {
            bamenActionBar.setBackBtnResource(R.drawable.back_black);
        }
        ActivityNewGameBinding newGameBinding3 = getBinding();
        if (!(newGameBinding3 == null || (bamenActionBar = newGameBinding3.actionBar) == null || (imageButton = bamenActionBar.getBackBtn()) == null)) {
            imageButton.setOnClickListener(view -> finish());
        }
        ActivityNewGameBinding newGameBinding4 = getBinding();
        if (!(newGameBinding4 == null || (bamenActionBar = newGameBinding4.actionBar) == null)) {
            bamenActionBar.setRightBtnResource(R.drawable.ic_download_black, true);
        }
        ActivityNewGameBinding newGameBinding5 = getBinding();
        if (!(newGameBinding5 == null || (bamenActionBar = newGameBinding5.actionBar) == null || (rightBtn = bamenActionBar.getRightBtn()) == null)) {
            rightBtn.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(@Nullable View view) {
                    NewGameActivity.this.startActivity(new Intent(NewGameActivity.this, DownloadManagerActivity.class));
                }
            });
        }
        if (getIntent() != null) {
            this.mRankDataId = getIntent().getStringExtra("rankDateId");
            this.mSubscriptionDataId = getIntent().getStringExtra("subscriptionDataId");
        }
        initDownStatus();
        initFragments();
        initMagicIndicator();
        if (getIntent() != null) {
            if ("1".equals(getIntent().getStringExtra("tab"))) {
                ActivityNewGameBinding newGameBinding6 = getBinding();
                if (!(newGameBinding6 == null || (viewPager2 = newGameBinding6.viewPager) == null)) {
                    viewPager2.setCurrentItem(0);
                }
            } else if ("2".equals(getIntent().getStringExtra("tab"))) {
                ActivityNewGameBinding newGameBinding7 = getBinding();
                if (!(newGameBinding7 == null || (viewPager = newGameBinding7.viewPager) == null)) {
                    viewPager.setCurrentItem(1);
                }
            } else if ("3".equals(getIntent().getStringExtra("tab"))) {
                ActivityNewGameBinding newGameBinding8 = getBinding();
                if (!(newGameBinding8 == null || (viewPager3 = newGameBinding8.viewPager) == null)) {
                    viewPager3.setCurrentItem(2);
                }
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Subscribe
    public final void onEvent(@Nullable NotifyExceptionEvent event) {
        initDownStatus();
    }

}

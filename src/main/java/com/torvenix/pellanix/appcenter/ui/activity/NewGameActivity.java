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
import com.torvenix.downframework.utils.DownloadStatusUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Metadata;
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

import q.a.a.a.g.d.e.b;

/**
 * 新游首发列表页
 */
@Metadata(d1 = {"\u0000P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\u0000 \u001e2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u001eB\u0005¢\u0006\u0002\u0010\u0003J\b\u0010\u000e\u001a\u00020\nH\u0016J\r\u0010\u000f\u001a\u00020\u0010H\u0016¢\u0006\u0002\u0010\u0011J\b\u0010\u0012\u001a\u00020\u0013H\u0002J\b\u0010\u0014\u001a\u00020\u0013H\u0002J\b\u0010\u0015\u001a\u00020\u0013H\u0002J\b\u0010\u0016\u001a\u00020\u0013H\u0016J\b\u0010\u0017\u001a\u00020\u0013H\u0016J\b\u0010\u0018\u001a\u00020\u0013H\u0014J\u0012\u0010\u0019\u001a\u00020\u00132\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0007J\u0012\u0010\u0019\u001a\u00020\u00132\b\u0010\u001a\u001a\u0004\u0018\u00010\u001cH\u0007J\u0012\u0010\u0019\u001a\u00020\u00132\b\u0010\u001a\u001a\u0004\u0018\u00010\u001dH\u0007R\u0016\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005X\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\nX\u0082\u000e¢\u0006\u0002\n\u0000R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\n0\rX\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u001f"}, d2 = {"Lcom/torvenix/pellanix/appcenter/ui/activity/NewGameActivity;", "Lcom/torvenix/pellanix/basecommons/base/activity/BmBaseActivity;", "Lcom/torvenix/pellanix/appcenter/databinding/ActivityNewGameBinding;", "()V", "fragments", "", "Landroidx/fragment/app/Fragment;", "mCommonNavigator", "Lnet/lucode/hackware/magicindicator/buildins/commonnavigator/CommonNavigator;", "mRankDataId", "", "mSubscriptionDataId", "mTitleList", "", "getClassName", "getLayoutId", "", "()Ljava/lang/Integer;", "initDownStatus", "", "initFragments", "initMagicIndicator", "initView", "loadData", "onDestroy", "onEvent", "event", "Lcom/torvenix/pellanix/forum/event/NotifyAppDeleteEvent;", "Lcom/torvenix/pellanix/forum/event/NotifyExceptionEvent;", "Lcom/torvenix/downframework/android/interfaces/NotifyAppStartDownEvent;", "Companion", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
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
        // 6：后两个参数取默认值
        DownloadStatusUtils.updateDownloadStatus$default(DownloadStatusUtils.INSTANCE, bamenActionBar, null, null, 6, null);
    }

    private final void initFragments() {
        ViewPager viewPager;
        ViewPager viewPager2;
        this.fragments = new ArrayList<>();
        List<Fragment> list = this.fragments;
        if (list != null) {
            list.add(NewGameStartFragment.Companion.newInstance());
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
                    b titleView = new b(context);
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
                    indicator.setMode(2);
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
        String string = getString(R.string.new_game);
        return string;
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

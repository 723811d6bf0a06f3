/*
 * Shows a tabbed category screen: it asks the view model for the tab list of a page code, builds
 * one fragment per tab into a ViewPager, and drives a MagicIndicator title strip bound to that
 * pager. initView reads the intent extras, wires the action bar, wraps the pager in a LoadSir
 * service and shows the loading state. loadData calls request, whose LiveData result switches the
 * screen between success, empty, error and no-network states. On success, initFragments rebuilds
 * the pages and initMagicIndicator selects the tab matching the incoming id. EventBus is
 * registered in initView and released in onDestroy, and the download events refresh the action
 * bar's download status.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.ui.binding.ActivityThreeLevelClassificationBinding;
import com.torvenix.pellanix.appcenter.ui.fragment.ThreeLevelClassificationFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.ZeroYuanZoneFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.ClassificationCommentFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.FreeGiftFragment;
import appcenter.vm.ThreeClassificationVM;
import app.util.ArouterUtils;
import app.util.TalkingDataBuilder;
import app.util.PackageInfoUtils;
import app.ui.util.RequestParams;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.LoadingCallback;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.NoNetworkCallback;
import app.download.adapter.FragmentListPagerAdapter;
import app.download.util.AppStatusHelper;
import app.core.base.config.AppConfig;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.pellanix.forum.event.DialogDismissEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Registered under this path so the screen can be opened by path string, the same way it opens the
 * download manager and search screens below.
 */
@Route(path = "/appCenter/ThreeLevelClassificationActivity")
public final class ThreeLevelClassificationActivity extends BmBaseActivity<ActivityThreeLevelClassificationBinding> {

    /**
     * Incoming title, reused for the action bar, fragment arguments, analytics events and
     * getClassName.
     */
    private String title;
    /**
     * Id of the tab to preselect, compared against each entity's id in initFragments; 0 when the
     * extra is absent or not parsed.
     */
    private int classificationId;
    /**
     * Default page code, kept when the intent carries no "code" extra, and sent as the "code"
     * request parameter.
     */
    private String pageCode = "multi-tab-mod";
    /**
     * Passed only to the plain ThreeLevelClassificationFragment pages.
     */
    private String tagCode;

    /**
     * Wraps the view pager to swap in loading, empty, error and no-network pages; every use is
     * null-guarded because it is created in initView.
     */
    private LoadService<?> loadService;
    /**
     * Source of the tab list; when it is null, request does nothing.
     */
    private ThreeClassificationVM viewModel;
    /**
     * Index of the tab to show first; it keeps its previous value (initially 0) when no entity id
     * matches classificationId.
     */
    private int selectedIndex;
    // 标题列表
    private final ArrayList<String> mTabTitleList = new ArrayList<>();

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_three_level_classification;
    }

    @Override
    public void initView() {
        // EventBus rejects registering the same subscriber twice, so registration only happens
        // when it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel = getActivityViewModel(ThreeClassificationVM.class);
        title = getIntent().getStringExtra("title");
        // Optional.map yields empty when the extra is missing, so a missing "code" falls back to
        // the default page code.
        pageCode = Optional.ofNullable(getIntent()).map(e -> e.getStringExtra("code")).orElse("multi-tab-mod");
        // The id arrives as a string extra and is parsed to an int, with 0 given as the fallback.
        classificationId = CommonUtils.parseIntOr(getIntent().getStringExtra("id"), 0);
        tagCode = getIntent().getStringExtra("tagCode");

        // The back button finishes the screen, the first right button opens the download manager
        // and the second right button opens search.
        Optional.ofNullable(getBinding())
                .map(bind -> bind.actionBar)
                .ifPresent(actionBar -> {
                    actionBar.setBackBtnResource(R.drawable.back_black);
                    Optional.ofNullable(actionBar.getBackBtn())
                            .ifPresent(backBtn -> backBtn.setOnClickListener(this::onBackClick));
                    actionBar.setMiddleTitle(title, R.color.black_000000);
                    actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
                    Optional.ofNullable(actionBar.getRightBtn())
                            .ifPresent(rightBtn -> rightBtn.setOnClickListener(this::onDownloadManagerClick));
                    actionBar.setRightBtn2Resource(R.drawable.search_black);
                    Optional.ofNullable(actionBar.getRightBtn2())
                            .ifPresent(rightBtn2 -> rightBtn2.setOnClickListener(this::onSearchClick));
                });
        // The download badge is set before data arrives, and the loading page stays up until
        // request's observer picks another state.
        initDownStatus();
        initLoadService();
        Optional.ofNullable(loadService).ifPresent(service -> service.showCallback(LoadingCallback.class));
    }

    private void onDownloadManagerClick(View view) {
        ArouterUtils.navigator.navigateTo("/downloadFramework/DownloadManagerActivity");
    }

    private void onSearchClick(View view) {
        TalkingDataBuilder.onEventWithParam(this, getString(R.string.mod_search), getString(R.string.search_block));
        ArouterUtils.navigator.navigateTo("/appCenter/BmSearchActivity");
    }

    /**
     * The reload callback runs when LoadSir's placeholder page is tapped; it shows loading again
     * and repeats the request.
     */
    private void initLoadService() {
        loadService = LoadSir.getDefault().register(Optional.ofNullable(getBinding()).map(binding -> binding.viewPager)
                .orElse(null), v -> {
                    Optional.ofNullable(loadService).ifPresent(service -> service.showCallback(LoadingCallback.class));
                    request();
                });
    }

    /**
     * Titles are cleared and re-added in entity order, and each entity adds exactly one fragment,
     * so index i of mTabTitleList and of fragmentList always refer to the same tab.
     */
    private void initFragments(List<? extends TagListEntity> entities) {
        final List<Fragment> fragmentList = new ArrayList<>();
        mTabTitleList.clear();

        for (final TagListEntity entity : entities) {
            mTabTitleList.add(Optional.ofNullable(entity.getName()).orElse(""));
            // Example: entities with ids [3, 7] and classificationId 7 give selectedIndex 1.
            if (classificationId == entity.getId()) {
                selectedIndex = entities.indexOf(entity);
            }

            // The special code decides the page type; an entity with no matching code falls
            // through to the data-id check.
            if (TextUtils.equals(entity.getSpecialCode(), "zero-one-region") ||
                    TextUtils.equals(entity.getSpecialCode(), "zero-one-region-vip-free")) {
                fragmentList.add(ZeroYuanZoneFragment.Companion.newInstance(entity.getSpecialCode(), title));
            } else if (TextUtils.equals(entity.getSpecialCode(), "free-gift-region")) {
                // Both gift regions use the same fragment, told apart only by the code string
                // passed with the data id.
                fragmentList.add(FreeGiftFragment.COMPANION.newInstance(entity.getDataId(), "free-gift-region"));
            } else if (TextUtils.equals(entity.getSpecialCode(), "one-gift-region")) {
                fragmentList.add(FreeGiftFragment.COMPANION.newInstance(entity.getDataId(), "one-gift-region"));
            } else {
                // A positive data id gets the comment list page with a package size range from 0
                // to Long.MAX_VALUE; otherwise the page is built from the entity id and tagCode.
                if (entity.getDataId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("dataId", String.valueOf(entity.getDataId()));
                    bundle.putLong("packageSizeStart", 0);
                    bundle.putLong("packageSizeEnd", Long.MAX_VALUE);
                    fragmentList.add(ClassificationCommentFragment.Companion.newInstance(bundle));
                } else {
                    fragmentList.add(ThreeLevelClassificationFragment.Companion.newInstance(title, entity.getId(), tagCode));
                }
            }
        }

        // A new adapter is built on each call, so a repeated request replaces the earlier pages.
        final FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragmentList);
        // The limit is one less than the tab count, so every page stays alive once created; for
        // example, 4 tabs give a limit of 3.
        Optional.ofNullable(getBinding())
                .map(bind -> bind.viewPager)
                .ifPresent(viewpager -> viewpager.setOffscreenPageLimit(mTabTitleList.size() - 1));
        Optional.ofNullable(getBinding())
                .map(bind -> bind.viewPager)
                .ifPresent(viewpager -> viewpager.setAdapter(adapter));

        // The title strip is built after the adapter is set, so the final setCurrentItem has pages
        // to select.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        final CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitleList.size();
            }

            @NotNull
            @Override
            public IPagerTitleView getTitleView(@NotNull final Context context, final int index) {
                final ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Text is read by index from the shared title list, which is why titles and
                // fragments must stay aligned.
                titleView.setText(mTabTitleList.get(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(Color.parseColor("#909090"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                // Tapping a title switches the page, posts a dialog-dismiss event and logs the
                // screen title (empty if null) with the tab name.
                titleView.setOnClickListener(v -> {
                    Optional.ofNullable(getBinding()).map(bind -> bind.viewPager).ifPresent(viewpager -> viewpager.setCurrentItem(index));
                    EventBus.getDefault().post(new DialogDismissEvent());
                    TalkingDataBuilder.onEventWithParam(ThreeLevelClassificationActivity.this,
                            Optional.ofNullable(title).orElse(""), mTabTitleList.get(index));
                });
                return titleView;
            }

            @NotNull
            @Override
            public IPagerIndicator getIndicator(@NotNull final Context context) {
                final LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setColors(Color.parseColor("#0089FF"));
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10);
                indicator.setLineWidth(UIUtil.dip2px(context, 20D));
                indicator.setLineHeight(UIUtil.dip2px(context, 3D));
                return indicator;
            }
        });

        // With fewer than 5 tabs, adjust mode spreads the titles over the full width; with 5 or
        // more they scroll.
        if (mTabTitleList.size() < 5) {
            navigator.setAdjustMode(true);
        }

        Optional.ofNullable(getBinding())
                .map(bind -> bind.magicIndicator)
                .ifPresent(indicator -> indicator.setNavigator(navigator));
        // Binding links pager scrolling to the indicator so the line and the colors follow swipes.
        ViewPagerHelper.bind(Optional.ofNullable(getBinding()).map(bind -> bind.magicIndicator).orElse(null),
                Optional.ofNullable(getBinding()).map(bind -> bind.viewPager).orElse(null));
        Optional.ofNullable(getBinding()).map(bind -> bind.viewPager).ifPresent(viewpager -> viewpager.setCurrentItem(selectedIndex));
    }

    @NotNull
    @Override
    public String getClassName() {
        // The screen name is the incoming title followed by a fixed list-page suffix.
        return title + "列表页";
    }

    @Override
    public void loadData() {
        request();
    }

    /**
     * Request parameters are the shared defaults plus the page code and the app version code as a
     * string.
     */
    public final void request() {
        Map<String, Object> map = RequestParams.getObjectParams(this);
        map.put("code", pageCode);
        map.put("appVersion", String.valueOf(PackageInfoUtils.getVersionCode(this)));

        Optional.ofNullable(viewModel)
                .map(model -> model.getTabByCode(map))
                .ifPresent(liveData -> liveData.observe(this, listData -> {
                    /*
                     如果没有数据
                     */
                    final boolean listDataIsZero = Optional.ofNullable(listData).map(List::size).orElse(0) == 0;

                    if (listData != null && !listDataIsZero) {
                        Optional.ofNullable(loadService).ifPresent(service -> service.showSuccess());
                        /*
                         分类个数超过上限时，显示指示器和分隔线
                          */
                        if (listData.size() > AppConfig.TAB_COUNT_LIMIT){
                            Optional.ofNullable(getBinding())
                                    .map(bind -> bind.magicIndicator)
                                    .ifPresent(indicator -> indicator.setVisibility(View.VISIBLE));

                            Optional.ofNullable(getBinding())
                                    .map(bind -> bind.divider)
                                    .ifPresent(view -> view.setVisibility(View.VISIBLE));
                        }

                        initFragments(listData);
                    } else {
                        // With network available, an empty list shows the empty page and a null
                        // list shows the error page; without network, the no-network page is shown
                        // either way.
                        if (NetworkUtils.Companion.isNetworkAvailable()) {
                            if (listData != null && listData.size() == 0) {
                                Optional.ofNullable(loadService).ifPresent(service -> service.showCallback(EmptyCallback.class));
                            } else {
                                Optional.ofNullable(loadService).ifPresent(service -> service.showCallback(ErrorCallback.class));
                            }
                        } else {
                            Optional.ofNullable(loadService).ifPresent(service -> service.showCallback(NoNetworkCallback.class));
                        }
                    }
                }));
    }

    private void initDownStatus() {
        // Hands the action bar, or null without a binding, to the helper that updates the download
        // status shown there.
        AppStatusHelper.INSTANCE.updateDownloadStatus(Optional.ofNullable(getBinding()).map(binding -> binding.actionBar).orElse(null));
    }

    private void onBackClick(View view) {
        finish();
    }

    // 应用开始下载时刷新下载状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyAppStartDownEvent event) {
        // Delivered on the main thread, so the action bar is updated from the UI thread.
        initDownStatus();
    }

    // 应用删除时刷新下载状态
    @Subscribe
    public void onEvent(NotifyAppDeleteEvent event) {
        // No thread mode is set, so this runs on whichever thread posted the event.
        initDownStatus();
    }


    // 下载异常时刷新下载状态
    @Subscribe
    public void onEvent(NotifyExceptionEvent event) {
        // Like the delete handler, this runs on the posting thread.
        initDownStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity; the check mirrors the
        // guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

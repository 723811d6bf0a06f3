/*
 * Shows a tabbed list screen whose tabs come from one of three sources, chosen by the "pageCode"
 * extra: a parcelable tab tree passed in the intent, a tag list fetched by data id when pageCode
 * is "tagname", or a server indicator keyed by pageCode. Each source is turned into
 * BmIndicatorChildEntity tabs plus a matching list of fragments. The fragments go to the
 * SectionsPagerAdapter and the tabs to the inner BamenNavigatorAdapter, while ViewPagerHelper
 * keeps the MagicIndicator and ViewPager in step. A LoadSir LoadService wrapped around the pager
 * shows loading, empty, error or no-network states, and its retry runs the same source selection
 * again. The action bar's right-hand buttons depend on the title text, and EventBus download
 * events refresh the download status shown there.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorTemplates;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity;
import app.ui.binding.ActivityCommonIndicatorBinding;
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity;
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonInsicatorTwoFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment;
import appcenter.vm.AppCommonIndicatorVM;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.home.callback.SafeClickListener;
import app.util.DensityUtils;
import app.util.DeviceInfoUtil;
import app.util.TalkingDataBuilder;
import app.download.okhttp.NetworkUtils;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.pellanix.forum.event.DialogDismissEvent;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter;
import app.download.util.AppStatusHelper;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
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
import org.jetbrains.annotations.Nullable;

@Route(path = "/appCenter/AppCommonIndicatorActivity")
public final class AppCommonIndicatorActivity extends BmBaseActivity<ActivityCommonIndicatorBinding> {

    /**
     * 指示器
     */
    public CommonNavigator navigator;
    /**
     * Supplies tab titles and the line indicator from its childEntities list; created in initView
     * before any data arrives, so it starts with zero tabs.
     */
    public BamenNavigatorAdapter navigatorAdapter;
    /**
     * Receives the whole fragments list through setFragments once a data source has been turned
     * into tabs; page N shows fragments.get(N).
     */
    public SectionsPagerAdapter pagerAdapter;
    /**
     * fragment集合
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * 获取的是第几个指示器,直接定位到第N个条目
     */
    public int index;
    /**
     * 页面标题
     */
    public String title;
    /**
     * 指定选中条目的名称
     */
    public String selectName;
    /**
     * 判断是MOD 还是 其他入口jump_ismode_page
     */
    public Boolean isModPage;
    /**
     * TD统计的指示器名称
     */
    public String tdStatisticsType;
    /**
     * 是否隐藏“GM助手版”
     * myapp渠道的“GM游戏”页面屏蔽GM助手版
     */
    public boolean isHideGM;
    /**
     * Matched against the title to decide whether the action bar shows the share entry instead of
     * the download button.
     */
    public final String shareLabel = "分享";
    /**
     * Pool for getRandomHint; the search screen opened from MOD pages receives one of these six
     * words as its hint.
     */
    public final String[] listHint = {"僵尸","奥特曼","火柴人" ,"三国", "西游", "神奇宝贝"};
    public AppCommonIndicatorVM appCommonIndicatorVM;
    public LoadService<?> loadService;
    /**
     * Replaced in initView by the "pageCode" extra, or by an empty string when the extra is
     * absent; retryLoad reads it to pick the reload path.
     */
    public String pageCode = "pageCode";


    @Override
    public void initViewModel() {
        // Scoped to the activity, so the LiveData used by initView and retryLoad comes from the
        // same view model instance.
        appCommonIndicatorVM = getActivityViewModel(AppCommonIndicatorVM.class);
    }

    @NotNull
    @Override
    public String getClassName() {
        // Appends a fixed suffix to the page title, so a title of "MOD游戏" gives "MOD游戏列表页".
        return title + "列表页";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call at the top of initView, so the @Subscribe handlers stop
        // receiving events once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_common_indicator;
    }

    @Override
    public void initView() {
        // Registers before any loading starts, so download events posted while data is loading
        // still refresh the action bar.
        EventBus.getDefault().register(this);
        getIntent().getExtras();
        String pageCodeExtra = getIntent() != null ? getIntent().getStringExtra("pageCode") : null;
        // A missing extra becomes an empty string, which sends the flow below down the intent-data
        // path.
        pageCode = pageCodeExtra == null ? "" : pageCodeExtra;
        title = getIntent() != null ? getIntent().getStringExtra("title") : null;
        // getBooleanExtra returns false when the extra is missing; null is only possible when
        // there is no intent at all.
        isModPage = getIntent() != null ? (getIntent().getBooleanExtra("jump_ismode_page", false)) : null;
        selectName = getIntent() != null ? getIntent().getStringExtra("selectSelling") : null;

        // 判断是否隐藏GM助手版
        setHideGM();
        navigator = new CommonNavigator(this);
        navigatorAdapter = new BamenNavigatorAdapter();
        if (navigator != null) {
            navigator.setAdapter(navigatorAdapter);
        }
        if (getBinding() != null) {
            getBinding().magicIndicator.setNavigator(navigator);
        }
        LinearLayout titleContainer = navigator != null ? navigator.getTitleContainer() : null; // must after setNavigator
        if (titleContainer != null) {
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        if (titleContainer != null) {
            titleContainer.setDividerPadding(DensityUtils.Companion.dp2px(this, 15));
        }

        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        if (getBinding() != null) {
            getBinding().viewPager.setAdapter(pagerAdapter);
        }
        if (getBinding() != null) {
            // Keeps three pages on each side of the current one alive, so switching between nearby
            // tabs does not recreate their fragments.
            getBinding().viewPager.setOffscreenPageLimit(3);
        }
        // Links the indicator to the pager, so swiping pages moves the tab highlight and scroll
        // offsets are passed on to the indicator.
        ViewPagerHelper.bind(getBinding() != null ? getBinding().magicIndicator : null, getBinding() != null ? getBinding().viewPager : null);

        // Must come before any data request, because every result handler shows its state through
        // loadService, and getTabIndicatorList does nothing while it is null.
        initLoadService();
        // 没有pageCode时使用传入的指示器数据，否则按pageCode加载
        if (TextUtils.isEmpty(pageCode)) {
            BmIndicatorChildEntity listarry;
            if (getIntent() != null) {
                listarry = getIntent().getParcelableExtra("listarry");
            } else {
                listarry = null;
            }
            if (ObjectUtils.Companion.isNotEmpty(listarry)) {
                // Once intent data is used, pageCode is no longer empty, so a later retry follows
                // the server-indicator path with this value.
                pageCode = "pageCode";
                if (getBinding() != null)
                    getBinding().magicIndicator.setVisibility(View.VISIBLE);
                // The "code" extra picks the starting tab; for example, 2 opens the third subtab,
                // and 0 is used when it is absent.
                index = getIntent() != null ? getIntent().getIntExtra("code", 0) : 0;
                tdStatisticsType = title;
                if (listarry != null) {
                    List<BmIndicatorChildEntity> childEntities = listarry.getSubTab();
                    if (childEntities != null) {
                        // Passing no indicator entity means the list fragments get no "code" or
                        // "filterRule" extras.
                        addFragment(childEntities, null);
                    }
                }
                if (loadService != null) {
                    loadService.showSuccess();
                }
                if (pagerAdapter != null) {
                    pagerAdapter.setFragments(fragments);
                }
                if (navigatorAdapter != null) {
                    navigatorAdapter.setChildEntitiesAndRefresh(listarry != null ? listarry.getSubTab() : null);
                }
                if (getBinding() != null) {
                    getBinding().viewPager.setCurrentItem(index);
                }
            }else {
                if (loadService != null) {
                    // An intent without usable tab data shows the error view; retrying with an
                    // empty pageCode shows it again.
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        } else if ("tagname".equals(pageCode)) {
            // The boxed id is null only when there is no intent; a missing extra gives 0.
            Integer dataId = getIntent() != null ? (getIntent().getIntExtra("manage_dataid", 0)) : null;
            if (dataId != null) {
                int id = dataId;
                if (appCommonIndicatorVM != null) {
                    LiveData<List<TagListEntity>> data = appCommonIndicatorVM.getTagsList(this,id);
                    if (data != null) {
                        // The observer is tied to this activity's lifecycle, so updates only reach
                        // setTagsList while the screen is started.
                        data.observe(this, list -> onTagListUpdated(this, list));
                    }
                }
            }
        } else {
            if (appCommonIndicatorVM != null) {
                LiveData<BmIndicatorEntity> data = appCommonIndicatorVM.getTabIndicatorList(pageCode);
                if (data != null) {
                    data.observe(this, entity -> onEntityUpdated(this, entity));
                }
            }
        }

        if (getBinding() != null) {
            if (getBinding().actionBar != null) {
                getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }
        if (getBinding() != null) {
            if (getBinding().actionBar != null) {
                if (getBinding().actionBar.getBackBtn() != null) {
                    getBinding().actionBar.getBackBtn().setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
        if (getBinding() != null) {
            if (getBinding().actionBar != null) {
                getBinding().actionBar.setTitle(title, R.color.black_000000);
            }
        }
        // 根据标题设置固定的右侧按钮结构
        boolean isModPager = false;
        if (title != null)
            isModPager = title.contains("MOD");
        if (isModPager) {
            if (getBinding() != null) {
                if (getBinding().actionBar != null) {
                    getBinding().actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
                }
            }
            if (getBinding() != null) {
                if (getBinding().actionBar != null) {
                    if (getBinding().actionBar.getRightBtn() != null) {
                        getBinding().actionBar.getRightBtn().setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                AppCommonIndicatorActivity.this.startActivity(new Intent(AppCommonIndicatorActivity.this, DownloadManagerActivity.class));
                            }
                        });
                    }
                }
            }

            // Shows the current download status on the new download button as soon as it is set.
            initDownStatus();

            if (getBinding() != null) {
                if (getBinding().actionBar != null) {
                    getBinding().actionBar.setRightBtn2Resource(R.drawable.search_black);
                }
            }
            if (getBinding() != null) {
                if (getBinding().actionBar != null) {
                    if (getBinding().actionBar.getRightBtn2() != null) {
                        // onSearchClick logs a statistics event and opens search with a random
                        // hint from listHint.
                        getBinding().actionBar.getRightBtn2().setOnClickListener(view -> onSearchClick(this, view));
                    }
                }
            }
        } else {
            /*
             * 分享固定化
             */
            boolean isShare = false;
            if (title != null)
                isShare = title.contains(shareLabel);
            if (isShare) {
                if (getBinding() != null) {
                    if (getBinding().actionBar != null) {
                        getBinding().actionBar.setRightTitle(getString(R.string.i_want_share));
                    }
                }
                if (getBinding() != null) {
                    if (getBinding().actionBar != null) {
                        if (getBinding().actionBar.getRightTitle() != null) {
                            // onShareClick opens SharingApplicationActivity with the "sign" extra
                            // set to "delete" and logs a share event.
                            getBinding().actionBar.getRightTitle().setOnClickListener(view -> onShareClick(this, view));
                        }
                    }
                }
            } else {
                if (getBinding() != null) {
                    if (getBinding().actionBar != null) {
                        getBinding().actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
                    }
                }
                if (getBinding() != null) {
                    if (getBinding().actionBar != null) {
                        if (getBinding().actionBar.getRightBtn() != null) {
                            getBinding().actionBar.getRightBtn().setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {
                                    AppCommonIndicatorActivity.this.startActivity(new Intent(AppCommonIndicatorActivity.this, DownloadManagerActivity.class));
                                }
                            });
                        }
                    }
                }
                initDownStatus();
            }
        }
    }

    private void initLoadService() {
        // Wraps the pager in LoadSir's default configuration; tapping a retryable state view calls
        // retryLoad with this activity.
        loadService = LoadSir.getDefault().register(getBinding() != null ? getBinding().viewPager : null, view -> retryLoad(this, view));
    }

    /**
     * Builds tabs from tag entries: only rules "new" and "hot" produce a tab, named 最新 and 最热, in
     * the order the server lists them. Other rules are skipped, so a list holding only other rules
     * still shows success but has no tabs.
     */
    private void setTagsList(List<TagListEntity> bmIndicatorEntity) {
        if (!bmIndicatorEntity.isEmpty()){
            if (loadService != null){
                loadService.showSuccess();
            }
            if (getBinding() != null)
                getBinding().magicIndicator.setVisibility(View.VISIBLE);
            if (getBinding() != null)
                getBinding().placeholderView.setVisibility(View.VISIBLE);
            List<BmIndicatorChildEntity> childEntities = new ArrayList<>();
            for (int i = 0, size = bmIndicatorEntity.size(); i < size; i++) {
                TagListEntity tagListEntity = bmIndicatorEntity.get(i);
                if ("new".equals(tagListEntity.getRule())) {
                    BmIndicatorChildEntity bmIndicatorChildEntity = new BmIndicatorChildEntity();
                    bmIndicatorChildEntity.setName("最新");
                    bmIndicatorChildEntity.setDataId(tagListEntity.getId());
                    childEntities.add(bmIndicatorChildEntity);
                    Bundle bundle = new Bundle();
                    // For a title of "MOD游戏", the statistics name becomes "列表标签_MOD游戏_最新".
                    bundle.putString("tdCodeName", "列表标签_"+title+"_最新");
                    // The tag id is used both as the tab's data id and as the list fragment's
                    // "manage_dataid", so each tab lists items for its own tag.
                    bundle.putInt("manage_dataid", tagListEntity.getId());
                    fragments.add(AppCommonListFragment.Factory.newInstance(bundle));
                }else if ("hot".equals(tagListEntity.getRule())) {
                    BmIndicatorChildEntity bmIndicatorChildEntity = new BmIndicatorChildEntity();
                    bmIndicatorChildEntity.setName("最热");
                    bmIndicatorChildEntity.setDataId(tagListEntity.getId());
                    childEntities.add(bmIndicatorChildEntity);
                    Bundle bundle = new Bundle();
                    bundle.putString("tdCodeName", "列表标签_"+title+"_最热");
                    bundle.putInt("manage_dataid", tagListEntity.getId());
                    fragments.add(AppCommonListFragment.Factory.newInstance(bundle));
                }
            }
            if (pagerAdapter != null) {
                pagerAdapter.setFragments(fragments);
            }
            if (navigatorAdapter != null) {
                navigatorAdapter.setChildEntitiesAndRefresh(childEntities);
            }
            if (getBinding() != null) {
                getBinding().viewPager.setCurrentItem(index);
            }
        }else {
            // An empty list shows the empty view when the network is up, and the no-network view
            // when it is down.
            if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                if (loadService != null ){
                    if (bmIndicatorEntity.isEmpty()) {
                        loadService.showCallback(EmptyCallback.class);
                    }else loadService.showCallback(ErrorCallback.class);
                }
            } else {
                if (loadService != null) {
                    loadService.showCallback(NoNetworkCallback.class);
                }
            }
        }
    }
    /**
     * Drops null emissions so setTagsList, which calls isEmpty on its argument, only sees real
     * lists.
     */
    private static void onTagListUpdated(AppCommonIndicatorActivity activity, List<TagListEntity> list) {
        if (list != null) {
            activity.setTagsList(list);
        }
    }

    /**
     * Shows the loading view first, then chooses the reload path from pageCode exactly as initView
     * does, so each path must stay in step with the one there.
     */
    private static void retryLoad(AppCommonIndicatorActivity activity, View v) {
        if (activity.loadService != null){
            activity.loadService.showCallback(LoadingCallback.class);
        }
        // An empty pageCode means the tabs came from the intent, so a retry requests nothing and
        // shows the error view again.
        if (TextUtils.isEmpty(activity.pageCode)) {
            if (activity.loadService != null) {
                activity.loadService.showCallback(ErrorCallback.class);
            }
            return;
        }else if ("tagname".equals(activity.pageCode)) {
            // Reads the id straight from the intent; a missing extra requests tag id 0.
            int id = activity.getIntent().getIntExtra("manage_dataid", 0);
            if (activity.appCommonIndicatorVM != null) {
                LiveData<List<TagListEntity>> data = activity.appCommonIndicatorVM.getTagsList(activity,id);
                if (data != null) {
                    // Results go to the same handlers as the first load, so a retry fills the tabs
                    // through setTagsList or getTabIndicatorList.
                    data.observe(activity, list -> onTagListLoaded(activity, list));
                }
            }
        } else {
            if (activity.appCommonIndicatorVM != null) {
                LiveData<BmIndicatorEntity> data2 = activity.appCommonIndicatorVM.getTabIndicatorList(activity.pageCode);
                if (data2 != null) {
                    data2.observe(activity, entity -> onEntityLoaded(activity, entity));
                }
            }
        }
    }

    private static void onTagListLoaded(AppCommonIndicatorActivity activity, List<TagListEntity> list) {
        if (list != null) {
            activity.setTagsList(list);
        }
    }
    /**
     * Forwards retry results to the same handler as the first load.
     */
    private static void onEntityLoaded(AppCommonIndicatorActivity activity, BmIndicatorEntity entity) {
        activity.getTabIndicatorList(entity);
    }
    /**
     * Forwards first-load results from the LiveData observer registered in initView.
     */
    private static void onEntityUpdated(AppCommonIndicatorActivity activity, BmIndicatorEntity entity) {
        activity.getTabIndicatorList(entity);
    }

    /**
     * Turns a server indicator into tabs using only the first template. If its data holds exactly
     * one entry, that entry's subTabs become the tabs; with several entries, the entries
     * themselves become the tabs. Null entities, null or empty templates, and failures are shown
     * through loadService as empty, error or no-network states.
     */
    private void getTabIndicatorList(BmIndicatorEntity bmIndicatorEntity) {
        // Nothing is shown or built while loadService is missing, so this depends on
        // initLoadService having run first.
        if (loadService == null) return;
        if (bmIndicatorEntity != null && !ObjectUtils.Companion.isEmpty(bmIndicatorEntity.getTemplates())) {
            if (loadService != null){
                loadService.showSuccess();
            }
            tdStatisticsType = title;
            // On the hidden-GM page the tab strip is removed from layout entirely; on all others
            // it is shown.
            if(isHideGM){
                boolean isBooleanA = getBinding() != null;
                if (isBooleanA){
                    getBinding().magicIndicator.setVisibility(View.GONE);
                }
            }else {
                if (getBinding() != null){
                    getBinding().magicIndicator.setVisibility(View.VISIBLE);
                }
            }

            List<BmIndicatorTemplates> templates = bmIndicatorEntity.getTemplates();
            // Getting item 0 is safe here because the branch above already required the templates
            // list to be non-empty.
            BmIndicatorTemplates firstTemplate = templates != null ? templates.get(0) : null;
            List<BmIndicatorChildEntity> templateData = firstTemplate != null ? firstTemplate.getData() : null;
            // For example, data [A] where A has subTabs [x, y, z] shows three tabs x, y and z,
            // while data [A, B] shows two tabs A and B.
            if (templateData != null && templateData.size() == 1) {
                BmIndicatorChildEntity firstChild = templateData.get(0);
                List<BmIndicatorChildEntity> bmIndicatorChildEntities1 =
                        firstChild != null ? firstChild.getSubTab() : null;
                if (bmIndicatorChildEntities1 != null) {
                    addFragment(bmIndicatorChildEntities1, bmIndicatorEntity);
                }
                if (pagerAdapter != null)
                    pagerAdapter.setFragments(fragments);
                if (navigatorAdapter != null) {
                    navigatorAdapter.setChildEntitiesAndRefresh(firstChild != null ? firstChild.getSubTab() : null);
                }
                if (getBinding() != null){
                    // index may have been changed inside addFragment by a selectName match, so the
                    // pager opens on the named tab.
                    getBinding().viewPager.setCurrentItem(index);
                }
            } else if (ObjectUtils.Companion.isNotEmpty(templateData)){
                    if (templateData != null) {
                        addFragment(templateData, bmIndicatorEntity);
                    }
                    if (pagerAdapter != null) {
                        pagerAdapter.setFragments(fragments);
                    }
                    if (navigatorAdapter != null)
                        navigatorAdapter.setChildEntitiesAndRefresh(templateData);
                    if (getBinding() != null) {
                        getBinding().viewPager.setCurrentItem(index);
                    }
            }
        } else {
            if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                if (loadService != null ){
                    // Only an empty but present templates list counts as empty; a null entity or
                    // null templates list shows the error view.
                    if(bmIndicatorEntity != null && bmIndicatorEntity.getTemplates() != null && bmIndicatorEntity.getTemplates().size() == 0){
                        loadService.showCallback(EmptyCallback.class);
                        return;
                    }
                    loadService.showCallback(ErrorCallback.class);
                }
            } else {
                if (loadService != null) {
                    loadService.showCallback(NoNetworkCallback.class);
                }
            }
        }
    }
    /**
     * 初始化fragment
     */
    private void addFragment(List<BmIndicatorChildEntity> childEntities, BmIndicatorEntity bmIndicatorEntity) {
        // For each entry, adds one fragment to fragments and may update index and placeholderView;
        // the list is appended to, not cleared.
        for (int i = 0, size = childEntities.size(); i < size; i++) {
            Bundle bundle = new Bundle();
            // Entries that carry their own subTabs get a nested AppCommonInsicatorTwoFragment that
            // receives those subTabs. Entries without them get a plain AppCommonListFragment.
            if (ObjectUtils.Companion.isNotEmpty(childEntities.get(i) != null ? childEntities.get(i).getSubTab() : null)) {
                // On the hidden-GM page, a nested entry named "GM助手版" gets no fragment; every
                // other nested entry is handled as in the branch below.
                if (isHideGM) {
                    if (TextUtils.isEmpty(childEntities.get(i) != null ? childEntities.get(i).getName() : null) ||
                            !TextUtils.equals("GM助手版", childEntities.get(i) != null ? childEntities.get(i).getName() : null)) {
                        bundle.putString("tdCodeName", tdStatisticsType);
                        // The tab name joins the statistics type and the entry name, so "MOD游戏"
                        // and "全部" give "MOD游戏_全部".
                        bundle.putString("tab_name", (tdStatisticsType + "_" + (childEntities.get(i) != null ? childEntities.get(i).getName() : null)));
                        bundle.putString("code", childEntities.get(i) != null ? childEntities.get(i).getCode() : null);
                        // The cast requires getSubTab to return an ArrayList at runtime, because
                        // putParcelableArrayList only accepts that type.
                        bundle.putParcelableArrayList("jump_tab_commoninsicator", (ArrayList<? extends Parcelable>) (childEntities.get(i) != null ? childEntities.get(i).getSubTab() : null));
                        if (isModPage != null)
                            bundle.putBoolean("jump_ismode_page", isModPage);
                        fragments.add(AppCommonInsicatorTwoFragment.Companion.newInstance(bundle));
                    }
                } else {
                    bundle.putString("tdCodeName", tdStatisticsType);
                    bundle.putString("tab_name", (tdStatisticsType + "_" + (childEntities.get(i) != null ? childEntities.get(i).getName() : null)));
                    bundle.putString("code", childEntities.get(i) != null ? childEntities.get(i).getCode() : null);
                    bundle.putParcelableArrayList("jump_tab_commoninsicator", (ArrayList<? extends Parcelable>) (childEntities.get(i) != null ? childEntities.get(i).getSubTab() : null));
                    if (isModPage != null)
                        bundle.putBoolean("jump_ismode_page", isModPage);
                    fragments.add(AppCommonInsicatorTwoFragment.Companion.newInstance(bundle));
                }
            } else {
                if (isHideGM) {
                    boolean isBooleanA = getBinding() != null;
                    if (isBooleanA){
                        // The placeholder view is hidden along with the tab strip on the hidden-GM
                        // page, and shown everywhere else.
                        getBinding().placeholderView.setVisibility(View.GONE);
                    }
                } else {
                    boolean isBooleanA = getBinding() != null;
                    if (isBooleanA){
                        getBinding().placeholderView.setVisibility(View.VISIBLE);
                    }
                }
                // 特殊开服礼包 固定化
                if ("kaifu".equals(this.pageCode)) {
                    bundle.putString("jump_common_list_keyword", childEntities.get(i) != null ? childEntities.get(i).getTargetId() : null);
                    bundle.putString("jump_common_ohter_list_http", "kaifu");
                } else if ("share".equals(this.pageCode)) {
                    if (childEntities.get(i) != null) {
                        bundle.putInt("manage_dataid", childEntities.get(i).getDataId());
                    }
                    bundle.putString("jump_common_list_filter", childEntities.get(i) != null ? childEntities.get(i).getFilter() : null);
                    bundle.putString("jump_common_ohter_list_http", "shareapp");
                } else {
                    if (childEntities.get(i) != null) {
                        bundle.putInt("manage_dataid", childEntities.get(i).getDataId());
                    }
                    bundle.putString("jump_common_list_filter", childEntities.get(i) != null ? childEntities.get(i).getFilter() : null);
                }
                bundle.putString("tdCodeName", tdStatisticsType);
                bundle.putString("tab_name", (tdStatisticsType + "_" + (childEntities.get(i) != null ? childEntities.get(i).getName() : null)));
                if (bmIndicatorEntity != null) {
                    // Every list fragment gets the first template's code and filter rule, no
                    // matter which template entry the tab came from.
                    bundle.putString("code", bmIndicatorEntity.getTemplates() != null && bmIndicatorEntity.getTemplates().get(0) != null ? bmIndicatorEntity.getTemplates().get(0).getCode() : null);
                    bundle.putString("filterRule", String.valueOf(bmIndicatorEntity.getTemplates() != null && bmIndicatorEntity.getTemplates().get(0) != null ? bmIndicatorEntity.getTemplates().get(0).getFilterRule() : null));
                }
                if (!TextUtils.isEmpty(selectName)) {
                    // The match position i becomes the starting tab, so with selectName "最热" and
                    // entries [最新, 最热], index becomes 1; later matches override earlier ones.
                    if (TextUtils.equals(selectName, childEntities.get(i) != null ? childEntities.get(i).getName() : null)) {
                        index = i;
                    }
                }
                fragments.add(AppCommonListFragment.Factory.newInstance(bundle));
            }
        }
    }


    private void initDownStatus() {
        // Passes the action bar to AppStatusHelper, which updates the download button's status
        // display from there.
        AppStatusHelper.INSTANCE.updateDownloadStatus(getBinding() != null ? getBinding().actionBar : null);
    }

    @Override
    public void loadData() {
    }

    private final void setHideGM(){
        // True only when the install channel is "myapp" or "bmmyapp" and the title is exactly
        // "GM游戏"; it controls the hidden tab strip and the skipped GM entry.
        isHideGM =(TextUtils.equals("myapp",DeviceInfoUtil.getChannel(this)) || TextUtils.equals("bmmyapp",DeviceInfoUtil.getChannel(this))) && !TextUtils.isEmpty(title) && TextUtils.equals("GM游戏",title);
    }

    /**
     * 获取随机hint
     */
    private final String getRandomHint(){
        // nextInt(6) returns 0 to 5, so each of the six hints can be picked.
        int index = (int) (new Random().nextInt(listHint.length));
        return listHint[index];
    }


    /**
     * With no thread mode given, EventBus calls this on the posting thread, unlike the
     * start-download handler below, which always runs on the main thread.
     */
    @Subscribe
    public final void onEvent(NotifyAppDeleteEvent event) {
        // A deleted app changes the download list, so the status on the action bar is refreshed.
        initDownStatus();
    }

    @Subscribe
    public final void onEvent(NotifyExceptionEvent event) {
        // A download failure or exception also changes the status, so the action bar is refreshed.
        initDownStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(NotifyAppStartDownEvent event) {
        // Forced onto the main thread because the refresh touches action-bar views.
        initDownStatus();
    }

    private static void onBackClick(AppCommonIndicatorActivity activity, View v) {
        // Closes only this screen, returning to whichever activity opened it.
        activity.finish();
    }


    private static void onShareClick(AppCommonIndicatorActivity activity, View v) {
        Intent intent = new Intent(activity, SharingApplicationActivity.class);
        intent.putExtra("sign", "delete");
        activity.startActivity(intent);
        // The statistics event is logged after starting the share screen, with the share button
        // label as its parameter.
        TalkingDataBuilder.companion.onEventWithParam(activity, "玩家分享", activity.getString(R.string.i_want_share));
    }

    private static void onSearchClick(AppCommonIndicatorActivity activity, View v) {
        TalkingDataBuilder.companion.onEventWithParam(activity, "MOD管理器_搜索", "搜索框搜索");
        // Logs the MOD manager search event, then opens BmSearchActivity with a random
        // "hintString" extra.
        activity.startActivity(new Intent(activity, BmSearchActivity.class).putExtra("hintString", activity.getRandomHint()));
    }

    /**
     * Inner (non-static) class so it can reach the activity's navigator for adjust mode and its
     * resources for tab colours.
     */
    public final class BamenNavigatorAdapter extends CommonNavigatorAdapter {

        @Nullable
        public List<BmIndicatorChildEntity> childEntities;

        public final void setChildEntities(@Nullable List<BmIndicatorChildEntity> childEntities) {
            // Replaces the list without notifying the navigator, so titles only change after a
            // later refresh.
            this.childEntities = childEntities;
        }

        public final void setChildEntitiesAndRefresh(@Nullable List<BmIndicatorChildEntity> childEntities){
            this.childEntities = childEntities;
            CommonNavigator navigator1 = navigator;
            // With four or fewer tabs they share the bar width evenly; with five or more the bar
            // scrolls, so 3 tabs fit the width and 6 tabs scroll.
            if (navigator1 != null) navigator1.setAdjustMode(getCount() <= 4);
            // Makes the navigator rebuild its title views and indicator from the new list.
            notifyDataSetChanged();
        }

        @Nullable
        public final List<BmIndicatorChildEntity> getChildEntities() {
            return childEntities;
        }

        @Override
        public int getCount() {
            // A null list counts as zero tabs, so the navigator draws nothing before data arrives.
            return childEntities != null && childEntities != null ? childEntities.size() : 0;
        }

        @NotNull
        @Override
        public IPagerTitleView getTitleView(@NotNull Context context, final int index) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

            // With no list, a blank title view is still returned, because the navigator expects a
            // non-null view for each position.
            if (childEntities != null) {
                simplePagerTitleView.setText(childEntities != null && childEntities.get(index) != null ? childEntities.get(index).getName() : null);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(AppCommonIndicatorActivity.this, R.color.color_909090));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(AppCommonIndicatorActivity.this, R.color.black));
                // Passes the tab's position so a click jumps the pager straight to that page.
                simplePagerTitleView.setOnClickListener(view -> onTabClick(AppCommonIndicatorActivity.this, index, this, view));
            }
            return simplePagerTitleView;
        }

        private void onTabClick(AppCommonIndicatorActivity activity, int index, BamenNavigatorAdapter adapter, View it) {
            // Tells any open dialog listening for DialogDismissEvent to close before the page
            // changes.
            EventBus.getDefault().post(new DialogDismissEvent());
            if (activity.getBinding() != null){
                activity.getBinding().viewPager.setCurrentItem(index);
            }
            // The event parameter joins the page title and the tab name, so "MOD游戏" and "最新" give
            // "MOD游戏_最新".
            TalkingDataBuilder.companion.onEventWithParam(activity, "新版Tab栏目点击", activity.title + "_" + (adapter.childEntities != null && adapter.childEntities.get(index) != null ? adapter.childEntities.get(index).getName() : null));
        }

        @NotNull
        @Override
        public IPagerIndicator getIndicator(@NotNull Context context) {
            // Draws a rounded 20dp line in the main colour; it starts moving with acceleration and
            // settles with deceleration when the selected tab changes.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            indicator.setRoundRadius(10f);
            // In exact mode the line keeps the fixed width set below instead of stretching to the
            // title's width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(DensityUtils.Companion.dp2px(context, 20f));
            indicator.setColors(ContextCompat.getColor(AppCommonIndicatorActivity.this, R.color.main_color));

            return indicator;
        }
    }
}

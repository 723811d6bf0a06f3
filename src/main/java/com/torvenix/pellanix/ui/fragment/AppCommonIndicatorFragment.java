/*
 * Shows a tabbed page whose tabs come from the view model's indicator list for a page code. A
 * MagicIndicator title strip is bound to a ViewPager of child fragments. onLazyInit runs initView
 * first, which reads the arguments, wires the navigator, the pager adapter, the LoadSir wrapper
 * and the action-bar buttons. It then runs mainHttp, which requests the list once. bindIndicator
 * turns the first template into pages through addFragments and into titles through
 * BamenNavigatorAdapter, or switches the load service to an empty, error or no-network view. The
 * fragment list, index and tdStatisticsType are shared between these steps, and EventBus events
 * refresh the download state on the action bar.
 */
package com.torvenix.pellanix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorTemplates;
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity;
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonInsicatorTwoFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment;
import appcenter.vm.AppCommonIndicatorVM;
import app.base.fragment.LazyBindingFragment;
import app.home.callback.SafeClickListener;
import app.util.DensityUtils;
import app.util.TalkingDataBuilder;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.game.binding.HomeIndicatorBinding;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.event.AppStartDownEvent;
import app.event.DownloadStatusEvent;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import app.download.okhttp.NetworkUtils;
import com.torvenix.btgame.R;
import com.torvenix.downframework.android.interfaces.AnimationRefreshEvent;
import app.download.adapter.FragmentListPagerAdapter;
import app.download.util.AppStatusHelper;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.MagicIndicator;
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

/**
 * 应用MOD管理器，游戏开服，游戏分享
 */
public final class AppCommonIndicatorFragment extends LazyBindingFragment<HomeIndicatorBinding> {

    /**
     * Shared factory; newInstance stores the bundle as arguments, which initView reads for
     * pageCode, title and selectSelling.
     */
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Created in initView; bindIndicator gives it the same item list that produced the pages, so
     * title i matches page i.
     */
    @Nullable
    private BamenNavigatorAdapter mNavigatorAdapter;
    /**
     * Pager adapter on the child fragment manager; mainHttp does nothing while it is null, so
     * initView must run first.
     */
    @Nullable
    private FragmentListPagerAdapter mPagerAdapter;
    /**
     * Read by BamenNavigatorAdapter.updateItems to switch adjust mode on or off.
     */
    @Nullable
    private CommonNavigator mNavigator;
    /**
     * Null until initLoadService runs; bindIndicator drops a result entirely while it is null.
     */
    @Nullable
    private LoadService<?> loadService;
    /**
     * Page selected after binding; addFragments sets it to the position of the plain list item
     * whose name equals selectName, otherwise it stays 0.
     */
    private int index;
    @Nullable
    private String selectName;
    /**
     * Pages in tab order; addFragments only appends to it, and the whole list is handed to the
     * pager adapter.
     */
    @NotNull
    private final List<Fragment> fragments = new ArrayList();
    /**
     * Set by the first mainHttp call that finds a pager adapter, so later calls send no second
     * request.
     */
    private boolean isHttp;
    /**
     * Replaced by the pageCode argument whenever arguments exist, becoming null if that key is
     * missing; addFragments compares it with kaifu and share to choose list arguments.
     */
    @Nullable
    private String pageCode = "multi-tab-mod";
    /**
     * Copied from title in bindIndicator before pages are built; it prefixes each page's tab_name
     * and fills tdCodeName.
     */
    @Nullable
    private String tdStatisticsType;
    /**
     * Replaced from arguments; shown as the action-bar title, and a title containing MOD adds the
     * search button.
     */
    @Nullable
    private String title = "MOD";
    /**
     * Hints for the search screen; getRandomHint indexes it with nextInt(6), so it must hold at
     * least six entries.
     */
    @NotNull
    public final String[] listHint;

    /**
     * Built in the constructor and resolved on first use by getAppCommonIndicatorVM.
     */
    @NotNull
    private final Lazy appCommonIndicatorVM$delegate;

    private final AppCommonIndicatorVM getAppCommonIndicatorVM() {
        return (AppCommonIndicatorVM) this.appCommonIndicatorVM$delegate.getValue();
    }

    /**
     * Builds the lazy view model with this fragment as both store owner and factory source, so no
     * view model exists until the first request.
     */
    public AppCommonIndicatorFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.appCommonIndicatorVM$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppCommonIndicatorVM.class), new ViewModelStoreProducer(fragmentProvider), new ViewModelFactoryProducer(fragmentProvider, this));
        this.listHint = new String[]{"\u50f5\u5c38", "\u5965\u7279\u66fc", "\u706b\u67f4\u4eba", "\u4e09\u56fd", "\u897f\u6e38",
                "\u795e\u5947\u5b9d\u8d1d"};
    }

    /**
     * Gives the inner navigator adapter read access to mNavigator.
     */
    public static final CommonNavigator access$getMNavigator$p(AppCommonIndicatorFragment appCommonIndicatorFragment) {
        return appCommonIndicatorFragment.mNavigator;
    }

    /**
     * Gives onTitleClick read access to title for the analytics label.
     */
    public static final String access$getTitle$p(AppCommonIndicatorFragment appCommonIndicatorFragment) {
        return appCommonIndicatorFragment.title;
    }

    // 随机取一个搜索框提示词
    private final String getRandomHint() {
        // nextInt(6) yields 0 to 5, one index for each of the six entries in listHint.
        int nextInt = new Random().nextInt(6);
        return this.listHint[nextInt];
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@Nullable AnimationRefreshEvent animationRefreshEvent) {
        initDownStatus();
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public final void onEvent(@Nullable DownloadStatusEvent downloadStatusEvent) {
        initDownStatus();
    }

    @Subscribe
    public final void onEvent(@Nullable AppStartDownEvent appStartDownEvent) {
        initDownStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        // Layout supplying magicIndicator, fragmentContainer, actionBar and lineBottom, all used
        // through the binding.
        return Integer.valueOf(R.layout.fragment_home_common_indicator);
    }

    /**
     * Called once from onLazyInit before mainHttp; it must leave mPagerAdapter and loadService
     * set, because mainHttp and bindIndicator skip their work without them.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        // Without arguments the field defaults stay; with arguments, pageCode and title take the
        // bundle values even when those are null.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            String selectName = null;
            this.pageCode = arguments == null ? null : arguments.getString("pageCode");
            Bundle arguments2 = getArguments();
            this.title = arguments2 == null ? null : arguments2.getString("title");
            Bundle arguments3 = getArguments();
            if (arguments3 != null) {
                selectName = arguments3.getString("selectSelling");
            }
            this.selectName = selectName;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        this.mNavigator = commonNavigator;
        BamenNavigatorAdapter bamenNavigatorAdapter = new BamenNavigatorAdapter();
        this.mNavigatorAdapter = bamenNavigatorAdapter;
        if (commonNavigator != null) {
            commonNavigator.setAdapter(bamenNavigatorAdapter);
        }
        HomeIndicatorBinding s2 = getBinding();
        MagicIndicator magicIndicator2 = s2 == null ? null : s2.magicIndicator;
        if (magicIndicator2 != null) {
            magicIndicator2.setNavigator(this.mNavigator);
        }
        CommonNavigator commonNavigator2 = this.mNavigator;
        LinearLayout titleContainer = commonNavigator2 == null ? null : commonNavigator2.getTitleContainer();
        if (titleContainer != null) {
            // Dividers between titles, inset by 15dp converted to pixels for the current display.
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        FragmentActivity activity = getActivity();
        if (!(activity == null || titleContainer == null)) {
            titleContainer.setDividerPadding(DensityUtils.dp2px(activity, 15.0f));
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Child fragment manager, so the pages are owned by this fragment rather than the
        // activity.
        this.mPagerAdapter = new FragmentListPagerAdapter(childFragmentManager);
        HomeIndicatorBinding s3 = getBinding();
        ViewPager viewPager = s3 == null ? null : s3.fragmentContainer;
        if (viewPager != null) {
            viewPager.setAdapter(this.mPagerAdapter);
        }
        HomeIndicatorBinding s4 = getBinding();
        ViewPager viewPager2 = s4 == null ? null : s4.fragmentContainer;
        if (viewPager2 != null) {
            // Keeps three pages on each side of the current one alive instead of recreating them
            // on swipe.
            viewPager2.setOffscreenPageLimit(3);
        }
        HomeIndicatorBinding s5 = getBinding();
        MagicIndicator magicIndicator3 = s5 == null ? null : s5.magicIndicator;
        HomeIndicatorBinding s6 = getBinding();
        // Links pager scrolling and selection to the indicator's titles and underline.
        ViewPagerHelper.bind(magicIndicator3, s6 == null ? null : s6.fragmentContainer);
        initLoadService();
        LoadService<?> loadService2 = this.loadService;
        if (loadService2 != null) {
            // Shows the pager straight away; the loading and result views come later from the
            // request callbacks.
            loadService2.showSuccess();
        }
        HomeIndicatorBinding s7 = getBinding();
        BamenActionBar bamenActionBar;
        ImageButton imageButton;
        if (s7 != null && (bamenActionBar = s7.actionBar) != null) {
            imageButton = bamenActionBar.getBackBtn();
        } else {
            imageButton = null;
        }
        if (imageButton != null) {
            // The back button is hidden on this page.
            imageButton.setVisibility(View.GONE);
        }
        HomeIndicatorBinding s8 = getBinding();
        if (s8 != null) {
            BamenActionBar actionBar = s8.actionBar;
            if (actionBar != null) {
                // The title is applied before the empty check, so a null or empty title still
                // reaches the action bar but skips all button setup below, including the first
                // initDownStatus call.
                actionBar.setMiddleTitle(this.title, R.color.black_000000);
            }
        }
        if (TextUtils.isEmpty(this.title)) {
            return;
        }
        String title = this.title;
        // The search button is added only for titles containing MOD, such as the default MOD.
        if (title != null && title.contains("MOD")) {
            HomeIndicatorBinding s9 = getBinding();
            if (s9 != null) {
                BamenActionBar actionBar = s9.actionBar;
                if (actionBar != null) {
                    actionBar.setRightBtn2Resource(R.drawable.search_black);
                }
            }
            HomeIndicatorBinding s10 = getBinding();
            if (s10 != null) {
                BamenActionBar actionBar = s10.actionBar;
                if (actionBar != null) {
                    ImageButton rightBtn2 = actionBar.getRightBtn2();
                    if (rightBtn2 != null) {
                        rightBtn2.setOnClickListener(view -> onSearchClick(this, view));
                    }
                }
            }
        }
        HomeIndicatorBinding s11 = getBinding();
        if (s11 != null) {
            BamenActionBar actionBar = s11.actionBar;
            if (actionBar != null) {
                // Download-manager button; SafeClickListener wraps its click that opens
                // DownloadManagerActivity.
                actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
            }
        }
        HomeIndicatorBinding s12 = getBinding();
        if (s12 != null) {
            BamenActionBar actionBar = s12.actionBar;
            if (actionBar != null) {
                ImageView rightBtn = actionBar.getRightBtn();
                if (rightBtn != null) {
                    rightBtn.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(@Nullable View view) {
                            AppCommonIndicatorFragment.this.startActivity(new Intent(AppCommonIndicatorFragment.this.getContext(), DownloadManagerActivity.class));
                        }
                    });
                }
            }
        }
        // Applies the current download status once at setup, before any event arrives.
        initDownStatus();
    }

    /**
     * Logs a search event when a context exists, then opens the search screen with a random hint
     * under the hintString extra.
     */
    public static final void onSearchClick(AppCommonIndicatorFragment appCommonIndicatorFragment, View view) {
        Context context = appCommonIndicatorFragment.getContext();
        if (context != null) {
            TalkingDataBuilder.onEventWithParam(context, "MOD\u7ba1\u7406\u5668_\u641c\u7d22", "\u641c\u7d22\u6846\u641c\u7d22");
        }
        appCommonIndicatorFragment.startActivity(new Intent(appCommonIndicatorFragment.getContext(), BmSearchActivity.class).putExtra("hintString", appCommonIndicatorFragment.getRandomHint()));
    }

    /**
     * Wraps the pager in a LoadSir service whose retry handler reruns the request through
     * onLoadServiceReload.
     */
    private final void initLoadService() {
        LoadSir sir = LoadSir.getDefault();
        HomeIndicatorBinding binding = getBinding();
        this.loadService = sir.register(binding == null ? null : binding.fragmentContainer, view -> onLoadServiceReload(this, view));
    }

    /**
     * Retry path: shows loading and observes a fresh indicator list, whose result goes to
     * onIndicatorReloaded; with a null pageCode the loading view stays up.
     */
    public static final void onLoadServiceReload(AppCommonIndicatorFragment appCommonIndicatorFragment, View view) {
        LoadService loadService2 = appCommonIndicatorFragment.loadService;
        if (loadService2 != null) {
            loadService2.showCallback(LoadingCallback.class);
        }
        String pageCode = appCommonIndicatorFragment.pageCode;
        if (pageCode != null) {
            appCommonIndicatorFragment.getAppCommonIndicatorVM().getIndicatorList(pageCode).observe(appCommonIndicatorFragment, entity -> onIndicatorReloaded(appCommonIndicatorFragment, entity));
        }
    }

    @Override
    public void onLazyInit() {
        // View setup must come before the request because mainHttp needs mPagerAdapter.
        initView();
        mainHttp();
    }

    /**
     * Requests at most once per instance; isHttp is set before the pageCode check, so a null
     * pageCode still counts as done.
     */
    public final void mainHttp() {
        if (this.mPagerAdapter != null && !this.isHttp) {
            this.isHttp = true;
            String pageCode = this.pageCode;
            if (pageCode != null) {
                getAppCommonIndicatorVM().getIndicatorList(pageCode).observe(this, entity -> onIndicatorLoaded(this, entity));
            }
        }
    }

    /**
     * Shows loading, then bindIndicator replaces it with success, empty, error or no-network
     * depending on the result and connectivity.
     */
    public static final void onIndicatorReloaded(AppCommonIndicatorFragment appCommonIndicatorFragment, BmIndicatorEntity bmIndicatorEntity) {
        LoadService loadService2 = appCommonIndicatorFragment.loadService;
        if (loadService2 != null) {
            loadService2.showCallback(LoadingCallback.class);
        }
        appCommonIndicatorFragment.bindIndicator(bmIndicatorEntity);
    }

    /**
     * Same handling as onIndicatorReloaded, used for the first load from mainHttp.
     */
    public static final void onIndicatorLoaded(AppCommonIndicatorFragment appCommonIndicatorFragment, BmIndicatorEntity bmIndicatorEntity) {
        LoadService loadService2 = appCommonIndicatorFragment.loadService;
        if (loadService2 != null) {
            loadService2.showCallback(LoadingCallback.class);
        }
        appCommonIndicatorFragment.bindIndicator(bmIndicatorEntity);
    }

    /**
     * Only the first template is read. If its data has exactly one entry, that entry's sub-tabs
     * become pages and titles; otherwise the data entries do. Example: data [A] where A has subTab
     * [x, y] gives pages x and y; data [A, B] gives pages A and B.
     */
    private final void bindIndicator(BmIndicatorEntity bmIndicatorEntity) {
        // Without the load service a result is dropped, with no view change.
        if (this.loadService == null) {
            return;
        }
        if (bmIndicatorEntity != null && !ObjectUtils.Companion.isEmpty(bmIndicatorEntity.getTemplates())) {
            LoadService<?> loadService2 = this.loadService;
            if (loadService2 != null) {
                loadService2.showSuccess();
            }
            // Must be set before addFragments, which copies it into each page's tdCodeName and
            // tab_name.
            this.tdStatisticsType = this.title;
            HomeIndicatorBinding binding = getBinding();
            FrameLayout frameLayout = binding == null ? null : binding.magicIndicator;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }
            List<BmIndicatorTemplates> templates = bmIndicatorEntity.getTemplates();
            BmIndicatorTemplates bmIndicatorTemplates;
            // Only the first template's data list is used for tabs.
            List<BmIndicatorChildEntity> data = (templates == null || (bmIndicatorTemplates = templates.get(0)) == null) ? null : bmIndicatorTemplates.getData();
            if (data != null) {
                List<BmIndicatorTemplates> templates2 = bmIndicatorEntity.getTemplates();
                BmIndicatorTemplates bmIndicatorTemplates2;
                List<BmIndicatorChildEntity> data2;
                // True only when data has exactly one entry; zero or several entries fall through
                // to the multi-entry branch below.
                boolean singleTab = !(templates2 == null || (bmIndicatorTemplates2 = templates2.get(0)) == null || (data2 = bmIndicatorTemplates2.getData()) == null || data2.size() != 1);
                // 只有一个一级栏目时，以它的子栏目作为标签
                if (singleTab) {
                    List<BmIndicatorTemplates> templates3 = bmIndicatorEntity.getTemplates();
                    BmIndicatorTemplates bmIndicatorTemplates3;
                    List<BmIndicatorChildEntity> data3;
                    BmIndicatorChildEntity bmIndicatorChildEntity;
                    // The sub-tabs of that single entry become the pages.
                    List<BmIndicatorChildEntity> list = (templates3 == null || (bmIndicatorTemplates3 = templates3.get(0)) == null || (data3 = bmIndicatorTemplates3.getData()) == null || (bmIndicatorChildEntity = data3.get(0)) == null) ? null : bmIndicatorChildEntity.getSubTab();
                    addFragments(list, bmIndicatorEntity);
                    FragmentListPagerAdapter fragmentListPagerAdapter = this.mPagerAdapter;
                    if (fragmentListPagerAdapter != null) {
                        fragmentListPagerAdapter.setFragments(this.fragments);
                    }
                    BamenNavigatorAdapter bamenNavigatorAdapter = this.mNavigatorAdapter;
                    if (bamenNavigatorAdapter != null) {
                        List<BmIndicatorTemplates> templates4 = bmIndicatorEntity.getTemplates();
                        BmIndicatorTemplates bmIndicatorTemplates4;
                        List<BmIndicatorChildEntity> data4;
                        BmIndicatorChildEntity bmIndicatorChildEntity2;
                        // Titles come from the same sub-tab list, so title positions line up with
                        // page positions.
                        bamenNavigatorAdapter.updateItems((templates4 == null || (bmIndicatorTemplates4 = templates4.get(0)) == null || (data4 = bmIndicatorTemplates4.getData()) == null || (bmIndicatorChildEntity2 = data4.get(0)) == null) ? null : bmIndicatorChildEntity2.getSubTab());
                    }
                    HomeIndicatorBinding pagerBinding = getBinding();
                    ViewPager viewPager = pagerBinding == null ? null : pagerBinding.fragmentContainer;
                    if (viewPager == null) {
                        return;
                    }
                    // index was set by addFragments when a plain list item's name matched
                    // selectName.
                    viewPager.setCurrentItem(this.index);
                    return;
                }
            }
            ObjectUtils.Companion companion2 = ObjectUtils.Companion;
            List<BmIndicatorTemplates> templates5 = bmIndicatorEntity.getTemplates();
            BmIndicatorTemplates bmIndicatorTemplates6;
            List<BmIndicatorChildEntity> data7 = (templates5 == null || (bmIndicatorTemplates6 = templates5.get(0)) == null) ? null : bmIndicatorTemplates6.getData();
            // Reached when data is null or has other than one entry; if isNotEmpty rejects data,
            // nothing is added even though the success view is already shown.
            if (companion2.isNotEmpty(data7)) {
                List<BmIndicatorTemplates> templates6 = bmIndicatorEntity.getTemplates();
                BmIndicatorTemplates bmIndicatorTemplates7;
                List<BmIndicatorChildEntity> data8 = (templates6 == null || (bmIndicatorTemplates7 = templates6.get(0)) == null) ? null : bmIndicatorTemplates7.getData();
                addFragments(data8, bmIndicatorEntity);
                FragmentListPagerAdapter fragmentListPagerAdapter2 = this.mPagerAdapter;
                if (fragmentListPagerAdapter2 != null) {
                    fragmentListPagerAdapter2.setFragments(this.fragments);
                }
                BamenNavigatorAdapter bamenNavigatorAdapter2 = this.mNavigatorAdapter;
                if (bamenNavigatorAdapter2 != null) {
                    List<BmIndicatorTemplates> templates7 = bmIndicatorEntity.getTemplates();
                    BmIndicatorTemplates bmIndicatorTemplates8;
                    bamenNavigatorAdapter2.updateItems((templates7 == null || (bmIndicatorTemplates8 = templates7.get(0)) == null) ? null : bmIndicatorTemplates8.getData());
                }
                HomeIndicatorBinding pagerBinding = getBinding();
                ViewPager viewPager2 = pagerBinding == null ? null : pagerBinding.fragmentContainer;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(this.index);
                }
            }
        } else if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            // With the network available, an existing templates list of size 0 shows the empty
            // view, while a null entity or null templates shows the error view.
            if (bmIndicatorEntity != null && bmIndicatorEntity.getTemplates() != null) {
                List<BmIndicatorTemplates> templates8 = bmIndicatorEntity.getTemplates();
                if (templates8 != null && templates8.size() == 0) {
                    LoadService<?> loadService3 = this.loadService;
                    if (loadService3 != null) {
                        loadService3.showCallback(EmptyCallback.class);
                    }
                    return;
                }
            }
            LoadService<?> loadService4 = this.loadService;
            if (loadService4 != null) {
                loadService4.showCallback(ErrorCallback.class);
            }
        } else {
            // Offline: the no-network view is shown, and its retry runs onLoadServiceReload.
            LoadService<?> loadService5 = this.loadService;
            if (loadService5 != null) {
                loadService5.showCallback(NoNetworkCallback.class);
            }
        }
    }

    /**
     * Appends one page per item. Items with sub-tabs open AppCommonInsicatorTwoFragment with those
     * sub-tabs. Other items open AppCommonListFragment, with arguments chosen by pageCode. A null
     * list adds nothing.
     */
    private final void addFragments(List<BmIndicatorChildEntity> list, BmIndicatorEntity bmIndicatorEntity) {
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Bundle bundle = new Bundle();
                // Entries with sub-tabs get a nested tab page carrying the item's own code; they
                // never update index.
                if (ObjectUtils.Companion.isNotEmpty(list.get(i).getSubTab())) {
                    bundle.putString("tdCodeName", this.tdStatisticsType);
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.tdStatisticsType);
                    sb.append('_');
                    sb.append(list.get(i).getName());
                    // tab_name is tdStatisticsType, an underscore and the item name, for example
                    // MOD_A for title MOD and item A.
                    bundle.putString("tab_name", sb.toString());
                    bundle.putString("code", list.get(i).getCode());
                    // The sub-tab list is cast to ArrayList for the bundle, so getSubTab must
                    // return an ArrayList or this throws ClassCastException.
                    bundle.putParcelableArrayList("jump_tab_commoninsicator", (ArrayList) list.get(i).getSubTab());
                    this.fragments.add(AppCommonInsicatorTwoFragment.Companion.newInstance(bundle));
                } else {
                    HomeIndicatorBinding binding = getBinding();
                    String templateCode = null;
                    View view = binding == null ? null : binding.lineBottom;
                    if (view != null) {
                        // The line under the indicator is shown as soon as any plain list page is
                        // added.
                        view.setVisibility(View.VISIBLE);
                    }
                    String pageCode = this.pageCode;
                    // kaifu pages pass targetId as the keyword; share pages and all others pass
                    // dataId and filter. Only kaifu and share also name a request type under
                    // jump_common_ohter_list_http.
                    if (Intrinsics.areEqual(pageCode, "kaifu")) {
                        bundle.putString("jump_common_list_keyword", list.get(i).getTargetId());
                        bundle.putString("jump_common_ohter_list_http", "kaifu");
                    } else if (Intrinsics.areEqual(pageCode, "share")) {
                        bundle.putInt("manage_dataid", list.get(i).getDataId());
                        bundle.putString("jump_common_list_filter", list.get(i).getFilter());
                        bundle.putString("jump_common_ohter_list_http", "shareapp");
                    } else {
                        bundle.putInt("manage_dataid", list.get(i).getDataId());
                        bundle.putString("jump_common_list_filter", list.get(i).getFilter());
                    }
                    bundle.putString("tdCodeName", this.tdStatisticsType);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.tdStatisticsType);
                    sb2.append('_');
                    sb2.append(list.get(i).getName());
                    bundle.putString("tab_name", sb2.toString());
                    if (bmIndicatorEntity != null) {
                        List<BmIndicatorTemplates> templates = bmIndicatorEntity.getTemplates();
                        if (templates != null) {
                            BmIndicatorTemplates bmIndicatorTemplates = templates.get(0);
                            if (bmIndicatorTemplates != null) {
                                templateCode = bmIndicatorTemplates.getCode();
                            }
                        }
                        // code here is the first template's code, not the item's own code as on
                        // sub-tab pages, and it is put only when the entity is non-null.
                        bundle.putString("code", templateCode);
                    }
                    // index is the item's position in this list; if several items share
                    // selectName, the last one wins.
                    if (!TextUtils.isEmpty(this.selectName) && Intrinsics.areEqual(this.selectName, list.get(i).getName())) {
                        this.index = i;
                    }
                    this.fragments.add(AppCommonListFragment.Factory.newInstance(bundle));
                }
            }
        }
    }

    /**
     * Passes the action bar, or null when there is no binding, to AppStatusHelper; initView and
     * all three event handlers route through here.
     */
    private final void initDownStatus() {
        HomeIndicatorBinding binding = getBinding();
        AppStatusHelper.updateDownloadStatus(binding != null ? binding.actionBar : null);
    }

    /**
     * Builds the tab titles and the underline for the CommonNavigator from items; as an inner
     * class it reaches the fragment's navigator, activity and binding.
     */
    public final class BamenNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Same list that produced the pages; updateItems replaces it as a whole.
         */
        @Nullable
        private List<BmIndicatorChildEntity> items;

        public BamenNavigatorAdapter() {
        }

        @Nullable
        public final List<BmIndicatorChildEntity> getItems() {
            return this.items;
        }

        /**
         * Unlike updateItems, this does not refresh the navigator.
         */
        public final void setItems(@Nullable List<BmIndicatorChildEntity> list) {
            this.items = list;
        }

        public final void updateItems(@Nullable List<BmIndicatorChildEntity> list) {
            this.items = list;
            CommonNavigator access$getMNavigator$p = AppCommonIndicatorFragment.access$getMNavigator$p(AppCommonIndicatorFragment.this);
            if (access$getMNavigator$p != null) {
                // Four or fewer titles share the width evenly in adjust mode; five or more become
                // a scrollable strip. For example, three sub-tabs turn adjust mode on.
                access$getMNavigator$p.setAdjustMode(getCount() <= 4);
            }
            // Rebuilds the title views and the indicator through getTitleView and getIndicator.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            List<BmIndicatorChildEntity> list = this.items;
            // Null items count as zero tabs.
            return (list == null || list == null) ? 0 : list.size();
        }

        @Override
        @NotNull
        public IPagerTitleView getTitleView(@NotNull Context context, int i) {
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            List<BmIndicatorChildEntity> list = this.items;
            // Without an activity the title view is returned blank, with no text, colors or click
            // listener.
            if (list != null && AppCommonIndicatorFragment.this.getActivity() != null) {
                List<BmIndicatorChildEntity> list2 = this.items;
                BmIndicatorChildEntity bmIndicatorChildEntity;
                titleView.setText((list2 == null || (bmIndicatorChildEntity = list2.get(i)) == null) ? null : bmIndicatorChildEntity.getName());
                titleView.setTextSize(14.0f);
                FragmentActivity activity = AppCommonIndicatorFragment.this.getActivity();
                if (activity != null) {
                    titleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_909090));
                    titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
                }
                AppCommonIndicatorFragment appCommonIndicatorFragment = AppCommonIndicatorFragment.this;
                // The click passes position i, so the pager and the analytics label use the same
                // index.
                titleView.setOnClickListener(view -> onTitleClick(appCommonIndicatorFragment, i, this, view));
            }
            return titleView;
        }

        /**
         * Moves the pager to page i, then logs a tab click labelled with the fragment title and
         * the tab name, for example MOD_A. A null items list or a null entry appends null, giving
         * MOD_null.
         */
        public static final void onTitleClick(AppCommonIndicatorFragment appCommonIndicatorFragment, int i, BamenNavigatorAdapter bamenNavigatorAdapter, View view) {
            HomeIndicatorBinding binding = appCommonIndicatorFragment.getBinding();
            String name = null;
            ViewPager viewPager = binding == null ? null : binding.fragmentContainer;
            if (viewPager != null) {
                viewPager.setCurrentItem(i);
            }
            FragmentActivity activity = appCommonIndicatorFragment.getActivity();
            if (activity != null) {
                TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
                StringBuilder sb = new StringBuilder();
                sb.append(AppCommonIndicatorFragment.access$getTitle$p(appCommonIndicatorFragment));
                sb.append('_');
                List<BmIndicatorChildEntity> items = bamenNavigatorAdapter.items;
                if (items != null) {
                    BmIndicatorChildEntity bmIndicatorChildEntity = items.get(i);
                    if (bmIndicatorChildEntity != null) {
                        name = bmIndicatorChildEntity.getName();
                    }
                }
                sb.append(name);
                companion.onEventWithParam(activity, "Tab\u680f\u76ee\u70b9\u51fb", sb.toString());
            }
        }

        /**
         * Rounded underline in main_color that accelerates at its start edge and decelerates at
         * its end edge while moving between tabs.
         */
        @Override
        @NotNull
        public IPagerIndicator getIndicator(@NotNull Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
            linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            linePagerIndicator.setRoundRadius(10.0f);
            // The line uses the fixed 20dp width set below rather than the title
            // width.
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 20.0f));
            Integer[] numArr = new Integer[1];
            FragmentActivity activity = AppCommonIndicatorFragment.this.getActivity();
            // Without an activity, the single color entry is null.
            numArr[0] = activity == null ? null : Integer.valueOf(ContextCompat.getColor(activity, R.color.main_color));
            linePagerIndicator.setColors(numArr);
            return linePagerIndicator;
        }
    }

    /**
     * Holds newInstance; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final AppCommonIndicatorFragment newInstance(@Nullable Bundle bundle) {
            AppCommonIndicatorFragment appCommonIndicatorFragment = new AppCommonIndicatorFragment();
            appCommonIndicatorFragment.setArguments(bundle);
            return appCommonIndicatorFragment;
        }
    }
}

/*
 * Shows a pushed notice: the message id from the launching intent is sent to the view model, the
 * returned notice fills the title and text, and a paged app list is then loaded under it. initView
 * sets up the LoadSir overlay, action bar and load-more adapter, then requests the detail. observe
 * routes six view-model streams into loadSuccess, loadMoreEnd, loadMoreFail, showNoDataView,
 * showErrorView and the detail handler. The detail handler stores the data id on the view model
 * before its first refresh. Download progress and exception callbacks are passed on to the
 * adapter.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails;
import app.ui.binding.ActivityGoodGamePushBinding;
import app.center.adapter.AppColumnListAdapter;
import com.torvenix.pellanix.appcenter.vm.GoodGamePushVM;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.ui.widget2.CustomLoadMoreView;
import com.torvenix.pellanix.common.utils.ContentUtils;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.downframework.data.entity.AppInfo;
import app.download.okhttp.CommonUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/appCenter/GoodGamePushActivity")
public final class GoodGamePushActivity extends com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity<app.ui.binding.ActivityGoodGamePushBinding> implements com.torvenix.pellanix.basecommons.base.interfaces.BaseLoadPageContract.View {
    /**
     * Intent extra key that the message id is read from in initView.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String MSG_ID = "id";
    /**
     * Overlay that swaps the list area between loading, empty, error, no-network and content
     * states; it stays null until initView registers it, so every state switch checks for null
     * first.
     */
    @org.jetbrains.annotations.Nullable()
    public com.kingja.loadsir.core.LoadService<?> mLoadSir;
    @org.jetbrains.annotations.Nullable()
    public app.center.adapter.AppColumnListAdapter mAdapter;
    /**
     * Message id from the intent, or null when the extra is absent; requestDetailData sends an
     * empty string in that case.
     */
    @org.jetbrains.annotations.Nullable()
    public java.lang.String mMsgId;
    /**
     * View model scoped to this activity, created on the first getValue; the store and factory
     * getters are only called at that point, not in the constructor.
     */
    @org.jetbrains.annotations.NotNull()
    public final kotlin.Lazy goodGameVm$delegate;
    
    public GoodGamePushActivity() {
        super();
        ViewModelFactoryGetter factoryProducer = new ViewModelFactoryGetter(this);
        goodGameVm$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GoodGamePushVM.class), new ViewModelStoreGetter(this), factoryProducer);
    }
    
    private final com.torvenix.pellanix.appcenter.vm.GoodGamePushVM getGoodGameVm() {
        return (GoodGamePushVM) goodGameVm$delegate.getValue();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.Integer getLayoutId() {
        return R.layout.activity_good_game_push;
    }
    
    @java.lang.Override()
    public void initView() {
        LoadSir loadSir = LoadSir.getDefault();
        ActivityGoodGamePushBinding rootBinding = getBinding();
        RecyclerView recyclerView = null;
        // Retry on any LoadSir state view goes to onRetryClick, which shows loading and refreshes
        // the list.
        mLoadSir = loadSir.register(rootBinding != null ? rootBinding.recyclerView : null, view -> onRetryClick(this, view));
        ActivityGoodGamePushBinding titleBinding = getBinding();
        if (titleBinding != null) {
            BamenActionBar actionBar = titleBinding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
                actionBar.setMiddleTitle(getString(R.string.bm_good_game_push_page));
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
        Intent intent = getIntent();
        mMsgId = intent != null ? intent.getStringExtra(MSG_ID) : null;
        String pageName = getString(R.string.bm_good_game_push_page);
        // The adapter starts with no items; the page name is passed in along with the list.
        AppColumnListAdapter adapter = new AppColumnListAdapter(null, pageName);
        this.mAdapter = adapter;
        if (adapter != null) {
            // Scrolling to the end of the list calls loadMore for the next page.
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMoreRequested(this));
            adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        }
        ActivityGoodGamePushBinding listBinding = getBinding();
        RecyclerView list;
        if (listBinding != null) {
            list = listBinding.recyclerView;
        } else {
            list = null;
        }
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        ActivityGoodGamePushBinding adapterBinding = getBinding();
        if (adapterBinding != null) {
            recyclerView = adapterBinding.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(this.mAdapter);
        }
        // Only the detail is requested here; the app list is fetched after the detail arrives.
        requestDetailData();
    }
    
    @java.lang.Override()
    public void observe() {
        // Each stream reaches the static helper whose parameter type matches its value: lists go
        // to loadSuccess, Unit to loadMoreEnd, String to showErrorView and NoticeDetails to the
        // detail handler.
        getGoodGameVm().getAppList().observe(this, value -> onChanged(this, value));
        getGoodGameVm().getNoticeDetail().observe(this, value -> onChanged(this, value));
        getGoodGameVm().getLoadMoreFail().observe(this, value -> onLoadMoreFail(this, value));
        getGoodGameVm().getNoData().observe(this, value -> onNoData(this, value));
        getGoodGameVm().getLoadMoreEnd().observe(this, value -> onChanged(this, value));
        getGoodGameVm().getErrorMessage().observe(this, value -> onChanged(this, value));
    }
    
    @java.lang.Override()
    public void loadData() {
        // the detail request is started from initView
    }
    
    private final void requestDetailData() {
        GoodGamePushVM viewModel = getGoodGameVm();
        String msgId = mMsgId;
        viewModel.requestDetail(msgId == null ? "" : msgId);
    }
    
    /**
     * Page one replaces the list and shows content; a later page is appended only when it is not
     * empty. A first page with fewer than 10 items ends load-more at once, for example 7 items
     * gives loadMoreEnd(true). Every other case calls loadMoreComplete, including a short later
     * page such as 3 items on page 2, so the end there comes from the loadMoreEnd stream.
     */
    private final void loadSuccess(boolean isRefresh, java.util.List<com.torvenix.pellanix.basecommons.bean.AppInfoEntity> data) {
        // Results that arrive before initView has built the adapter are dropped.
        if (this.mAdapter == null) {
            return;
        }
        if (isRefresh) {
            LoadService<?> service = mLoadSir;
            if (service != null) {
                service.showSuccess();
            }
            BaseQuickAdapter<?, ?> adapter = this.mAdapter;
            if (adapter != null) {
                this.mAdapter.setNewInstance(data);
            }
        } else if (data != null && !data.isEmpty()) {
            BaseQuickAdapter<?, ?> adapter = this.mAdapter;
            if (adapter != null) {
                this.mAdapter.addData((Collection) data);
            }
        }
        // A null page counts as size 0, so a null first page also ends load-more.
        int size = data != null ? data.size() : 0;
        if (isRefresh && size < 10) {
            BaseQuickAdapter<?, ?> adapter = this.mAdapter;
            if (adapter != null) {
                BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.loadMoreEnd(isRefresh);
                }
            }
        } else {
            BaseQuickAdapter<?, ?> adapter = this.mAdapter;
            if (adapter != null) {
                BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.loadMoreComplete();
                }
            }
        }
    }
    
    @java.lang.Override()
    public void handleAppDelete(@org.jetbrains.annotations.Nullable()
    java.lang.Object obj) {
        // A value that is not an AppInfo is passed to the adapter as null.
        AppInfo info = obj instanceof AppInfo ? (AppInfo) obj : null;
        AppColumnListAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.updateProgress(info);
        }
    }
    
    @java.lang.Override()
    public void handleExcption(@org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        AppInfo info;
        if (obj instanceof AppInfo) {
            info = (AppInfo) obj;
        } else {
            info = null;
        }
        // A missing AppInfo is checked as id 0L; the adapter is told only when
        // CommonUtils.isValidId accepts the id.
        if (CommonUtils.isValidId(info != null ? info.getAppid() : 0L)) {
            AppColumnListAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.showException(info);
            }
        }
    }
    
    @java.lang.Override()
    public int updateProgress(@org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        // The cast is unchecked, so an argument of any other type throws ClassCastException before
        // the superclass runs.
        AppInfo info = (AppInfo) obj;
        if (CommonUtils.isValidId(info.getAppid())) {
            AppColumnListAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.updateProgress(info);
            }
        }
        // The adapter is updated first, and the superclass result is then returned as the
        // callback's value.
        return super.updateProgress(obj);
    }
    
    private final void loadMore() {
        BaseQuickAdapter<?, ?> adapter = this.mAdapter;
        BaseLoadMoreModule loadMoreModule;
        if (adapter != null) {
            loadMoreModule = adapter.getLoadMoreModule();
        } else {
            loadMoreModule = null;
        }
        if (loadMoreModule != null) {
            // Load-more is turned back on before the next page is requested, undoing the
            // switch-off in refresh.
            loadMoreModule.setEnableLoadMore(true);
        }
        getGoodGameVm().loadMore();
    }
    
    private final void refresh() {
        BaseQuickAdapter<?, ?> adapter = this.mAdapter;
        BaseLoadMoreModule loadMoreModule;
        if (adapter != null) {
            loadMoreModule = adapter.getLoadMoreModule();
        } else {
            loadMoreModule = null;
        }
        if (loadMoreModule != null) {
            // Load-more is switched off so scrolling cannot request a next page while page one is
            // being fetched.
            loadMoreModule.setEnableLoadMore(false);
        }
        getGoodGameVm().refresh();
    }
    
    @java.lang.Override()
    public void showNoDataView() {
        LoadService<?> service = mLoadSir;
        if (service != null) {
            service.showCallback(EmptyCallback.class);
        }
    }
    
    @java.lang.Override()
    public void showLoadingView() {
        LoadService<?> service = mLoadSir;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }
    }
    
    @java.lang.Override()
    public void showErrorView(@org.jetbrains.annotations.Nullable()
    java.lang.String msg) {
        // The message text is not used; with no network the no-network state is shown, otherwise
        // the empty state.
        if (!NetworkUtils.Companion.isNetworkAvailable()) {
            LoadService<?> service = mLoadSir;
            if (service != null) {
                service.showCallback(NoNetworkCallback.class);
            }
        } else {
            LoadService<?> service = mLoadSir;
            if (service != null) {
                service.showCallback(EmptyCallback.class);
            }
        }
    }
    
    @java.lang.Override()
    public void loadMoreFail() {
        BaseQuickAdapter<?, ?> adapter = this.mAdapter;
        if (adapter != null) {
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.loadMoreFail();
            }
        }
    }
    
    @java.lang.Override()
    public void loadMoreEnd() {
        BaseQuickAdapter<?, ?> adapter = this.mAdapter;
        if (adapter != null) {
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.loadMoreEnd();
            }
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getClassName() {
        // Reports the localized page title as this screen's name.
        return getString(R.string.bm_good_game_push_page);
    }
    
    /**
     * Retry does not request the detail again; the refresh uses whatever data id the view model
     * already holds.
     */
    public static final void onRetryClick(GoodGamePushActivity activity, View view) {
        LoadService service = activity.mLoadSir;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }
        activity.refresh();
    }
    
    public static final void onBackClick(GoodGamePushActivity activity, View view) {
        activity.onBackPressed();
    }
    
    public static final void onLoadMoreRequested(GoodGamePushActivity activity) {
        activity.loadMore();
    }
    
    public static final void onNoData(GoodGamePushActivity activity, Unit value) {
        activity.showNoDataView();
    }
    
    public static final void onLoadMoreFail(GoodGamePushActivity activity, Unit value) {
        activity.loadMoreFail();
    }
    
    /**
     * Whether this is a refresh depends on the view model's page number: page 1 replaces the list
     * and page 3 appends. The value is copied to a mutable list so the adapter does not get the
     * LiveData's own list. A null list is ignored.
     */
    public static final void onChanged(GoodGamePushActivity activity, List list) {
        if (list != null) {
            activity.loadSuccess(activity.getGoodGameVm().getPageNum() == 1, CollectionsKt.toMutableList((Collection) list));
        }
    }
    
    public static final void onChanged(GoodGamePushActivity activity, Unit value) {
        activity.loadMoreEnd();
    }
    
    public static final void onChanged(GoodGamePushActivity activity, String msg) {
        activity.showErrorView(msg);
    }
    
    public static final void onChanged(GoodGamePushActivity activity, NoticeDetails details) {
        if (details != null) {
            // The data id is stored as text, and the list queries that follow use it, so it has to
            // be set before refresh.
            activity.getGoodGameVm().setDataId(String.valueOf(details.getDataId()));
            ActivityGoodGamePushBinding titleBinding = activity.getBinding();
            if (titleBinding != null) {
                BamenActionBar actionBar = titleBinding.actionBar;
                // The action bar keeps its default page title when the notice title is null or
                // empty.
                if (actionBar != null && !TextUtils.isEmpty(details.getTitle())) {
                    actionBar.setMiddleTitle(details.getTitle());
                }
            }
            ActivityGoodGamePushBinding contentBinding = activity.getBinding();
            if (contentBinding != null) {
                TextView content = contentBinding.tvContent;
                if (content != null && !TextUtils.isEmpty(details.getContent())) {
                    // ContentUtils formats the notice body before it is shown; an empty body
                    // leaves the text view as it was.
                    content.setText(ContentUtils.Companion.format(details.getContent()));
                }
            }
            // The loading state is shown before the list refresh that fills it.
            activity.showLoadingView();
            activity.refresh();
        } else {
            // A null detail shows the error state, and no list refresh is started.
            LoadService service = activity.mLoadSir;
            if (service != null) {
                service.showCallback(ErrorCallback.class);
            }
        }
    }
}

/*
 * Shows a paged list of income records, backed by a PagedListTask ViewModel that the activity
 * obtains through ViewModelLazy. initView wires up the list, pull-to-refresh and a LoadSir state
 * view, then starts the first refresh. observe routes the ViewModel's data, error, end, failure
 * and empty signals into the adapter's load-more module and the state view. Pull-to-refresh and
 * the adapter's bottom load-more both go through the ViewModel and report back on the same data
 * LiveData, so the ViewModel's page number decides whether results replace or extend the list.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import android.graphics.Color;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.NetworkUtils;
import app.common.welfare.view.adapter.IncomeDetailsAdapter;
import app.usercenter.binding.ActivityIncomeDetailsBinding;
import app.rebate.viewmodel.PagedListTask;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * 收入明细
 */
public final class IncomeDetailsActivity extends BmBaseActivity<ActivityIncomeDetailsBinding> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener{

    public IncomeDetailsAdapter mAdapter = new IncomeDetailsAdapter();
    /**
     * State view wrapping the refresh layout. It stays null until initView registers it, which is
     * why every use checks for null.
     */
    public LoadService loadService;
    /**
     * The ViewModel is created on the first getValue call from this activity's store and default
     * factory. Every getViewModel call then returns that same instance, and it survives
     * configuration changes.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PagedListTask.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));
    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.income_details);
    }

    private final PagedListTask getViewModel() {
        return (PagedListTask)viewModel$delegate.getValue();
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_income_details;
    }

    @Override
    public void initView() {
        initActionBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ActivityIncomeDetailsBinding binding = getBinding();
        RecyclerView recyclerView = null;
        if (binding != null) {
            recyclerView = binding.recyclerView;
        }
        if (recyclerView != null){
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        ActivityIncomeDetailsBinding binding2 = getBinding();
        RecyclerView recyclerView2 = null;
        if (binding2 != null) {
            recyclerView2 = binding2.recyclerView;
        }
        if (recyclerView2 != null){
            recyclerView2.setAdapter(mAdapter);
        }
        ActivityIncomeDetailsBinding binding3 = getBinding();
        if (binding3 != null) {
            SmartRefreshLayout refreshLayout = binding3.refreshLayout;
            if (refreshLayout != null) {
                // Paging is handled by the adapter's load-more module set up below, so the refresh
                // layout only handles pull-down.
                refreshLayout.setEnableLoadMore(false);
            }
        }
        ActivityIncomeDetailsBinding binding4 = getBinding();
        if (binding4 != null) {
            SmartRefreshLayout refreshLayout = binding4.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(this);
            }
        }
        // Scrolling near the bottom asks the ViewModel for the next page; the result arrives
        // through the data observer in observe.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getViewModel().loadMore());
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        LoadSir instance = LoadSir.getDefault();
        ActivityIncomeDetailsBinding binding5 = getBinding();
        // The second argument runs when the user taps a LoadSir state view such as the error page:
        // it goes back to the loading view and restarts from the first page.
        loadService = instance.register(binding5 != null ? binding5.refreshLayout : null, view -> {
            if (loadService != null) {
                loadService.showCallback(LoadingCallback.class);
            }
            loadData();
        });
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        // Initial load; the loading view stays up until the data, error or empty observer replaces
        // it.
        loadData();

    }

    @Override
    public void loadData() {
        // Restarts paging from the first page; later pages come only from loadMore in the
        // adapter's load-more listener.
        getViewModel().refresh();
    }

    @Override
    public void observe() {
        getViewModel().getDataLiveData().observe(this, list -> {
            // onRefresh disables load-more during a pull-to-refresh, and it is re-enabled here
            // once any page arrives.
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            ActivityIncomeDetailsBinding binding = getBinding();
            if (binding != null) {
                SmartRefreshLayout refreshLayout = binding.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
            if (list != null) {
                // The first page replaces the list, later pages are appended
                if (getViewModel().getPage() == 1) {
                    if (loadService != null) {
                        loadService.showSuccess();
                    }
                    mAdapter.setNewInstance(CollectionsKt.toMutableList((Collection) list));
                } else {
                    mAdapter.addData((Collection) list);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // A page holds 10 items; a shorter page means there is nothing more to load
                if (list.size() < 10) {
                    // The end flag depends only on whether the whole list has fewer than 6 rows.
                    // Example: a first page of 4 rows gives loadMoreEnd(true), while a third page
                    // of 3 rows after 20 gives a total of 23 and loadMoreEnd(false).
                    if (mAdapter.getData().size() < 6) {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                } else if (list.size() == 10) {
                    // A full page may have more behind it, so the preload number is set to 6 and
                    // the next load starts before the user reaches the last row.
                    mAdapter.getLoadMoreModule().setPreLoadNumber(6);
                }
            }
        });
        getViewModel().getErrorLiveData().observe(this, state -> {
            // Any error swaps the whole screen for a state view: the no-network page when offline,
            // the generic error page otherwise. Tapping either one retries through the callback
            // passed to register in initView.
            if (!NetworkUtils.NetworkStatus.isConnected()) {
                if (loadService != null) {
                    loadService.showCallback(NoNetworkCallback.class);
                }
            } else {
                if (loadService != null) {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        });
        // End and failure signals only change the load-more footer, so rows that are already
        // loaded stay visible.
        getViewModel().getLoadMoreEndLiveData().observe(this, unit -> mAdapter.getLoadMoreModule().loadMoreEnd(true));
        getViewModel().getLoadMoreFailLiveData().observe(this, unit -> mAdapter.getLoadMoreModule().loadMoreFail());
        getViewModel().getEmptyLiveData().observe(this, unit -> LoadViewHelper.showEmptyWithStyle(loadService, "暂无收入明细", R.drawable.no_data_page, 1f, Color.WHITE));
    }

    private void initActionBar() {
        ActivityIncomeDetailsBinding binding = getBinding();
        BamenActionBar bamenActionBar = null;
        if (binding != null) {
            bamenActionBar = binding.actionBar;
        }
        if (bamenActionBar != null){
            bamenActionBar.setMiddleTitle(R.string.income_details,"#000000");
            bamenActionBar.setActionBarBackgroundColor("#ffffff");
            bamenActionBar.setBackBtnResource(R.drawable.back_black);

            if (bamenActionBar.getBackBtn() != null){
                bamenActionBar.getBackBtn().setOnClickListener(view -> finish());
            }
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Stops a bottom load-more from running alongside the refresh; the data observer turns it
        // back on when results arrive.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        getViewModel().refresh();
    }


    /**
     * Gives ViewModelLazy the activity's default factory, which is used when the ViewModel is
     * first created.
     */
    private static final class DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        private final ComponentActivity activity;

        DefaultFactoryGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @NotNull
        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Gives ViewModelLazy the activity's ViewModelStore, which holds the ViewModel instance.
     */
    private static final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        private final ComponentActivity activity;

        ViewModelStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @NotNull
        @Override
        public final ViewModelStore invoke() {
            return this.activity.getViewModelStore();
        }
    }
}

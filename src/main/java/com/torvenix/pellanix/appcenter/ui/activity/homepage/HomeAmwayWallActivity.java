/*
 * Shows a paged list of app entries in a two-column staggered grid, opened by route with an
 * optional pageCode extra. Each request goes through requestData, which asks the view model;
 * results come back through the LiveData observed in observe and land in onDataLoaded, which fills
 * or extends the adapter and switches the LoadSir state. pageNum and noMoreData are shared paging
 * state: reset, retry and refresh return to page 1, loadMore advances only after a successful
 * response, and onDataLoaded reads pageNum to tell a first page from an appended one. Tapping an
 * item routes to its post's jump URL.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import app.ui.binding.AbstractAmwayWallBinding;
import app.center.adapter.HomeAmwayWallAdapter;
import appcenter.vm.HomeAmwayWallVM;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.DeviceInfoUtil;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import ui.widget.SpaceItemDecoration;
import com.torvenix.pellanix.basecommons.utils.DisplayUtils;
import app.ui.widget2.CustomLoadMoreView;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;
import app.download.okhttp.NetworkUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Map;

@Route(path = "/appCenter/HomeAmwayWallActivity")
public final class HomeAmwayWallActivity extends BmBaseActivity<AbstractAmwayWallBinding> implements OnRefreshListener, OnItemClickListener {

    @Nullable
    public HomeAmwayWallVM viewModel;

    @Nullable
    public HomeAmwayWallAdapter adapter;

    /**
     * One-based index of the page last requested; onDataLoaded compares it with 1 to choose
     * between replacing the list and appending to it.
     */
    public int pageNum = 1;
    /**
     * Sent as the page size, but onDataLoaded checks page fullness against a literal 10 rather
     * than this field.
     */
    public final int pageSize = 10;

    /**
     * Set true when the last response was null (a failed request) and false after any non-null
     * response; loadMore reads it to decide whether to advance pageNum.
     */
    public boolean noMoreData;

    /**
     * Switches among loading, error, no-network, empty and content states; while it is null those
     * switches are skipped.
     */
    @Nullable
    public LoadService<?> loadService;

    /**
     * Read from the launching intent in initView, empty string if absent, and passed with every
     * request.
     */
    @Nullable
    public String pageCode;

    /**
     * Does not touch noMoreData or clear the adapter; the page-1 branch of onDataLoaded replaces
     * the list instead.
     */
    private void resetAndLoad() {
        pageNum = 1;
        requestData();
    }

    /**
     * Page number, size and version code are put after the common parameters, so they overwrite
     * any same-named keys; the response arrives through the view model's LiveData, not here, and
     * nothing is sent while the view model is null.
     */
    private void requestData() {
        Map<String, String> commonParams = RequestParams.getCommonParams(this);
        commonParams.put("pageNum", String.valueOf(pageNum));
        commonParams.put("pageSize", String.valueOf(pageSize));
        commonParams.put("appVersion", String.valueOf(DeviceInfoUtil.getVersionCode(this)));
        if (viewModel != null)
            viewModel.getAmwayWallData(pageCode, commonParams);
    }

    /**
     * Retry handler for the error and no-network pages: shows the loading state, then reloads from
     * page 1.
     */
    private void onRetryClick(View v) {
        if (loadService != null)
            loadService.showCallback(LoadingCallback.class);
        resetAndLoad();
    }

    private void initActionBar() {
        // Each step re-checks binding and action bar, so a missing action bar skips that step
        // without failing.
        if (getBinding() != null && getBinding().actionBar != null)
            getBinding().actionBar.setTitle(R.string.amway_wall, "#000000");

        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setActionBarBackgroundColor("#ffffff");
        }
        if (getBinding() != null && getBinding().actionBar != null)
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        if (getBinding() != null && getBinding().actionBar != null) {
            ImageButton backBtn = getBinding().actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(this::onBackClick);
            }
        }
    }

    private void initLoadService() {
        // Registered on the refresh layout with onRetryClick as the retry handler.
        loadService = LoadSir.getDefault().register(getBinding() != null ? getBinding().refreshLayout : null, this::onRetryClick);
    }

    public final void setViewModel(@Nullable HomeAmwayWallVM viewModel) {
        this.viewModel = viewModel;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.amway_wall);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return (R.layout.activity_home_amway_wall);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String stringExtra = intent != null ? intent.getStringExtra("pageCode") : null;
        pageCode = stringExtra != null ? stringExtra : "";
        initActionBar();

        StaggeredGridLayoutManager manager =
                new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // With no gap handling the manager does not shift items between columns on its own;
        // ScrollListener invalidates span assignments when the scroll state changes.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        if (getBinding() != null && getBinding().recyclerView != null)
            getBinding().recyclerView.setLayoutManager(manager);

        if (getBinding() != null && getBinding().recyclerView != null) {
            // Spacing is 8 dp converted to pixels for this device.
            getBinding().recyclerView.addItemDecoration(
                    new SpaceItemDecoration(2, DisplayUtils.INSTANCE.dip2px(this, 8), true)
            );
        }
        if (getBinding() != null && getBinding().recyclerView != null)
            getBinding().recyclerView.addOnScrollListener(new ScrollListener(manager));


        // Starts empty; the first page arrives through onDataLoaded.
        adapter = new HomeAmwayWallAdapter(null);
        if (getBinding() != null && getBinding().recyclerView != null)
            getBinding().recyclerView.setAdapter(adapter);

        initLoadService();

        // The pull gesture is off, yet the listener set next still resets to page 1 if a refresh
        // is started another way.
        if (getBinding() != null && getBinding().refreshLayout != null)
            getBinding().refreshLayout.setEnableRefresh(false);
        if (getBinding() != null && getBinding().refreshLayout != null)
            getBinding().refreshLayout.setOnRefreshListener(this);
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }
        if (adapter != null && adapter.getLoadMoreModule() != null)
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreAction);
        if (adapter != null && adapter.getLoadMoreModule() != null) {
            adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        }
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity; observe subscribes only when this is set.
        viewModel = getActivityViewModel(HomeAmwayWallVM.class);

    }

    @Override
    public void loadData() {
        resetAndLoad();
    }

    @Override
    public void observe() {
        // Every response, first page or later, goes to onDataLoaded.
        if (viewModel != null && viewModel.getData() != null)
            viewModel.getData().observe(this, this::onDataLoaded);
    }

    @Nullable
    public final HomeAmwayWallVM getViewModel() {
        return viewModel;
    }

    // 上次请求失败时不翻页，重新请求当前页
    public final void loadMore() {
        // For example, page 3 fails, noMoreData becomes true, so the next call asks for page 3
        // again; a success there clears the flag and the call after asks for page 4.
        if (noMoreData == false) pageNum++;
        requestData();
    }

    private void onLoadMoreAction() {
        loadMore();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Restarts at page 1; the page-1 branch of onDataLoaded then replaces the adapter list.
        resetAndLoad();
    }

    private void onDataLoaded(List<BmHomeAppInfoEntity> data) {
        // Both spinners are stopped first, whatever the outcome.
        if (getBinding() != null && getBinding().refreshLayout != null)
            getBinding().refreshLayout.finishRefresh();

        if (adapter != null && adapter.getLoadMoreModule() != null)
            adapter.getLoadMoreModule().loadMoreComplete();

        // A null list counts as a failed request. It sets noMoreData, so the next loadMore retries
        // the same page.
        if (data == null) {
            noMoreData = true;

            // A failed first page replaces the screen with a no-network or error page, based on
            // current connectivity. A failed later page only marks load-more as failed.
            if (pageNum == 1) {
                if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                    if (loadService != null)
                        loadService.showCallback(NoNetworkCallback.class);
                } else {
                    if (loadService != null)
                        loadService.showCallback(ErrorCallback.class);
                }
            } else {
                if (adapter != null && adapter.getLoadMoreModule() != null)
                    adapter.getLoadMoreModule().loadMoreFail();
            }
        } else {
            // Cleared on any non-null response, even an empty one, so the next loadMore advances
            // the page.
            noMoreData = false;

            if (pageNum == 1) {
                if (data.isEmpty()) {
                    // An empty first page shows the empty-message page and leaves the adapter list
                    // as it was.
                    LoadViewHelper.INSTANCE.showEmptyMessage(loadService, "暂无活动", R.drawable.no_data_page);
                } else {
                    if (loadService != null)
                        loadService.showSuccess();
                    if (adapter != null)
                        adapter.setList(data);
                }
            } else {
                // An empty later page appends nothing; the size check below then turns load-more
                // off.
                if (!data.isEmpty()) {
                    if (adapter != null)
                        adapter.addData(data);
                }
            }
        }

        // Failures stop here, leaving load-more enablement unchanged and relying on loadMoreFail
        // or the error page set above.
        if (data == null) return;

        // A short page is under the page size of 10. Load-more stays on only while the page is not
        // empty and the list holds fewer than 6 items. For example, a first page of 4 keeps it on,
        // but 14 items after an append, or an empty page, turn it off.
        if (data.size() < 10) {
            int currentCount = (adapter != null && adapter.getData() != null)
                    ? adapter.getData().size() : 0;

            if (currentCount < 6 && !data.isEmpty()) {
                if (adapter != null && adapter.getLoadMoreModule() != null)
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                if (adapter != null && adapter.getLoadMoreModule() != null)
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
            }

        } else if (data.size() == 10) {
            // A full page leaves load-more enablement unchanged and sets the module's preload
            // count to 6; pages over 10 change neither.
            if (adapter != null && adapter.getLoadMoreModule() != null)
                adapter.getLoadMoreModule().setPreLoadNumber(6);
        }
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Looks the item up through the activity's own adapter, not the callback argument; jumpUrl
        // stays null when the item or its posts are missing, and that null is still passed to the
        // router.
        BmHomeAppInfoEntity item = this.adapter != null ? this.adapter.getItem(position) : null;

        String jumpUrl = (item != null && item.getPosts() != null)
                ? item.getPosts().getJumpUrl()
                : null;

        PageJumpRouter.jumpByUrl(this, jumpUrl, null);
    }
}

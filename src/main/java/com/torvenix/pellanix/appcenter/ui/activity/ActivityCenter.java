/*
 * Shows a paged, pull-to-refresh list of activity entries fetched through the view model, and
 * opens an entry's link when it is tapped. initView wires up the list, the refresh layout, the
 * load-more footer and a LoadSir wrapper, then loadData starts at page one through reloadData.
 * Every request goes through requestData, and its replies arrive in showActivityList. That method
 * uses the shared pageNum and fail fields to decide whether to replace the list, append to it, or
 * show a whole-page error or empty state. Refresh, the LoadSir reload and the initial load all
 * reset pageNum to 1, while loadMore advances it only after a page that did not fail.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity;
import app.ui.binding.CenterActivityBinding;
import app.center.adapter.ActivityCenterAdapter;
import com.torvenix.pellanix.appcenter.vm.ActivityCenterVM;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.common.constant.CommonConstants;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;
import app.ui.widget2.CustomLoadMoreView;
import app.util.ArouterUtils;
import app.util.ConfigUtils;
import app.util.PageJumpRouter;
import app.util.RedPointStore;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/appCenter/ActivityCenter")
public final class ActivityCenter extends BmBaseActivity<CenterActivityBinding> implements OnRefreshListener, OnItemClickListener {
    /**
     * 1-based number of the page that the next reply belongs to. showActivityList compares it with
     * 1 to tell the first page from later ones, so if it changes while a request is pending, the
     * reply is handled as the wrong page.
     */
    public int pageNum = 1;
    /**
     * Page size sent with each request under the key "pageSize". A reply shorter than this is
     * handled as the last page.
     */
    public final int pgeSize = 10;
    /**
     * Wraps the refresh layout so that the loading, error, no-network, empty and content states
     * can be swapped. It stays null until initLoadService runs.
     */
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public ActivityCenterAdapter adapter;
    /**
     * True after a null reply and false after any non-null reply, including an empty one.
     */
    public boolean fail;
    /**
     * Set in initViewModel. requestData and the red-point cancel request both skip their call
     * while it is null.
     */
    @Nullable
    public ActivityCenterVM viewModel;

    /** Opens the time-limited task page when the task entry is clicked. */
    public static final class TimeLimitTaskClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public static final TimeLimitTaskClickHandler INSTANCE = new TimeLimitTaskClickHandler();

        /**
         * The clicked view is ignored; navigation uses only the route path.
         */
        public final void openTimeLimitTask(@NotNull View it) {
            ArouterUtils.INSTANCE.navigateTo("/appCenter/TimeLimitTaskActivity");
        }

        @Override
        public Unit invoke(View it) {
            this.openTimeLimitTask(it);
            return Unit.INSTANCE;
        }

        public TimeLimitTaskClickHandler() {
            // Arity 1 matches the single View argument of Function1.
            super(1);
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        return this.getString(R.string.activity);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_centeractivity;
    }

    @Override
    public void initView() {
        this.initActionBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        CenterActivityBinding binding = getBinding();
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        // Created with no data; the list is filled by setList or addData once replies arrive.
        this.adapter = new ActivityCenterAdapter(null);
        binding = getBinding();
        recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        this.initLoadService();
        LoadService<?> service = this.loadService;
        if (service != null) {
            // The whole page shows the loading view until the first reply reaches
            // showActivityList.
            service.showCallback(LoadingCallback.class);
        }

        binding = getBinding();
        if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                // The refresh layout's own load-more is turned off; paging is done by the
                // adapter's load-more module instead.
                refreshLayout.setEnableLoadMore(false);
            }
        }

        binding = getBinding();
        if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(this);
            }
        }

        ActivityCenterAdapter centerAdapter = this.adapter;
        if (centerAdapter != null) {
            centerAdapter.setOnItemClickListener(this);
        }

        centerAdapter = this.adapter;
        if (centerAdapter != null) {
            BaseLoadMoreModule loadMoreModule = centerAdapter.getLoadMoreModule();
            if (loadMoreModule != null) {
                // Fired by the adapter footer; loadMore uses pageNum and fail to choose the page.
                loadMoreModule.setOnLoadMoreListener(() -> loadMore());
            }
        }

        centerAdapter = this.adapter;
        BaseLoadMoreModule loadMoreModule = centerAdapter != null ? centerAdapter.getLoadMoreModule() : null;
        if (loadMoreModule != null) {
            loadMoreModule.setLoadMoreView(new CustomLoadMoreView());
        }

        // The time-limited task entry is made visible only when ConfigUtils reports "task_switch"
        // enabled; otherwise it keeps its layout visibility.
        if (ConfigUtils.isEnabled("task_switch")) {
            binding = getBinding();
            LinearLayout listContainer = binding != null ? binding.listContainer : null;
            if (listContainer != null) {
                listContainer.setVisibility(View.VISIBLE);
            }
        }

        binding = getBinding();
        if (binding != null) {
            LinearLayout listContainer = binding.listContainer;
            if (listContainer != null) {
                // Attached whether or not the container was made visible above, with a 1000 ms
                // interval passed to clickNoRepeat.
                ViewClickUtils.clickNoRepeat(listContainer, 1000L, TimeLimitTaskClickHandler.INSTANCE);
            }
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // requestData does nothing while viewModel is null, so no list loads unless this has run
        // first.
        this.viewModel = this.getActivityViewModel(ActivityCenterVM.class);
    }

    @Override
    public void loadData() {
        // The first load goes through reloadData, so it starts from page 1 just like a refresh.
        this.reloadData();
    }

    private void requestData() {
        // Common parameters plus the two paging keys, with values sent as strings.
        Map<String, String> params = RequestParams.getCommonParams(this);
        params.put("pageNum", String.valueOf(this.pageNum));
        params.put("pageSize", String.valueOf(this.pgeSize));
        ActivityCenterVM activityViewModel = this.viewModel;
        if (activityViewModel != null) {
            // A new observer is attached on each call, tied to this activity's lifecycle; a null
            // list reaches showActivityList as the failure case.
            LiveData liveData = activityViewModel.activityList(params);
            if (liveData != null) {
                liveData.observe(this, (Observer<List<ActivityEntity>>) entities -> showActivityList(entities));
            }
        }
    }

    /** Next page; a failed page is requested again instead of skipped. */
    public final void loadMore() {
        // Example: page 2 fails, so fail is true and the next load-more sends pageNum 2 again;
        // after that succeeds, the following call sends 3.
        if (!this.fail) {
            this.pageNum++;
        }
        this.requestData();
    }

    private final void initActionBar() {
        // Black title on a white bar, with a black back arrow that finishes the activity.
        CenterActivityBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setMiddleTitle(R.string.activity, "#000000");
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> finish());
                }
            }
        }
    }

    /**
     * Handles every reply from requestData in three steps: it stops the spinners, chooses the page
     * or list view by null, empty and page number, then sets the footer's end state from the reply
     * size.
     */
    private final void showActivityList(List<ActivityEntity> activityEntities) {
        CenterActivityBinding binding = getBinding();
        if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                // Both indicators are stopped first so that neither keeps spinning, whichever
                // branch follows.
                refreshLayout.finishRefresh();
            }
        }

        ActivityCenterAdapter centerAdapter = this.adapter;
        if (centerAdapter != null) {
            BaseLoadMoreModule loadMoreModule = centerAdapter.getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.loadMoreComplete();
            }
        }

        // The first page reports its state on the whole page, later pages only in the load-more footer
        if (activityEntities == null) {
            this.fail = true;
            // A failed first page picks the no-network or the error view based on connectivity at
            // the time the reply arrives.
            if (this.pageNum == 1) {
                if (!NetworkUtils.NetworkStatus.isConnected()) {
                    LoadService<?> service = this.loadService;
                    if (service != null) {
                        service.showCallback(NoNetworkCallback.class);
                    }
                } else {
                    LoadService<?> service = this.loadService;
                    if (service != null) {
                        service.showCallback(ErrorCallback.class);
                    }
                }
            } else {
                centerAdapter = this.adapter;
                if (centerAdapter != null) {
                    BaseLoadMoreModule loadMoreModule = centerAdapter.getLoadMoreModule();
                    if (loadMoreModule != null) {
                        // A failed later page keeps the existing items and marks the footer
                        // failed; because fail stays true, the retry requests the same pageNum.
                        loadMoreModule.loadMoreFail();
                    }
                }
            }
        } else {
            this.fail = false;
            if (this.pageNum == 1) {
                if (activityEntities.isEmpty()) {
                    // An empty first page shows the empty view with a message and an image, and
                    // the adapter keeps whatever items it already held.
                    LoadViewHelper.INSTANCE.showEmptyMessage(this.loadService, "暂无活动", R.drawable.no_data_page);
                } else {
                    LoadService<?> service = this.loadService;
                    if (service != null) {
                        service.showSuccess();
                    }

                    centerAdapter = this.adapter;
                    if (centerAdapter != null) {
                        // setList replaces all earlier items, so a refresh drops pages loaded
                        // before it.
                        centerAdapter.setList(activityEntities);
                    }
                }
            } else if (!activityEntities.isEmpty()) {
                centerAdapter = this.adapter;
                if (centerAdapter != null) {
                    centerAdapter.addData(activityEntities);
                }
            }
        }

        // Example: page 1 returns 4 items; 4 is less than 10 and the adapter holds 4 items, fewer
        // than 6, so loadMoreEnd(true) is called. If page 3 returns 3 items after two full pages,
        // the adapter holds 23 and loadMoreEnd(false) is called.
        if (activityEntities != null) {
            if (activityEntities.size() < this.pgeSize) {
                centerAdapter = this.adapter;
                List data;
                int itemCount;
                if (centerAdapter != null && (data = centerAdapter.getData()) != null) {
                    itemCount = data.size();
                } else {
                    itemCount = 0;
                }

                if (itemCount < 6) {
                    centerAdapter = this.adapter;
                    if (centerAdapter != null) {
                        BaseLoadMoreModule loadMoreModule = centerAdapter.getLoadMoreModule();
                        if (loadMoreModule != null) {
                            loadMoreModule.loadMoreEnd(true);
                        }
                    }
                } else {
                    centerAdapter = this.adapter;
                    if (centerAdapter != null) {
                        BaseLoadMoreModule loadMoreModule = centerAdapter.getLoadMoreModule();
                        if (loadMoreModule != null) {
                            loadMoreModule.loadMoreEnd(false);
                        }
                    }
                }
            } else if (activityEntities.size() == this.pgeSize) {
                centerAdapter = this.adapter;
                BaseLoadMoreModule loadMoreModule = centerAdapter != null ? centerAdapter.getLoadMoreModule() : null;
                if (loadMoreModule != null) {
                    loadMoreModule.setPreLoadNumber(6);
                }
            }
        }
    }

    private final void initLoadService() {
        // The lambda is LoadSir's reload handler: it shows loading again and restarts from page 1.
        LoadSir loadSir = LoadSir.getDefault();
        CenterActivityBinding binding = getBinding();
        this.loadService = loadSir.register(binding != null ? binding.refreshLayout : null, view -> {
            LoadService<?> service = this.loadService;
            if (service != null) {
                service.showCallback(LoadingCallback.class);
            }
            this.reloadData();
        });
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1; a non-empty reply then replaces the list.
        this.reloadData();
    }

    private final void reloadData() {
        // pageNum is reset but fail is not; the next reply sets fail again.
        this.pageNum = 1;
        this.requestData();
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        ActivityCenterAdapter centerAdapter = this.adapter;
        List data;
        ActivityEntity activityEntity;
        if (centerAdapter != null && (data = centerAdapter.getData()) != null) {
            // position indexes the adapter's data list directly.
            activityEntity = (ActivityEntity) data.get(position);
        } else {
            activityEntity = null;
        }
        if (activityEntity != null) {
            Bundle bundle = new Bundle();
            // The bundle is used only by the web-view path; "activityCode" carries the entry name.
            bundle.putString("url", activityEntity.getJumpUrl());
            bundle.putString("activityCode", activityEntity.getName());
            String jumpUrl = activityEntity.getJumpUrl();
            if (jumpUrl != null && jumpUrl.startsWith("bm://")) {
                PageJumpRouter.jumpByUrl(this, jumpUrl, null);
            } else {
                PageJumpRouter.openWebView(bundle);
            }
            if (CommonConstants.Companion.getSdkConfig() != null) {
                RedPointStore redPointStore = CommonConstants.Companion.getSdkConfig();
                // Only an unread entry triggers the local mark, the cancel request and the row
                // refresh, so tapping an entry already read sends nothing.
                if (redPointStore != null && redPointStore.isChildUnread(RedPointStore.activityCode, activityEntity.getName())) {
                    RedPointStore store = CommonConstants.Companion.getSdkConfig();
                    if (store != null) {
                        store.markChildRead(RedPointStore.activityCode, activityEntity.getName());
                    }
                    Map<String, String> params = RequestParams.getCommonParams(this);
                    String name = activityEntity.getName();
                    // A null name is sent as an empty code.
                    params.put("code", name != null ? name : "");
                    ActivityCenterVM activityViewModel = this.viewModel;
                    if (activityViewModel != null) {
                        activityViewModel.redPointCancel(params);
                    }

                    // Redraws only this row so that its red point follows the new read state.
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

}

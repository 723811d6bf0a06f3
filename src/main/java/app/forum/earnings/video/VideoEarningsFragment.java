/*
 * Shows a paged list of video earnings. initView builds the presenter and the list, then
 * requestData sends the current offset to the presenter, which answers through the EarningsView
 * callbacks below. pageStart and isLoadEnd are the shared paging state: refresh or retry resets
 * pageStart to 0, load-more advances it by PAGE_SIZE, and the callbacks decide whether the adapter
 * may ask for another page. Loading, empty and failure pages are shown by clearing the adapter's
 * rows and installing an inflated view as its empty view.
 */
package app.forum.earnings.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.main.base.ui.fragment.BaseFragment;
import app.download.okhttp.UserInfoCache;
import app.earnings.contract.EarningsContract;
import app.earnings.model.EarningsRepository;
import app.earnings.presenter.EarningsPresenterImpl;
import app.forum.user.adapter.EarningsAdapter;
import app.ui.widget2.CustomLoadMoreView;
import app.util.DeviceInfoUtil;
import app.util.NetworkUtils;
import forum.home.util.ValidationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class VideoEarningsFragment extends BaseFragment implements EarningsContract.EarningsView {
    /**
     * Rows requested per page, and also the size below which a reply is treated as the last page.
     */
    public static final int PAGE_SIZE = 10;
    public EarningsContract.EarningsPresenter presenter;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    /**
     * Row offset sent as page_start, where 0 is the first page; the third page, for example, is
     * requested with 20.
     */
    public int pageStart = 0;
    /**
     * Set only by a failed load-more, so that the next loadMore asks for the same offset again
     * instead of skipping it; every successful or end reply clears it.
     */
    public boolean isLoadEnd;

    public static VideoEarningsFragment newInstance() {
        Bundle args = new Bundle();
        VideoEarningsFragment fragment = new VideoEarningsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_earnings;
    }

    /**
     * Subscriptions converted through this are disposed when the fragment reaches ON_DESTROY, so
     * replies that arrive later do not touch released views.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void initView(View view) {
        // Must exist before requestData runs at the end of this method.
        presenter = new EarningsPresenterImpl(this, new EarningsRepository());

        recyclerView = view.findViewById(R.id.rv_video_earnings);
        refreshLayout = view.findViewById(R.id.srl_video_earnings);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; rows arrive through showVideoEarnings.
        adapter = new EarningsAdapter(getActivity(), R.layout.item_video_earnings, null);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh restarts paging from the first page.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> retry());
        requestData();
    }

    /**
     * Builds the query for one page from the cached user token, the device statistics number and
     * the current pageStart, with platform_id sent as 1.
     */
    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserInfoCache.loadUserCache().token);
        params.put("platform_id", String.valueOf(1));
        params.put("statistics_no", DeviceInfoUtil.getStatisticsNo(getContext()));
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(PAGE_SIZE));
        presenter.loadVideoEarnings(params);
    }

    /**
     * Shows the loading page and resets the offset to 0. Load-more is turned off so the adapter
     * does not ask for a second page while the first is still pending.
     */
    private void retry() {
        hideLoading();
        pageStart = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestData();
    }

    private void loadMore() {
        // After a failed load-more isLoadEnd is true, so the offset stays where it was; a failure
        // at 20 retries 20, not 30.
        if (!isLoadEnd) {
            pageStart += PAGE_SIZE;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        requestData();
    }

    @Override
    public void showNoMoreData() {
        // Stops the refresh spinner and marks the list as complete, so the adapter stops calling
        // loadMore.
        isLoadEnd = false;
        refreshLayout.finishRefresh(true);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showEmptyState() {
        isLoadEnd = false;
        refreshLayout.finishRefresh(true);

        // The list's parent is passed only for layout params and the view stays detached, because
        // the adapter attaches it as its empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
        if (adapter != null) {
            adapter.getData().clear();
            adapter.setEmptyView(emptyView);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void setPresenter(EarningsContract.EarningsPresenter presenter) {
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }

    @Override
    public void showVideoEarnings(boolean isRefresh, VideoEarningsEntity earningsEntity) {
        isLoadEnd = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) {
            return;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (isRefresh) {
            // 刷新数据替换
            adapter.setList(earningsEntity.getData() != null ? earningsEntity.getData().getList() : null);
        } else {
            if (earningsEntity.getData() != null && earningsEntity.getData().getList().size() > 0) {
                adapter.addData((Collection) earningsEntity.getData().getList());
            }
        }
        // A page shorter than PAGE_SIZE ends paging. With a PAGE_SIZE of 10, a reply of 7 rows
        // calls loadMoreEnd, while a reply of 10 calls loadMoreComplete so the next scroll fetches
        // more. Passing isRefresh hides the end footer when the very first page is already short.
        int size = earningsEntity.getData() != null ? earningsEntity.getData().getList().size() : 0;
        if ((isRefresh && size < PAGE_SIZE) || size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(isRefresh);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showEarnings(EarningsData earningsData) {
    }

    @Override
    public void showInviteRewards(boolean isRefresh, RewardData rewardData) {
    }

    @Override
    public void showError() {
        // Stops the spinner as failed. The failure page with its retry button appears only when
        // NetworkUtils reports no connection; with a connection the current rows are left as they
        // are.
        refreshLayout.finishRefresh(false);
        if (NetworkUtils.isConnected(getActivity())) {
            return;
        }
        if (recyclerView != null) {
            View inflateView = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) recyclerView.getParent(), false);
            showStatusView(inflateView);
            // The retry button restarts from page 0.
            inflateView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(v -> retry());
        }
    }

    @Override
    public void showTaskRewards(boolean isRefresh, RewardData rewardData) {
    }

    @Override
    public void hideLoading() {
        // Clears the rows and shows the loading page as the adapter's empty view; retry calls this
        // before sending its request.
        if (recyclerView != null) {
            View inflateView = getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false);
            showStatusView(inflateView);
        }
    }

    /**
     * Rows are cleared and the adapter notified before the empty view is set, so only the status
     * view is displayed.
     */
    private void showStatusView(View view) {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(view);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoadMoreError() {
        // Keeps pageStart in place for the next loadMore, while loadMoreFail puts the adapter's
        // footer into its failed state.
        isLoadEnd = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}

/*
 * Lists the user's reward income records with pull-to-refresh, paged loading and tap-through to
 * the rewarded content. initView wires up the presenter, the adapter and the listeners and sends
 * the first request for offset 0. requestData hands the current page window to
 * presenter.loadTaskRewards, and showTaskRewards is the list callback that has a body here.
 * pageStart and isLoadingMore carry paging state between loadNextPage, reloadData and the
 * callbacks: a refresh resets the offset to 0, each load-more adds PAGE_SIZE, and a failed
 * load-more holds the offset for its retry.
 */
package app.forum.earnings.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceInfoUtil;
import app.util.NetworkUtils;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.UserInfoCache;
import app.main.base.ui.fragment.BaseFragment;
import app.forum.user.adapter.RewardIncomeAdapter;
import app.earnings.contract.EarningsContract;
import app.earnings.model.EarningsRepository;
import app.earnings.presenter.EarningsPresenterImpl;

import com.torvenix.pellanix.forum.R;
import com.torvenix.braroria.mvp.view.activity.VideoFromCommentActivity;
import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe 打赏收入明细界面
 */

public class RewardIncomeFragment extends BaseFragment implements EarningsContract.EarningsView {

    //当前点击的打赏记录
    public RewardData.RewardBean selectedReward;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public EarningsContract.EarningsPresenter presenter;
    public BaseQuickAdapter adapter;
    /**
     * Rows per request; a response with fewer rows than this ends paging.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Offset sent as page_start; it moves in steps of PAGE_SIZE: 0, 10, 20.
     */
    public int pageStart = 0;
    /**
     * True only after showLoadMoreError, so the next loadNextPage re-requests the failed offset.
     * showEmptyState, showTaskRewards and showNoMoreData reset it.
     */
    public boolean isLoadingMore;


    private void loadNextPage() {
        // Advances the offset only when the previous page succeeded. If loading at offset 10
        // fails, the footer retry asks for 10 again, and after that succeeds the next scroll asks
        // for 20.
        if (!isLoadingMore) {
            pageStart += PAGE_SIZE;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        requestData();
    }

    // 初始化fragment实例
    public static RewardIncomeFragment newInstance() {
        Bundle bundle = new Bundle();
        RewardIncomeFragment fragment = new RewardIncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void reloadData() {
        // The loading placeholder empties the rows before the offset is reset to 0. Load-more
        // stays disabled until a response turns it back on.
        hideLoading();
        pageStart = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestData();
    }

    /**
     * 获取收益 信息
     */
    private void requestData() {
        Map<String, String> param = new HashMap<>();
        // The token comes from the cached user on every call, alongside the device statistics
        // number and the page window.
        param.put("token", UserInfoCache.loadUserCache().token);
        param.put("platform_id", String.valueOf(1));
        param.put("statistics_no", DeviceInfoUtil.getStatisticsNo(getContext()));
        param.put("page_start", String.valueOf(pageStart));
        param.put("page_max", String.valueOf(PAGE_SIZE));
        presenter.loadTaskRewards(param);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Ties subscriptions made through this converter to this fragment's ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_reward_income;
    }

    @Override
    public void initView(View view) {
        // Created directly with this fragment as its view; setPresenter below does not replace it.
        presenter = new EarningsPresenterImpl(this, new EarningsRepository());
        recyclerView = view.findViewById(R.id.rv_reward_income);
        refreshLayout = view.findViewById(R.id.srl_reward_income);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RewardIncomeAdapter(getActivity(), R.layout.item_reward_income, null);
        // Only taps on the row body are routed to the child click listener.
        adapter.addChildClickViewIds(new int[]{R.id.layout_income_body});
        // Scrolling to the end with load-more enabled triggers loadNextPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        // First page request at offset 0, issued before the row click listener is set up.
        requestData();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                selectedReward = (RewardData.RewardBean) adapter.getData().get(position);

                if (view.getId() == R.id.layout_income_body) {
                    // Routing by state: 3, 4 or 5 opens the video screen with video_id, 0 goes to
                    // the topic page with topicId, and 1 or 2 goes to the comment detail page with
                    // b_comment_id. Other states are ignored. Each route passes target_id
                    // unchanged.
                    if (selectedReward.getState().equals("3") || selectedReward.getState().equals("4") || selectedReward.getState().equals("5")) { //视频
                        final Intent intent = new Intent(getContext(), VideoFromCommentActivity.class);
                        intent.putExtra("video_id", selectedReward.getTarget_id());
                        startActivity(intent);
                    } else if (selectedReward.getState().equals("0")) {//帖子
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", selectedReward.getTarget_id());
                        ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
                    } else if (selectedReward.getState().equals("1") || selectedReward.getState().equals("2")) { //评论 回复
                        Bundle bundle = new Bundle();
                        bundle.putString("b_comment_id", selectedReward.getTarget_id());
                        ARouter.getInstance().build("/forum/CommentDetailActivity").with(bundle).navigation();
                    }
                }
            }
        });
    }

    @Override
    public void showError() {
        // Marks the refresh as failed; with no network available, the current rows or state view
        // stay on screen.
        refreshLayout.finishRefresh(false);
        if (NetworkUtils.isUnavailable(getActivity())) {
            return;
        }
        if (recyclerView != null) {
            View stateView = getLayoutInflater().inflate(R.layout.view_default_page_load_failure,
                    (ViewGroup) recyclerView.getParent(), false);
            showStateView(stateView);
            TextView retry = stateView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reloadData();
                }
            });
        }
    }

    private void showStateView(View view) {
        if (adapter == null) {
            return;
        }
        // The rows are emptied so that the adapter shows the passed view as its empty view.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(view);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void showLoadMoreError() {
        // Holds pageStart in place for the retry that the failed load-more footer offers.
        isLoadingMore = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        if (recyclerView != null) {
            // Placeholder shown while a reload from offset 0 is running.
            View stateView = getLayoutInflater().inflate(R.layout.view_default_page_loading,
                    (ViewGroup) recyclerView.getParent(), false);
            showStateView(stateView);
        }
    }



    @Override
    public void showEarnings(EarningsData data) {

    }

    @Override
    public void showEmptyState() {
        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        // Inflated with the list's parent only for layout params; the adapter shows it once the
        // rows are cleared.
        View stateView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
        if (adapter != null) {
            adapter.getData().clear();
            adapter.setEmptyView(stateView);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void showVideoEarnings(boolean refresh, VideoEarningsEntity data) {

    }

    @Override
    public void showInviteRewards(boolean refresh, RewardData data) {

    }

    @Override
    public void showTaskRewards(boolean refresh, RewardData data) {

        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) {
            return;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (refresh) {
            // A refresh replaces the rows; a later page is appended only if it is non-empty.
            adapter.setList(data.getData());
        } else {
            if (data.getData() != null && data.getData().size() > 0) {
                adapter.addData((Collection) data.getData());
            }
        }
        int size = data.getData() != null ? data.getData().size() : 0;
        // Effectively size < PAGE_SIZE. For example, 4 rows call loadMoreEnd with refresh as its
        // flag, while 10 rows call loadMoreComplete so the next scroll loads offset 10.
        if (refresh && size < PAGE_SIZE || size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(refresh);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showNoMoreData() {
        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) {
            return;
        }
        // Stops further paging and leaves the shown rows untouched.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * Ignores its argument; the presenter in use is the one initView creates.
     */
    @Override
    public void setPresenter(EarningsContract.EarningsPresenter presenter) {

    }
}

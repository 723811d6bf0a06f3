/*
 * Shows one filtered, paged list of a user's replies and acts as the view for ReplyPresenter. When
 * the fragment first becomes visible it refreshes from offset 0. The adapter's load-more listener
 * calls loadMore, which advances pageStart by PAGE_SIZE unless the previous load-more failed. Both
 * paths go through requestData, which builds the query and hands it to the presenter. The
 * presenter answers through the show methods, which finish the pull-to-refresh, update the adapter
 * and its footer, and set or clear loadError.
 */
package forum.user.reply.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.util.ActivityUtils;
import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;

import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.reply.bean.ReplyBean;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.forum.user.adapter.ReplyAdapter;
import forum.home.util.ValidationUtils;
import forum.user.reply.mvp.ReplyContract;
import forum.user.reply.mvp.ReplyModel;
import forum.user.reply.mvp.ReplyPresenter;


import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ReplyListFragment extends BaseFragment implements ReplyContract.View2 {
    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
    /**
     * PAGE_SIZE is sent as page_max. It is also the step between offsets and the first-page size
     * below which load-more is ended.
     */
    public static final int PAGE_SIZE = 10;

    public String title;

    /**
     * Sent as list_state; requestData falls back to "0" when no argument supplied a type.
     */
    public String type;
    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    public BaseQuickAdapter adapter;

    public ReplyContract.Presenter presenter;

    public ReplyBean selectedReply;

    /**
     * Set only by a failed load-more, and cleared by empty, no-more-data and list results.
     * loadMore reads it to retry the failed offset instead of skipping past it.
     */
    public boolean loadError;

    /**
     * An item offset, not a page number: it runs 0, 10, 20 as pages load, and refresh resets it to
     * 0.
     */
    public int pageStart = 0;

    public static ReplyListFragment newInstance(String title, String type) {
        ReplyListFragment fragment = new ReplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_user_reply_post;
    }

    @Override
    public void onViewCreated(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rlv_fragment_reply_post);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        // The presenter's constructor calls setPresenter, which stores the presenter as well. This
        // must run before initAdapter, because the adapter is given the presenter.
        presenter = new ReplyPresenter(this, new ReplyModel());
        initAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void initAdapter() {
        adapter = new ReplyAdapter(getAttachedActivity(), R.layout.layout_item_forum_user_comment, null, presenter);
        // Both ids are routed to the child-click listener below, but only the comment container is
        // acted on there.
        adapter.addChildClickViewIds(R.id.cb_forum_user_comment_thumbs_num, R.id.cl_user_comment);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedReply = (ReplyBean) ReplyListFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.cl_user_comment) {
                    // A reply state of "1" opens the comment route with the target id and the
                    // flags set here. A state of "2" opens the topic screen with the target id as
                    // topicId, and any other state does nothing.
                    if (TextUtils.equals("1", selectedReply.getState())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(selectedReply.getTarget_id()));
                        bundle.putBoolean("at", true);
                        bundle.putBoolean("pullUpComment", false);
                        ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
                    } else if (TextUtils.equals("2", selectedReply.getState())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", selectedReply.getTarget_id());
                        ARouter.getInstance()
                                .build("/forum/TopicActivity")
                                .with(bundle)
                                .navigation();
                    }
                }
            }
        });
    }

    private void loadMore() {
        // after a failed load-more the same page is requested again
        if (!loadError) {
            // With pageStart at 10 and a successful last load, this requests offset 20.
            pageStart += PAGE_SIZE;
        }
        if (adapter != null) {
            // Load-more is switched back on here because refresh turns it off.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestData();
    }

    /**
     * showLoading must come first, because its status view turns load-more on. Disabling it
     * afterwards stops a scroll from starting a load-more while offset 0 is still in flight.
     */
    private void refresh() {
        showLoading();
        pageStart = 0;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        requestData();
    }

    private void requestData() {
        // The base parameters come from RequestParams; the list type, the offset and the page size
        // are added to them.
        Map params = RequestParams.Companion.getParams(getContext());
        if (type == null) {
            type = "0";
        }
        params.put("list_state", type);
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(PAGE_SIZE));
        // The cast assumes the host is ForumUserActivity. A non-empty id from the activity is
        // sent; otherwise the id from UserInfoCache is used.
        String userId = ((ForumUserActivity) requireActivity()).getByUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", String.valueOf(UserInfoCache.loadUserCache().id));
        }
        if (presenter != null) {
            presenter.loadReplies(params);
        }
    }

    /**
     * The first load is triggered here rather than in onViewCreated.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        refresh();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Subscriptions made through the presenter are disposed when this fragment reaches ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * The arguments written by newInstance are read here, before the view exists, so requestData
     * sees the type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_KEY);
            type = getArguments().getString(TYPE_KEY);
        }
    }

    @Override
    public void showLoading() {
        // Status views use the list's parent as their inflate root; before onViewCreated runs,
        // recyclerView is null and nothing is shown.
        if (recyclerView != null) {
            showStatusView(getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false));
        }
    }

    @Override
    public void showEmptyPage() {
        loadError = false;
        // The refresh is finished before the activity check, so the indicator stops even when the
        // page is not redrawn.
        refreshLayout.finishRefresh(true);
        if (ActivityUtils.isActivityInvalid(getAttachedActivity())) {
            return;
        }
        if (recyclerView != null) {
            showStatusView(getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false));
        }
    }

    @Override
    public void showPageError() {
        refreshLayout.finishRefresh(false);
        if (ActivityUtils.isActivityInvalid(getAttachedActivity())) {
            return;
        }
        if (recyclerView != null) {
            View errorView;
            // With no connection the network-error layout is used, otherwise the generic failure
            // layout. Both are expected to contain the retry text view, which restarts from offset
            // 0.
            if (!NetworkUtils.isNetworkConnected()) {
                errorView = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) recyclerView.getParent(), false);
            } else {
                errorView = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) recyclerView.getParent(), false);
            }
            showStatusView(errorView);
            ((TextView) errorView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)).setOnClickListener(v -> refresh());
        }
    }

    @Override
    public void showLoadMoreError() {
        // Keeps pageStart on the failed offset for the next loadMore. Loaded rows stay in place
        // and only the footer shows the failure.
        loadError = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showNoMoreData() {
        // Puts the footer into its ended state when a later page comes back empty.
        loadError = false;
        refreshLayout.finishRefresh(true);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showReplies(boolean isRefreshing, List<ReplyBean> replies) {
        loadError = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) {
            return;
        }
        if (isRefreshing) {
            adapter.setList(replies);
        } else {
            if (replies.size() > 0) {
                adapter.addData((Collection) replies);
            }
        }
        int replySize = replies != null ? replies.size() : 0;
        // Only a short first page ends load-more here, for example 7 rows out of 10. A short later
        // page still completes normally; the next loadMore then gets an empty page and reaches
        // showNoMoreData.
        if (isRefreshing && replySize < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(isRefreshing);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(ReplyContract.Presenter presenter) {
        this.presenter = ValidationUtils.checkNotNull(presenter);
    }

    // replaces the list content with a status page (loading, empty or error)
    private void showStatusView(View view) {
        // Clearing the data lets the adapter show the status view in place of rows. Load-more is
        // turned on again here, and refresh then turns it off.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(view);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }
}

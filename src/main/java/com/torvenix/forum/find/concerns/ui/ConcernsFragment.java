/*
 * Shows a paged list of follows-feed rows inside ForumUserActivity and routes taps to other
 * screens. onViewCreated builds the list, the presenter and the adapter. The first showing, a pull
 * and a retry each call refresh, which resets the offset to 0; the adapter's load-more calls
 * loadMore, which advances it. Both go through requestData to the presenter, and the presenter
 * answers through the ConcernsViewApi callbacks, which fill the adapter, end paging, or swap in a
 * loading, empty or failure view. pageStart and loadError are the state that these callbacks and
 * loadMore share.
 */
package com.torvenix.forum.find.concerns.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torvenix.forum.find.concerns.bean.ConcernsBean;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.torvenix.pellanix.forum.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.forum.concerns.mvp.ConcernsContract;
import app.forum.user.adapter.ConcernsAdapter;
import app.ui.base.BaseFragment;
import app.ui.util.RequestParams;
import app.ui.widget2.CustomLoadMoreView;
import app.util.ArouterUtils;
import forum.home.util.ValidationUtils;
import h.v.e.d.a.concerns.model.ConcernsModelImpl;
import h.v.e.d.a.concerns.presenter.ConcernsPresenterImpl;

/**
 * The follows tab of a user's space: the posts and videos of the people the user follows, paged by
 * offset. A row opens its post or video, its author's head their space.
 */
public class ConcernsFragment extends BaseFragment implements ConcernsContract.ConcernsViewApi {

    /**
     * Sent as page_max. showConcerns also uses it to decide when a first page is short enough to
     * end paging.
     */
    public static final int PAGE_SIZE = 10;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public ConcernsContract.ConcernsPresenterApi presenter;
    /** Item offset of the last requested page; kept after a failed load-more so it is retried. */
    public int pageStart = 0;
    /**
     * Set by showLoadMoreError and cleared by every successful or empty answer. While it is set,
     * loadMore asks for the same offset again instead of the next one.
     */
    public boolean loadError;

    public static ConcernsFragment newInstance() {
        return new ConcernsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_user_concerns;
    }

    @Override
    public void onViewCreated(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rlv_fragment_concerns);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        // The presenter gets this fragment as its view, so its answers arrive through the
        // callbacks below.
        presenter = new ConcernsPresenterImpl(this, new ConcernsModelImpl());
        // The adapter starts with null data and also gets the presenter; rows arrive only through
        // showConcerns.
        adapter = new ConcernsAdapter(getAttachedActivity(), R.layout.layout_item_forum_post, null, presenter);
        // Only these two ids report taps: the whole row and the author block.
        adapter.addChildClickViewIds(R.id.root_layout, R.id.include_user_with_label);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // position indexes the adapter's current data. The cast holds only as long as
            // ConcernsBean rows are the only rows added.
            ConcernsBean bean = (ConcernsBean) adapter.getData().get(position);
            if (v.getId() == R.id.include_user_with_label) {
                startActivity(new Intent(getActivity(), ForumUserActivity.class).putExtra("byUserId", bean.getUser_id()));
            } else if (TextUtils.equals("1", bean.getState())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getTarget_id());
                bundle.putBoolean("at", true);
                bundle.putBoolean("pullUpComment", false);
                ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
            } else if (TextUtils.equals("2", bean.getState())) {
                Bundle bundle = new Bundle();
                bundle.putString("topicId", bean.getTarget_id());
                ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
            }
        });
        recyclerView.setAdapter(adapter);
        // A pull goes through the same refresh as the first load, so it too replaces the list with
        // the loading view until the answer comes.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> refresh());
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first request waits until the tab is first shown, not until the view is created.
        refresh();
    }

    private void refresh() {
        // showStatusView clears the data, so the old rows disappear while a refresh is running.
        showStatusView(R.layout.view_default_page_loading);
        pageStart = 0;
        // Load-more is switched off so it cannot fire while the first page is loading into an
        // empty list.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestData();
    }

    private void loadMore() {
        if (!loadError) {
            // Offsets go 0, 10, 20. If the load at 20 failed, loadError is still true on the next
            // call, so offset 20 is asked for again.
            pageStart += PAGE_SIZE;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        requestData();
    }

    private void requestData() {
        Map<String, String> params = RequestParams.getCommonParams(getContext());
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(PAGE_SIZE));
        // The cast holds only while this fragment sits in ForumUserActivity. In any other activity
        // it throws ClassCastException.
        String userId = ((ForumUserActivity) requireActivity()).getByUserId();
        // With a null or empty id, user_id is left out of the request.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        presenter.loadConcerns(params);
    }

    private void showStatusView(int layoutId) {
        // The view is inflated against the list's parent with attach set to false, so its layout
        // params fit that parent without adding it there; the adapter then shows it as its empty
        // view.
        View view = getLayoutInflater().inflate(layoutId, (ViewGroup) recyclerView.getParent(), false);
        // The data is cleared first because an empty view shows only while the list has no rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(view);
        View retry = view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry);
        // A layout without the retry id is shown with no click handler.
        if (retry != null) {
            retry.setOnClickListener(v -> refresh());
        }
    }

    @Override
    public void showConcerns(boolean isRefresh, List<ConcernsBean> data) {
        loadError = false;
        refreshLayout.finishRefresh(true);
        // A refresh replaces all rows; any later page is appended.
        if (isRefresh) {
            adapter.setList(data);
        } else {
            adapter.addData((Collection) data);
        }
        // The end of paging is judged only on a refresh. A first page of 7 rows ends it at once,
        // but a short later page still completes normally, and the end comes when the presenter
        // calls showLoadMoreEmpty.
        if (isRefresh && data.size() < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        loadError = false;
        refreshLayout.finishRefresh(true);
        showStatusView(R.layout.view_default_page_no_data);
    }

    @Override
    public void showLoadMoreEmpty() {
        loadError = false;
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void showLoadMoreError() {
        // The failed offset stays in pageStart, so the next loadMore repeats it.
        loadError = true;
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh(false);
        // If the failure layout has the retry id, its retry calls refresh.
        showStatusView(R.layout.view_default_page_load_failure);
    }

    @Override
    public void setPresenter(ConcernsContract.ConcernsPresenterApi presenter) {
        this.presenter = ValidationUtils.checkNotNull(presenter);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound with this converter end when the fragment reaches ON_DESTROY, so
        // answers that arrive later do not touch its views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}

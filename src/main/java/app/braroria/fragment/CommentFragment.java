/*
 * Shows a paged list of comments with pull-to-refresh and load-more, filtered by a userId from the
 * fragment arguments when one is given. A presenter performs the requests and answers through
 * onCommentsLoaded. There, pageStart (set before each request) decides whether rows replace or
 * extend the shared comments list. Tapping a row logs an analytics event and navigates by route to
 * a video screen with the comment's video id. onResult is implemented empty.
 */
package app.braroria.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.okhttp.NetworkUtils;
import app.util.ArouterUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import braroria.api2.CommentListApi;
import braroria.presenter.CommentPresenterImpl;
import app.braroria.base.BaseBraroRiaAdapter;
import app.braroria.ui.base.BaseFragment;
import braroria.player.RequestParams;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVCommentBean;
import com.torvenix.braroria.mvp.view.adapter.GVCommentRvAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentFragment extends BaseFragment implements OnRefreshLoadMoreListener, CommentListApi.CommentListCallback {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;


    public String userId;
    public List<GVCommentBean> comments;
    public GVCommentRvAdapter commentAdapter;
    public CommentListApi.CommentListActions presenter;
    public LoadService loadService;
    /**
     * The offset is 0 for the first page or a refresh, and the number of rows held for load-more.
     */
    public int pageStart = 0;
    public int pageMax = 10;
    /**
     * Set by the item listener to the row that triggered navigation.
     */
    public GVCommentRvAdapter.MyHolder selectedHolder;
    public GVCommentBean selectedComment;
    @Override
    public void bindViews() {
        // Without arguments, userId stays null and requests carry no user_id filter.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        recyclerView = (RecyclerView) findView(R.id.rv_comments);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_comment);
    }

    @Override
    public void initData() {
        // Status pages replace refreshLayout. Tapping one shows loading and repeats the request at
        // the current pageStart.
        loadService= LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                requestComments();
            }
        });
        // Must run before setAdapter, because commentAdapter is created here along with the
        // comments list it wraps.
        initCommentAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);

        presenter = new CommentPresenterImpl(this);
        requestComments();

        BallPulseFooter footer = new BallPulseFooter(getHostActivity());
        refreshLayout.setRefreshFooter((RefreshFooter) footer.setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public boolean shouldAttachToRoot() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_fragment_comment;
    }

    /**
     * Adds paging to the auth parameters, with the page size sent as a literal "10" to match the <
     * 10 check in onCommentsLoaded. Offline, nothing is sent and the no-network page is shown even
     * on later pages, covering rows already loaded.
     */
    private void requestComments() {
        Map<String, String> params = RequestParams.authParams(getHostActivity());
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", "10");
        // TextUtils.isEmpty is true for both null and "", so neither adds the filter.
        if(!TextUtils.isEmpty(userId)){
            params.put("user_id", userId);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            presenter.fetchCommentList(params);
        }else {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore();
            loadService.showCallback(NoNetworkCallback.class);
            ToastHelper.showToast(getHostActivity(),"请检查网络");
        }
    }

    private void initCommentAdapter() {
        comments = new ArrayList<>();
        commentAdapter = new GVCommentRvAdapter(getHostActivity(), comments);
        // The analytics event is logged before the null check, so it is recorded even when bean or
        // holder is null and no navigation follows.
        commentAdapter.setItemListener(new BaseBraroRiaAdapter.OnItemBindListener<GVCommentBean, GVCommentRvAdapter.MyHolder>() {
            @Override
            public void onBind(GVCommentBean bean, GVCommentRvAdapter.MyHolder holder, int pos) {
                TalkingDataBuilder.onEventWithParam(getHostActivity(),"我的短视频主页","评论-进视频详情");
                if(bean==null || holder==null) return;
                selectedComment = bean;
                selectedHolder = holder;
                Bundle bundle = new Bundle();
                // The comment's video id is passed under the key "id" to the routed screen.
                bundle.putString("id", selectedComment.getVideo_id());
                ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
            }
        });
    }

    @Override
    public void onResult(GVDataObject data) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageStart = 0;
        requestComments();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
            // For example, with 30 comments held, the next request sends page_start 30.
            pageStart = comments.size();
            requestComments();
    }

    @Override
    public void onCommentsLoaded(List<GVCommentBean> comments) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list means failure. On the first page the status page reflects connectivity at
        // response time, and later pages keep their existing rows.
        if (comments == null) {
            if(pageStart==0) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
            return;
        }
        if (comments.size()==0&&pageStart==0){
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        if(pageStart==0)
        this.comments.clear();
        // Fewer than 10 rows means no further page, so load-more is turned off. A full page of 10
        // turns it back on.
        if (comments.size() < 10) {// true，说明没有更多
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
            loadService.showSuccess();
            this.comments.addAll(comments);
            // No null check is needed, because initData creates the adapter before the presenter
            // exists.
            commentAdapter.notifyDataSetChanged();
    }
}

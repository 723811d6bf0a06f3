/*
 * Paged list of the user's fans, with a follow-back or unfollow action on each row. requestFans
 * fetches from offset pageStart; onRefresh resets that offset to 0 and onLoadMore sets it to the
 * current row count. onFansLoaded then replaces or appends the rows and turns load-more on or off.
 * A tap on a row's child view sends a follow or unfollow request and records the row and flag in
 * followPosition and followFlag. On success, onFollowResult uses them to update that row's
 * follow_state.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.torvenix.braroria.bean.GVFansBean;
import com.torvenix.braroria.mvp.view.adapter.FansAdapter;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.okhttp.NetworkUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import braroria.api.impl.FanApi;
import braroria.api2.FansApi;
import braroria.player.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的粉丝（短视频）：分页列出关注了我的人，可回关或取消关注。
 */
@Route(path = "/braroRia/MyFansActivity")
public class MyFansActivity extends AppCompatActivity implements FansApi.FansCallback, OnRefreshLoadMoreListener {

    public static final int PAGE_MAX = 20;

    /** 下一页的起始条数（第一页为 0） */
    public int pageStart;
    /** 正在关注 / 取消关注的那一行 */
    public int followPosition = -1;
    /**
     * Flag sent with the last follow request, "1" to follow and "2" to unfollow; onFollowResult
     * maps it to the row's new state.
     */
    public String followFlag;
    public final List<GVFansBean> fans = new ArrayList<>();
    public final FansApi.FansService service = new FanApi();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SmartRefreshLayout refreshLayout;
    public TextView emptyText;
    public FansAdapter fansAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_my_fans);
        findViewById(R.id.gv_fans_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_gv_fans);
        emptyText = findViewById(R.id.tv_gv_fans_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_gv_fans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fansAdapter = new FansAdapter(fans);
        recyclerView.setAdapter(fansAdapter);
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> follow(position));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        requestFans();
    }

    private void requestFans() {
        // With no network both pull indicators are closed right away so neither keeps spinning,
        // and pageStart keeps the value it was given.
        if (!NetworkUtils.isNetworkAvailable()) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore();
            ToastHelper.showToast(this, "请检查网络");
            return;
        }
        Map<String, String> params = RequestParams.authParams(this);
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(PAGE_MAX));
        disposables.add(service.requestFans(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && "1".equals(result.getState())) {
                        onFansLoaded(result.getData());
                    } else {
                        onFansFailed();
                        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                            ToastHelper.showToast(this, result.getMsg());
                        }
                    }
                }, e -> {
                    onFansFailed();
                    ToastHelper.showToast(this, "请检查网络");
                }));
    }

    private void onFansFailed() {
        refreshLayout.finishRefresh(false);
        // Both indicators are closed as failed, and the empty hint shows only when no rows were
        // loaded before.
        refreshLayout.finishLoadMore(false);
        emptyText.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** 第一页替换列表，后面的页接在后面；不足一页说明没有更多了 */
    @Override
    public void onFansLoaded(List<GVFansBean> raw) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageStart == 0) {
            fans.clear();
        }
        if (raw != null) {
            fans.addAll(raw);
        }
        fansAdapter.notifyDataSetChanged();
        // Load-more stays on when a full page of 20 came back, or when the list is null. For
        // example, 15 rows disable it, because fewer than PAGE_MAX means there are no more pages.
        refreshLayout.setEnableLoadMore(raw == null || raw.size() >= PAGE_MAX);
        emptyText.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void follow(int position) {
        // The position comes from the adapter click and the list may have changed since, so
        // out-of-range rows are ignored.
        if (position < 0 || position >= fans.size()) {
            return;
        }
        GVFansBean fan = fans.get(position);
        Map<String, String> params = RequestParams.authParams(this);
        params.put("by_user_id", fan.getUser_id());
        // 未回关的发 1（关注），已关注的发 2（取消关注）
        followFlag = "0".equals(fan.getFollow_state()) || TextUtils.isEmpty(fan.getFollow_state()) ? "1" : "2";
        params.put("flag", followFlag);
        // The flag is captured now because a tap on another row before this response arrives would
        // overwrite the shared fields.
        final String flag = followFlag;
        followPosition = position;
        // The tracking event is recorded before the request, whatever its outcome.
        TalkingDataBuilder.onEventWithParam(this, "我的粉丝", "1".equals(followFlag) ? "回关" : "取消关注");
        disposables.add(service.requestFollow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(raw -> {
                    // Restoring this request's row and flag before onFollowResult reads those
                    // fields makes the result apply to the row that was tapped.
                    followPosition = position;
                    followFlag = flag;
                    onFollowResult(raw);
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    @Override
    public void onFollowResult(GVDataObject raw) {
        // The server's message is shown whenever it is present, even on failure.
        if (raw != null && !TextUtils.isEmpty(raw.getMsg())) {
            ToastHelper.showToast(this, raw.getMsg());
        }
        // Success is state "1". The row check guards against the list having shrunk while the
        // request was pending, for example after a refresh.
        if (raw == null || !"1".equals(raw.getState()) || followPosition < 0 || followPosition >= fans.size()) {
            return;
        }
        // 粉丝本来就关注了我，回关后即互相关注
        fans.get(followPosition).setFollow_state("1".equals(followFlag) ? "2" : "0");
        // Only the changed row is redrawn. A fan in state "0" or with an empty state is sent flag
        // "1" and ends in "2"; any other state is sent "2" and ends in "0".
        fansAdapter.notifyItemChanged(followPosition);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes onFansLoaded replace the list instead of appending to it.
        pageStart = 0;
        requestFans();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next offset is the number of rows already held; with 40 rows the request asks for
        // page_start 40.
        pageStart = fans.size();
        requestFans();
    }

    @Override
    protected void onDestroy() {
        // Pending list and follow requests are dropped so their callbacks do not touch a finished
        // activity.
        disposables.clear();
        super.onDestroy();
    }
}

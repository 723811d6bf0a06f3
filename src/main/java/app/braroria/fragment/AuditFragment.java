/*
 * Shows a paged list of audit entries with pull-to-refresh and load-more, using a presenter that
 * reports results back through onAuditLoaded. initData wraps the refresh layout in LoadSir status
 * pages, builds the adapter over the shared audits list and fires the first request. Refresh,
 * load-more, reload taps and a ReleaseToMyBus event with status 1 all set pageStart and then call
 * requestAudits. onAuditLoaded reads the same pageStart to decide whether to replace the list or
 * append to it.
 */
package app.braroria.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.okhttp.NetworkUtils;
import app.util.ToastHelper;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import braroria.api2.AuditApi;
import braroria.presenter.AuditPresenterImpl;
import app.braroria.adapter.AuditAdapter;
import app.braroria.ui.base.BaseFragment;
import braroria.player.RequestParams;

import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVAuditBean;
import com.torvenix.braroria.bean.ReleaseToMyBus;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditFragment extends BaseFragment implements OnRefreshLoadMoreListener, AuditApi.AuditCallback {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public AuditAdapter auditAdapter;
    public List<GVAuditBean> audits;
    public AuditApi.AuditActions presenter;
    public LoadService loadService;
    public GVAuditBean currentAudit;
    /**
     * Offset of the pending request. It is 0 for refresh and the current row count for load-more.
     */
    public int pageStart = 0;
    public int pageMax = 10;

    @Override
    public void bindViews() {
        // Paired with unregister in onDestroy. Without this, onEventRelease is never delivered.
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) findView(R.id.rv_issue_audit);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_issue_audit);
    }

    @Override
    public void initData() {
        // Status pages (loading, empty, error, no network) are swapped in place of refreshLayout.
        // Tapping one re-requests at the current pageStart.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                requestAudits();
            }
        });
        resetAudits();
        // The adapter holds the same list instance that onAuditLoaded clears and fills, so
        // in-place changes appear after notifyDataSetChanged.
        auditAdapter = new AuditAdapter(audits);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(auditAdapter);
        presenter = new AuditPresenterImpl(this);
        requestAudits();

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
        return R.layout.fragment_audit;
    }

    /**
     * The page size sent is fixed at 10 and matches the "< 10" check in onAuditLoaded. Offline,
     * nothing is sent; a toast appears instead, and on the first page the no-network page.
     */
    private void requestAudits() {
        Map<String, String> params = RequestParams.authParams(getHostActivity());
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", "10");
        if (NetworkUtils.isNetworkAvailable()) {
            presenter.submitAudit(params);
        } else {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            // On later pages the rows already shown stay visible and only the toast appears.
            if (pageStart == 0)
                loadService.showCallback(NoNetworkCallback.class);
            ToastHelper.showToast(getHostActivity(),"请检查网络");
        }
    }

    public void resetAudits() {
        audits = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because requestAudits touches the refresh layout and status pages.
     * Statuses other than 1 are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRelease(ReleaseToMyBus message) {
        if (message.status == 1) {
            pageStart = 0;
            requestAudits();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageStart = 0;
        requestAudits();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The offset equals the rows already held, e.g. after two full pages of 10 the request
        // sends page_start 20.
        pageStart = audits.size();
        requestAudits();
    }

    @Override
    public void onAuditLoaded(List<GVAuditBean> audits) {
        // Both spinners are stopped, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list is treated as failure. Only the first page shows a status page, chosen by
        // connectivity at the moment the response arrives.
        if (audits == null) {
            if (pageStart == 0) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
            return;
        }
        if (audits.size() == 0 && pageStart == 0) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        if (pageStart == 0)
            this.audits.clear();
        // A short page ends paging. For example, 7 rows disables load-more. Exactly 10 keeps it
        // on, and if the next request returns 0 rows at pageStart 10, it falls through here and
        // disables load-more.
        if (audits.size() < 10) {// true，说明没有更多
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        loadService.showSuccess();
        // Runs after the first-page clear, so a refresh replaces the rows and load-more extends
        // them.
        this.audits.addAll(audits);
        if (auditAdapter != null) {
            auditAdapter.notifyDataSetChanged();
        }
    }
}

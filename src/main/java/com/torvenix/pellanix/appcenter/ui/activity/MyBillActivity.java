/*
 * Shows the signed-in user's bills as a paged list, filtered by a date range, with
 * pull-to-refresh, load-more and retry. Every load goes through refresh(), which sends pageNum, a
 * page size of 10 and the date range to MyBillVM and observes the LiveData it returns. getBillList
 * then updates the refresh layout, the LoadSir status view and the adapter. pageNum, fail,
 * startDate and endDate are shared by refresh, load-more and the EventBus date handler. The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.BillBean;
import app.ui.binding.ActivityMyBillBinding;
import app.center.adapter.BillAdapter;
import appcenter.vm.MyBillVM;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.DateBean;
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.ui.widget2.CustomLoadMoreView;
import app.shared.core.base.view.dialog.ScreenDialog;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.util.LoadViewHelper;
import app.ui.callback.NoNetworkCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/appCenter/MyBillActivity")
public final class MyBillActivity extends BmBaseActivity<ActivityMyBillBinding> implements OnRefreshListener, OnItemClickListener {
    /**
     * startDate and endDate stay empty until a DateBean event arrives, so the first requests send
     * "startDate=" and "endDate=" with empty values.
     */
    @Nullable
    public String startDate = "";
    @Nullable
    public String endDate = "";
    @Nullable
    public MyBillVM myBillVM;
    /**
     * 账单列表
     */
    @Nullable
    public BillAdapter myBillAdapter;
    /**
     * Pages start at 1. Pull-to-refresh and a new date range reset this to 1, and load-more raises
     * it.
     */
    public int pageNum = 1;
    /**
     * Set when the last response, or its content, was null. It stops loadMore from moving past a
     * page that never loaded.
     */
    public boolean fail;
    @Nullable
    public LoadService<?> loadService;

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.my_bill);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_mybill;
    }

    @Override
    public void initView() {
        // Needed so selectTime receives DateBean events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initActionBar();
        myBillAdapter = new BillAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (getBinding() != null && getBinding().recyclerView != null) {
            getBinding().recyclerView.setLayoutManager(layoutManager);
        }
        if (getBinding() != null && getBinding().recyclerView != null) {
            getBinding().recyclerView.setAdapter(myBillAdapter);
        }
        // Must run before the showCallback below, because it assigns loadService. Without it, the
        // loading state would never show.
        onLoadOnClick();
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        if (getBinding() != null && getBinding().refreshLayout != null) {
            // Pull-up loading in the refresh layout is turned off. Paging is done by the adapter's
            // load-more module instead.
            getBinding().refreshLayout.setEnableLoadMore(false);
        }
        if (getBinding() != null && getBinding().refreshLayout != null) {
            getBinding().refreshLayout.setOnRefreshListener(this);
        }
        myBillAdapter.setOnItemClickListener(this);
        myBillAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
        myBillAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        if (getBinding() != null && getBinding().contentLayout != null) {
            // Each click builds and shows a new ScreenDialog with the screening title.
            getBinding().contentLayout.setOnClickListener((v) -> {
                ScreenDialog screendialog = new ScreenDialog(this, getBinding() != null ? getBinding().contentLayout : null);
                screendialog.setTitle(getString(R.string.screen_data));
                screendialog.show();
            });
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        myBillVM = getActivityViewModel(MyBillVM.class);
    }

    @Override
    public void loadData() {
        // The first load uses the current pageNum, which is 1 at start.
        refresh();
    }

    /**
     * If page 2 loaded (fail false), pageNum becomes 3. If page 3 then failed (fail true), the
     * next call asks for page 3 again.
     */
    public final void loadMore() {
        if (!fail) {
            pageNum++;
        }
        refresh();
    }

    /**
     * Runs on the main thread, so it can safely change fields that refresh and getBillList also
     * read there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void selectTime(@NotNull DateBean dateBean) {
        startDate = dateBean.getStarttime();
        endDate = dateBean.getEndtime();
        // Starting again at page 1 makes getBillList replace the list with setList rather than
        // append to it.
        pageNum = 1;
        refresh();
    }

    public final void refresh() {
        // When there is no user cache, no request is made, and the refresh and loading indicators
        // stay as they are.
        SystemUserCache userInfoCache = UserInfoCache.getInstance();
        if (userInfoCache != null) {
            // The page size of 10 must match the 10 that getBillList uses to decide whether a page
            // was the last one.
            Map<String, String> billListIn = RequestParams.Companion.buildParams(this, userInfoCache, "pageNum=" + pageNum,
                    "pageSize=10", "startDate=" + startDate, "endDate=" + endDate);
            if (myBillVM != null) {
                LiveData<ModelPageInfo<BillBean>> billList = myBillVM.billList(billListIn);
                if (billList != null) {
                    // Observed with the activity as lifecycle owner, so results reach getBillList
                    // only while the activity is active.
                    billList.observe(this, (billModelPageInfo) -> {
                        getBillList(billModelPageInfo);
                    });
                }
            }
        }
    }

    /**
     * Handles one page response. It first stops both the refresh spinner and the load-more footer,
     * whatever the outcome.
     */
    private void getBillList(ModelPageInfo<BillBean> flowingInfoList) {
        if (getBinding() != null && getBinding().refreshLayout != null) {
            getBinding().refreshLayout.finishRefresh();
        }
        if (myBillAdapter != null) {
            myBillAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // A null result on page 1 shows the no-network page when offline, or the error page when
        // online. On a later page it only ends load-more.
        if (flowingInfoList == null || flowingInfoList.getContent() == null) {
            fail = true;
            if (pageNum == 1) {
                if (!NetworkUtils.Companion.isNetworkAvailable()) {
                    if (loadService != null) {
                        loadService.showCallback(NoNetworkCallback.class);
                    }
                } else {
                    if (loadService != null) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            } else {
                if (myBillAdapter != null) {
                    myBillAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        } else {
            fail = false;
            if (pageNum == 1) {
                // An empty first page shows the no-bill message with the no-data image, and
                // setList is not called.
                if (flowingInfoList.getContent().size() == 0) {
                    LoadViewHelper.INSTANCE.showEmptyMessage(loadService, getString(R.string.no_bill),
                            R.drawable.no_data_page);
                } else {
                    if (loadService != null) {
                        loadService.showSuccess();
                    }
                    if (myBillAdapter != null) {
                        myBillAdapter.setList(flowingInfoList.getContent());
                    }
                }
            } else {
                // Later pages are appended. An empty later page adds nothing.
                if (flowingInfoList.getContent().size() != 0) {
                    if (myBillAdapter != null) {
                        myBillAdapter.addData(flowingInfoList.getContent());
                    }
                }
            }
        }
        if (flowingInfoList != null && flowingInfoList.getContent() != null) {
            // Example: page 1 returns 4 rows, so size is 4 and below 6. The footer ends hidden,
            // and load-more stays enabled while the list does not fill the screen. If instead page
            // 3 returns 3 rows to a total of 23, the footer ends visible and that option is turned
            // off.
            if (flowingInfoList.getContent().size() < 10) {
                int size = myBillAdapter != null ? myBillAdapter.getData().size() : 0;
                // a short page is the last one: load-more ends here (its footer hidden when the rows
                // don't fill the screen)
                if (myBillAdapter != null) {
                    myBillAdapter.getLoadMoreModule().loadMoreEnd(size < 6);
                }
                if (size < 6) {
                    if (myBillAdapter != null) {
                        myBillAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
                    }
                } else {
                    if (myBillAdapter != null) {
                        myBillAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    }
                }
            } else if (flowingInfoList.getContent().size() == 10) {
                if (myBillAdapter != null) {
                    myBillAdapter.getLoadMoreModule().setPreLoadNumber(6);
                }
            }
        }
    }

    /**
     * Sets up a white bar with a black title. The back button finishes the activity.
     */
    private void initActionBar() {
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setTitle(R.string.my_bill, "#000000");
        }
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setActionBarBackgroundColor("#ffffff");
        }
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        }
        if (getBinding() != null && getBinding().actionBar != null && getBinding().actionBar.getBackBtn() != null) {
            getBinding().actionBar.getBackBtn().setOnClickListener((v) -> {
                finish();
            });
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads from page 1 with the current date range.
        pageNum = 1;
        refresh();
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Copies the tapped bill's fields into a Bundle under lower-case keys and opens the
        // bill-details route. The position must be inside the adapter's data, or get(position)
        // throws.
        Bundle bundle = new Bundle();
        bundle.putString("transname", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getTransName() : null);
        bundle.putString("createtime", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getCreateTime() : null);
        bundle.putString("orderno", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getOrderNo() : null);
        bundle.putString("transamountstr", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getTransAmountStr() : null);
        bundle.putString("bmbamountstr", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getBmbAmountStr() : null);
        bundle.putString("bmbcardamountstr", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getBmbCardAmountStr() : null);
        bundle.putString("voucheramountstr", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getVoucherAmountStr() : null);
        bundle.putString("combination", myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getCombination() : null);
        // String.valueOf turns a missing pay-process value into the text "null", not a null extra.
        bundle.putString("payprocess", String.valueOf(myBillAdapter != null && myBillAdapter.getData().get(position) != null ? myBillAdapter.getData().get(position).getPayProcess() : null));
        ArouterUtils.navigateWithBundle(bundle, "/appCenter/BillDetailsActivity");
    }

    private void onLoadOnClick() {
        // Wraps refreshLayout in a LoadSir status view. Tapping one of its status pages shows
        // loading again and retries refresh with the current pageNum.
        loadService = LoadSir.getDefault().register(getBinding() != null ? getBinding().refreshLayout : null, v -> {
            if (loadService != null) {
                loadService.showCallback(LoadingCallback.class);
            }
            refresh();
        });
    }
}

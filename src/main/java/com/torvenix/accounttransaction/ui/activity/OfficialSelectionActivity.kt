/*
 * Shows a paged list of items fetched through BmTransactionViewModel, with pull-to-refresh
 * reloading page 1 and the adapter's load-more module asking for the next page. Each request
 * carries pageNum in its params, and onLoadDataResult reads that value back to choose between
 * first-page handling (replace the list, or show an error or no-data view) and later-page handling
 * (append, fail or end). The loading, error and no-data placeholders all go through setEmptyView,
 * which clears the adapter's rows first. Tapping an item opens one of two detail screens, chosen
 * by comparing the item's userId and buyUserId with the cached user id.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import accounttransaction.adapter.AtHomeAdapter
import accounttransaction.viewmodel.BmTransactionViewModel
import app.trade.config.BindingVariables
import com.torvenix.pellanix.accounttransaction.R
import accounttransaction.databinding.ActivityOfficialSelectionBinding
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.download.okhttp.UserInfoCache
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.ArrayList

/**
 * describe 官方精选列表
 */
@Route(path = "/transaction/OfficialSelectionActivity")
class OfficialSelectionActivity : BmBaseActivity<ActivityOfficialSelectionBinding>(),
    OnRefreshListener {

        /**
         * Null until initViewModel runs; getDataBindingConfig passes whatever value this holds
         * when it is called.
         */
        private var viewModel: BmTransactionViewModel? = null

        /**
         * One-based page counter; it is written into the request params as a string for every call
         * to http.
         */
        private var pageNum = 1

        private var officialSelectionAdapter: AtHomeAdapter? = null
        /**
         * While true, loadMore keeps the current pageNum so the page that failed is requested
         * again; every successful or ended load resets it.
         */
        private var isLoadMoreFail = false

        override fun getClassName(): String = getString(R.string.official_selection)

        override fun getDataBindingConfig(): DataBindingConfig {
            val dataBindingConfig = DataBindingConfig(getLayoutId(), viewModel)
            dataBindingConfig.addBindingParam(BindingVariables.viewModel, viewModel)
            return dataBindingConfig
        }

        override fun getLayoutId(): Int = R.layout.activity_official_selection

        override fun initView() {
            initActionBar()
            binding?.recyclerView?.let {
                val list = ArrayList<AtHomeBean>()
                officialSelectionAdapter = AtHomeAdapter(list)
                // The adapter starts with an empty list; rows arrive later through listArchive.
                officialSelectionAdapter?.loadMoreModule?.preLoadNumber = 6
                it.layoutManager = LinearLayoutManager(this)
                it.adapter = officialSelectionAdapter
            }
            // The refresh layout only handles pull-to-refresh; paging is left to the adapter's
            // load-more module wired just below.
            binding?.refreshLayout?.setEnableLoadMore(false)
            binding?.refreshLayout?.setOnRefreshListener(this)
            officialSelectionAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
            officialSelectionAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        }

        private fun initActionBar() {
            binding?.actionBar?.let {
                it.setBackBtnResource(R.drawable.back_black)
                it.setMiddleTitle(getString(R.string.official_selection))
                it.backBtn?.setOnClickListener { finish() }
            }
        }

        override fun initViewModel() {
            viewModel = getActivityViewModel(BmTransactionViewModel::class.java)
        }

        override fun loadData() {
            // The loading placeholder goes up before the first request, and setEmptyView clears
            // any rows at the same time.
            showLoadingView()
            http()
            // The listener is attached here, so it relies on initView having already created the
            // adapter.
            officialSelectionAdapter?.setOnItemClickListener { _, _, position ->
                val data = officialSelectionAdapter?.getItem(position)
                if (data?.userId == UserInfoCache.getInstance()?.id) {
                    val intent = Intent().setClassName(baseContext, "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity")
                    intent.putExtra("id", data?.id.toString())
                    // An empty or null clinchTime sends status "2" with no orderNo; otherwise
                    // orderNo is sent along with status "4".
                    if (TextUtils.isEmpty(data?.clinchTime))
                        intent.putExtra("status", "2")
                    else {
                        intent.putExtra("orderNo", data?.orderNo)
                        intent.putExtra("status", "4")
                    }
                    intent.putExtra("transactionIn", true)
                    startActivity(intent)
                } else {
                    // When the cached user id matches buyUserId instead, the same details screen
                    // opens with status "1".
                    if (data?.buyUserId == UserInfoCache.getInstance()?.id) {
                        val intent = Intent().setClassName(baseContext, "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity")
                        intent.putExtra("id", data?.id.toString())
                        intent.putExtra("orderNo", data?.orderNo)
                        intent.putExtra("status", "1")
                        intent.putExtra("transactionIn", true)
                        startActivity(intent)
                    } else {
                        // For any other user, the commodity screen opens, with is_clinch true when
                        // clinchTime is non-empty.
                        val intent = Intent(baseContext, CommodityDetailsActivity::class.java)
                        intent.putExtra("game_id", data?.gameId)
                        intent.putExtra("id", data?.goodsId.toString())
                        intent.putExtra("is_clinch", !TextUtils.isEmpty(data?.clinchTime))
                        startActivity(intent)
                    }
                }
            }
        }

        private fun http() {
            val params = RequestParams.getObjectParams(this)
            // The page number is copied into params at call time, so the result is judged against
            // the page that was actually requested, even if pageNum changes before it arrives.
            params["pageNum"] = pageNum.toString()
            // Each call observes whatever LiveData the view model returns for these params.
            viewModel?.getOfficialSelectionListData(params)?.observe(this@OfficialSelectionActivity) { list ->
                onLoadDataResult(params, this, list)
            }
        }

        private fun loadMore() {
            if (!isLoadMoreFail)
                // Example: if page 3 failed, isLoadMoreFail is true, so the next loadMore asks for
                // page 3 again instead of page 4.
                pageNum += 1
            officialSelectionAdapter?.loadMoreModule?.isEnableLoadMore = true
            http()
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            // Resetting to 1 makes onLoadDataResult treat the reply as a first page, so it
            // replaces the list instead of appending to it.
            pageNum = 1
            http()
        }

        private fun onLoadDataResult(
            params: Map<String, Any>,
            activity: OfficialSelectionActivity,
            list: List<AtHomeBean>?
        ) {
            // A null list counts as a failed request. On page "1" it shows the error view; on any
            // later page it marks load-more as failed.
            if (list == null) {
                if (TextUtils.equals(1.toString(), params["pageNum"].toString())) {
                    activity.showErrorView()
                } else {
                    activity.loadMoreAppListFail()
                }
            } else {
                if (TextUtils.equals("1", params["pageNum"].toString())) {
                    // Example: page 1 with 0 items shows the no-data view, while page 2 with 0
                    // items ends load-more.
                    if (list.size > 0) {
                        activity.listArchive(true, list)
                    } else {
                        activity.showNoDataView()
                    }
                } else {
                    if (list.size > 0) {
                        activity.listArchive(false, list)
                    } else {
                        activity.loadMoreAppListEnd()
                    }
                }
            }

        }

        /**
         * 加载更多失败
         */
        private fun loadMoreAppListFail() {
            isLoadMoreFail = true
            // Stops the pull-to-refresh indicator, reporting failure.
            binding?.refreshLayout?.finishRefresh(false)
            officialSelectionAdapter?.loadMoreModule?.loadMoreFail()
        }

        /**
         * 加载列表，如果是第一页isRefresh为true，如果是非第一页isRefresh为false
         */
        private fun listArchive(isRefresh: Boolean, entities: List<AtHomeBean>?) {
            isLoadMoreFail = false
            binding?.refreshLayout?.finishRefresh(true)

            // The local copy lets the rest of the method use a non-null adapter and returns early
            // if none exists yet.
            val officialSelectionAdapter = officialSelectionAdapter ?: return

            if (isRefresh) {
                // The first page replaces all current rows. The list is cast because
                // setNewInstance takes a MutableList.
                officialSelectionAdapter.setNewInstance(entities as MutableList<AtHomeBean>?)
            } else {
                if ((entities?.size ?: 0) > 0) {
                    entities?.let {
                        officialSelectionAdapter.addData(it)
                    }
                }
            }

            // Example: a first page of 7 items (under 10) ends load-more at once. A first page of
            // 10 or more, or any later page, completes normally so another page can be requested.
            if (isRefresh && (entities?.size ?: 0) < 10) {
                officialSelectionAdapter.loadMoreModule?.loadMoreEnd(true)
            } else {
                officialSelectionAdapter.loadMoreModule?.loadMoreComplete()
            }
        }

        /**
         * 加载完成，没有更多数据
         */
        private fun loadMoreAppListEnd() {
            isLoadMoreFail = false
            officialSelectionAdapter?.loadMoreModule?.loadMoreEnd()
        }

        /**
         * 显示网络异常（没有加载成功）
         */
        private fun showErrorView() {
            // All view work is skipped when NetworkUtils.isActivityInvalid reports true for this
            // activity.
            if (NetworkUtils.isActivityInvalid(this)) return
            binding?.refreshLayout?.finishRefresh(false)
            // With no connection the network-error layout is used; otherwise the general
            // load-failure layout is used. Both wire a retry button with the same id to
            // onLoadFailureRetryClick.
            val errorView = if (!NetworkStatus.isConnected()) {
                //加载网络错误无网络情况
                val emptyView = layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error,
                    binding?.recyclerView?.parent as ViewGroup,
                    false
                )
                emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    ?.setOnClickListener {
                        onLoadFailureRetryClick(this, it)
                    }
                emptyView
            } else {
                //加载网络错误
                val emptyView = layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    binding?.recyclerView?.parent as ViewGroup,
                    false
                )
                emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    ?.setOnClickListener {
                        onLoadFailureRetryClick(this, it)
                    }
                emptyView
            }
            setEmptyView(errorView)
        }

        /**
         * 加载数据为空
         */
        private fun showNoDataView() {
            // The flag is reset before the validity check, so it is cleared even when the view
            // work is skipped.
            isLoadMoreFail = false

            if (NetworkUtils.isActivityInvalid(this)) return

            binding?.refreshLayout?.finishRefresh(true)
            val emptyView = layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
            setEmptyView(emptyView)
        }

        /**
         * 加载网络错误（重新加载）
         */
        private fun onLoadFailureRetryClick(activity: OfficialSelectionActivity, view: View) {
            // The retry asks for page 1 again, since only a failed first page shows this view.
            activity.showLoadingView()
            activity.pageNum = 1
            activity.http()
        }

        /**
         * 加载（空布局）
         */
        private fun showLoadingView() {
            // The placeholder is inflated against the RecyclerView's parent without being
            // attached. The cast to ViewGroup throws if that parent is null.
            val emptyView = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
            setEmptyView(emptyView)
        }


        /**
         * 设置父布局为空布局
         */
        private fun setEmptyView(view: View) {
            officialSelectionAdapter?.let {
                // Old rows are removed and the adapter is notified, so the placeholder appears in
                // their place.
                it.data.clear()
                it.notifyDataSetChanged()
                it.setEmptyView(view)
                // Load-more is turned back on so paging can work again once a page loads after
                // this placeholder.
                it.loadMoreModule?.isEnableLoadMore = true
            }
        }
    }

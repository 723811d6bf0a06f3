/*
 * Shows a paged list of received gift records grouped by app, fetched ten at a time from MyGiftVM,
 * with pull-to-refresh and scroll-triggered loading. Every response passes through the observer in
 * request, which shows a placeholder, replaces or appends rows, or ends paging depending on the
 * page number sent and the result. The fields pageNum and isLoadMoreFail are shared between
 * loadMore and the result handlers, so a failed page is retried rather than skipped. Placeholder
 * pages are shown through setEmptyView, which empties the list first.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.data.bean.gift.CollectionRecordsInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedBridaLiaInfo
import app.ui.binding.FragmentMyGiftReceivedBinding
import app.center.adapter.GiftBagRecordAdapter
import app.center.adapter.ReceivedGiftAdapter
import com.torvenix.pellanix.appcenter.vm.MyGiftVM
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import app.util.ActivityUtils
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus

class MyGiftReceivedFragment : BaseVmFragment<FragmentMyGiftReceivedBinding>(),
    OnRefreshListener, OnItemChildClickListener {

    /**
     * The next page to request; 1 means a fresh load that replaces the list.
     */
    private var pageNum = 1
    private val viewModel: MyGiftVM by viewModels()
    private var mAdapter: ReceivedGiftAdapter? = null

    /**
     * Set when a later page fails, so the next loadMore asks for the same page again instead of
     * moving on.
     */
    private var isLoadMoreFail = false

    companion object {
        fun create() = MyGiftReceivedFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_gift_received
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        mAdapter = ReceivedGiftAdapter(null).also {
            it.addChildClickViewIds(R.id.cl_app_info, R.id.tv_view_all_gift)
            it.setOnItemChildClickListener(this)
            // The adapter's load-more module starts the next request when 6 items remain below the
            // visible end.
            it.loadMoreModule.preLoadNumber = 6
        }
        binding?.recyclerView?.adapter = mAdapter
        binding?.refreshLayout?.setOnRefreshListener(this)
        // The refresh layout only handles pull-to-refresh; paging is driven by the adapter's
        // load-more module.
        binding?.refreshLayout?.setEnableLoadMore(false)

        mAdapter?.loadMoreModule?.run {
            setOnLoadMoreListener { loadMore() }
            loadMoreView = CustomLoadMoreView()
        }

        // The loading placeholder is set right after the request is issued and stays until a
        // result handler replaces the content.
        refresh()

        showLoadingView()
    }

    fun refresh() {
        pageNum = 1
        request()
    }

    fun request() {
        val params = RequestParams.commonParams(context)
        params["pageNum"] = pageNum
        params["pageSize"] = 10
        // The first-page checks below read the pageNum stored in params, which is the page this
        // request sent, not the field, which may have changed before the result arrives.
        viewModel.userCdkList(params).observe(viewLifecycleOwner) { result: ReceivedBridaLiaInfo? ->
            if (result == null) {
                // A null result on the first page gives a full error page; on later pages it gives
                // a network-error page if offline, otherwise a load-more failure that keeps rows
                // already shown.
                if (TextUtils.equals("1", params["pageNum"].toString())) {
                    showErrorView()
                } else {
                    // 判断一下网络
                    if (!NetworkUtils.isNetworkAvailable()) {
                        showNetWorkError()
                    } else {
                        loadMoreFail()
                    }
                }
            } else {
                if (TextUtils.equals("1", params["pageNum"].toString())) {
                    // Only first-page results post the total count to EventBus subscribers, with a
                    // first argument of 1.
                    EventBus.getDefault().post(ReceiveEvent(1, result.total))
                    if ((result.appInfoCdkList?.size ?: 0) > 0) {
                        myGiftRecord(true, result.appInfoCdkList)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if ((result.appInfoCdkList?.size ?: 0) > 0) {
                        myGiftRecord(false, result.appInfoCdkList)
                    } else {
                        loadMoreEnd()
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    /**
     * Example: page 2 fails, so isLoadMoreFail is true and pageNum stays 2; the next scroll
     * retries page 2, and a success clears the flag in myGiftRecord.
     */
    private fun loadMore() {
        if (!isLoadMoreFail) {
            pageNum += 1
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        request()
    }

    fun loadMoreFail() {
        isLoadMoreFail = true
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    fun loadMoreEnd() {
        isLoadMoreFail = false
        binding?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * The position indexes adapter.data, and each item is cast to CollectionRecordsInfo.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position] as CollectionRecordsInfo
        when {
            view.id == R.id.cl_app_info -> {
                val bundle = Bundle()
                // The app id goes to the detail screen as a string, so a null id is passed as the
                // text "null".
                bundle.putString("appId", item.appInfo?.id.toString())
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
            }
            view.id == R.id.tv_view_all_gift -> {
                // The expand toggle works on the row currently bound at this position, reaching
                // its inner record list and button text.
                val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
                val rv = viewHolder.getViewOrNull<RecyclerView>(R.id.recycle_view)
                val textView = viewHolder.getViewOrNull<TextView>(R.id.tv_view_all_gift)
                val receiveRecordAdapter = rv?.adapter as GiftBagRecordAdapter
                // The expanded state is stored on the data item, and the inner adapter's editMode
                // and the button label are switched along with it.
                if (item.isShowExpand) {
                    item.isShowExpand = false
                    receiveRecordAdapter.editMode = false
                    textView?.text = getString(R.string.seven_days_ago_gift)
                } else {
                    item.isShowExpand = true
                    receiveRecordAdapter.editMode = true
                    textView?.text = getString(R.string.click_to_stow)
                }
            }
        }
    }

    /**
     * An empty first page ends the refresh as successful and shows the no-data page; nothing is
     * shown if the host activity is no longer usable.
     */
    fun showNoDataView() {
        isLoadMoreFail = false
        binding?.refreshLayout?.finishRefresh(true)
        if (ActivityUtils.isInvalid(hostActivity)) {
            return
        }
        binding?.recyclerView
        val noDataView = LayoutInflater.from(hostActivity)
            .inflate(
                R.layout.view_default_page_no_data,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
        setEmptyView(noDataView)
    }

    /**
     * Used only when a later page fails while offline; its retry button shows the loading page and
     * restarts from page 1.
     */
    private fun showNetWorkError() {
        binding?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isInvalid(hostActivity)) {
            return
        }
        binding?.recyclerView
        val errorView = LayoutInflater.from(hostActivity)
            .inflate(
                R.layout.view_default_page_net_work_error,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
        setEmptyView(errorView)
        errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            .setOnClickListener {
                showLoadingView()
                refresh()
            }
    }


    /**
     * Used when the first page fails; retry restarts from page 1 with the loading page shown.
     */
    fun showErrorView() {
        binding?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isInvalid(hostActivity)) {
            return
        }
        binding?.recyclerView
        val errorView = LayoutInflater.from(hostActivity)
            .inflate(
                R.layout.view_default_page_load_failure,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
        setEmptyView(errorView)
        errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            .setOnClickListener {
                showLoadingView()
                refresh()
            }
    }

    fun showLoadingView() {
        binding?.recyclerView
        val loadingView = LayoutInflater.from(hostActivity)
            .inflate(
                R.layout.view_default_page_loading,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
        setEmptyView(loadingView)
    }

    /**
     * Clears the failure flag, then replaces the rows on a refresh or appends them for a later
     * page.
     */
    private fun myGiftRecord(isRefresh: Boolean, appInfoCdkList: MutableList<CollectionRecordsInfo>?) {
        isLoadMoreFail = false
        binding?.refreshLayout?.finishRefresh(true)
        val tempAdapter = mAdapter ?: return
        if (isRefresh) {
            if (appInfoCdkList != null) {
                tempAdapter.setList(appInfoCdkList)
            }
        } else {
            if (appInfoCdkList != null) {
                tempAdapter.addData(appInfoCdkList)
            }
        }
        val dataCount = appInfoCdkList?.size ?: 0
        // Example: a first page of 7 rows is below the page size of 10, so paging ends with the
        // end footer hidden; a first page of 10 allows loading more. Later pages always complete
        // normally, and paging ends only when a page comes back empty.
        if (isRefresh && dataCount < 10) {
            mAdapter?.loadMoreModule?.loadMoreEnd(true)
        } else {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Clearing the data makes the adapter display the given view as its empty state, so every
     * placeholder replaces any rows shown. Load-more is then switched back on.
     */
    private fun setEmptyView(view: View) {
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setEmptyView(view)
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
    }
}

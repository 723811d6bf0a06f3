/*
 * Shows a paged list of gift bags the user can still claim, inside a refresh layout. lazyInit sets
 * up the list and adapter, shows a loading page and calls refresh, which resets pageNum to 1 and
 * calls request. The adapter's load-more callback runs loadMore, which also ends in request.
 * request asks MyGiftVM for a page of 10 and, depending on whether it was page 1, hands the result
 * to getCanDrawList or to the no-data, end, error or network-error handlers. pageNum and
 * isLoadMoreFail are shared by these paths, and every placeholder page goes through setEmptyView,
 * which first clears the adapter's rows.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.data.bean.gift.AppGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import app.ui.binding.MyGiftCanReceiveBinding
import app.center.adapter.AvailableGiftAdapter
import app.center.adapter.AvailableGiftBagAdapter
import com.torvenix.pellanix.appcenter.vm.MyGiftVM
import app.base.fragment.LazyVmFragment
import app.util.ArouterUtils
import app.util.ActivityUtils
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils.NetworkStatus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus

/**
 * 可领取礼包列表
 */
class MyGiftCanReceiveFragment : LazyVmFragment<MyGiftCanReceiveBinding>(), OnRefreshListener, OnItemChildClickListener {

    companion object {
        fun newInstance(): MyGiftCanReceiveFragment {
            return MyGiftCanReceiveFragment()
        }
    }
    /**
     * Page number sent with the next request. refresh sets it to 1, and loadMore raises it only
     * when the previous load-more did not fail.
     */
    private var pageNum: Int = 1
    /**
     * Set by loadMoreFail so that the next loadMore asks for the same page again. A successful,
     * empty or final result clears it.
     */
    private var isLoadMoreFail = false
    private var mAdapter: AvailableGiftAdapter? = null
    private var viewModel: MyGiftVM? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_gift_can_receive
    }

    override fun initViewModel() {
        viewModel = getViewModel(MyGiftVM::class.java)
    }

    override fun lazyInit() {
        // The layout manager, adapter, click ids and listeners are all set before the first
        // request, so its result has an adapter to fill.
        binding?.list?.run {
            layoutManager = LinearLayoutManager(this@MyGiftCanReceiveFragment.context)
            mAdapter = AvailableGiftAdapter(null)
            mAdapter?.addChildClickViewIds(R.id.cl_app_info, R.id.tv_view_all_gift)
            mAdapter?.let {
                // Load-more is triggered when the list scrolls to within 6 items of its end, not
                // only at the last row.
                it.loadMoreModule.preLoadNumber = 6
            }
            adapter = mAdapter

            binding?.refreshLayout?.setOnRefreshListener(this@MyGiftCanReceiveFragment)
            // Refreshing by pulling is turned off. The first page comes from the refresh call
            // below or from the retry buttons on the error pages.
            binding?.refreshLayout?.setEnableRefresh(false)
            mAdapter?.setOnItemChildClickListener(this@MyGiftCanReceiveFragment)

            mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
            mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            showLoadingView()
            refresh()
        }
    }

    /**
     * 首次请求
     */
    fun refresh() {
        pageNum = 1
        request()
    }

    /** 加载更多失败 */
    fun loadMoreFail() {
        isLoadMoreFail = true
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // Example: a load of page 2 fails. pageNum stays 2, so the next loadMore requests page 2
        // again instead of skipping to page 3.
        if (!isLoadMoreFail) {
            pageNum++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        request()
    }

    fun request() {
        // The page number and size are put into the params map, which this call's observer keeps.
        // The response is judged by the page it was asked for, not by the pageNum field at reply
        // time.
        val params: MutableMap<String, Any> = RequestParams.commonParams(context)
        params["pageNum"] = pageNum
        params["pageSize"] = 10
        viewModel?.getCanDrawList(params)?.observe(this) {
            if (it != null) {
                // A page of "1" means a first load. With params pageNum 1 the text is "1", so the
                // list is replaced rather than appended.
                val isRefresh = TextUtils.equals("1", "${params["pageNum"]}")
                if (isRefresh) {
                    // A null gift list counts as size 0. An empty first page therefore shows the
                    // no-data page, and an empty later page ends load-more.
                    if (it.appInfoAvailableGiftList?.size ?: 0 > 0) {
                        getCanDrawList(true, it)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (it.appInfoAvailableGiftList?.size ?: 0 > 0) {
                        getCanDrawList(false, it)
                    } else {
                        loadMoreEnd()
                    }
                }
            } else {
                // A null response on page 1 replaces the list with the failure page. On a later
                // page, the network-error page is shown if the device is offline, otherwise
                // load-more is marked failed.
                if (TextUtils.equals("1", "${params["pageNum"]}")) {
                    showErrorView()
                } else {
                    if (!NetworkStatus.isConnected()) {
                        showNetWorkError()
                    } else {
                        loadMoreFail()
                    }
                }
            }
        }
    }

    fun showLoadingView() {
        // The view is inflated with the list's parent only to get layout params. The adapter then
        // shows it as the empty view.
        val parent: ViewGroup = binding?.list?.parent as ViewGroup
        val defaultLoadingView = LayoutInflater.from(hostActivity).inflate(R.layout.view_default_page_loading, parent, false)
        setEmptyView(defaultLoadingView)
    }

    fun showErrorView() {
        binding?.refreshLayout?.finishRefresh(false)
        // finishRefresh runs even when the host activity is destroyed. Only the inflating of the
        // page is skipped then.
        if (ActivityUtils.isActivityDestroyed(hostActivity)) {
            return
        }
        if (binding != null) {
            val parent: ViewGroup = binding!!.list.parent as ViewGroup
            val defaultLoadFailureView =
            LayoutInflater.from(hostActivity).inflate(R.layout.view_default_page_load_failure, parent, false)
            setEmptyView(defaultLoadFailureView)
            // Retry shows the loading page again and restarts from page 1.
            defaultLoadFailureView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(View.OnClickListener {
                showLoadingView()
                refresh() //重新加载的方法调用
            })
        }
    }

    private fun showNetWorkError() {
        binding?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isActivityDestroyed(hostActivity)) {
            return
        }
        if (binding != null) {
            val parent: ViewGroup = binding!!.list.parent as ViewGroup
            val defaultNetWorkErrorView =
            LayoutInflater.from(hostActivity).inflate(R.layout.view_default_page_net_work_error, parent, false)
            setEmptyView(defaultNetWorkErrorView)
            defaultNetWorkErrorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(
            View.OnClickListener {
                showLoadingView()
                refresh() //重新加载的方法调用
            })
        }
    }

    fun showNoDataView() {
        // An empty first page resets the fail flag, so a later loadMore advances the page
        // normally.
        isLoadMoreFail = false
        binding?.refreshLayout?.finishRefresh(true)
        if (ActivityUtils.isActivityDestroyed(hostActivity)) {
            return
        }
        // An empty first page posts a count of 0, while getCanDrawList posts the server's total
        // for a non-empty one.
        EventBus.getDefault().post(ReceiveEvent(0, 0))
        if (binding != null) {
            val parent: ViewGroup = binding!!.list.parent as ViewGroup
            val defaultNoDataView =
            LayoutInflater.from(hostActivity).inflate(R.layout.view_default_page_no_data, parent, false)
            setEmptyView(defaultNoDataView)
        }
    }

    fun loadMoreEnd() {
        isLoadMoreFail = false
        binding?.refreshLayout?.finishRefresh(true)
        // The adapter's end state stops further load-more calls until the list is rebuilt.
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both clickable children belong to an AppGiftBagEntity row, so the row's data is cast
        // once before the view id is checked.
        val appGiftBagBean: AppGiftBagEntity = adapter.data[position] as AppGiftBagEntity
        when (view.id) {
            R.id.cl_app_info -> {
                val bundle = Bundle()
                bundle.putString("appId", "${appGiftBagBean.appInfo?.id}")
                ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
            }

            R.id.tv_view_all_gift -> {
                val recyclerView: RecyclerView? = binding?.list
                // The row's view holder gives access to its nested gift-bag list and to its label,
                // which are changed in place without rebinding the row.
                val helper = recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
                val childRecycleView: RecyclerView? = helper.getViewOrNull(R.id.recycle_view)
                val viewAllGift: TextView? = helper.getViewOrNull(R.id.tv_view_all_gift)
                val giftBagAdapters: AvailableGiftBagAdapter = childRecycleView?.adapter as AvailableGiftBagAdapter
                // The expanded flag is kept on the entity. Collapsing puts the number of gift bags
                // into the label, and expanding shows the collapse text.
                if (appGiftBagBean.isShowExpand) { //点击收起
                    appGiftBagBean.isShowExpand = false
                    giftBagAdapters.setExpanded(false)
                    if (viewAllGift != null) {
                        viewAllGift.text = getString(R.string.view_all_gift, appGiftBagBean.giftBagList?.size)
                    }
                } else { //点击展开
                    appGiftBagBean.isShowExpand = true
                    giftBagAdapters.setExpanded(true)
                    viewAllGift?.text = getString(R.string.click_to_stow)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    private fun getCanDrawList(isRefresh: Boolean, appGiftBag: AvailableGiftBagEntity) {
        isLoadMoreFail = false
        //请求完成后 关闭刷新
        binding?.refreshLayout?.finishRefresh(true)
        // Without an adapter the result is dropped, although the refresh state has already been
        // closed.
        val adapter = this.mAdapter ?: return
        if (isRefresh) {
            adapter.setList(appGiftBag.appInfoAvailableGiftList)
            EventBus.getDefault().post(ReceiveEvent(0, appGiftBag.total))
        } else { // loadMore
            appGiftBag.appInfoAvailableGiftList?.let {
                if (it.size > 0) {
                    adapter.addData(it)
                }
            }
        }
        val size: Int = appGiftBag.appInfoAvailableGiftList?.size ?: 0
        // Example: a first page with 7 items is shorter than the page size of 10, so load-more
        // ends at once. A page of 10 completes normally. Later pages always complete, and the next
        // empty page ends load-more through loadMoreEnd.
        if (isRefresh && size < 10) {
            adapter.loadMoreModule?.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun setEmptyView(emptyView: View) {
        val adapter = this.mAdapter ?: return
        // Rows are cleared first so the empty view can appear. Load-more is switched back on so a
        // later page-1 success can page again.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule?.isEnableLoadMore = true
    }
}

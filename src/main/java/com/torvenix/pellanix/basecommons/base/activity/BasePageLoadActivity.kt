/*
 * Abstract activity base that ties a SmartRefreshLayout, a RecyclerView and a BaseQuickAdapter to
 * a BasePageLoadViewModel so that a list can load page by page. initView finds the views from the
 * ids the subclass supplies, installs the adapter and its load-more listener, and hooks
 * pull-to-refresh to refresh. loadData shows the loading page and asks the view model for page
 * one. Results come back through the LiveData subscribed in observe, which routes them to
 * loadSuccess, loadMoreEnd, loadMoreFail, showNoDataView or showErrorView. Status pages go through
 * loadService when one is set. Otherwise they are inflated layouts placed as the adapter's empty
 * view.
 */
package com.torvenix.pellanix.basecommons.base.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import app.base.vm.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.interfaces.BaseLoadPageContract
import app.ui.widget2.CustomLoadMoreView
import app.ui.callback.EmptyCallback
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.download.okhttp.NetworkUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 *  通用的加载分页列表的activity抽象类
 */

abstract class BasePageLoadActivity<T, Y: ViewDataBinding> :
    BmBaseActivity<Y>(), BaseLoadPageContract.View {
    /**
     * Both ids are looked up with findViewById in initView, so they must belong to this activity's
     * content view.
     */
    protected abstract val refreshLayoutId: Int
    protected abstract val recyclerViewId: Int
    /**
     * Called once, in initView. Returning null leaves the list idle, since every adapter use is
     * null-safe and loadSuccess returns early.
     */
    protected abstract fun getSelfAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
    abstract val viewModel: BasePageLoadViewModel<T>?

    /**
     * SmartRefreshLayout.
     */
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * RecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * adapter.
     */
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    /**
     * pageNum.
     */
    protected var pageNum = 1

    /**
     * LoadService.
     */
    protected var loadService: LoadService<*>? = null
    /**
     * Optional hook that loadSuccess invokes with true after each first-page load. It is not
     * called for appended pages.
     */
    var loadSuccess: ((Boolean) -> Unit)? = null

    /**
     *  是否需要加载更多
     */
    protected open var isNeedLoadMore = true

    /**
     * 刷新数据
     */
    protected open fun refresh() {
        // Load-more is switched off while page one reloads, so scrolling to the bottom cannot
        // start a second request. loadSuccess switches it back on.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        viewModel?.refresh()
    }

    /**
     * 加载更多数据
     */
    protected fun loadMore() {
        // Load-more stays enabled while the next page is requested, so the adapter keeps its
        // loading footer.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        viewModel?.loadMore()
    }

    /**
     * 是否可以刷新
     * @param boolean
     */
    fun setEnableRefresh(boolean: Boolean) {
        refreshLayout?.setEnableRefresh(boolean)
    }

    /**
     * 显示空数据页面.
     */
    override fun showNoDataView() {
        // The refresh indicator is stopped as successful before any page check, so it never keeps
        // spinning on an empty result.
        refreshLayout?.finishRefresh(true)
        // A closing page is left as it is. The refresh indicator has already been stopped.
        if (NetworkUtils.isContextInvalid(this)) {
            return
        }

        // A LoadService takes precedence. The inflated empty layout is only a fallback when none
        // was set.
        if (null != loadService) {
            loadService?.showCallback(EmptyCallback::class.java)
        } else {
            if (null != refreshLayout) {
                val noDataView =
                    LayoutInflater.from(this)
                        .inflate(
                            R.layout.view_default_page_no_data,
                            recyclerView?.parent as ViewGroup,
                            false
                        )
                setEmptyView(noDataView)
            }
        }
    }

    /**
     * 加载更多失败.
     */
    override fun loadMoreFail() {
        val loadMoreModule = adapter?.loadMoreModule
        loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载更多结束.
     */
    override fun loadMoreEnd() {
        val loadMoreModule = adapter?.loadMoreModule
        loadMoreModule?.loadMoreEnd()
    }

    /**
     * Until initView has run, adapter is null, so only the refresh indicator is stopped. A refresh
     * replaces the list and re-enables load-more, while a later page appends its non-empty data.
     */
    open fun loadSuccess(isRefresh: Boolean, data: List<T>?) {
        refreshLayout?.finishRefresh(true)
        if (adapter == null) {
            return
        }
        if (isRefresh) {
            loadService?.showSuccess()
            // The list passed in becomes the adapter's backing data rather than being added to an
            // existing list.
            adapter?.setNewInstance(data as MutableList<T>?)
            adapter?.loadMoreModule?.isEnableLoadMore = true
            loadSuccess?.invoke(true)
        } else {
            if (data != null && data.isNotEmpty()) {
                adapter?.addData(data)
            }
        }

        val size = data?.size ?: 0
        // A first page shorter than PAGE_SIZE means nothing more to load. For example, 7 items
        // ends paging, while 10 items leaves it open. Later pages only complete here, whatever
        // their size. They end only through the view model's loadMoreEndLiveData.
        if (isRefresh && size < PAGE_SIZE) {
            // The isRefresh argument is passed as the adapter's hide-footer flag. Here it is
            // always true, because this branch only runs on a refresh.
            adapter?.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }

    }

    override fun observe() {
        // The view model's page decides the mode: page 1 replaces the list, and any other page
        // is appended.
        viewModel?.loadLiveData?.observe(this) { data: List<T> ->
            if (viewModel?.page == 1) {
                loadSuccess(
                    true, data
                )
            } else {
                loadSuccess(
                    false, data
                )
            }
        }
        // loadMoreEndLiveData is reached without a null-safe call, unlike the other streams, so
        // only the view model itself is checked.
        viewModel?.let {
            it.loadMoreEndLiveData.observe(this) {
                loadMoreEnd()
            }
        }
        viewModel?.loadMoreFailLiveData?.observe(this) {
            loadMoreFail()
        }
        viewModel?.emptyLiveData?.observe(this) {
            showNoDataView()
        }
        viewModel?.errorLiveData?.observe(this) { message: String ->
            showErrorView(
                message
            )
        }
    }

    /**
     * 显示错误页面.
     *
     * @param msg msg
     */
    override fun showErrorView(msg: String?) {
        // The refresh is finished as failed before the context check, so the indicator stops even
        // on a closing page.
        refreshLayout?.finishRefresh(false)
        if (NetworkUtils.isContextInvalid(this)) {
            return
        }
        if (null != loadService) {
            var status: Class<out Callback>
            // Connectivity picks the page: connected gives ErrorCallback, and offline gives
            // NoNetworkCallback.
            when (NetworkUtils.isConnected()) {
                true -> {
                    status = ErrorCallback::class.java
                }
                false -> {
                    status = NoNetworkCallback::class.java
                }
            }
            loadService?.showCallback((status))

        } else {
            if (null != recyclerView) {
                val loadFailView =
                    if (NetworkUtils.isConnected()) {
                        LayoutInflater.from(this)
                            .inflate(
                                R.layout.view_default_page_load_failure,
                                recyclerView?.parent as ViewGroup,
                                false
                            )

                    } else {
                        LayoutInflater.from(this)
                            .inflate(
                                R.layout.view_default_page_net_work_error,
                                recyclerView?.parent as ViewGroup,
                                false
                            )
                    }

                setEmptyView(loadFailView)

                // Both fallback layouts need a TextView with this id. Tapping it shows the loading
                // view and reloads page one.
                val tv =
                    loadFailView.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) as TextView
                tv.setOnClickListener {
                    showLoadingView()
                    /***没有下拉刷新的重试**/
                    refresh()
                }
            }
        }
    }

    /**
     * 显示加载中页面.
     */
    override fun showLoadingView() {
        // Unlike the other status methods, this one leaves the refresh indicator alone.
        if (null != loadService) {
            loadService?.showCallback(LoadingCallback::class.java)
        } else {
            if (null != recyclerView) {
                val loadView =
                    layoutInflater.inflate(
                        R.layout.view_default_page_loading,
                        recyclerView?.parent as ViewGroup, false
                    )
                setEmptyView(loadView)
            }
        }
    }

    /**
     * The adapter's data is cleared first so that the empty view can show. Load-more is turned
     * back on, so the next successful load can page again.
     */
    private fun setEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    override fun initView() {
        refreshLayout = findViewById(refreshLayoutId)
        recyclerView = findViewById(recyclerViewId)
        // The getter builds a new LinearLayoutManager on each read. It is only read here.
        recyclerView?.layoutManager = recycleViewLayoutManager
        adapter = getSelfAdapter()
        if (isNeedLoadMore) {
            // Without this listener the adapter never calls loadMore, so only page one is shown
            // when isNeedLoadMore is false.
            adapter?.loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
        }
        // The custom footer is set whether or not load-more is wanted.
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshListener { refresh() }
        // The refresh layout's own load-more is switched off, because paging goes through the
        // adapter's load-more module instead.
        refreshLayout?.setEnableLoadMore(false)
    }

    /**
     *  列表的布局管理器
     */
    private val recycleViewLayoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(this)

    /**
     *  初始化加载
     */
    override fun loadData() {
        //加载中页面
        showLoadingView()
        // refresh also disables adapter load-more until the first page arrives.
        refresh()
    }

    /**
     *  静态参数
     */
    companion object {
        /**
         * Read only in loadSuccess, as the first-page size below which paging ends.
         */
        const val PAGE_SIZE = 10
    }
}

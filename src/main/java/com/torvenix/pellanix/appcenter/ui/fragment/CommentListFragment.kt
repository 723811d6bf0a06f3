/*
 * Shows the user's comments as a paged list inside a pull-to-refresh layout, with loading, error,
 * empty and no-network states managed by LoadSir. Lazy init builds the adapter, wires refresh,
 * load-more and retry to loadData, and then requests page 1. Each request observes the LiveData
 * from MyCollectVM.myComment and sends the result to onDataLoaded, which picks the state view and
 * either replaces or extends the list. pageNum and isLoading carry the paging position between
 * requests. Row taps and child-view taps open the comment detail route or jump through the item's
 * jumpUrl.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.fragment.LazyBindingFragment
import app.center.adapter.MyCommentAdapter
import app.download.okhttp.NetworkUtils
import app.ui.binding.AppCommonRefreshBinding
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.ui.util.LoadViewHelper
import app.ui.widget2.CustomLoadMoreView
import app.util.ArouterUtils
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import appcenter.vm.MyCollectVM

class CommentListFragment : LazyBindingFragment<AppCommonRefreshBinding>(), OnItemClickListener, OnItemChildClickListener {
    /**
     * One-based page index sent as "pageNum". refresh resets it to 1, and loadNextPage advances
     * it.
     */
    var pageNum = 1
    private val pageSize = 10
    private var viewModel: MyCollectVM? = null
    /**
     * Set true after a null result, which stops loadNextPage from advancing pageNum, so the next
     * load-more asks for the same page again.
     */
    private var isLoading = false
    var adapter: MyCommentAdapter? = null
    var loadService: LoadService<*>? = null

    private fun initListeners() {
        // The refresh layout's own pull-up loading is turned off, because paging runs through the
        // adapter's load-more module.
        binding?.smartRefreshLayout?.setEnableLoadMore(false)
        binding?.smartRefreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }
        adapter?.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
    }

    private fun initAdapter() {
        adapter = MyCommentAdapter(null)
        adapter?.addChildClickViewIds(R.id.my_comment_item_showall, R.id.my_comment_item_reply_img, R.id.my_comment_item_appInfo)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        initListeners()
        initLoadSir()
    }

    private fun initLoadSir() {
        val loadSir = LoadSir.getDefault()
        // The state views wrap smartRefreshLayout. Retry shows the loading view and requests the
        // current pageNum again.
        loadService = loadSir.register(binding?.smartRefreshLayout) { v: View? -> onRetryClick(v) }
    }

    private fun loadData() {
        val params = RequestParams.getObjectParams(context)
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize

        // Each call observes a fresh LiveData, tied to viewLifecycleOwner so delivery stops once
        // the view is destroyed.
        viewModel?.myComment(params)?.observe(viewLifecycleOwner, Observer {
            onListLoaded(it)
        })

    }

    private fun loadNextPage() {
        // For example, page 2 succeeds and isLoading is false, so load-more requests page 3. If
        // page 3 returns null, the next load-more requests page 3 again.
        if (adapter != null && !isLoading) {
            pageNum++
        }
        loadData()
    }

    private fun onDataLoaded(listBeans: List<CommentListInfo>?) {
        if (adapter == null) return
        // Returning here also skips finishRefresh and loadMoreComplete, so the spinners are not
        // stopped.
        if (binding?.smartRefreshLayout == null || loadService == null) return
        binding?.smartRefreshLayout?.finishRefresh()
        adapter?.loadMoreModule?.loadMoreComplete()
        // A null list counts as a failure. On page 1 the state view shows whether the network is
        // down. On later pages the footer simply ends.
        if (listBeans == null) {
            isLoading = true
            if (pageNum == 1) {
                if (!NetworkUtils.isConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            isLoading = false
            if (pageNum == 1) {
                // Page 1 with no rows shows the empty-message view instead of the list.
                if (listBeans.isEmpty()) {
                    LoadViewHelper.INSTANCE.showEmptyMessage(loadService, "暂无评论", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    // setList replaces any earlier rows, so a refresh drops previously appended
                    // pages.
                    adapter?.setList(listBeans)
                }
            } else {
                if (listBeans.isNotEmpty()) {
                    adapter?.addData(listBeans)
                }
            }
        }
        if (listBeans != null) {
            // Only a page shorter than pageSize ends paging. For example, 4 rows on page 1 gives a
            // total of 4, so loadMoreEnd(true) is used; 4 rows on page 2 after 10 gives 14, so
            // loadMoreEnd(false) is used.
            if (listBeans.size < pageSize) {
                // Paging ends; the end footer is hidden while fewer than 6 rows are shown in total.
                if ((adapter?.data?.size ?: 0) < 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                }
            } else if (listBeans.size == pageSize) {
                // A full page keeps paging open, and the preload threshold lets load-more start
                // before the last row is reached.
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_common
    }

    override fun onAttached() {
        viewModel = getViewModel(MyCollectVM::class.java)
    }

    override fun onLazyInit() {
        initAdapter()
        loadData()
    }

    /**
     * Resetting to page 1 makes the result go through setList rather than addData.
     */
    fun refresh() {
        pageNum = 1
        loadData()
    }

    private fun onRetryClick(view: View?) {
        loadService?.showCallback(LoadingCallback::class.java)
        loadData()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    private fun onLoadMore() {
        loadNextPage()
    }

    private fun onListLoaded(listBeans: List<CommentListInfo>?) {
        onDataLoaded(listBeans)
    }

    /**
     * The bundle carries the comment's ids and flags to the detail route. isThematic is always
     * false from this list.
     */
    private fun openCommentDetail(listBean: CommentListInfo, position: Int) {
        val bundle = Bundle()
        bundle.putString("appId", listBean.targetId.toString())
        bundle.putInt("commentId", listBean.id)
        bundle.putInt("position", position)
        bundle.putInt("isPraise", listBean.praise)
        bundle.putInt("whetherBiu", listBean.whetherBiu)
        bundle.putBoolean("isThematic", false)
        ArouterUtils.navigateWithBundle(bundle, "/appCenter/CommentDetailsActivity")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes adapter.data directly. The cast requires every row to be a
        // CommentListInfo.
        val listBean = adapter.data[position] as CommentListInfo
        // The show-all text and the reply icon both open the detail screen. The app-info area
        // instead follows the item's jumpUrl.
        if (view.id == R.id.my_comment_item_showall || view.id == R.id.my_comment_item_reply_img) {
            if (!ObjectUtils.isEmpty(listBean)) {
                openCommentDetail(listBean, position)
            }
        } else if (view.id == R.id.my_comment_item_appInfo) {
            if (!ObjectUtils.isEmpty(listBean)) {
                PageJumpRouter.jumpByUrl(context, listBean.jumpUrl, null)
            }
        }

    }

    /**
     * Tapping anywhere else on the row behaves like show-all and opens the detail screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val listBean = adapter.data[position] as CommentListInfo
        if (!ObjectUtils.isEmpty(listBean)) {
            openCommentDetail(listBean, position)
        }
    }
}

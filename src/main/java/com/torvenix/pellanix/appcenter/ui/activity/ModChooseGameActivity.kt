/*
 * Shows a paged list of server templates in a pull-to-refresh RecyclerView. loadData shows a
 * loading placeholder and calls refresh, which resets to page 1. loadMore moves on to the next
 * page unless the previous one failed. Both paths go through requestData, whose observer replaces
 * the list for page 1, appends later pages, or switches to an error, empty or end state. pageNum
 * and isLoadMoreFail are the state these steps share. Pull-to-refresh is turned off while a
 * load-more failure stands and is turned back on by any page, empty or end result.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityModChooseGameBinding
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.util.DeviceInfoUtil
import app.util.NetworkUtils
import app.download.okhttp.NetworkUtils.NetworkStatus
import appcenter.ui.adapter.HomeMultipleItemAdapter
import appcenter.vm.ModChooseGameVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * 模组选游戏：服务端 newModChooseGame 页面的模板列表，下拉刷新、滑到底加载下一页
 */
@Route(path = "/appCenter/ModChooseGameActivity")
class ModChooseGameActivity : BmBaseActivity<ActivityModChooseGameBinding>() {

    /**
     * The view model comes from a store and factory built from this activity and is created on
     * first access in requestData.
     */
    private val modChooseGameVM by ViewModelLazy(
        ModChooseGameVM::class,
        ModChooseGameActivityViewModelStore(this),
        ModChooseGameActivityDefaultFactory(this)
    )
    private var mAdapter: HomeMultipleItemAdapter? = null
    /**
     * One-based page number sent as "pageNum"; the value 1 means the result replaces the list
     * instead of being appended.
     */
    private var pageNum = 1
    /**
     * True after a later page came back null; refresh clears it, and so does any page, empty or
     * end result.
     */
    private var isLoadMoreFail = false
    private var title: String? = null

    override fun getClassName(): String = title ?: getString(R.string.mod_choose_game_page)

    override fun getLayoutId(): Int = R.layout.activity_mod_choose_game

    override fun initView() {
        // The extra, when present, also becomes the name returned by getClassName; otherwise the
        // default page name is used for both.
        title = intent.getStringExtra("title") ?: getString(R.string.mod_choose_game_page)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitle(title, R.color.black_000000)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.refreshLayout?.setOnRefreshListener { refresh() }
        mAdapter = HomeMultipleItemAdapter(500, null)
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        binding?.recyclerView?.adapter = mAdapter
    }

    override fun loadData() {
        showLoadingView()
        refresh()
    }

    private fun refresh() {
        pageNum = 1
        isLoadMoreFail = false
        // Load-more is turned off while page 1 is requested; setEmptyView and loadMore turn it
        // back on.
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    /** A failed page is asked for again, not skipped. */
    private fun loadMore() {
        if (!isLoadMoreFail) {
            // For example, if page 2 fails, pageNum stays 2 and the next call asks for page 2
            // again; after page 2 succeeds, the next call asks for page 3.
            pageNum++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    private fun requestData() {
        val params = RequestParams.getCommonParams(this)
        // The app's version code travels as a string alongside the common request params.
        params["appVersion"] = DeviceInfoUtil.getVersionCode(this).toString()
        params["pageNum"] = pageNum.toString()
        // Captured before the request, so the observer judges the result by the page that was
        // asked for, not by pageNum at the time the answer arrives.
        val isFirstPage = pageNum == 1
        modChooseGameVM.getModChooseGameData(params).observe(this) { result ->
            binding?.refreshLayout?.finishRefresh()
            val templates = result?.templates
            when {
                // A null result is a failed request: on page 1 the whole list gives way to an
                // error page, while on later pages only the footer shows the failure.
                result == null -> if (isFirstPage) showErrorView() else loadMoreFail()
                // No templates: an empty page 1 shows the no-data page, and an empty later page
                // ends paging.
                templates.isNullOrEmpty() -> if (isFirstPage) showNoDataView() else loadMoreEnd()
                else -> showTemplates(isFirstPage, templates)
            }
        }
    }

    private fun showTemplates(isRefresh: Boolean, data: List<BmHomeNewTemplates>) {
        isLoadMoreFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        // Server templates are converted into the adapter's multi-type items before display.
        val list = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
        if (isRefresh) {
            // setNewInstance replaces everything on page 1; later pages are appended with addData.
            mAdapter?.setNewInstance(list)
        } else {
            mAdapter?.addData(list)
        }
        mAdapter?.loadMoreModule?.loadMoreComplete()
    }

    private fun loadMoreEnd() {
        isLoadMoreFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun loadMoreFail() {
        isLoadMoreFail = true
        // Pull-to-refresh stays off until a later page, an empty result or the end turns it back
        // on.
        binding?.refreshLayout?.setEnableRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun showLoadingView() {
        binding?.recyclerView?.let {
            // Inflated against the list's parent only for layout params, not attached; the adapter
            // shows it as its empty view.
            setEmptyView(layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false))
        }
    }

    private fun showNoDataView() {
        isLoadMoreFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.recyclerView?.let {
            setEmptyView(layoutInflater.inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false))
        }
    }

    /** With no connection the network-error page, otherwise the load-failure page; retry reloads page 1. */
    private fun showErrorView() {
        binding?.refreshLayout?.setEnableRefresh(false)
        // When NetworkUtils.isInvalid returns true for this activity, no error page is added and
        // refresh stays off.
        if (NetworkUtils.isInvalid(this)) {
            return
        }
        binding?.recyclerView?.let {
            val layout = if (NetworkStatus.isConnected()) R.layout.view_default_page_load_failure
            else R.layout.view_default_page_net_work_error
            val view = layoutInflater.inflate(layout, it.parent as ViewGroup, false)
            // Both layouts are searched for the same retry id; the safe call leaves the view
            // without a listener if the chosen layout lacks it.
            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                refresh()
            }
            setEmptyView(view)
        }
    }

    private fun setEmptyView(view: View) {
        mAdapter?.let {
            // Old rows are cleared and the adapter notified first, so the empty view shows in
            // place of stale items.
            it.data.clear()
            it.notifyDataSetChanged()
            it.setEmptyView(view)
            // Re-enables load-more after refresh had turned it off.
            it.loadMoreModule.isEnableLoadMore = true
        }
    }
}

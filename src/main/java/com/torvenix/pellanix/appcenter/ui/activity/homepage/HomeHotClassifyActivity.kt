/*
 * Shows a paged list of hot categories. initView reads the title and page code from the intent,
 * sets up the list and its adapter, and wraps the refresh layout in LoadSir state pages. loadData
 * and pull-to-refresh request page 1, and load-more requests later pages through the view model.
 * Each value the view model's data emits goes to onDataLoaded. That method picks the error, empty,
 * filled or appended state and sets the footer's paging state. Tapping an item routes to that
 * item's jump URL, with the item's name passed as the title.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import app.ui.binding.HotClassifyBinding
import app.center.adapter.HomeHotClassifyAdapter
import appcenter.vm.HomeHotClassifyVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.util.DeviceInfoUtil
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.ui.util.LoadViewHelper
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 热门分类
 * */
@Route(path = "/appCenter/HomeHotClassifyActivity")
class HomeHotClassifyActivity : BmBaseActivity<HotClassifyBinding?>(), OnItemClickListener,
    OnRefreshListener {
    /**
     * Sent with every request. It is empty when the intent lacks it.
     */
    private var pageCode: String? = null
    private var loadService: LoadService<*>? = null
    /**
     * Replaced from the intent in initView. It also forms the name returned by getClassName.
     */
    private var title = "热门分类"
    var viewModel: HomeHotClassifyVM? = null
    private var classifyAdapter: HomeHotClassifyAdapter? = null
    /**
     * A 1-based page index. refreshData resets it and loadMore advances it. onDataLoaded checks
     * for 1 to tell a first load apart from an appended page.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Set after each result: true after a null (failed) result and false after any list. While it
     * is true, loadMore asks for the same page again. For example, if page 3 fails, the next
     * load-more requests page 3 again.
     */
    private var isLastPage = false

    private fun refreshData() {
        pageNum = 1
        requestData()
    }

    private fun requestData() {
        // Each request builds a fresh map of common parameters and then adds the paging values and
        // the app version code as strings.
        val map = RequestParams.getCommonParams(this)
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["appVersion"] = DeviceInfoUtil.getVersionCode(this).toString()
        viewModel?.getHotClassifyList(pageCode, map)
    }


    /**
     * Retry from a LoadSir error page shows the loading state and then reloads from page 1.
     */
    private fun onRetryClick(view: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        refreshData()
    }


    private fun initActionBar() {
        binding?.actionBar?.setTitle(title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { view: View -> this.onBackClick(view) }
    }

    /**
     * 切换页面布局
     */
    private fun initLoadSir() {
        // The loading, error, no-network and empty pages are shown in place of the refresh layout.
        // Their retry action goes to onRetryClick.
        loadService =
            LoadSir.getDefault().register(binding?.refreshLayout) { view: View ->
                this.onRetryClick(
                    view
                )
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_home_hot_classify

    override fun initView() {
        // This needs a "title" extra, because the cast does not accept null.
        title = intent.getStringExtra("title") as String
        pageCode =
            if (intent != null) intent.getStringExtra("pageCode") ?: "" else ""
        initActionBar()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        classifyAdapter = HomeHotClassifyAdapter(null)
        binding?.recyclerView?.adapter = classifyAdapter
        initLoadSir()
        // The refresh layout's own load-more is turned off. Paging runs through the adapter's
        // loadMoreModule instead, whose listener calls onLoadMore.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        classifyAdapter?.setOnItemClickListener(this)
        classifyAdapter?.loadMoreModule
            ?.setOnLoadMoreListener { this.onLoadMore() }
        classifyAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(
            HomeHotClassifyVM::class.java
        )
    }

    override fun loadData() {
        refreshData()
    }

    override fun observe() {
        viewModel?.data?.observe(this) { list: List<BmHomeAppInfoEntity>? ->
            this.onDataLoaded(
                list
            )
        }
    }


    fun loadMore() {
        if (!isLastPage) {
            pageNum++
        }
        requestData()
    }

    private fun onLoadMore() {
        loadMore()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun onDataLoaded(list: List<BmHomeAppInfoEntity>?) {
        // Both the refresh indicator and the load-more indicator are stopped first, whatever the
        // outcome.
        binding?.refreshLayout?.finishRefresh()
        classifyAdapter?.loadMoreModule?.loadMoreComplete()
        // A null list counts as a failed request.
        if (list == null) {
            isLastPage = true
            // A failed first page shows a full-screen state, chosen by network availability. A
            // failed later page only marks the footer as failed and keeps the items already
            // loaded.
            if (pageNum == 1) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                classifyAdapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            isLastPage = false
            if (pageNum == 1) {
                if (list.isEmpty()) {
                    LoadViewHelper.INSTANCE.showEmptyMessage(
                        loadService,
                        "暂无活动",
                        R.drawable.no_data_page
                    )
                } else {
                    loadService?.showSuccess()
                    classifyAdapter?.setList(list)
                }
            } else {
                // An empty later page adds nothing. The block below then ends paging.
                if (list.isNotEmpty()) {
                    classifyAdapter?.addData(list)
                }
            }
        }
        // A page shorter than 10 (the page size) ends paging. For example, if a first page returns
        // 4 items, the adapter holds 4, which is under 6, so true is passed and the end footer is
        // hidden. If a second page returns 3 items after 10 were loaded, the adapter holds 13, so
        // false is passed and the end footer is shown.
        if (list != null) {
            if (list.size < 10) {
                if ((classifyAdapter?.data?.size ?: 0) < 6) {
                    classifyAdapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    classifyAdapter?.loadMoreModule?.loadMoreEnd(false)
                }
            } else if (list.size == 10) {
                // A full page raises the preload threshold to 6, so load-more can fire before the
                // list's last item is reached.
                classifyAdapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the list gives a null entity. Its null name and URL are then passed
        // on to the router.
        val entity =
            classifyAdapter?.getItemOrNull(position)
        val bundle = Bundle()
        bundle.putString("title", entity?.name)
        PageJumpRouter.jumpByUrl(this, entity?.jumpUrl, bundle)
    }

    public override fun getClassName(): String {
        // With the default title "热门分类", this returns "热门分类列表页".
        return "${title}列表页"
    }
}

/*
 * Shows a paged list of new-product templates in a RecyclerView with pull-to-refresh and
 * load-more. Every request goes through requestData, which sends the current pageNum to the view
 * model. The one observer set in onViewReady picks a handler for each result by pageNum and by
 * whether the result is null or empty: the list, no-data, error, end or load-more failure. Refresh
 * resets pageNum and loadMoreFailed, while loadMore advances the page only after a success.
 * Download callbacks pass AppInfo updates on to the adapter.
 */
package app.home.recommend

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.vm.homepage.HomeNewTourVM
import app.download.ui.ObserverLazyFragment
import app.ui.binding.SingleNewProductBinding
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils
import app.ui.util.RequestParams
import appcenter.ui.adapter.HomeMultipleItemAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.cache.AppInfoCache

/**
 * 新品首发游戏
 */
class NewProductFragment : ObserverLazyFragment<SingleNewProductBinding>() {


    /**
     * Page 1 means a result replaces the rows and decides between the no-data and error pages; a
     * higher page appends rows or ends the list.
     */
    private var pageNum = 1
    private var adapter: HomeMultipleItemAdapter? = null
    /**
     * Set only by loadMoreTemplatesFail and cleared by refresh and by every successful, empty or
     * end result. While it is true, loadMore keeps pageNum, so if page 3 fails, the next load-more
     * asks for page 3 again.
     */
    private var loadMoreFailed = false

    private val viewModel: HomeNewTourVM by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_single_new_product


    override fun onViewReady() {
        // 观察数据变化
        viewModel.homeNewTourData.observe(this) {
            // A null result counts as a failed request, not as an empty one.
            it?.let { templatesData ->
                if (1 == pageNum) {
                    // Elvis binds tighter than the comparison, so a null list counts as size 0 and
                    // shows the no-data page.
                    if (templatesData.templates?.size ?: 0 > 0) {
                        templatesData.templates?.let { templates -> showTemplates(true, templates) }
                    } else {
                        showNoDataView()
                    }
                } else {
                    // An empty later page means the list has no more items.
                    if (templatesData.templates?.size ?: 0 > 0) {
                        templatesData.templates?.let { templates -> showTemplates(false, templates) }
                    } else {
                        loadMoreTemplatesEnd()
                    }
                }
            } ?: run {
                if (1 == pageNum) {
                    showErrorView()
                } else {
                    loadMoreTemplatesFail()
                }
            }
        }
    }

    override fun onLazyInit() {
        initRecyclerView()
        refresh()
        // The request for page 1 has already been sent. If HomeNewTourFragment.singleNewTemplates
        // holds templates, they fill the list until the observer answers; otherwise a loading page
        // is shown.
        if (HomeNewTourFragment.singleNewTemplates != null && adapter != null) {
            val dataHomeMultipleModels = context?.let { context ->
                HomeMultipleTypeModel.transformTemplatesDatas(context, HomeNewTourFragment.singleNewTemplates)
            }
            adapter?.setNewData(dataHomeMultipleModels)
        } else {
            showLoadingView()
        }
    }


    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.refreshLayout?.setOnRefreshListener { refresh() }

        adapter = HomeMultipleItemAdapter(900, null)

        // The listener calls loadMore, which either advances the page or retries the page that
        // failed.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }

        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()

        binding?.recyclerView?.adapter = adapter
    }

    /**
     * 显示加载中
     */
    private fun showLoadingView() {
        binding?.recyclerView?.run {
            setEmptyView(
                layoutInflater.inflate(
                    R.layout.view_default_page_loading,
                    parent as ViewGroup, false
                )
            )
        }
    }

    /**
     * The page number does not advance while the last load-more failed, so the same page is
     * requested again.
     */
    private fun loadMore() {
        if (!loadMoreFailed) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    /**
     * 显示错误View
     */
    private fun showErrorView() {
        // 停止刷新
        binding?.refreshLayout?.finishRefresh(false)


        //判断网络情况
        // With a network and rows already shown, the rows stay as they are.
        if (NetworkUtils.isNetworkAvailable() && adapter?.data?.isNotEmpty() == true) return

        binding?.recyclerView?.run {
            val errorLayoutView: View
            //加载失败
            if (!NetworkUtils.isConnected()) {
                errorLayoutView = layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error,
                    parent as ViewGroup, false
                )
                errorLayoutView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    ?.setOnClickListener {
                        showLoadingView()
                        refresh()
                    }
            } else {
                errorLayoutView = layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    parent as ViewGroup, false
                )
                errorLayoutView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    ?.setOnClickListener {
                        showLoadingView()
                        refresh()
                    }
            }

            setEmptyView(errorLayoutView)


        }
    }

    /**
     * Clears the failure flag and tells the load-more footer that no pages remain.
     */
    private fun loadMoreTemplatesEnd() {
        loadMoreFailed = false

        // 停止刷新
        binding?.refreshLayout?.finishRefresh(true)
        if (adapter != null) {
            adapter?.loadMoreModule?.loadMoreEnd()
        }

    }

    /**
     * 获取更多数据请求失败
     */
    private fun loadMoreTemplatesFail() {
        // Keeping this flag makes the next loadMore repeat the current pageNum.
        loadMoreFailed = true
        // 停止刷新
        binding?.refreshLayout?.finishRefresh(false)
        if (adapter != null) {
            adapter?.loadMoreModule?.loadMoreFail()
        }
    }

    /**
     * Starts over from page 1 and turns off load-more while that first page is requested.
     */
    private fun refresh() {
        pageNum = 1
        loadMoreFailed = false
        adapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // The common parameters get the page number added, as a string.
        val map = RequestParams.getCommonParams(context)
        map["pageNum"] = "$pageNum"

        // The answer arrives through homeNewTourData and is handled by the observer in
        // onViewReady.
        viewModel.getHomeData("singleNewGame", map)

    }

    /**
     * 显示无数据View
     */
    private fun showNoDataView() {
        loadMoreFailed = false
        // 停止刷新
        binding?.refreshLayout?.finishRefresh(true)
        binding?.recyclerView?.run {
            setEmptyView(
                layoutInflater.inflate(
                    R.layout.view_default_page_no_data, parent as ViewGroup,
                    false
                )
            )
        }

    }

    /**
     * Clears every row before setting the empty view, so the loading, error and no-data pages
     * always replace a list that was shown. It then turns load-more back on.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(v: View) {
        if (adapter == null) return
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(v)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    private fun showTemplates(isRefresh: Boolean, templates: List<BmHomeNewTemplates>) {
        loadMoreFailed = false
        // 停止刷新
        binding?.refreshLayout?.finishRefresh(true)
        val context = context
        // Without a context or an adapter, the rows are neither changed nor saved, but the refresh
        // indicator has already been stopped.
        if (context == null || adapter == null) return


        // A first page replaces all rows and is saved under "singleNewProductData"; a later page
        // is appended to the rows already shown.
        if (isRefresh) {
            viewModel.saveCacheData(context, "singleNewProductData", templates)

            //数据转换
            val dataHomeMultipleModels = HomeMultipleTypeModel.transformTemplatesDatas(context, templates)

            adapter?.setNewData(dataHomeMultipleModels)
        } else {
            if (templates.isNotEmpty()) {
                val dataHomeMultipleModels = HomeMultipleTypeModel.transformTemplatesDatas(context, templates)
                adapter?.addData(dataHomeMultipleModels)
            }
        }

        // Lets the load-more footer trigger the next page again.
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * Passes each progress update on to the adapter; the return value is always 0.
     */
    override fun updateProgress(obj: Any?): Int {
        (obj as AppInfo?)?.let { adapter?.updateProgress(it) }
        return 0
    }

    /**
     * Only apps that AppInfoCache contains cause the adapter to refresh their row.
     */
    override fun handleExcption(obj: Any?) {
        (obj as AppInfo?)?.run { if (AppInfoCache.contains(appid)) adapter?.notifyAppInfoChanged(this) }
    }

    /**
     * For an app that AppInfoCache contains, the adapter's updateProgress is called with its
     * AppInfo.
     */
    override fun handleAppDelete(obj: Any?) {
        (obj as AppInfo?)?.run { if (AppInfoCache.contains(appid)) adapter?.updateProgress(this) }
    }


}

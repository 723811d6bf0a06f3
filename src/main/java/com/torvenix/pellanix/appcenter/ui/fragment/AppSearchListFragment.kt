/*
 * Sets up the list in lazyInit and loads page 1; each load builds fresh request params from the
 * arguments and the view model's indexPage and calls getAppSearchList. The observer reads
 * indexPage to decide whether a result replaces or extends the list, so indexPage has to be
 * advanced or reset before each load. Download callbacks from the base fragment are passed to the
 * adapter.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.center.search.SearchAppAdapter
import app.search.vm.AppSearchVM
import app.ui.binding.AppSearchBinding
import app.ui.util.RequestParams
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.pellanix.appcenter.R

/**
 * 搜索结果列表: 按参数中的关键词 (jump_common_list_keyword) 与来源 (source) 分页检索游戏 (H5 搜索只要 H5 游戏);
 * 下拉刷新, 上拉加载更多; 下载进度随下载事件更新到对应行。
 */
class AppSearchListFragment : BaseObserverLazyFragment<AppSearchBinding>() {

    private var viewModel: AppSearchVM? = null
    private val adapter = SearchAppAdapter(null)

    override fun getLayoutId(): Int = R.layout.fragment_app_search

    override fun initViewModel() {
        viewModel = getViewModel(AppSearchVM::class.java)
    }

    override fun observe() {
        super.observe()
        binding?.setViewModel(viewModel)
        viewModel?.commonListLD?.observe(this) {
            binding?.refreshLayout?.finishRefresh()
            // Falls back to 1 when there is no view model, so the result then replaces the list.
            val page = viewModel?.indexPage ?: 1
            // A null result counts as a failed load: indexPage steps back so the next load-more
            // asks for the same page again.
            if (it == null) {
                if (page > 1) viewModel?.indexPage = page - 1
                adapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            if (page == 1) adapter.setList(it) else adapter.addData(it)
            // An empty first page shows the no-result note instead of the list.
            binding?.layoutContainer?.visibility = if (page == 1 && it.isEmpty()) View.VISIBLE else View.GONE
            // A page shorter than PAGE_SIZE is taken as the last; e.g. 13 rows end load-more,
            // while a full 20 keeps it on.
            if (it.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun lazyInit() {
        binding?.resultList?.layoutManager = LinearLayoutManager(context)
        binding?.resultList?.adapter = adapter
        adapter.setCode(arguments?.getString("code") ?: "")
        adapter.setTdTitle(arguments?.getString("tdCodeName"))
        adapter.loadMoreModule.setOnLoadMoreListener {
            // With no view model the page does not advance and load sends page 1.
            viewModel?.let { it.indexPage++ }
            load()
        }
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.indexPage = 1
            load()
        }
        viewModel?.indexPage = 1
        load()
    }

    private fun load() {
        val args = arguments ?: Bundle()
        val params = RequestParams.getObjectParams(requireContext())
        params["keyword"] = args.getString("jump_common_list_keyword") ?: ""
        // A missing source reads as 0.
        params["source"] = args.getInt("source")
        // the web-games search (search_h5_game) asks for H5 games only
        if (args.getString("jump_common_ohter_list_http") == "search_h5_game") params["terminal"] = "h5"
        params["pageNum"] = viewModel?.indexPage ?: 1
        params["pageSize"] = PAGE_SIZE
        viewModel?.getAppSearchList(params)
    }

    override fun updateProgress(obj: Any?): Int {
        adapter.updateDownloadInfo(obj as? AppInfo)
        return 0
    }

    override fun handleExcption(obj: Any?) {
        adapter.notifyDownloadChanged(obj as? AppInfo)
    }

    override fun handleAppDelete(obj: Any?) {
        adapter.updateDownloadInfo(obj as? AppInfo)
    }

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(bundle: Bundle?): AppSearchListFragment {
            val fragment = AppSearchListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

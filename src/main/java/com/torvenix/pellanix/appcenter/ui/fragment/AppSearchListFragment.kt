package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcenter.vm.AppCommonVM
import app.ui.util.RequestParams
import app.center.search.SearchAppAdapter
import com.torvenix.pellanix.appcenter.R

/**
 * 搜索结果列表: 按参数中的关键词 (jump_common_list_keyword) 与来源 (source) 分页检索游戏。
 */
class AppSearchListFragment : Fragment() {

    private val viewModel: AppCommonVM by viewModels()
    private val adapter = SearchAppAdapter(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_common_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setCode(arguments?.getString("code") ?: "")
        adapter.setTdTitle(arguments?.getString("tdCodeName"))
        adapter.setEmptyView(R.layout.view_app_common_list_empty)
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.indexPage++
            load()
        }
        viewModel.commonListLD.observe(viewLifecycleOwner) {
            if (it == null) {
                adapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            if (viewModel.indexPage == 1) adapter.setList(it) else adapter.addData(it)
            if (it.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.indexPage = 1
        load()
    }

    private fun load() {
        val args = arguments ?: Bundle()
        val params = RequestParams.getObjectParams(requireContext())
        params["keyword"] = args.getString("jump_common_list_keyword") ?: ""
        params["source"] = args.getInt("source")
        params["pageNum"] = viewModel.indexPage
        params["pageSize"] = PAGE_SIZE
        viewModel.getAppSearchList(params)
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

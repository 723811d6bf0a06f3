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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 搜索结果列表: 按参数中的关键词 (jump_common_list_keyword) 与来源 (source) 分页检索游戏。
 */
class AppSearchListFragment : Fragment() {

    private val viewModel: AppCommonVM by viewModels()
    private val adapter = AppSearchListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_common_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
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

    private class AppSearchListAdapter :
        BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_common_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
            holder.setText(R.id.tv_app_name, item.app?.masterName ?: item.app?.name ?: "")
            holder.setText(R.id.tv_app_summary, item.app?.summary ?: "")
        }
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

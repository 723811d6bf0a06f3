package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.config.AppConfig
import app.ui.util.RequestParams
import app.util.PageJumpRouter
import appcenter.vm.CommonGameCategoryVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 筛选后的游戏列表: 按参数中的标签、分类、特色、规则与大小区间分页请求游戏, 点击进入详情。
 */
class GameListFragment : Fragment() {

    private val viewModel: CommonGameCategoryVM by viewModels()
    private val adapter = GameListAdapter()
    private var pageNum = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_common_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.view_app_common_list_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val app = adapter.data[position].app ?: return@setOnItemClickListener
            val bundle = Bundle()
            bundle.putString("appId", app.id.toString())
            PageJumpRouter.jumpByUrl(context, app.jumpUrl, bundle)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            load()
        }
        viewModel.gameList.observe(viewLifecycleOwner) {
            if (it == null) {
                adapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            if (pageNum == 1) adapter.setList(it) else adapter.addData(it)
            if (it.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        load()
    }

    private fun load() {
        val args = arguments ?: Bundle()
        val params = RequestParams.getObjectParams(requireContext())
        params[AppConfig.gameTagIdKey] = args.getInt(AppConfig.gameTagIdKey)
        params[AppConfig.customCategoryQueryKey] = args.getInt(AppConfig.customCategoryQueryKey)
        params[AppConfig.featurePropertyIdQueryKey] = args.getInt(AppConfig.featurePropertyIdQueryKey)
        args.getString(AppConfig.ruleKey)?.takeIf { it.isNotEmpty() }?.let { params[AppConfig.ruleKey] = it }
        params[AppConfig.packageSizeStartKey] = args.getLong(AppConfig.packageSizeStartKey, 0L)
        params[AppConfig.packageSizeEndKey] = args.getLong(AppConfig.packageSizeEndKey, Long.MAX_VALUE)
        params["pageNum"] = pageNum
        params["pageSize"] = PAGE_SIZE
        viewModel.gameListByRule(params)
    }

    private class GameListAdapter :
        BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_common_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
            holder.setText(R.id.tv_app_name, item.app?.masterName ?: item.app?.name ?: "")
            holder.setText(R.id.tv_app_summary, item.app?.summary ?: "")
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(bundle: Bundle?): GameListFragment {
            val fragment = GameListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Shows a paged list of games picked by the arguments bundle. Each call to load() copies the tag,
 * category, feature, rule and size-range arguments and the page number into fresh request
 * parameters and asks CommonGameCategoryVM for that page. The gameList observer replaces the list
 * with page 1 and appends later pages. The adapter's load-more hook advances pageNum before
 * calling load(), and a null result rolls it back. Download progress and failure events from
 * EventBus go to the adapter; the fragment is registered from onCreate until onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.center.adapter.CommonGameListAdapter
import app.core.base.config.AppConfig
import app.ui.util.RequestParams
import appcenter.vm.CommonGameCategoryVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent
import com.torvenix.pellanix.forum.event.NotifyProgressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 筛选后的游戏列表: 按参数中的标签、分类、特色、规则与大小区间分页请求游戏, 点击进入详情, 按钮下载。
 */
class GameListFragment : Fragment() {

    private val viewModel: CommonGameCategoryVM by viewModels()
    /**
     * Built on first use, when the arguments from newInstance are attached; the category id (0 if
     * missing) and the title (empty if missing) go to the adapter.
     */
    private val adapter by lazy {
        CommonGameListAdapter(null, arguments?.getInt(AppConfig.customCategoryQueryKey) ?: 0, arguments?.getString("title") ?: "")
    }
    /**
     * 1-based number of the page last requested, shared by load() and the gameList observer, which
     * uses 1 to tell a fresh list from an appended page.
     */
    private var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the subscription spans the fragment's life
        // rather than its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** A row's download moved on or failed: its button shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyProgressEvent) {
        adapter.updateProgress(event.obj as? AppInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyExceptionEvent) {
        // The payload is cast with as?, so anything that isn't an AppInfo reaches the adapter as
        // null.
        adapter.showException(event.obj as? AppInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_common_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.view_app_common_list_empty)
        // The fragment, and pageNum with it, can outlive an earlier view, so a new view starts
        // again from page 1.
        pageNum = 1
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Advanced before the request; the observer steps it back if this page fails.
            pageNum++
            load()
        }
        viewModel.gameList.observe(viewLifecycleOwner) {
            if (it == null) {
                // A null list means the request failed: the load-more increment is undone so a
                // retry asks for the same page, and page 1 stays at 1.
                if (pageNum > 1) pageNum--
                adapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            // Page 1 replaces the whole list, as on a first load; later pages append to it.
            if (pageNum == 1) adapter.setList(it) else adapter.addData(it)
            // A short page means the data has run out: with PAGE_SIZE 20, a page of 13 ends
            // paging, while a full page of 20 lets load-more fire again.
            if (it.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        load()
    }

    private fun load() {
        // With no arguments every key reads its default: ids 0, no rule, and a size range from 0
        // to Long.MAX_VALUE.
        val args = arguments ?: Bundle()
        val params = RequestParams.getObjectParams(requireContext())
        params[AppConfig.gameTagIdKey] = args.getInt(AppConfig.gameTagIdKey)
        params[AppConfig.customCategoryQueryKey] = args.getInt(AppConfig.customCategoryQueryKey)
        params[AppConfig.featurePropertyIdQueryKey] = args.getInt(AppConfig.featurePropertyIdQueryKey)
        // The rule is sent only when it is present and non-empty.
        args.getString(AppConfig.ruleKey)?.takeIf { it.isNotEmpty() }?.let { params[AppConfig.ruleKey] = it }
        params[AppConfig.packageSizeStartKey] = args.getLong(AppConfig.packageSizeStartKey, 0L)
        // A missing upper bound becomes Long.MAX_VALUE, leaving the size range open at the top.
        params[AppConfig.packageSizeEndKey] = args.getLong(AppConfig.packageSizeEndKey, Long.MAX_VALUE)
        params["pageNum"] = pageNum
        params["pageSize"] = PAGE_SIZE
        viewModel.gameListByRule(params)
    }

    companion object {
        /**
         * Sent as pageSize, and also the count below which the observer treats a page as the last.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(bundle: Bundle?): GameListFragment {
            val fragment = GameListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

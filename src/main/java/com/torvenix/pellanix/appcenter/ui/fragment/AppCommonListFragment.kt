/*
 * Fetches a paged game list through AppCommonVM into a CommonGameListAdapter. load rebuilds the
 * view model's request params from the arguments and the stored size range, then asks for a
 * refresh; the view model's live data then replaces, appends, empties or ends the list, and
 * load-more asks it for the next page. Download events from EventBus are handed to the adapter.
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
import appcenter.vm.AppCommonVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent
import com.torvenix.pellanix.forum.event.NotifyProgressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of a game collection (a rank tab, a "more" list): the games of the column that the
 * arguments name (manage_dataid, jump_common_list_filter; playOnline or h5_game: the web games), paged,
 * optionally limited to a package size range. A row opens the game's page and its button downloads.
 */
class AppCommonListFragment : Fragment() {

    private val viewModel: AppCommonVM by viewModels()
    /**
     * Created on first use, so arguments must be set before then; a missing tdCodeName becomes an
     * empty string.
     */
    private val adapter by lazy { CommonGameListAdapter(null, 0, arguments?.getString("tdCodeName") ?: "") }
    /**
     * These defaults mean no size limit, and no size params are sent while both hold.
     */
    private var packageSizeStart = 0L
    private var packageSizeEnd = Long.MAX_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not the view's, so events can reach the
        // adapter while no view exists.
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
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.loadLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the rows and later pages append, so a reload after a filter change
            // does not mix old and new results.
            if (viewModel.page == 1) adapter.setList(it) else adapter.addData(it)
            adapter.loadMoreModule.loadMoreComplete()
        }
        // An empty result clears the list so the empty view set above appears.
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { adapter.setList(null) }
        viewModel.loadMoreEndLiveData.observe(viewLifecycleOwner) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel.loadMoreFailLiveData.observe(viewLifecycleOwner) { adapter.loadMoreModule.loadMoreFail() }
        load()
    }

    /** Limits the list to games whose package size (bytes) lies in the range, and loads again. */
    fun setPackageSize(start: Long, end: Long) {
        packageSizeStart = start
        packageSizeEnd = end
        // Without a view the range is only stored; the load in onViewCreated picks it up.
        if (view != null) load()
    }

    private fun load() {
        val args = arguments ?: Bundle()
        val params = viewModel.appCommonParams
        // The map belongs to the view model and outlives one load, so it is cleared first to drop
        // keys such as an earlier size range.
        params.clear()
        // A missing manage_dataid reads as 0 and is sent as "0".
        params["dataId"] = args.getInt("manage_dataid").toString()
        args.getString("jump_common_list_filter")?.takeIf { it.isNotEmpty() }?.let { params["filter"] = it }
        if (args.getString("playOnline") != null || args.getString("jump_common_ohter_list_http") == "h5_game") params["terminal"] = "h5"
        params["pageSize"] = "20"
        // Sent once either end differs from its default; e.g. setPackageSize(0, 100) sends start 0
        // and end 100.
        if (packageSizeStart > 0 || packageSizeEnd != Long.MAX_VALUE) {
            params["packageSizeStart"] = packageSizeStart.toString()
            params["packageSizeEnd"] = packageSizeEnd.toString()
        }
        viewModel.refresh()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AppCommonListFragment {
            val fragment = AppCommonListFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun create(bundle: Bundle?): AppCommonListFragment = newInstance(bundle)
    }
}

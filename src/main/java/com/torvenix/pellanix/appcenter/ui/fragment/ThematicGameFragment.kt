/*
 * Shows a paged list of apps for one thematic entry identified by dataId, fetching pages of ten
 * through ThematicDetailsVM and rendering them in AppCommonAdapter with a load-more footer.
 * onViewCreated reads dataId, sets up the list, shows a loading placeholder and issues the first
 * request. Later pages come from the adapter's load-more listener through loadMore. pageNum and
 * isLoadMoreFail are shared by request, loadMore and the result handlers. Download progress,
 * exception and delete events arrive through EventBus and are reposted to a Handler before they
 * reach the adapter.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import app.center.adapter.AppCommonAdapter
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent
import com.torvenix.pellanix.forum.event.NotifyProgressEvent
import app.thematic.comment.ThematicDetailsVM
import app.ui.binding.BaseRefreshListBinding
import app.core.download.manager.ActivityTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ThematicGameFragment : BaseVmFragment<BaseRefreshListBinding>() {

    /**
     * Read from the "dataId" argument written by newInstance, falling back to 0 when arguments are
     * absent, and sent with every request.
     */
    private var dataId: Int = 0

    /**
     * One-based page index; request treats page "1" as a full reload that replaces the list, and
     * any other page as an append.
     */
    private var pageNum = 1

    /**
     * Set only by loadMoreFail, and cleared on a loaded page, an empty first page or the end of
     * data; while true, loadMore keeps pageNum so the failed page is fetched again (page 3 fails,
     * pageNum stays 3, and the retry asks for 3).
     */
    private var isLoadMoreFail = false

    private var thematicGameVM: ThematicDetailsVM? = null
    /**
     * Created in onViewCreated, so it is null before the view exists and every use goes through a
     * safe call.
     */
    var mAdapter: AppCommonAdapter? = null

    // Events are forwarded through the handler before the adapter is updated
    private val handler: Handler = Handler(Handler.Callback { msg ->
        val what = msg.what

        // Messages whose obj is null are dropped; returning false lets the Handler's own
        // handleMessage run after this callback.
        when (what) {
            MSG_PROGRESS -> {
                msg.obj?.let {
                    updateProgress(it)
                }
            }
            MSG_EXCEPTION -> {
                msg.obj?.let {
                    handleExcption(it)
                }
            }
            MSG_APP_DELETE -> {
                msg.obj?.let {
                    handleAppDelete(it)
                }
            }
        }

        return@Callback false
    })

    companion object {
        const val MSG_PROGRESS = 1
        const val MSG_EXCEPTION = 2
        const val MSG_APP_DELETE = 3

        // The id goes into the arguments Bundle under "dataId", the key onViewCreated reads back.
        fun newInstance(dataId: Int): ThematicGameFragment {
            val fragment = ThematicGameFragment()
            val args = Bundle()
            args.putInt("dataId", dataId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.thematic_game_fragment
    }

    override fun initViewModel() {
        thematicGameVM = getViewModel(ThematicDetailsVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityTracker.getInstance().attach(context)
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        dataId = arguments?.getInt("dataId") ?: 0

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        mAdapter = AppCommonAdapter(arrayListOf())
        mAdapter?.setTdTitle(getString(R.string.bm_thematic_details_page))
        mAdapter?.loadMoreModule?.preLoadNumber = 6
        binding?.recyclerView?.adapter = mAdapter
        // Pull-to-refresh is off, so the adapter's load-more module is the only thing that pages.
        binding?.refreshLayout?.setEnableRefresh(false)

        showLoadingView()

        request()

        onClick()

    }

    /**
     * Unregistering and clearing queued messages stops any pending event from reaching the adapter
     * after the view is destroyed.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun loadMore() {
        if (!isLoadMoreFail) {
            pageNum++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        request()
    }

    private fun onClick() {
        // The refresh layout's own load-more is turned off so that only the adapter's load-more
        // listener triggers loadMore.
        binding?.refreshLayout?.setEnableLoadMore(false)
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        // Items whose app is null ignore the click; otherwise the app's jumpUrl is opened with its
        // id passed as "appId".
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val appInfoEntity = adapter.data[position] as AppInfoEntity
            if (appInfoEntity.app != null) {
                val bundle = Bundle()
                bundle.putString("appId", appInfoEntity.app?.id.toString())
                PageJumpRouter.jumpByUrl(context, (appInfoEntity.app?.jumpUrl), bundle)
            }
        }
    }

    private fun showNetWorkError() {
        binding?.recyclerView?.let {
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_net_work_error, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
            // Retry shows the loading placeholder, which clears the list, then reloads from page
            // 1.
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
    }

    fun showNoDataView() {
        isLoadMoreFail = false
        binding?.recyclerView?.let {
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }
    /**
     * Resets only the page index; isLoadMoreFail is left as it is.
     */
    fun refresh() {
        pageNum = 1
        request()
    }
    fun loadMoreFail() {
        isLoadMoreFail = true
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Every call observes a fresh LiveData returned by specialGame, with a fixed page size of 10.
     */
    fun request() {
        val map = RequestParams.getCommonParams(context)
        map["dataId"] = dataId.toString()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "10"

        val liveData = thematicGameVM?.specialGame(map)
        liveData?.observe(viewLifecycleOwner, {
            // A null result is treated as a failed request, while an empty list means there is no
            // data for that page.
            if (it == null) {
                // The first page shows an error page, later pages fail the load-more footer
                if (TextUtils.equals("1", map["pageNum"].toString())) {
                    showErrorView()
                } else {
                    // When a later page fails while offline, the network error page replaces the
                    // whole list, because setEmptyView clears the adapter data.
                    if (!NetworkUtils.isConnected()) {
                        showNetWorkError()
                    } else {
                        loadMoreFail()
                    }
                }
            } else {
                if (TextUtils.equals("1", map["pageNum"].toString())) {
                    if (it.isNotEmpty()) {
                        specialGame(true, it)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (it.isNotEmpty()) {
                        specialGame(false, it)
                    } else {
                        // An empty later page marks the end of paging.
                        loadMoreEnd()
                    }
                }
            }
        })
    }
    fun loadMoreEnd() {
        isLoadMoreFail = false
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Page 1 replaces the adapter's list and later pages append to it; in both cases the load-more
     * footer is completed afterwards.
     */
    private fun specialGame(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        isLoadMoreFail = false
        binding?.refreshLayout?.finishRefresh(true)
        if (mAdapter == null) {
            return
        }
        if (isRefresh) {
            mAdapter?.setList(data)
        }else if ((data?.size ?: 0) > 0) {
            data?.let {
                mAdapter?.addData(it)
            }
        }
        mAdapter?.loadMoreModule?.loadMoreComplete()
    }

    fun showErrorView() {
        binding?.recyclerView?.let {
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_load_failure, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
    }

    fun showLoadingView() {
        binding?.recyclerView?.let {
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }
    /**
     * Clears the adapter data so the placeholder is what shows, then re-enables load-more.
     */
    private fun setEmptyView(view: View) {
        mAdapter?.run {
            data?.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule?.isEnableLoadMore = true
        }

    }

    @Subscribe
    fun onEvent(event: NotifyProgressEvent){
        val info = event.info
        val msg = Message()
        msg.what = MSG_PROGRESS
        msg.obj = info
        handler.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(event: NotifyExceptionEvent) {
        val msg = Message()
        msg.what = MSG_EXCEPTION
        msg.obj = event.info
        handler.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(event: NotifyAppDeleteEvent) {
        val msg = Message()
        msg.what = MSG_APP_DELETE
        msg.obj = event.info
        handler.sendMessage(msg)
    }

    fun handleAppDelete(obj: Any?) {
        // Delete events go through showException, the same adapter call that handleExcption uses
        // for exceptions.
        val info = obj as AppInfo?
        mAdapter?.showException(info)
    }

    fun handleExcption(obj: Any?) {
        val info = obj as AppInfo?
        mAdapter?.showException(info)
    }

    fun updateProgress(obj: Any?): Int {
        // The object is cast to AppInfo before it is passed to the adapter, and the method returns
        // 0 in every case.
        val info = obj as AppInfo?
        mAdapter?.updateProgress(info)
        return 0
    }

}

/*
 * Shows a paged feed of new-game templates in a RecyclerView, with pull-to-refresh, load-more and
 * full-list loading, error and empty pages, and plays muted inline videos inside list items.
 * onLazyInit builds the list and one shared BmVideoView, requests page 1 and routes item-provider
 * callbacks to startPlay. The homeNewTourData observer set up in onViewReady sends each response,
 * by pageNum, to replace the rows, append rows or show a default page. pageNum and
 * isLoadMoreTemplatesFail decide which page the next request asks for. curPos and lastPos track
 * which list position holds the player now and which held it last.
 */
package app.home.recommend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import appcenter.ui.adapter.HomeMultipleItemAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeNewTourVM
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.home.provider.CategoryVerticalVideoProvider
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider.NewGameProvider
import app.player.controller.FullScreenController
import app.player.controller.view.CompleteView
import app.player.controller.view.CompletionControlComponent
import app.player.controller.view.CoverControlComponent
import app.player.controller.view.ErrorControlComponent
import app.player.controller.view.TitleComponent
import app.player.util.PlayerHelper
import app.ui.binding.NewOnlineGamesFragmentBinding
import app.ui.widget2.CustomLoadMoreView
import app.ui.util.RequestParams
import app.util.NetworkUtils
import app.download.ui.ObserverLazyFragment
import com.torvenix.downframework.cache.AppInfoCache
import purchase.dialog.BaseView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class NewGamesFragment : ObserverLazyFragment<NewOnlineGamesFragmentBinding>(), BaseView {

    /**
     * 1-based page sent with each request; a response for page 1 replaces the list, and a response
     * for any later page is appended to it.
     */
    private var pageNum: Int = 1

    private var adapter: HomeMultipleItemAdapter? = null

    private val viewModel: HomeNewTourVM by viewModels()

    /**
     * List position whose container holds the video view, or -1 when none does; startPlay uses it
     * to skip the item already playing and to release the previous one.
     */
    private var curPos = -1

    /**
     * Position that held the player before it last went idle; only the idle-state listener and
     * setLastPos change it.
     */
    private var lastPos = -1

    private var videoView: BmVideoView? = null

    private var controller: FullScreenController? = null

    private var titleView: TitleComponent? = null

    /**
     * Set when a load-more response came back null, so the next loadMore retries the same page
     * instead of advancing; refresh and every other response clear it.
     */
    private var isLoadMoreTemplatesFail = false

    override fun getLayoutId() = R.layout.fragment_new_online_games

    /**
     * 注册Observer
     */
    override fun onViewReady() {
        // A null response counts as a failure: on page 1 a full error page replaces the list, and
        // on later pages only the load-more footer shows the failure. A non-null response with no
        // templates shows the no-data page on page 1 and ends paging on later pages.
        viewModel.homeNewTourData.observe(this,
            Observer { home: DataHomeContentBean? ->
                // 处理注册Observer之后的展示类容
                home?.let { data ->
                    when {
                        1 == pageNum -> //指第一页
                            when {
                                (data.templates?.size ?: 0) > 0 -> data.templates?.let { updateTemplates(true, it) }
                                else -> showNoDataView()
                            }
                        else -> when {
                            (data.templates?.size ?: 0) > 0 -> data.templates?.let { updateTemplates(false, it) }
                            else -> loadMoreTemplatesEnd()
                        }
                    }
                } ?: when (1) {
                    // when (1) compares each branch value with 1, so this branch runs exactly when
                    // pageNum equals 1.
                    pageNum -> showErrorView()
                    else -> loadMoreTemplatesFail()
                }
            })
    }

    /**
     * Both item providers' reserveCallBack lead to startPlay; the one registered under 2100 passes
     * nullable views, so its callback starts playback only when both the container and the prepare
     * view exist.
     */
    override fun onLazyInit() {
        // The adapter must exist before the cached list is shown and before the item providers are
        // looked up, so initRecyclerView runs first.
        initRecyclerView()
        initVideoView()
        refresh()

        // Templates held by HomeNewTourFragment are shown at once while page 1 loads; without
        // them, or without an adapter, the loading page fills the list until the observer replaces
        // it.
        val list = HomeNewTourFragment.newOnlineTemplates
        when {
            list != null && adapter != null -> {
                val newOnlineGameInitData = context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it, list) }
                adapter?.setNewData(newOnlineGameInitData)
            }
            else -> {
                showLoadingView()
            }
        }

        (adapter?.getItemProvider(339) as? CategoryVerticalVideoProvider)?.reserveCallBack = { url: String?, content: AppVideoEntity?, container: FrameLayout, prepareView: PrepareView, playPosition: Int ->
            startPlay(url, content, container, prepareView, playPosition)
        }

        (adapter?.getItemProvider(2100) as? NewGameProvider)?.reserveCallBack = { url: String?, content: AppVideoEntity?, container: FrameLayout?, prepareView: PrepareView?, playPosition: Int ->
            if (container != null && prepareView != null) startPlay(url, content, container, prepareView, playPosition)
        }
    }

    /**
     * A delete event reuses the adapter's progress update for the deleted app.
     */
    override fun handleAppDelete(data: Any?) {
        (data as AppInfo?)?.let {
            adapter?.updateProgress(it)
        }
    }

    override fun handleExcption(data: Any?) {
        val resultData = data as AppInfo?
        resultData?.let {
            // Exception updates apply only to apps present in AppInfoCache; others are ignored.
            if (!AppInfoCache.contains(resultData.appid)) {
                return
            }
            adapter?.notifyAppInfoChanged(it)
        }
    }

    /**
     * Returns 0 on every path, whether the app was skipped or its progress was forwarded.
     */
    override fun updateProgress(data: Any?): Int {
        val resultData = data as AppInfo?
        resultData?.let {
            if (!AppInfoCache.contains(resultData.appid)) {
                return 0
            }
            adapter?.updateProgress(it)
        }
        return 0
    }

    override fun isLocationTop() = true

    override fun onPause() {
        super.onPause()
        // The player is paused whenever the fragment leaves the foreground, so no video keeps
        // playing in the background.
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only if a video is attached to an item; curPos stays -1 while no
        // video is attached.
        if (curPos == -1) return
        videoView?.resume()
    }

    /**
     * Releasing the player here also resets curPos and may reset the activity's requested
     * orientation.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideoView()
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        binding?.gameList?.layoutManager = LinearLayoutManager(context)
        binding?.refreshLayout?.setOnRefreshListener { refresh() }
        // Pull-to-refresh calls refresh and the load-more footer calls loadMore; both end in
        // requestData.
        adapter = HomeMultipleItemAdapter(800, null)
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        binding?.gameList?.adapter = adapter
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoView() {
        context?.let {
            // A single player instance is created per fragment, and startPlay moves it between
            // item containers.
            videoView = BmVideoView(it).also { videoView ->

                videoView.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                    override fun onPlayStateChanged(playState: Int) {
                        // 0: idle state
                        if (playState == 0) {
                            // When the player returns to idle it is detached from its item and its
                            // position moves into lastPos, so onResume will not resume it.
                            PlayerHelper.removeFromParent(this@NewGamesFragment.videoView)
                            lastPos = curPos
                            curPos = -1
                        }
                    }
                })
                // Inline previews start muted.
                videoView.setMute(true)
            }
            // These controller components are added once; the per-item prepare view is added on
            // top of them at each startPlay.
            controller = FullScreenController(it)
            val prepareView = CoverControlComponent(it)
            controller?.addControlComponent(prepareView)
            controller?.addControlComponent(CompleteView(it))
            titleView = TitleComponent(it)
            controller?.addControlComponent(titleView)
            controller?.addControlComponent(CompletionControlComponent(it))
            controller?.addControlComponent(ErrorControlComponent(it))
            videoView?.setVideoController(controller)
            videoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
        }
    }

    private fun startPlay(url: String?, content: AppVideoEntity?, container: FrameLayout, prepareView: PrepareView, playPosition: Int) {
        // A repeated request for the item already playing is ignored, and any other playing item
        // is released first, so at most one item holds the player.
        if (curPos == playPosition) return //The same position is no longer played
        if (curPos != -1) {
            releaseVideoView()
        }
        videoView?.setUrl(content?.url)
        titleView?.setTitle(url)
        controller?.addControlComponent(prepareView, true)
        // A View can have only one parent, so the player is detached from its previous container
        // before being added; index 0 draws it beneath the item's other children.
        PlayerHelper.removeFromParent(videoView)
        container.addView(videoView, 0)
        VideoViewManager.instance().add(videoView, "First")
        videoView?.start()
        // Recording the position makes a later call for the same item a no-op and lets onResume
        // resume playback.
        curPos = playPosition
    }

    private fun releaseVideoView() {
        videoView?.release()
        if (videoView?.isFullScreen() == true) {
            videoView?.stopFullScreen()
        }

        val activity = context as? Activity
        // Unless the activity is locked to portrait, its requested orientation is reset to
        // unspecified; if the context is not an Activity, the comparison is against null and the
        // cast below does nothing.
        if (activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Unlike the idle listener, this leaves lastPos unchanged.
        curPos = -1
    }

    /**
     * 刷新数据
     */
    private fun refresh() {
        pageNum = 1
        isLoadMoreTemplatesFail = false
        // Load-more is disabled while page 1 is in flight, so the footer cannot request a later
        // page at the same time.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    /**
     * 加载下一页数据
     */
    private fun loadMore() {
        // After page 2 fails, the flag is set and the next loadMore sends page 2 again; after a
        // success it advances to 3.
        if (!isLoadMoreTemplatesFail) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    /**
     * 请求接口
     */
    private fun requestData() {
        val params = RequestParams.getCommonParams(context)
        // The page number travels as a string among the common request parameters.
        params["pageNum"] = "$pageNum"
        viewModel.getHomeData("btNewGame", params)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setFooterView(footerView: View) {
        // Rows are cleared before the default page is set as the adapter's empty view, so the
        // default page stands alone in the list.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(footerView)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 显示网络上异常
     */
    private fun showErrorView() {
        // The refresh indicator stops as failed before anything else. When no network is available
        // and rows are already shown, the list is kept.
        binding?.refreshLayout?.finishRefresh(false)
        // When no network is available and rows are already shown, the list is left unchanged.
        if (NetworkUtils.isUnavailable(context) && adapter?.data?.isNotEmpty() == true) return
        binding?.gameList?.run {
            // NetworkStatus.isConnected chooses between the network-error page and the generic
            // load-failure page; each retry button shows the loading page and restarts from page
            // 1.
            if (!NetworkStatus.isConnected()) {
                setFooterView(layoutInflater.inflate(R.layout.view_default_page_net_work_error, parent as ViewGroup, false)
                    .also {
                        it.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                            showLoadingView()
                            refresh()
                        }
                    })
            } else {
                setFooterView(layoutInflater.inflate(R.layout.view_default_page_load_failure, parent as ViewGroup, false)
                    .also {
                        it.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                            showLoadingView()
                            refresh()
                        }
                    })
            }
        }
    }

    /**
     * 显示缺省页面(没有更多数据)
     */
    private fun showNoDataView() {
        // An empty first page clears the retry flag and marks the refresh successful before
        // showing the no-data page.
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.finishRefresh(true)
        binding?.gameList?.run {
            setFooterView(layoutInflater.inflate(R.layout.view_default_page_no_data, parent as ViewGroup, false))
        }
    }

    /**
     * 显示加载中页面
     */
    private fun showLoadingView() {
        // Replaces all rows with the loading page, the same way the other default pages do.
        binding?.gameList?.run {
            setFooterView(layoutInflater.inflate(R.layout.view_default_page_loading, parent as ViewGroup, false))
        }
    }

    private fun updateTemplates(isRefresh: Boolean, dataList: List<BmHomeNewTemplates>) {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.finishRefresh(true)
        context?.let { context ->
            if (adapter != null) {
                if (isRefresh) {
                    // Only first-page results are cached under newOnlineGameData; later pages are
                    // appended without caching.
                    viewModel.saveCacheData(context, "newOnlineGameData", dataList)
                    val homeMultipleTypes = HomeMultipleTypeModel.transformTemplatesDatas(context, dataList)
                    adapter?.setNewData(homeMultipleTypes)
                } else {
                    // The observer calls this only with a non-empty list, so this check matters
                    // only for other callers.
                    if (dataList.isNotEmpty()) {
                        val homeMultipleTypes = HomeMultipleTypeModel.transformTemplatesDatas(context, dataList)
                        adapter?.addData(homeMultipleTypes)
                    }
                }
                // loadMoreComplete runs after both a replace and an append, letting the footer ask
                // for the next page.
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun loadMoreTemplatesFail() {
        // The flag keeps pageNum from advancing on the next loadMore, so the failed page is
        // requested again.
        isLoadMoreTemplatesFail = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    private fun loadMoreTemplatesEnd() {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.finishRefresh(true)
        // The footer switches to its end state and the refresh indicator stops as successful.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * The accessors below expose the player state to other code; the setters only replace fields
     * and do not attach the state listener or the controller components that initVideoView sets
     * up.
     */
    fun getCurPos() = curPos

    fun getLastPos() = lastPos

    fun setLastPos(lastPos: Int) {
        this.lastPos = lastPos
    }

    fun getTitleView() = titleView

    fun getVideoView() = videoView

    fun setVideoView(videoView: BmVideoView?) {
        this.videoView = videoView
    }

    fun setController(controller: FullScreenController?) {
        this.controller = controller
    }

    fun setCurPos(curPos: Int) {
        this.curPos = curPos
    }

    fun getController() = controller

    fun setTitleView(titleView: TitleComponent?) {
        this.titleView = titleView
    }
}

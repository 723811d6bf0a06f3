/*
 * Shows a paged list of new-game templates and, once the last row carries an end module, switches
 * to paging an endless app list for that module's dataId. refresh resets both page counters and
 * failure flags, then asks the view model for template page 1. Results arrive through two LiveData
 * observers, which append rows, mark load-more as failed or ended, or replace the list with a
 * loading, empty or error page. One muted video view is moved between rows through provider
 * callbacks, and mCurPos records which adapter position currently holds it.
 */
package com.torvenix.pellanix.appcenter.ui.activity.newGame

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import app.ui.binding.NewGameStartingBinding
import appcenter.ui.adapter.HomeMultipleItemAdapter
import app.home.provider.CategoryVerticalVideoProvider
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider.NewGameProvider
import app.newgame.appointment.vm.NewGameStartingVm
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import app.util.DeviceInfoUtil
import app.util.NetworkUtils
import com.torvenix.pellanix.basecommons.utils.ParamsUtils
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.ui.widget2.CustomLoadMoreView
import app.ui.util.ScreenUtils
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.player.util.PlayerHelper
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.FullScreenRotateMatchController
import app.player.controller.view.CompleteView
import app.player.controller.view.CompletionControlComponent
import app.player.controller.view.CoverControlComponent
import app.player.controller.view.ErrorControlComponent
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.TitleView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

@Route(path = "/appCenter/NewGameStartingActivity")
class NewGameStartingActivity : BmBaseActivity<NewGameStartingBinding>() {
    private var mAdapter: HomeMultipleItemAdapter? = null
    /**
     * Set when a template page fails, so the next loadMoreTemplates retries the same page number
     * instead of advancing.
     */
    private var isLoadMoreTemplatesFail = false
    /**
     * Same retry rule as the template flag, but for app list pages.
     */
    private var isLoadMoreAppListFail = false
    private var viewModel: NewGameStartingVm? = null
    var mVideoView: BmVideoView? = null
    var mController: FullScreenRotateMatchController? = null
    var mTitleView: TitleView? = null
    /**
     * Starts at 1; homeDataResult treats page "1" as the first load, which decides between the
     * error or empty page and the load-more states.
     */
    private var mPageNumTemplates = 1
    /**
     * Starts at 0 and is incremented before each request, so the first app list request asks for
     * page 1.
     */
    private var mPageNumAppList = 0
    /**
     * The dataId of the end module whose apps are being paged; -1 means none is remembered yet.
     */
    private var mAppListDataId = -1
    /**
     * Scroll distance in pixels over which ScrollListener fades in the title bar.
     */
    private var imageHeight = 300

    override fun getLayoutId(): Int {
        return R.layout.activity_new_game_starting
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun initView() {
        val manager = LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager = manager
        binding?.refreshLayout?.setOnRefreshListener { refresh() }
        initAdapter()
        initVideoView()
        binding?.secondLayout?.clickNoRepeat { finish() }

        // Only providers returned for these keys get the play callback; if a cast fails, no
        // callback is set and those rows never start playback.
        val provider: CategoryVerticalVideoProvider? = mAdapter?.getItemProvider(339) as? CategoryVerticalVideoProvider
        provider?.reserveCallBack = { l, appVideoEntity, layout, prepareView, position ->
            startPlay(l, appVideoEntity, layout, prepareView, position)
        }
        val newGameProvider: NewGameProvider? = mAdapter?.getItemProvider(2100) as? NewGameProvider
        // Calls with a null layout or prepare view are dropped here, because startPlay needs both
        // to be non-null.
        newGameProvider?.reserveCallBack = { l, appVideoEntity, layout, prepareView, position ->
            if (layout != null && prepareView != null) startPlay(l, appVideoEntity, layout, prepareView, position)
        }
        // Drives the title bar fade from the list's scroll offset.
        binding?.recyclerView?.addOnScrollListener(ScrollListener(manager, this))
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewGameStartingVm::class.java)
    }

    override fun loadData() {
        showLoadingView()
        refresh()
    }

    override fun observe() {
        // The page number is read when the result arrives, not when it was requested, so
        // homeDataResult relies on it not changing while a request is in flight.
        viewModel?.newGameData?.observe(this, Observer<DataHomeContentBean?> {
            homeDataResult(it, mPageNumTemplates.toString())
        })
        viewModel?.infiniteAppList?.observe(this, Observer {
            // A null list means the request failed, an empty list means no more apps, and anything
            // else is appended.
            if (it == null) loadMoreAppListFail() else if (it.size > 0) getInfiniteAppList(it) else loadMoreAppListEnd()
        })
    }

    override fun setStatusColor() {
        ScreenUtils.setStatusBarColor(this, Color.TRANSPARENT, Color.TRANSPARENT)
        ScreenUtils.setStatusBarLightMode(this, true)
    }

    private fun initAdapter() {
        mAdapter = HomeMultipleItemAdapter(700, null)
        mAdapter?.run {
            loadMoreModule.setOnLoadMoreListener(::loadMore)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // Load-more fires when the user is within 6 rows of the end of the list.
            loadMoreModule.preLoadNumber = 6
        }
        binding?.recyclerView?.adapter = mAdapter
    }

    private fun initVideoView() {
        mVideoView = BmVideoView(this)
        mVideoView?.setOnStateChangeListener(object: BaseVideoView.SimpleOnStateChangeListener() {
            // Any release that drops the player to idle also detaches it and clears mCurPos; this
            // keeps onResume from resuming a player that no longer sits in any row.
            override fun onPlayStateChanged(playState: Int) {
                //监听VideoViewManager释放，重置状态
                if (playState == BaseVideoView.STATE_IDLE) {
                    PlayerHelper.removeFromParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        mVideoView?.setMute(true)
        mController = FullScreenRotateMatchController(this)
        mController?.addControlComponent(CoverControlComponent(this))
        mController?.addControlComponent(CompleteView(this))
        mTitleView = TitleView(this)
        mController?.addControlComponent(mTitleView)
        mController?.addControlComponent(CompletionControlComponent(this))
        mController?.addControlComponent(ErrorControlComponent(this))
        mVideoView?.setVideoController(mController)
        mVideoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
    }

    /**
     * Adapter position of the row that hosts the player, or -1 when no row does.
     */
    var mCurPos = -1
    var mLastPos = -1

    /**
     * Ignores a tap on the row that is already playing. Otherwise it releases the old row's player
     * and points it at the new URL and title, then moves it into the new row. For example, if row
     * 3 is playing and row 5 is tapped, the player is released (mCurPos becomes -1), reattached at
     * index 0 of row 5's layout, started, and mCurPos becomes 5.
     */
    private fun startPlay(l: String?, appVideoEntity: AppVideoEntity?, layout: FrameLayout, prepareView: PrepareView, position: Int) {
        if (mCurPos == position) return
        if (mCurPos != -1) {
            releaseVideoView()
        }
        mVideoView?.setUrl(appVideoEntity?.url)
        mTitleView?.setTitle(l)

        mController?.addControlComponent(prepareView, true)
        // A view can have only one parent, so the player must leave its previous row before it is
        // added here.
        PlayerHelper.removeFromParent(mVideoView)
        layout.addView(mVideoView, 0)
        VideoViewManager.instance().add(mVideoView, "First")
        mVideoView?.start()
        mCurPos = position
    }

    /**
     * 释放播放器
     */
    private fun releaseVideoView() {
        // Also leaves full screen and hands orientation back to the system unless the activity is
        // already in portrait.
        mVideoView?.release()
        if (mVideoView?.isFullScreen == true) {
            mVideoView?.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    private fun refresh() {
        mPageNumTemplates = 1
        mPageNumAppList = 0
        isLoadMoreTemplatesFail = false
        isLoadMoreAppListFail = false
        mAppListDataId = -1
        // Load-more stays off until a later page request turns it back on.
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        mAdapter?.anotherDataPageMap?.clear()
        requestRecommendData()
    }

    /**
     * The last row decides which stream to page. If it has an end module with app data, that
     * entry's dataId is remembered (0 if null) and app list paging starts. An end module without
     * app data reuses the remembered dataId. Any other row asks for the next template page. An
     * empty list does nothing.
     */
    private fun loadMore() {
        val list = mAdapter?.data
        list?.let {
            if (list.isNotEmpty()) {
                val bean = list[list.size - 1]
                bean?.let {
                    if (1 == bean.hasEndModule) {
                        if (bean.homeAppInfoDatas?.size ?: 0 > 0) {
                            val dataId: Int = bean.homeAppInfoDatas?.get(0)?.dataId ?: 0
                            mAppListDataId = dataId
                            loadMoreAppList(dataId)
                        } else if (mAppListDataId != -1) {
                            loadMoreAppList(mAppListDataId)
                        }
                    } else {
                        loadMoreTemplates()
                    }
                }
            }
        }
    }

    private fun requestRecommendData() {
        val params = ParamsUtils.getPublicParams(this)
        params["appVersion"] = DeviceInfoUtil.getVersionCode(this).toString()
        params["pageNum"] = mPageNumTemplates.toString()
        viewModel?.getNewGameStarting("newGameStarting", params)
    }

    private fun loadMoreTemplates() {
        // After a failure the counter is left alone; for example, if page 2 failed, the retry asks
        // for page 2 again.
        if (!isLoadMoreTemplatesFail) mPageNumTemplates++
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestRecommendData()
    }

    /**
     * Pull-to-refresh stays disabled while the list is in a failed load-more state.
     */
    private fun loadMoreTemplatesFail() {
        isLoadMoreTemplatesFail = true
        binding?.refreshLayout?.setEnableRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Clears the failure state and re-enables refresh, and the adapter shows that there is nothing
     * more to load.
     */
    private fun loadMoreTemplatesEnd() {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    @SuppressLint("CheckResult")
    fun getHomeData(isRefresh: Boolean, data: MutableList<BmHomeNewTemplates?>) {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        if (isRefresh) {
            val datas = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
            mAdapter?.setNewData(datas)
        } else if (data.isNotEmpty()) {
            val datas = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
            mAdapter?.addData(datas)
        }
        mAdapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * Same failure handling as for templates: the flag makes loadMoreAppList retry the same page.
     */
    private fun loadMoreAppListFail() {
        isLoadMoreAppListFail = true
        binding?.refreshLayout?.setEnableRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun loadMoreAppListEnd() {
        isLoadMoreAppListFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun getAppColumnList(dataId: Int) {
        viewModel?.getAppColumnList(mPageNumAppList.toString(), dataId.toString(), this)
    }

    /**
     * The page counter only moves forward after a success, so a failed app list page is requested
     * again.
     */
    private fun loadMoreAppList(dataId: Int) {
        if (!isLoadMoreAppListFail) mPageNumAppList++
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        getAppColumnList(dataId)
    }

    /**
     * Page "1" is compared as a string. A null bean shows the full error page on the first load
     * and a load-more failure on later pages. A non-empty first page replaces the data, and an
     * empty one shows the no-data page. On a later page, empty templates end load-more.
     */
    private fun homeDataResult(bean: DataHomeContentBean?, currentPageNum: String) {
        if (null == bean) {
            if (TextUtils.equals(1.toString(), currentPageNum)) {
                showErrorView(getString(R.string.load_fail_please_wait))
            } else {
                loadMoreTemplatesFail()
            }
        } else {
            if (TextUtils.equals(1.toString(), currentPageNum)) {
                if (bean.templates?.size ?: 0 > 0) {
                    getHomeData(true, bean.templates ?: return)
                } else {
                    showNoDataView()
                }
            } else {
                if (bean.templates?.size ?: 0 > 0) getHomeData(false, bean.templates ?: return) else loadMoreTemplatesEnd()
            }
        }
    }

    private fun showLoadingView() {
        binding?.recyclerView?.let {
            // The page is inflated against the RecyclerView's parent for layout params, without
            // attaching it, and is then shown as the adapter's empty view.
            val view: View = layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(view)
        }
    }

    private fun showNoDataView() {
        isLoadMoreTemplatesFail = false
        isLoadMoreAppListFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        val emptyView: View = layoutInflater.inflate(R.layout.view_default_page_no_data, binding?.recyclerView?.parent as ViewGroup, false)
        setEmptyView(emptyView)
    }

    /**
     * Returns early if the activity is already finishing. With no network it shows the
     * network-error page; otherwise it toasts a non-empty msg and shows the generic failure page.
     * Both retry buttons show the loading page and refresh.
     */
    fun showErrorView(msg: String?) {
        binding?.refreshLayout?.setEnableRefresh(false)
        if (NetworkUtils.isActivityFinished(this)) { return }
        val view: View
        if (!NetworkUtils.isNetworkAvailable(this)) {
            view = layoutInflater.inflate(R.layout.view_default_page_net_work_error, binding?.recyclerView?.parent as ViewGroup, false)
            val textView: TextView? = view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)
            textView?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        } else {
            if (!TextUtils.isEmpty(msg)) ToastHelper.showToast(this, msg ?: return)
            view = layoutInflater.inflate(R.layout.view_default_page_load_failure, binding?.recyclerView?.parent as ViewGroup, false)
            val textView: TextView? = view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)
            textView?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
        setEmptyView(view)
    }

    /**
     * Converts the apps to rows, appends them and completes the pending load-more; a null or empty
     * list adds nothing.
     */
    private fun getInfiniteAppList(list: List<AppInfoEntity?>?) {
        isLoadMoreAppListFail = false
        if (null != mAdapter && list != null && list.isNotEmpty()) {
            val datas: MutableList<HomeMultipleTypeModel> = HomeMultipleTypeModel.transformNewGameDatas(list)
            mAdapter?.addData(datas)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun setEmptyView(emptyView: View) {
        mAdapter?.run {
            // Existing rows are cleared and the adapter is notified so the empty view can show.
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule?.isEnableLoadMore = true
        }
    }

    /**
     * Read by ScrollListener as the fade distance.
     */
    fun getImageHeight(): Int {
        return imageHeight
    }

    override fun getClassName(): String {
        return getString(R.string.new_game_start)
    }

    override fun onPause() {
        super.onPause()
        // The player is paused whenever the activity leaves the foreground.
        mVideoView?.pause()
    }

    override fun onDestroy() {
        // The player is released before the activity tears down.
        mVideoView?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if a row currently holds the player.
        if (mCurPos == -1) return
        mVideoView?.resume()
    }
}

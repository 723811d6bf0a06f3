/*
 * Shows a paged list of app entries, each with an inline muted video, and plays only one of them
 * by moving a single shared player view into the row that is fully visible once scrolling stops.
 * Loading goes through AppCommonVM, using request parameters built from the intent extras, and the
 * first row starts playing shortly after a page loads. mCurPos and mLastPos track the row now
 * playing and the row to restart on resume. The row-detach listener and onPause release the player
 * through releaseVideoView. Download callbacks and events refresh the action bar's download status
 * and the adapter's rows.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.BraroRiaBinding
import app.center.adapter.BraroRiaAdapter
import appcenter.vm.AppCommonVM
import app.base.vm.BasePageLoadViewModel
import app.home.callback.SafeClickListener
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.ui.util.RequestParams
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import app.download.util.AppStatusHelper
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.player.util.PlayerHelper
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.FullScreenRotateMatchController
import app.player.controller.view.CompleteView
import app.player.controller.view.CompletionControlComponent
import app.player.controller.view.CoverControlComponent
import app.player.controller.view.ErrorControlComponent
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.TitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

@Route(path = "/appCenter/BraroRiaMoreActivity")
class BraroRiaMoreActivity: BaseObserverPageLoadActivity<AppInfoEntity, BraroRiaBinding>() {


    /**
     * One player instance for the whole list; startPlay takes it out of its old parent and puts it
     * into the chosen row's player_container.
     */
    private var playerView: BmVideoView? = null
    private var videoController: FullScreenRotateMatchController? = null
    private var titleView: TitleView? = null

    /**
     * Gives the base page-loading class the concrete view model; it stays null until initViewModel
     * has run.
     */
    override val viewModel: BasePageLoadViewModel<AppInfoEntity>?
        get() = appCommonVM


    private var appCommonVM: AppCommonVM? = null
    private var adapter: BraroRiaAdapter? = null
    private var title: String? = null
    private var dataId: Long = 0
    /**
     * The base class asks for the adapter, and keeping a reference here lets startPlay and the
     * download handlers reach the same instance.
     */
    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? = BraroRiaAdapter(null).also {
        adapter = it
    }


    override val refreshLayoutId = R.id.refreshLayout
    override val recyclerViewId = R.id.recycler_view
    override fun getLayoutId() = R.layout.activity_game_video
    override fun getClassName(): String = getString(R.string.game_video_page)
    override fun initViewModel() {
        appCommonVM = getActivityViewModel(AppCommonVM::class.java)
    }

    override fun loadData() {
        appCommonVM?.let {
            // The parameters are set before super.loadData, so the view model holds the current
            // dataId when the base load runs.
            it.appCommonParams = buildRequestParams()
        }
        super.loadData()
    }

    override fun initView() {
        super.initView()
        title = intent.extras?.getString("title")
        // The extra is read as an Int and widened to Long; missing extras or a missing key both
        // give 0.
        dataId = intent.extras?.getInt("manage_dataid", 0)?.toLong() ?: 0L
        initActionBar()
        initVideoView()
        initDownStatus()
        getBinding()?.videoList?.addOnChildAttachStateChangeListener(object:RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                //当前View被移除屏幕，释放当前播放
                if (view is ConstraintLayout) {
                    val frameLayout = view.findViewById<FrameLayout?>(R.id.player_container)
                    val child = frameLayout?.getChildAt(0)
                    // Index 0 is checked because startPlay always inserts the player at index 0 of
                    // the container.
                    if (child != null && child == playerView)
                        playerView?.let {
                            // A full-screen player has already left the row, so scrolling its row
                            // away does not stop it.
                            if (!it.isFullScreen) {
                                releaseVideoView()
                            }
                        }
                }
            }
        })
        getBinding()?.videoList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Playback only switches once scrolling has settled. For example, if row 3 is cut
                // off and rows 4 and 5 are fully shown, row 4 plays. NO_POSITION, meaning no row
                // is fully visible, leaves the current video alone.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItem != RecyclerView.NO_POSITION) startPlay(firstVisibleItem)
                }
            }
        })


        //延迟播放第一个位置
        loadSuccess = {
            getBinding()?.videoList?.postDelayed({
                // The 200 ms delay gives the list time to lay out. Without a view holder for
                // position 0, startPlay returns before it attaches the player.
                startPlay(0)
            }, 200L)
        }
    }
    /**
     * 构建请求参数
     */
    private fun buildRequestParams(): MutableMap<String, Any> {
        // The shared base parameters are extended with this screen's dataId, a page size of 10 and
        // a fixed pageLocation.
        val params: MutableMap<String, Any> = RequestParams.getObjectParams(this)
        params["dataId"] = dataId
        params["pageSize"] = 10
        params["pageLocation"]="videoCategory"
        return params
    }


    private fun initActionBar() {
        getBinding()?.actionBar?.setMiddleTitle(title, R.color.black_000000)
        getBinding()?.actionBar?.setBackBtnResource(R.drawable.back_black)
        getBinding()?.actionBar?.backBtn?.setOnClickListener { finish() }
        getBinding()?.actionBar?.setRightBtnResource(R.drawable.ic_download_black, true)
        getBinding()?.actionBar?.rightBtn?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                val intent = Intent(this@BraroRiaMoreActivity, DownloadManagerActivity::class.java)
                startActivity(intent)
            }
        })
    }


    private fun initDownStatus() {
        // Refreshes the download indicator on the action bar's right button.
        AppStatusHelper.updateDownloadStatus(getBinding()?.actionBar)
    }


    /**
     * Exceptions and app deletions both hand the affected AppInfo to the adapter's showException
     * and then refresh the action-bar status.
     */
    override fun handleExcption(obj: Any?) {
        adapter?.showException(obj as AppInfo?)
        initDownStatus()
    }
    override fun handleAppDelete(obj: Any?) {
        adapter?.showException(obj as AppInfo?)
        initDownStatus()
    }


    /**
     * MAIN thread mode keeps the action-bar update on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }



    private fun initVideoView() {
        playerView = BmVideoView(this)
        // 监听视频的播放状态
        playerView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // On play state 0 the player leaves its row, and the current position becomes
                // mLastPos so that onResume can restart it.
                if (playState == 0) {
                    PlayerHelper.removeFromParent(playerView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        playerView?.setMute(true)
        videoController = FullScreenRotateMatchController(this)
        videoController?.apply {
            addControlComponent(CoverControlComponent(this@BraroRiaMoreActivity))
            //完成控制器
            addControlComponent(CompleteView(this@BraroRiaMoreActivity))
            // Kept in a field so that startPlay can show each row's app name as the title.
            val titleView = TitleView(this@BraroRiaMoreActivity)
            this@BraroRiaMoreActivity.titleView = titleView
            addControlComponent(titleView)
            //完成控制器
            addControlComponent(CompletionControlComponent(this@BraroRiaMoreActivity))
            //错误
            addControlComponent(ErrorControlComponent(this@BraroRiaMoreActivity))
        }
        playerView?.setVideoController(videoController)
        playerView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
    }

    /**
     * -1 means no row is playing. mLastPos is written only by the state listener and is read by
     * onResume.
     */
    var mCurPos = -1
    var mLastPos = -1
    private fun startPlay(position: Int) {
        if (adapter == null || adapter?.data == null) {
            return
        }

        val datas = adapter?.data
        if (datas != null && datas.isEmpty()) return

        // A scroll that settles on the row already playing keeps it going without a restart.
        if (mCurPos == position) return
        if (mCurPos != -1) {
            releaseVideoView()
        }
        val playModel = adapter?.getItem(position)
        val appVideo = playModel?.appVideo
        // The URL may be null when the item has no video, and it is passed to the player
        // unchanged.
        val videoUrl = appVideo?.url
        playerView?.setUrl(videoUrl)
        //title
        val playTitle = adapter?.getItem(position)?.app
        titleView?.setTitle(playTitle?.name)
        //获取指定位置上的view
        val viewHolder = getBinding()?.videoList?.findViewHolderForAdapterPosition(position)
        // If the row is not bound on screen, the method stops after setting the URL and mCurPos
        // stays unchanged.
        val helper = viewHolder as BaseViewHolder? ?: return
        val view = helper.getViewOrNull<View>(R.id.prepare_view)
        //把cover添加进去
        videoController?.addControlComponent(view as IControlComponent?, true)
        //移除playerView
        PlayerHelper.removeFromParent(playerView)
        helper.getViewOrNull<FrameLayout>(R.id.player_container)?.run {
            addView(playerView, 0)
        }
        // Registers the player with VideoViewManager under the tag "new_game".
        VideoViewManager.instance().add(playerView, "new_game")
        playerView?.start()
        // mCurPos is recorded only after the player is attached and started.
        mCurPos = position
    }


    private fun releaseVideoView() {
        playerView?.release()
        // Leaves full screen after release, and resets a non-portrait orientation to UNSPECIFIED
        // so the screen is not stuck in landscape.
        if (playerView?.isFullScreen == true) {
            playerView?.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Only mCurPos is cleared, so startPlay treats the next position as new. mLastPos is kept
        // for resuming.
        mCurPos = -1
    }


    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen is left.
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        // -1 means there is no earlier row to restart.
        if (mLastPos == -1) return
        //恢复上次播放的位置
        startPlay(mLastPos)
    }

    /**
     * Hands download progress to the adapter; the returned value is always 0.
     */
    override fun updateProgress(obj: Any?): Int {
        adapter?.let {
            it.updateProgress(obj as AppInfo?)
        }
        return 0
    }
}

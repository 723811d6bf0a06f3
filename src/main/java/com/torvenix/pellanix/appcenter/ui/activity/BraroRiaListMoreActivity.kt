/*
 * Shows a paged list of app entries that each carry a preview video, and plays one muted, looping
 * video at a time inside a list row. One BmVideoView is built once with its controller and overlay
 * components, then moved between rows: startPlay detaches it, inserts it into the row's player
 * container and starts it, while releaseVideoView stops it and clears currentPosition. The
 * player's idle-state listener copies the released row into lastPosition, so onResume can restart
 * the row that onPause released. Download-state callbacks from the base class are forwarded to the
 * adapter.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.BraroRiaListBinding
import app.center.adapter.BraroRiaListAdapter
import appcenter.vm.AppCommonVM
import app.base.vm.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.ui.util.RequestParams
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.player.util.PlayerHelper
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.FullScreenRotateMatchController
import app.player.controller.view.CompleteView
import app.player.controller.view.CoverControlComponent
import app.player.controller.view.ErrorControlComponent
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PlaybackControlComponent
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.TitleView
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

@Route(path = "/appCenter/BraroRiaListMoreActivity")
class BraroRiaListMoreActivity : BaseObserverPageLoadActivity<AppInfoEntity, BraroRiaListBinding>() {

    private var videoView: BmVideoView? = null
    private var videoController: FullScreenRotateMatchController? = null
    private var titleView: TitleView? = null
    private var appCommonVM: AppCommonVM? = null
    private var adapter: BraroRiaListAdapter? = null

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // The instance is also kept in a field so that startPlay and the download callbacks read
        // the same list the base class binds.
        return BraroRiaListAdapter(null).also { adapter = it }
    }

    /**
     * Stays null until initViewModel assigns the activity-scoped view model.
     */
    override val viewModel: BasePageLoadViewModel<AppInfoEntity>?
        get() = appCommonVM

    private var title: String? = null
    /**
     * Read from the int extra "manage_dataid" and widened to Long; it is 0 when the extra or the
     * bundle is missing.
     */
    private var dataId: Long = 0
    override val refreshLayoutId = R.id.refreshLayout
    override val recyclerViewId = R.id.recycler_view
    override fun getClassName(): String {
        return getString(R.string.game_video_page)
    }

    /**
     * currentPosition is -1 while nothing plays; lastPosition holds the row that was playing when
     * the player last went idle.
     */
    var currentPosition = -1
    var lastPosition = -1

    override fun onPause() {
        super.onPause()
        // Releasing here drives the player to idle, and the listener then saves the playing row
        // into lastPosition.
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        // -1 means no video has played yet; otherwise currentPosition is already -1 after the
        // release, so startPlay is not skipped by its same-position check.
        if (lastPosition == -1) return
        startPlay(lastPosition)
    }

    override fun getLayoutId(): Int = R.layout.activity_game_video_list

    override fun initView() {
        super.initView()
        val bundle = intent.extras
        title = bundle?.getString("title")
        dataId = bundle?.getInt("manage_dataid", 0)?.toLong() ?: 0L
        initActionBar()
        initVideoView()
        getBinding()?.recyclerView?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                // Only row roots that are ConstraintLayout are searched for a player container.
                if (view is ConstraintLayout) {
                    val container =
                        view.findViewById<FrameLayout>(R.id.player_container)
                    val controller = container?.getChildAt(0)
                    // Releases only when the detached row holds the shared player and it is not
                    // fullscreen, so a row scrolled off screen stops its video but fullscreen
                    // playback goes on.
                    if (controller != null && controller == videoView && videoView?.isFullScreen == false) {
                        releaseVideoView()
                    }
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {}
        })
        getBinding()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Playback changes only once scrolling settles; if rows 2 and 3 are both fully
                // visible, row 2 starts.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    val position = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) startPlay(position)
                }
            }
        })
        // The 200 ms delay gives the rows time to lay out; otherwise
        // findViewHolderForAdapterPosition can return null and startPlay returns without playing.
        loadSuccess = {
            getBinding()?.recyclerView?.postDelayed({
                startPlay(0)
            }, 200)
        }
    }

    override fun initViewModel() {
        appCommonVM = getActivityViewModel(AppCommonVM::class.java)
    }

    override fun loadData() {
        // Params are set before super.loadData so that the base load sends them.
        appCommonVM?.appCommonParams = buildRequestParams()
        super.loadData()
    }


    private fun initActionBar() {
        getBinding()?.actionBar?.setMiddleTitle(title, R.color.black_000000)
        getBinding()?.actionBar?.setBackBtnResource(R.drawable.back_black)
        getBinding()?.actionBar?.backBtn?.setOnClickListener { v: View? -> finish() }
    }

    private fun buildRequestParams(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = RequestParams.getObjectParams(this)
        map["dataId"] = dataId
        map["pageSize"] = 10
        map["pageLocation"] = "videoCategoryList"
        return map
    }

    /**
     * 播放预览视频
     *
     * @param position item position
     */
    private fun startPlay(position: Int) {
        val list = adapter?.data
        if (list.isNullOrEmpty()) return
        // A row that is already playing is left untouched.
        if (currentPosition == position) return
        if (currentPosition != -1) {
            releaseVideoView()
        }
        // URL and title are set before the holder lookup, so a row without a bound holder returns
        // early with currentPosition unchanged.
        val entity = adapter?.getItem(position)
        val appVideo = entity?.appVideo
        videoView?.setUrl(appVideo?.url)
        titleView?.setTitle(entity?.app?.name)
        val holder: BaseViewHolder =
            getBinding()?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                ?: return
        // The row's prepare_view is cast to IControlComponent and added to the shared controller.
        videoController?.addControlComponent(holder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?, true)
        // A view can have only one parent, so the player leaves its old row first; index 0 places
        // it beneath the container's other children.
        PlayerHelper.removeFromParent(videoView)
        val container = holder.getViewOrNull<FrameLayout>(R.id.player_container)
        container?.addView(videoView, 0)
        // Registers the player with VideoViewManager under the tag "new_game".
        VideoViewManager.instance().add(videoView, "new_game")
        videoView?.start()
        currentPosition = position
    }

    private fun releaseVideoView() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        // Any orientation other than portrait is reset to unspecified after leaving fullscreen.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Clearing the position lets a later startPlay for the same row go ahead.
        currentPosition = -1
    }

    private fun initVideoView() {
        videoView = BmVideoView(this)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // 0: player is idle (released)
                if (playState == 0) {
                    // Detaching on idle frees the row, and moving currentPosition into
                    // lastPosition records what onResume should restart.
                    PlayerHelper.removeFromParent(videoView)
                    lastPosition = currentPosition
                    currentPosition = -1
                }
            }
        })
        // Previews play muted and loop until they are released.
        videoView?.setMute(true)
        videoView?.setLooping(true)
        videoController = FullScreenRotateMatchController(this)
        val coverControlComponent = CoverControlComponent(this)
        videoController?.addControlComponent(coverControlComponent)
        val completeView = CompleteView(this)
        videoController?.addControlComponent(completeView)
        titleView = TitleView(this)
        videoController?.addControlComponent(titleView)
        videoController?.addControlComponent(
            PlaybackControlComponent(
                this
            )
        )
        videoController?.addControlComponent(
            ErrorControlComponent(
                this
            )
        )
        videoView?.setVideoController(videoController)
        // Video is scaled to a 16:9 frame inside the row container.
        videoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
    }

    override fun updateProgress(item: Any?): Int {
        if (null != adapter) {
            // The item is cast to AppInfo and passed to the adapter; the method always returns 0.
            val bean = item as AppInfo?
            adapter?.onAppStateChanged(bean)
        }
        return 0
    }

    override fun handleExcption(item: Any?) {
        // Error and delete callbacks both refresh the matching entry through notifyAppInfoChanged.
        val appInfo = item as AppInfo?
        adapter?.notifyAppInfoChanged(appInfo)
    }

    override fun handleAppDelete(item: Any?) {
        val appInfo = item as AppInfo?
        adapter?.notifyAppInfoChanged(appInfo)
    }
}

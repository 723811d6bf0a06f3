/*
 * Lists upcoming games for reservation, plays row preview videos in one shared muted player, and
 * toggles a row's reservation on tap. A tap stores the row's position, app id, name and end time
 * in shared fields. Cancelling calls the view model at once, while reserving opens tipDialog,
 * whose choice action sends the request and returns the reply through getNewGameAppointment. Both
 * replies end in changeAppointState, which flips the row's state, restyles its button and adds or
 * removes a calendar event. startPlay moves the player into a row after loading, on scroll idle
 * and on resume, and it is released on pause or row detach.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.ActivityNewGameAppointmentBinding
import app.center.adapter.NewTourReservationAdapter
import com.torvenix.pellanix.appcenter.ui.dialog.AppointmentReminderDialog
import app.newgame.appointment.vm.NewGameAppointmentViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import ui.widget.StickyHeaderDecoration
import com.torvenix.pellanix.basecommons.eventbus.UnSubscriptionEvent
import app.util.CalendarReminderHelper
import app.util.NetworkUtils
import com.torvenix.pellanix.basecommons.utils.ParamsUtils
import app.util.ToastHelper
import app.core.base.config.AppConfig
import app.download.okhttp.SystemUserCache
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.player.util.PlayerHelper
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.FullScreenRotateMatchController
import app.player.controller.view.CompleteView
import app.player.controller.view.CompletionControlComponent
import app.player.controller.view.CoverControlComponent
import app.player.controller.view.ErrorControlComponent
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.TitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Registered under this route path so the page can be opened through ARouter by path as well as by
 * class.
 */
@Route(path = "/appCenter/NewGameAppointmentActivity")
class NewGameAppointmentActivity : BasePageLoadActivity<AppInfoEntity?, ActivityNewGameAppointmentBinding>(), OnItemChildClickListener {
    override val refreshLayoutId: Int = R.id.new_game_appointment_refresh_layout
    override val recyclerViewId: Int = R.id.new_game_appointment_recycler_view
    /**
     * Builds the adapter for the base class and keeps it in mAdapter, so the methods here can read
     * rows and child clicks arrive at onItemChildClick.
     */
    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>? = NewTourReservationAdapter().also {
        mAdapter = it
        it.setOnItemChildClickListener(this)
    }
    /**
     * The single player instance, created in initVideoView, that startPlay moves from row to row.
     */
    var mVideoView: BmVideoView? = null
    var mController: FullScreenRotateMatchController? = null
    var mTitleView: TitleView? = null

    private var mAdapter: NewTourReservationAdapter? = null
    /**
     * SubscriptionChoiceAction and PermissionRequestCallback read this as the appId of the
     * reservation request, so the tap must set it before tipDialog is shown.
     */
    internal var mCurrAppointId = 0 // 当前需要预约的AppId
    private var mCurrAppName: String? = null
    /**
     * End time of the tapped row's subscription, passed as the calendar event time when a
     * reservation succeeds.
     */
    private var mCurrAppDate: String? = null

    /**
     * changeAppointState reads this to find the row to update, so it must still name the tapped
     * row when a reply arrives.
     */
    private var mCurrAppPosition = 0 // 当前点击预约的item位置
    /**
     * SubscriptionChoiceAction writes this only when calendar permission is already held.
     */
    internal var download = true // 是否下载提醒
    internal var weixin = false // 是否勾选微信提醒
    /**
     * Filled from appointmentWeixin; while it is false, each onResume asks the view model again.
     */
    private var weixinBind = false // 微信是否绑定
    /**
     * Adapter position the player is currently in, or -1 when it is in none; startPlay ignores a
     * request for this same position.
     */
    var mCurPos = -1
    /**
     * Position to resume on, copied from mCurPos by the idle-state listener; it starts at -1,
     * which makes onResume skip playback.
     */
    var mLastPos = mCurPos
    override var viewModel: NewGameAppointmentViewModel? = null

    override fun getClassName(): String = getString(R.string.new_game_appointment)

    /**
     * Unregisters the EventBus subscriber that initView registered.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Releasing stops playback while the page is hidden and resets mCurPos; mLastPos is
        // changed only by the idle-state listener.
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        // 微信未绑定时获取一遍绑定状态
        if (!weixinBind) {
            // The binding-status request is the common parameters plus the cached user token
            // (empty when there is no cached user) and the official package name.
            val map = ParamsUtils.getPublicParams(this)
            map["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
            map["packageName"] = AppConfig.wechatOfficialPackage
            viewModel?.getWechatOfficial(map)
        }

        // -1 means no row has played yet, so there is nothing to resume.
        if (mLastPos == -1) return
        startPlay(mLastPos)
    }

    override fun getLayoutId(): Int? = R.layout.activity_new_game_appointment

    override fun initView() {
        super.initView()
        // Registered here and unregistered in onDestroy, so unSubscription receives
        // UnSubscriptionEvent while the page exists.
        EventBus.getDefault().register(this)
        initActionBar()
        initVideoView()
        viewModel?.let {
            // 监测微信是否绑定
            it.appointmentWeixin?.observe(this) { bind ->
                Log.w("devlog", "预约：$bind")
                // A null value leaves the last known binding state unchanged.
                if (bind != null) {
                    weixinBind = bind
                }
            }
        }

        // Optional extra; when it is absent the view model's dataId is left as it is.
        intent.getStringExtra("data_id")?.let {
            viewModel?.dataId = it
        }

        // Only the reserve button is routed to onItemChildClick.
        mAdapter?.addChildClickViewIds(R.id.tv_appointment)

        //添加吸顶布局
        binding?.recyclerView?.addItemDecoration(object : StickyHeaderDecoration(this) {
            // Header text for a row: hot rows (hotSubscription 2) first, then rows with the fixed
            // "2099-01-01" date as coming soon, else the last five characters of the date, e.g. a
            // ten-character date keeps characters 5 to 9. Positions outside the data, or an empty
            // date, give an empty title.
            override fun getHeaderTitle(pos: Int): String {
                var title = ""
                mAdapter?.let {
                    if (pos < it.data.size) {
                        val appInfo = it.data[pos]
                        val subscriptionDate = appInfo?.subscriptionDate
                        if (appInfo?.hotSubscription == 2) {
                            title = getString(R.string.hot_appointments)
                        } else if ("2099-01-01" == subscriptionDate) {
                            title = getString(R.string.coming_soon)
                        } else if (!subscriptionDate.isNullOrEmpty()) {
                            title = if (subscriptionDate.length >= 5) subscriptionDate.substring(subscriptionDate.length - 5) else subscriptionDate
                        }
                    }
                }
                return title
            }
        })
        // 监听RecyclerView子项添加和移除事件
        binding?.recyclerView?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // 当这个子视图被移除时，我们检查是不是正在播放视频的子视图

                if (view is ConstraintLayout) {
                    val playerContainer = view.findViewById<FrameLayout>(R.id.player_container)
                    val playerView = playerContainer?.getChildAt(0)

                    if (playerView != null && playerView === mVideoView) {
                        // 如果播放器不是全屏，那么释放视频视图
                        if (mVideoView?.isFullScreen == false) {
                            releaseVideoView()
                        }
                    }
                }
            }
        })
        // 监听RecyclerView滚动
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停下来的时候播放第一个完全可见子项
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // The manager returns -1 when no item is completely visible, so this falls
                    // back to position 0.
                    startPlay(if (pos < 0) 0 else pos)
                }
            }
        })

        // 数据加载完成后延迟播放第一个视频
        loadSuccess = {
            binding?.recyclerView?.postDelayed({
                // startPlay stops before attaching the player if no view holder exists yet for the
                // position, so the delay gives the list time to lay out its first row.
                startPlay(0)
            }, 200)
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewGameAppointmentViewModel::class.java)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_appointment -> {
                //点击预约
                mCurrAppPosition = position
                // get(position) throws if the position is outside the current data.
                val mAppInfo = mAdapter?.data?.get(position)
                if (mAppInfo?.app != null) {
                    mCurrAppointId = mAppInfo.app?.id ?: 0
                    mCurrAppName = mAppInfo.app?.name
                }
                // A row without newAppSubscription is treated as closed for reservation and only
                // shows a toast.
                if (mAppInfo?.newAppSubscription != null) {
                    //判断是否预约过，state=1已经预约过 state=2取消预约，点击再预约
                    val state = mAppInfo.newAppSubscription?.state
                    mCurrAppDate = mAppInfo.newAppSubscription?.subscriptionEndTime
                    // State 1 means reserved, so a tap cancels at once; any other state opens
                    // tipDialog to choose reminder options before reserving.
                    if (state == 1) {//取消预约
                        val map = ParamsUtils.getPublicParams(this)
                        map["appId"] = mCurrAppointId.toString()
                        // The reply restores its own row, as another row may be tapped before it.
                        val rowId = mCurrAppointId
                        val rowName = mCurrAppName
                        viewModel?.cancelNewGameAppointment(map)?.observe(this) { s: String? ->
                            mCurrAppPosition = position
                            mCurrAppointId = rowId
                            mCurrAppName = rowName
                            this.cancelNewGameAppointment(s)
                        }
                    } else {
                        // The dialog's choice action sends the reservation for the mCurrAppointId
                        // set above.
                        tipDialog.show()
                    }
                } else {
                    ToastHelper.showToast(this, "该游戏已结束预约")
                }
            }
            else -> {}
        }
    }

    /**
     * Reply handler for cancellation; changeAppointState does not read the reply text, only the
     * row's local state.
     */
    private fun cancelNewGameAppointment(data: String?) {
        changeAppointState(data)
    }

    /**
     * Called by SubscriptionChoiceAction and PermissionRequestCallback when the reservation reply
     * arrives.
     */
    internal fun getNewGameAppointment(data: String?) {
        changeAppointState(data)
    }

    /**
     * 根据预约状态切换按钮样式并更新日历提醒
     */
    private fun changeAppointState(data: String?) {
        // The holder is null when the row is not on screen; the button is then not restyled, but
        // the row's state in the data still flips.
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(mCurrAppPosition) as BaseViewHolder?
        val tvAppointment = holder?.getViewOrNull<TextView>(R.id.tv_appointment)
        if (mAdapter != null) {
            val appInfo = mAdapter?.data?.get(mCurrAppPosition)
            if (appInfo?.newAppSubscription != null) {
                // The branch follows the row's current local state, not the reply: 1 becomes 2 and
                // the calendar event is deleted, while any other value becomes 1 and an event is
                // added.
                if (appInfo.newAppSubscription?.state == 1) {
                    // 已预约，改为取消预约
                    tvAppointment?.text = "预约"
                    tvAppointment?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r14)
                    appInfo.newAppSubscription?.state = 2
                    mCurrAppName?.let {
                        // The event is matched by the same title and name-plus-id description the
                        // add branch uses, so both strings must stay in step.
                        CalendarReminderHelper.INSTANCE.deleteEvent(this, it, "$mCurrAppName$mCurrAppointId - 30分钟后即将首发上线")
                    }
                    if (!NetworkUtils.isUnavailable(this)) {
                        ToastHelper.showToast(this, "已取消预约")
                    }
                } else {
                    // 未预约，改为已预约
                    tvAppointment?.text = getString(R.string.reserved)
                    tvAppointment?.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
                    appInfo.newAppSubscription?.state = 1
                    // The calendar event is added only on API 26 and above; the state and button
                    // still change on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CalendarReminderHelper.INSTANCE.addEventReminder(this, mCurrAppName, "$mCurrAppName$mCurrAppointId - 30分钟后即将首发上线", mCurrAppDate, 30)
                    }
                    if (!NetworkUtils.isUnavailable(this)) {
                        ToastHelper.showToast(this, "预约成功")
                    }
                }
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initActionBar() {
        binding?.actionBar?.setTitle(R.string.new_game_appointment, "#000000")
        binding?.actionBar?.setRightTitle(getString(R.string.my_appointment))
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        //跳转我的预约页面
        binding?.actionBar?.rightTitle?.setOnClickListener {
            startActivity(Intent(this@NewGameAppointmentActivity, MyGameActivity::class.java).putExtra("index", 2))
        }
    }

    /**
     * 初始化弹窗
     */
    internal val tipDialog: AppointmentReminderDialog by lazy {
        // Created on first access, so the dialog gets weixinBind as it is at that moment; later
        // binding updates do not reach the existing dialog.
        AppointmentReminderDialog(this@NewGameAppointmentActivity, weixinBind, SubscriptionChoiceAction(this), OpenWebPageAction(this))
    }

    /**
     * 初始化播放器相关
     */
    private fun initVideoView() {
        mVideoView = BmVideoView(this)
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // 0：空闲状态
                if (playState == 0) {
                    PlayerHelper.removeFromParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        // Previews always start muted.
        mVideoView?.setMute(true)
        mController = FullScreenRotateMatchController(this)
        val coverControlComponent = CoverControlComponent(this)
        mController?.addControlComponent(coverControlComponent)

        val completeView = CompleteView(this)
        mController?.addControlComponent(completeView)
        mTitleView = TitleView(this)
        // mTitleView is kept in a field so that startPlay can set the game name on it.
        mController?.addControlComponent(mTitleView)

        val completionControlComponent = CompletionControlComponent(this)
        mController?.addControlComponent(completionControlComponent)

        val errorControlComponent = ErrorControlComponent(this)
        mController?.addControlComponent(errorControlComponent)

        mVideoView?.setVideoController(mController)
        mVideoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
    }

    private fun releaseVideoView() {
        mVideoView?.release()
        if (mVideoView?.isFullScreen == true) {
            mVideoView?.stopFullScreen()
        }
        // Only non-portrait requests are reset to unspecified, so an orientation set for full
        // screen does not stay locked.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Clearing mCurPos lets the next startPlay proceed for any position, including the same
        // one.
        mCurPos = -1
    }

    private fun startPlay(position: Int) {
        // With no rows there is nothing to play.
        if (mAdapter?.data == null || mAdapter?.data?.size == 0) {
            return
        }
        // Asking again for the playing row, e.g. a scroll that stops on the same row, does
        // nothing.
        if (mCurPos == position) {
            return
        }

        // Releases the previous row's playback before the new URL is set.
        if (mCurPos != -1) {
            releaseVideoView()
        }
        val appInfoEntity = mAdapter?.getItem(position)
        val videoEntity = appInfoEntity?.appVideo
        mVideoView?.setUrl(videoEntity?.url)
        if (mTitleView != null) {
            val entity = mAdapter?.getItem(position)
            val app = entity?.app
            mTitleView?.setTitle(app?.name)
        }
        // If the row has no view holder, e.g. it is off screen, this stops after setting the url
        // and title, without attaching or starting the player.
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder? ?: return
        // 把列表中预览图的控制器切换到播放器中
        mController?.addControlComponent(holder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?, true)
        // A view can have only one parent, so the player is detached from its previous row before
        // it is added here.
        PlayerHelper.removeFromParent(mVideoView)
        // 把播放器添加到item中
        val playerContainer = holder.getViewOrNull<FrameLayout>(R.id.player_container)
        // Index 0 is the position the detach listener checks, and it draws the player beneath the
        // container's other children.
        playerContainer?.addView(mVideoView, 0)
        VideoViewManager.instance().add(mVideoView, "new_game")
        // 开始播放
        mVideoView?.start()
        // Set only at the end, so a call that returns early leaves mCurPos at -1 or at its
        // previous value.
        mCurPos = position
    }

    @Subscribe
    fun unSubscription(event: UnSubscriptionEvent) {
        // Rows are matched by comparing the app id as text with event.appId, and a row with no app
        // compares as "null". When several rows match, only the last one is updated.
        val mapList = mAdapter?.data?.filter { it?.app?.id.toString() == event.appId }
        if (mapList != null) {
            if (mapList.isNotEmpty()) {
                val entity = mapList[mapList.size - 1]
                if (entity != null) {
                    // Only the local state is set to 2 and the row is redrawn with the entity as
                    // payload; no calendar event is removed here.
                    entity.newAppSubscription?.state = 2
                    mAdapter?.let {
                        val itemPosition = it.getItemPosition(entity)
                        mAdapter?.notifyItemChanged(itemPosition, entity)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Calendar read and write permissions, requested by SubscriptionChoiceAction when they are
         * not held yet.
         */
        internal val permissions = arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
    }
}

/*
 * Drives the home recommendation feed: a RecyclerView of mixed template rows filled first from
 * HomeRecommendVM's home data and then, once the last row carries an end module, from an endless
 * category app list. Observers registered in onViewReady route view-model results into the
 * float-ball, activity-window, sign-in and paging handlers. EventBus subscribers react to install,
 * uninstall, login and scroll events and send download or install reports through reportAction.
 * One muted BmVideoView is moved between video rows, and mCurPos records which row holds it. The
 * view-model fields stay null until onAttached runs, so requests and observers issued before then
 * are skipped by the safe calls.
 */
package app.home.recommend

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding2.view.RxView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryTitleChangeEvent
import app.ui.binding.FragmentHomeRecommendBinding
import appcenter.ui.adapter.HomeMultipleItemAdapter
import app.home.provider.CategoryHoriCardVideoProvider
import app.home.provider.TabCategoryProvider
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import app.center.vm.homepage.GameShortVideoVM
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import app.center.vm.homepage.HomeRecommendVM
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import com.youth.banner.Banner
import app.base.vm.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.bean.task.TaskReceiveInfo
import com.torvenix.pellanix.basecommons.event.NewbieWelfareEvent
import app.model.holder.WelfareHolder
import com.torvenix.pellanix.basecommons.eventbus.PlayingEvent
import com.torvenix.pellanix.basecommons.eventbus.QQMiniGameEvent
import com.torvenix.pellanix.basecommons.eventbus.QQMiniStartAndReportEvent
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import permission.AllFilesAccessUtils
import noop.NoOpHelper
import app.util.ActivityStack
import app.util.ActivityUtils
import app.util.TalkingDataBuilder
import com.torvenix.pellanix.basecommons.utils.AppUtils
import app.util.PackageInfoUtils
import app.util.CalendarReminderHelper
import com.torvenix.pellanix.basecommons.utils.CountDownUtils
import com.torvenix.pellanix.basecommons.utils.DisplayUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.utils.DeviceIdUtils
import app.ui.widget2.CustomLoadMoreView
import com.torvenix.pellanix.download.BmConstants
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.download.okhttp.CacheManager
import app.util.NetworkUtils
import com.torvenix.pellanix.download.utils.ListDataSaveUtils
import app.download.okhttp.SystemUserCache
import app.util.ConfigUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.event.InstallStatusEvent
import app.model.holder.LoginRefreshEvent
import app.core.base.config.AppConfig
import com.torvenix.downframework.android.interfaces.NotifyAppInstallEvent
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallAppEvent
import com.torvenix.downframework.data.entity.InstallPlugEvent
import com.torvenix.downframework.data.entity.ModApkUninstallReportEvent
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.downframework.manager.AppInstallManager
import app.download.util.AppInstallChecker
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.util.VideoUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.FullScreenRotateMatchController
import app.player.controller.view.CompleteView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.CutoutView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.ErrorView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.TitleView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.VodControlView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.util.BmLog

/**
 * Extends BaseHomeTemplateFragment and overrides its hooks for the refresh layout, paging end and
 * failure, the empty and error pages, cached data access and the download callbacks.
 */
class HomeRecommendFragment : BaseHomeTemplateFragment<FragmentHomeRecommendBinding>() {

    /** 是否加载更多列表(应用)失败 */
    private var isLoadMoreAppListFail = false

    /** 是否加载更多模板失败 */
    private var isLoadMoreTemplatesFail = false

    /** 悬浮视图是否已滑出屏幕 */
    private var isHeaderOpen = false

    /**
     * Receives the estimated scroll offset on every scroll and on resume. It is set from outside;
     * while it is null, no offset is reported.
     */
    var mScrollListener: HomeTabFragment.OnScrollListener? = null

    /**
     * Scoped to this fragment through viewModels(), unlike the three fields below, which
     * onAttached obtains through getViewModel. Used only to book and cancel new-game appointments.
     */
    private val newGameAppointmentVM: NewGameAppointmentVM by viewModels()

    /**
     * Null until onAttached. Every use goes through a safe call, so an earlier request does
     * nothing instead of failing.
     */
    private var homeRecommendVM: HomeRecommendVM? = null
    private var appDetailVM: AppDetailVM? = null
    private var gameShortVideoVM: GameShortVideoVM? = null

    //游戏短视频
    var mVideoView: BmVideoView? = null //视频播放的控件
    /**
     * Built once in initVideoView with vod, cutout, title, complete and error components.
     * startPlay adds each row's own PrepareView to it.
     */
    var mController: FullScreenRotateMatchController? = null
    /**
     * Kept so startPlay can show the title of the row now being played.
     */
    var mTitleView: TitleView? = null

    /**
     * The three newApp fields hold the row last passed to the appointment callback. The calendar
     * permission callbacks run later and read them back to finish booking that same row.
     */
    private var newAppAppInfo: AppInfo? = null
    private var newAppSubscription: NewAppSubscription? = null
    private var newAppItemV: BmRecommendAppItemV? = null
    /**
     * startCountdown only creates a timer while this is null. SuspensionBallTimer.onFinish sets it
     * back to null.
     */
    var timer: CountDownTimer? = null

    /**
     * handleAppDelete sets this for app states 3 or 6. The next updateProgress whose state is not
     * 4 sends report action 4 and clears it.
     */
    private var isInstallFlag = false
    /**
     * mAppId and mQqAppId are written and logged only by qqMiniGameInfo.
     */
    private var mAppId: String? = null
    private var mQqAppId: String? = null
    private var code: String? = null
    /** 当前分类列表id */
    private var mAppListDataId = -1
    /** 当前分类列表页码 */
    private var mPageNumAppList = 0
    /** 当前模板页码 */
    private var mPageNumTemplates = 1
    /**
     * Only sandboxOneInstall writes this field, and only ever to true.
     */
    private var isSandboxInstalled = false

    /**
     * Jump target of the activity window, taken from the last SuspensionBallInfo that had an icon.
     * The ivActivity click does nothing while it is null.
     */
    private var mJumpUrl: String? = null
    var mFlag = false
    /**
     * Adapter position of the row holding mVideoView, or -1 when no row holds it. mLastPos keeps
     * the previous value when the player goes idle.
     */
    var mCurPos = -1
    var mLastPos = -1
    /**
     * Created in initAdapter. Many methods return early, or skip work, while it is null.
     */
    private var mAdapter: HomeMultipleItemAdapter? = null
    private var mSignInfo: UserSignInfo? = null
    /**
     * The sign of the latest AppInfo seen by updateProgress, "0" by default. It is sent as edition
     * in reportAction and as featureFlag in uninstall reports.
     */
    private var mSign = "0"

    /**
     * Latest task receive info. userSignInfo reads its isReceive to decide whether
     * SignSuccessEvent(true) may be posted.
     */
    private var mReceiveInfo: TaskReceiveInfo? = null
    /**
     * Kept so that the end of the countdown and the float-ball click can still use its icon and
     * jump URL after the LiveData update has passed.
     */
    private var mBallInfo: SuspensionBallInfo? = null

    /**
     * Tracks which app ids have had their first download reported. updateProgress sends action 1
     * only when the stored value for the id is "-1", then saves the download URL.
     */
    private var downloadHelper: ListDataSaveUtils? = null

    /** 首页活动是否开启 */
    private var isActivityOpen = false
    /**
     * True while the list cannot scroll further up. Each change posts HomeScollEvent(2) on
     * reaching the top and HomeScollEvent(1) on leaving it.
     */
    private var isLocationTop = true
    /**
     * Gates report action 2. State 2 sets it. The first state 5 with appstatus 0, 1 or 3 clears
     * it, so that report and the install call happen once per cycle.
     */
    var isFlag = true
    var isShow = true

    /**
     * Estimates the scroll offset as the first visible position times that child's height, minus
     * its top, assuming all rows are as tall as it. Example: position 3, height 200, top -50 gives
     * 3*200+50 = 650. Returns 0 when no view is bound at that position.
     */
    val scrollYDistance: Int
        get() {
            val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView = layoutManager.findViewByPosition(position)
            return if (firstVisiableChildView != null) {
                position * firstVisiableChildView.height - firstVisiableChildView.top
            } else {
                0
            }
        }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_home_recommend
    }

    /**
     * Fetches the three view models through the base class. Until this runs, the fields stay null.
     */
    override fun onAttached() {
        homeRecommendVM = getViewModel(HomeRecommendVM::class.java)
        appDetailVM = getViewModel(AppDetailVM::class.java)
        gameShortVideoVM = getViewModel(GameShortVideoVM::class.java)
    }

    /**
     * Registers observers with the fragment as lifecycle owner. The infiniteAppList result has
     * three outcomes: null marks a failed page, a non-empty list is appended, and an empty list
     * ends paging.
     */
    override fun onViewReady() {
        homeRecommendVM?.activityReceived?.observe(this, Observer {
            received(it)
        })
        homeRecommendVM?.ballInfo?.observe(this, Observer {
            showFloatBall(it)
        })
        homeRecommendVM?.infiniteAppList?.observe(this, Observer {
            if (it == null) {
                loadMoreAppListFail()
            } else if (it.size > 0) {
                appendAppList(it)
            } else {
                loadMoreAppListEnd()
            }
        })
        homeRecommendVM?.userSignInfo?.observe(this, Observer {
            userSignInfo(it)
        })
        homeRecommendVM?.taskInfo?.observe(this, Observer {
            getReceiveInfo(it)
        })
        homeRecommendVM?.receiveInfo?.observe(this, Observer {
            showActivityView(it)
        })
    }

    /**
     * Builds the player before initView so video rows can use it, then loads the first page.
     * Afterwards it reports the version code of a fixed package with type 8; when getPackageInfo
     * returns null, the code sent is 0.
     */
    override fun onLazyInit() {
        initVideoView()
        initView()
        refresh()
        val packageInfo: PackageInfo? = AppInstallChecker.getPackageInfo(context, "com.virtual.aibox")
        val versionCode = packageInfo?.versionCode ?: 0
        val packageMap = RequestParams.getObjectParams(context)
        packageMap["baseVersionName"] = BmConstants.JB_BASELIN_INSTALL
        packageMap["packageVersionCode"] = versionCode
        packageMap["type"] = 8
        appDetailVM?.reportPackageInfo(packageMap)
    }

    /**
     * 卸载apk上报 上报卸载事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ApkUninstallReportEvent) {
        reportGameUnInstall(event.appId, event.pkg)
    }

    /**
     * Same handling as the ApkUninstallReportEvent overload. EventBus dispatches by parameter
     * type, so both event types reach reportGameUnInstall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ModApkUninstallReportEvent) {
        reportGameUnInstall(event.appId, event.pkg)
    }

    /**
     * Pauses the shared player while the fragment is off screen. onResume only resumes it when a
     * row still holds it.
     */
    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    /**
     * Releasing the player here also resets mCurPos to -1.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideoView()
    }

    /**
     * When visible, sends the current offset to the scroll listener. If the adapter holds no rows,
     * it then also sends a fixed 500 after the real offset.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            mScrollListener?.let {
                it.onPageChanged(scrollYDistance)
            }
            // A null adapter gives null here, not 0, so the extra call is skipped before
            // initAdapter has run.
            if (mAdapter?.data?.size == 0) {
                mScrollListener?.let {
                    it.onPageChanged(500)
                }
            }
        }
        // -1 means no video is attached to a row, so there is nothing to resume.
        if (mCurPos == -1) return
        mVideoView?.resume()
    }

    /**
     * Has no thread mode, so it runs on the posting thread. obj must be an AppInfo, because the
     * cast throws otherwise.
     */
    @Subscribe
    fun onEvent(event: NotifyAppInstallEvent) {
        scheduleInstallCheck(event.obj as AppInfo)
    }

    /**
     * Only flag 3 scrolls to the top. Flags 1 and 2 are the values this fragment posts itself from
     * its scroll listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        if (event.flag == 3) {
            scrollToTop()
        }
    }

    /**
     * Sends report action 10 for each install event whose payload is an AppInfo. Other payloads
     * and a null event are ignored.
     */
    @Subscribe
    fun onInstallApp(event: InstallAppEvent?) {
        val any = event?.`object`
        if (any is AppInfo) {
            reportAction(any, 10)
        }
    }

    @Subscribe
    fun onUnInstallApp(event: UnInstallAppEvent?) {
    }

    /**
     * Reloads one row through the base class loadPage, passing the event's page number, page size
     * and data id as strings. Skipped when the fragment has no activity.
     */
    @Subscribe
    fun onRecommendCategoryRockerEvent(event: RecommendCategoryRockerEvent) {
        activity?.let {
            loadPage(it, event.position, "${event.pageNum}", "${event.pageSize}", "${event.dataId}")
        }
    }

    /**
     * Same reload as the rocker event, triggered by a change of category title.
     */
    @Subscribe
    fun onRecommendCategoryTitleEvent(event: RecommendCategoryTitleChangeEvent) {
        activity?.let {
            loadPage(it, event.position, "${event.pageNum}", "${event.pageSize}", "${event.dataId}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(event: InstallPlugEvent) {
        if (event.isInstallStatus) {
            isSandboxInstalled = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InstallStatusEvent) {

    }

    /**
     * Sends report action 8 for the played app. Edition is always "0" here, whatever mSign holds.
     */
    @Subscribe
    fun playingReport(event: PlayingEvent) {
        val map = RequestParams.getObjectParams(context)
        map["appId"] = event.appId.toString()
        map["action"] = 8
        map["edition"] = "0"
        homeRecommendVM?.getDownloadReport(map)
    }

    /**
     * Only stores and logs the two ids; no report is sent from here.
     */
    @Subscribe
    fun qqMiniGameInfo(event: QQMiniStartAndReportEvent) {
        mAppId = event.appId
        mQqAppId = event.qqAppId
        Log.i("HomeDebug", "mAppId = $mAppId ,mQqAppId = $mQqAppId")
    }

    /**
     * Sends two reports back to back for the same app, action 1 and then action 3, both with
     * edition "0". These go straight to the view model, so reportAction's check against repeated
     * action 3 does not apply.
     */
    @Subscribe
    fun qqMiniGameReport(event: QQMiniGameEvent) {
        val map = RequestParams.getObjectParams(context)
        map["appId"] = event.appId.toString()
        map["action"] = 1
        map["edition"] = "0"
        homeRecommendVM?.getDownloadReport(map)//下载上报
        val installMap = RequestParams.getObjectParams(context)
        installMap["appId"] = event.appId.toString()
        installMap["action"] = 3
        installMap["edition"] = "0"
        homeRecommendVM?.getDownloadReport(installMap)//安装上报
    }

    /**
     * Any newbie-welfare event, even a null one, asks again for float-ball info. The answer
     * arrives through the ballInfo observer.
     */
    @Subscribe
    fun getFloatBall(event: NewbieWelfareEvent?) {
        context?.let { homeRecommendVM?.getBallInfo(it) }
    }

    /**
     * 新人福利到期浮球
     *
     * @param welfare
     */
    @Subscribe
    fun getNewbiesWelfareExpireBall(welfare: WelfareHolder?) {
        // Nothing happens without a context. A null holder or null welfare leaves the layout as it
        // is.
        context ?: return
        showNewbieWelfareBall(welfare?.welfare)
    }

    /**
     * Sticky, so a LoginComplete posted before this fragment registered is still delivered. On
     * success it fetches sign info, activity state and both ball requests again, clears the
     * newbie-welfare globals, hides that layout and posts LoginRefreshEvent.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) { // 登录完成后刷新
        if (event.complete) {
            val defaultMap = RequestParams.getCommonParams(context)
            homeRecommendVM?.userSignInfo(defaultMap)

            defaultMap["activityCode"] = "2019-WeeklyMonthly-Card"
            context?.let { homeRecommendVM?.received(it) }

            // Reset before the new requests; received() sets it again from the fresh activity
            // info.
            isActivityOpen = false
            context?.let { homeRecommendVM?.getBallInfo(it) }
            context?.let { homeRecommendVM?.floatBall(it) }
            BmConstants.NEWBIE_WELFARE_TAG = ""
            BmConstants.NEWBIE_WELFARE_URL = ""
            BmConstants.NEWBIE_EXPIRE_TIMESTAMP = 0L
            BmConstants.NEWBIE_CURRENT_TIMESTAMP = 0L
            binding?.newbieWelfareLayout?.visibility = View.GONE
            EventBus.getDefault().post(LoginRefreshEvent())
        }
    }

    /**
     * 140秒后检查应用是否已安装，未安装则上报
     */
    @SuppressLint("CheckResult")
    fun scheduleInstallCheck(info: AppInfo) {
        // The check runs on the scheduler Flowable.timer uses by default, not on the main thread.
        // Report action 5 goes out only when the package is neither installed on the device nor
        // enabled in NoOpHelper. An empty package name skips the check.
        Flowable.timer(140L, TimeUnit.SECONDS)
            .subscribe {
                val packageName = info.apppackagename
                if (!TextUtils.isEmpty(packageName)) {
                    val installed = AppInstallChecker.isInstalled(activity, packageName)
                    val sandboxInstalled = NoOpHelper.instance.isEnabled(packageName)
                    if (!installed && !sandboxInstalled) {
                        reportAction(info, 5)
                    }
                }
            }
    }

    /**
     * Shows the layout, stores the jump URL globally for the click handler and counts down to
     * expiry. Example: expireTimestamp 1,000,000 and currentTimestamp 400,000 give a countdown of
     * 600,000. Each tick writes the formatted time into tvNewbieCountdown.
     */
    private fun showNewbieWelfareBall(welfare: BmNewbieExpireWelfare?) {
        welfare ?: return
        binding?.newbieWelfareLayout?.visibility = View.VISIBLE
        BmConstants.NEWBIE_WELFARE_URL = welfare.jumpUrl
        ImageLoaderUtils.loadUrl(context, welfare.floatImg, binding?.ivNewbieWelfare)
        // An expiry already past gives 0: no timer is made, and the ball goes at once as on finish.
        val countdown = CountDownUtils.countDown(
            Math.max(0L, welfare.expireTimestamp - welfare.currentTimestamp),
            object : CountDownUtils.OnCountDownListener {
                override fun onTick(time: String?, millisUntilFinished: Long) {
                    binding?.tvNewbieCountdown?.text = time
                }

                override fun onFinish() {
                    binding?.newbieWelfareLayout?.visibility = View.GONE
                    BmConstants.NEWBIE_WELFARE_TAG = ""
                }
            })
        if (countdown == null) {
            binding?.newbieWelfareLayout?.visibility = View.GONE
            BmConstants.NEWBIE_WELFARE_TAG = ""
        }
        countdown?.start()
    }

    /**
     * 展示浮球数据
     */
    private fun showFloatBall(ballInfo: SuspensionBallInfo?) {
        // A positive countdown shows the countdown image and starts the timer. Otherwise the plain
        // icon is shown and the countdown text is hidden. A null info hides the ball and keeps the
        // previous mBallInfo.
        if (ballInfo != null) {
            mBallInfo = ballInfo
            if (ballInfo.countdown > 0) {
                setBallIcon(ballInfo.countdownUrl)
                // The value is handed on to CountDownTimer as its length in milliseconds.
                startCountdown(ballInfo.countdown.toLong())
                binding?.tvCountdown?.visibility = View.VISIBLE
            } else {
                setBallIcon(ballInfo.icon)
                binding?.tvCountdown?.visibility = View.GONE
            }
        } else { // 隐藏浮球
            binding?.floatBallLayout?.visibility = View.GONE
        }
    }

    /**
     * 展示活动浮窗
     */
    private fun showActivityView(ballInfo: SuspensionBallInfo?) {
        // Needs both a non-empty info and a non-empty icon. Otherwise the window is hidden, and
        // mJumpUrl keeps its old value.
        if (!ObjectUtils.isEmpty(ballInfo) && !TextUtils.isEmpty(ballInfo?.icon)) {
            mJumpUrl = ballInfo?.jumpUrl
            binding?.activityLayout?.visibility = View.VISIBLE
            binding?.ivActivityClose?.visibility = View.VISIBLE
            ImageLoaderUtils.instance.loadFragmentUrlWithLayout(this, ballInfo?.icon, binding?.ivActivity, binding?.activityLayout)
        } else {
            binding?.activityLayout?.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun setBallIcon(countdownUrl: String?) {
        // An empty URL hides the ball at once. While the home activity is open, a fixed GIF is
        // loaded in place of the URL given here.
        if (!TextUtils.isEmpty(countdownUrl)) {
            // 延时1.5秒后在主线程显示浮球
            Flowable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                binding?.floatBallLayout?.visibility = View.VISIBLE
                binding?.ivFloatBallClose?.visibility = View.VISIBLE
                if (isActivityOpen) {
                    ImageLoaderUtils.instance.loadFragmentUrl(this, "https://static.app.example/backstage/uploadFile/20190130135109_282882.gif", binding?.ivFloatBall)
                } else {
                    ImageLoaderUtils.instance.loadFragmentUrlWithLayout(this, countdownUrl, binding?.ivFloatBall, binding?.floatBallLayout)
                }
            }
        } else {
            binding?.floatBallLayout?.visibility = View.GONE
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(countdown: Long) {
        // The timer ticks every 1000 ms. When it finishes, it hides the countdown text and moves
        // the ball to mBallInfo's plain icon through setBallIcon.
        if (timer == null) {
            //计时器
            timer = object : CountDownTimer(countdown, 1000) {

                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    binding?.tvCountdown?.visibility = View.GONE
                    setBallIcon(mBallInfo?.icon)
                }
            }
            timer?.start()
        }
    }

    /**
     * 游戏卸载上报
     */
    private fun reportGameUnInstall(appId: String?, pkg: String?) {
        // Both ids are required. The report sends reportFlag "7" with the current mSign as
        // featureFlag. With all-files access, it also drops the package's entry from the cache of
        // the APK directory, if that directory exists.
        if (appId.isNullOrEmpty() || pkg.isNullOrEmpty()) {
            return
        }
        val map = RequestParams.getCommonParams(context)
        map["appId"] = appId
        map["reportFlag"] = "7"
        // When no user is cached, this sends the string "null", because toString runs on the null
        // id.
        map["userId"] = SystemUserCache.getSystemUserCache()?.id.toString()
        map["packageName"] = activity?.packageName ?: "com.zhangkongapp.joke.pellanix"
        map["featureFlag"] = mSign
        if (AllFilesAccessUtils.instance.hasAllFilesAccess(BaseApplication.getApplication())) {
            val file = File(AppInfoCache.apkDir)
            if (file.exists() && !TextUtils.isEmpty(pkg)) {
                CacheManager.getCache(file).remove(pkg)
            }
        }
        homeRecommendVM?.gameUnInstallReport(map)
    }

    /**
     * Main path for download and install reports. An appid of -10 is never reported. Action 1 also
     * reports a video download when fileLength is positive, and removes the app from
     * AppInstallManager's reportedMap so a later action 3 may go out again. Action 3 is sent once
     * per appid until that removal.
     */
    private fun reportAction(appInfo: AppInfo?, action: Int) {
        if (appInfo?.appid == -10L) return

        if (action == 1 && (appInfo?.fileLength ?: 0L) > 0L) {
            Log.i("HomeDebug", "游戏视库对应上报")
            gameShortVideoVM?.reportVideoDownload(appInfo?.appid?.toInt())
        }

        if (action == 1 && appInfo != null) {
            val appid = appInfo.appid
            if (AppInstallManager.getInstance().reportedMap.containsKey(appid)) {
                AppInstallManager.getInstance().reportedMap.remove(appid)
            }
        }
        // 拦截重复的安装上报
        if (action == 3 && appInfo != null) {
            val appid = appInfo.appid
            // Example: two state-5 updates in a row for appid 42. The first stores 42 in the map
            // and reports; the second returns here.
            if (AppInstallManager.getInstance().reportedMap.containsKey(appid)) {
                return
            }
            AppInstallManager.getInstance().reportedMap.put(appid, action)
        }

        Log.e("install_app", "安装 ：" + appInfo?.appname + " ," + appInfo?.appid + " , $action ,$mSign")

        val map = RequestParams.getObjectParams(context)
        // With a null appInfo, the appId sent is the string "null".
        map["appId"] = appInfo?.appid.toString()
        map["action"] = action
        map["edition"] = mSign
        map["uuId"] = DeviceIdUtils.getUuid(BaseApplication.getApplication())
        homeRecommendVM?.getDownloadReport(map)
    }

    /**
     * Toggles the booking on the device after the server call has answered. State 1 becomes 2 with
     * appstatus 5, and the calendar event is deleted. Any other state becomes 1 with appstatus 6,
     * and a reminder is added with subscriptionEndTime and 30. The row view is then redrawn from
     * the AppInfo. Nothing changes while mAdapter is null.
     */
    private fun setAppAppointment(appInfo: AppInfo, newAppSubscription: NewAppSubscription,
                                  newAppItemV: BmRecommendAppItemV) {
        if (mAdapter == null)
            return
        if (newAppSubscription.state == 1) {
            appInfo.appstatus = 5
            newAppSubscription.state = 2
            val appname = appInfo.appname
            if (appname != null) {
                // The event is looked up by app name and by the same description text used when
                // the reminder is added below, so the two strings must stay alike.
                CalendarReminderHelper.INSTANCE.deleteEvent(
                    context,
                    appname,
                    appInfo.appname + appInfo.appid + " - 30分钟后即将首发上线"
                )
            }

            if (!ActivityUtils.isFinishing(context)) {
                ToastHelper.showToast(context, "已取消预约")
            }
        } else {
            appInfo.appstatus = 6
            newAppSubscription.state = 1
            // The reminder is only added on API 26 and above. Below that, only the states and the
            // toast change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CalendarReminderHelper.INSTANCE.addEventReminder(
                    context,
                    appInfo.appname,
                    (appInfo.appname ?: "") + appInfo.appid + " - 30分钟后即将首发上线",
                    newAppSubscription.subscriptionEndTime ?: "",
                    30
                )
            }
            if (!ActivityUtils.isFinishing(context)) {
                ToastHelper.showToast(context, "预约成功")
            }
        }
        newAppItemV.updateStatus(appInfo)
    }

    override fun getCacheKey(): String {
        return "homeOneData"
    }

    /**
     * Sets up the list, pull-to-refresh and click handlers. If HomeTabFragment already holds
     * recommendTemplates, they are shown at once. Otherwise a loading page fills the empty view
     * until the request returns.
     */
    fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }
        initAdapter()
        if (!ActivityUtils.isFinishing(activity)) {
            // Only created while the activity is not finishing. Without it, updateProgress never
            // sends the first-download report, because a null lookup gives null rather than "-1".
            downloadHelper = activity?.let { ListDataSaveUtils(it, "downloadAppId") }
        }
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mScrollListener?.let {
                    it.onPageChanged(scrollYDistance)
                }
            }
        })
        setClickListeners()
        if (HomeTabFragment.recommendTemplates != null && mAdapter != null) {
            val list = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.recommendTemplates)
            }
            mAdapter?.setNewData(list)
        } else {
            showLoadingView()
        }
    }

    /**
     * Resets paging to template page 1 and app-list page 0 with no category, clears both failure
     * flags and the adapter's appId-position map, and turns off load-more until a page arrives.
     * Then it requests page 1.
     */
    private fun refresh() {
        mPageNumTemplates = 1
        mPageNumAppList = 0
        isLoadMoreTemplatesFail = false
        isLoadMoreAppListFail = false
        mAppListDataId = -1
        if (mAdapter != null) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
            mAdapter?.appIdPositionMap?.clear()
        }
        requestRecommendData()
    }

    /**
     * The page passed to renderHomeContent is read back from the map sent with this request, so it
     * still matches the request if mPageNumTemplates changes before the reply. Each call adds a
     * new observer tied to the fragment, and also asks for float-ball data.
     */
    private fun requestRecommendData() {
        val defaultMap = RequestParams.getCommonParams(activity)
        activity?.let {
            defaultMap["appVersion"] = PackageInfoUtils.getVersionCode(it).toString()
        }
        defaultMap["pageNum"] = "$mPageNumTemplates"
        homeRecommendVM
            ?.getHomeData("btgameHome", defaultMap)
            ?.observe(this, Observer { data: DataHomeContentBean? ->
                renderHomeContent(data, defaultMap["pageNum"].toString())
            })
        activity?.let { homeRecommendVM?.floatBall(it) }
    }

    /**
     * 最后一个模块是列表结尾模块时加载分类应用列表，否则加载更多模板
     */
    private fun loadMore() {
        // Chooses the next request from the last adapter row. Example: the last row has
        // hasEndModule 1 and its first app has dataId 12, so mAppListDataId becomes 12 and the
        // next page of list 12 is requested. If that row has no apps, the remembered id is used;
        // if that id is -1, nothing is requested.
        val data = mAdapter?.data
        if (data != null && data.isNotEmpty()) {
            val model: HomeMultipleTypeModel? = data[data.size - 1]
            if (model != null) {
                if (1 == model.hasEndModule) {
                    val size = model.homeAppInfoDatas?.size ?: 0
                    if (size > 0) {
                        val dataId = model.homeAppInfoDatas?.get(0)?.dataId ?: -1
                        mAppListDataId = dataId
                        loadMoreAppList(dataId)
                    } else if (mAppListDataId != -1) {
                        loadMoreAppList(mAppListDataId)
                    }
                } else {
                    // Any last row without an end module pages through templates instead.
                    loadMoreTemplates()
                }
            }
        }
    }

    /**
     * After a failure the page number is kept, so the same page is asked for again. Example: page
     * 3 fails, onLoadMoreFailed sets the flag, and the next call requests page 3 again.
     */
    private fun loadMoreTemplates() {
        if (!isLoadMoreTemplatesFail) {
            mPageNumTemplates++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestRecommendData()
    }

    /**
     * Follows the same retry rule, driven by isLoadMoreAppListFail. Because refresh resets the
     * count to 0, the first app-list page requested is 1.
     */
    private fun loadMoreAppList(dataId: Int) {
        if (!isLoadMoreAppListFail) {
            mPageNumAppList++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestAppListData(dataId)
    }

    /**
     * 请求分类对应列表数据
     */
    private fun requestAppListData(dataId: Int) {
        activity?.let {
            homeRecommendVM?.getInfiniteAppList(mPageNumAppList.toString(), dataId.toString(), it)
        }
    }

    /**
     * Clears the failure flag first, even on an early return. Null entries are dropped before the
     * conversion, and loadMoreComplete lets the adapter ask for the next page.
     */
    private fun appendAppList(appListEntity: List<AppInfoEntity?>?) {
        isLoadMoreAppListFail = false
        if (mAdapter == null || appListEntity == null || appListEntity.isEmpty()) {
            return
        }
        val list = context?.let { HomeMultipleTypeModel.transformAppInfoDatas(it, appListEntity.filterNotNull()) }
        if (list != null) {
            mAdapter?.addData(list)
        }
        mAdapter
            ?.loadMoreModule
            ?.loadMoreComplete()
    }

    /**
     * Called when a page comes back empty. It ends load-more and finishes any running
     * pull-to-refresh as a success.
     */
    private fun loadMoreAppListEnd() {
        isLoadMoreAppListFail = false
        binding?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Sets the flag so loadMoreAppList asks for the same page again, and shows the load-more
     * failure footer.
     */
    private fun loadMoreAppListFail() {
        isLoadMoreAppListFail = true
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Ends template paging and clears the flag, so the page number would move on at the next
     * load-more.
     */
    override fun onNoMoreData() {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Keeps mPageNumTemplates unchanged for the next load-more, so the failed page is retried.
     */
    override fun onLoadMoreFailed() {
        isLoadMoreTemplatesFail = true
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Writes the app-list failure flag, so passing true makes the next loadMoreAppList ask for the
     * same page again.
     */
    override fun setLoading(loading: Boolean) {
        isLoadMoreAppListFail = loading
    }

    /**
     * Inflates against the RecyclerView's parent to get layout params without attaching the view.
     * setEmptyView then clears the rows and shows it.
     */
    private fun showLoadingView() {
        val view = layoutInflater.inflate(R.layout.view_default_page_loading, binding?.recyclerView?.parent as ViewGroup, false)
        setEmptyView(view)
    }

    /**
     * Clears both failure flags and shows the no-data page through setEmptyView.
     */
    override fun showEmpty() {
        isLoadMoreTemplatesFail = false
        isLoadMoreAppListFail = false
        binding?.refreshLayout?.finishRefresh(true)
        val view = layoutInflater.inflate(R.layout.view_default_page_no_data, binding?.recyclerView!!.parent as ViewGroup, false)
        setEmptyView(view)
    }

    /**
     * When cached templates exist, they are shown in place of any error page. Otherwise it shows
     * the no-network page, or, with a network, a toast with msg and the load-failure page. Both
     * retry buttons show loading and call refresh.
     */
    override fun showError(msg: String?) {
        binding?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isFinishing(activity)) {
            return
        }
        // 有缓存的模板数据时直接展示缓存
        if (HomeTabFragment.recommendTemplates != null && mAdapter != null) {
            val list = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.recommendTemplates)
            }
            mAdapter?.setNewData(list)
            return
        }
        val view: View
        // 没有网络时显示无网络页面
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view =
                layoutInflater.inflate(R.layout.view_default_page_net_work_error, binding?.recyclerView!!.parent as ViewGroup, false)
            val btn = view
                .findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            btn?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ToastHelper.showToast(activity, msg)
            }
            view =
                layoutInflater.inflate(R.layout.view_default_page_load_failure, binding?.recyclerView!!.parent as ViewGroup, false)
            val btn = view
                .findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            btn?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
        setEmptyView(view)
    }

    /**
     * Clears the rows and notifies before setting the empty view, so only the given page is
     * visible. Load-more is left enabled.
     */
    private fun setEmptyView(view: View) {
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setEmptyView(view)
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * Expects the banner in the row at position 0. The safe cast leaves things alone when that row
     * has no Banner.
     */
    fun startBannerScroll() {
        if (mAdapter != null) {
            val cycleViewPager = mAdapter?.getViewByPosition(0, R.id.banner) as? Banner<*, *>
            cycleViewPager?.start()
        }
    }

    /**
     * Stops the same row-0 banner that startBannerScroll starts.
     */
    fun stopBannerScroll() {
        if (mAdapter != null) {
            val cycleViewPager = mAdapter?.getViewByPosition(0, R.id.banner) as? Banner<*, *>
            cycleViewPager?.stop()
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return binding?.refreshLayout
    }

    override fun isLocationTop(): Boolean {
        return isLocationTop
    }

    /**
     * Builds the one shared player each time lazy init runs. Without a context nothing is built,
     * and startPlay's safe calls then do nothing.
     */
    private fun initVideoView() {
        val context = context ?: return
        mVideoView = BmVideoView(context)
        // 播放器回到空闲状态时移出容器并记录位置
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_IDLE) {
                    VideoUtils.removeViewFromParent(mVideoView)
                    // mLastPos keeps the row that just stopped. Setting mCurPos to -1 lets
                    // startPlay start that same row again.
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        //静音播放
        mVideoView?.setMute(true)
        mController = FullScreenRotateMatchController(context)
        val vodControlView = VodControlView(context)
        mController?.addControlComponent(vodControlView)
        val cutoutView = CutoutView(context)
        mController?.addControlComponent(cutoutView)
        val titleView = TitleView(context)
        mTitleView = titleView
        mController?.addControlComponent(titleView)
        mController?.addControlComponent(CompleteView(context))
        mController?.addControlComponent(ErrorView(context))
        mVideoView?.setVideoController(mController)
        mVideoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
    }

    /**
     * Leaves full screen if needed and resets the orientation to unspecified unless it is
     * portrait, then marks no row as playing.
     */
    private fun releaseVideoView() {
        mVideoView?.release()
        if (mVideoView?.isFullScreen == true) {
            mVideoView?.stopFullScreen()
        }
        if ((context as? Activity)?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    /**
     * Ignores a request for the row already playing. Otherwise it releases the current playback,
     * points the player at the new URL, puts it at index 0 of the row's container and starts it.
     * Example: row 5 is playing and row 8 is asked for, so row 5 is released, mCurPos is briefly
     * -1, then becomes 8.
     */
    private fun startPlay(
        title: String?,
        appVideoEntity: AppVideoEntity?,
        videoContainer: FrameLayout,
        prepareView: PrepareView,
        position: Int
    ) {

        if (mCurPos == position) {
            return
        }
        if (mCurPos != -1) {
            releaseVideoView()
        }
        mVideoView?.setUrl(appVideoEntity?.url)
        //循环播放
        mVideoView?.setLooping(true)
        mTitleView?.setTitle(title)
        mController?.addControlComponent(prepareView, true)
        VideoUtils.removeViewFromParent(mVideoView)
        videoContainer.addView(mVideoView, 0)
        //将item 和整个播放器绑定
        VideoViewManager.instance().add(mVideoView, "First")
        mVideoView?.start()
        mCurPos = position
    }

    /**
     * Also slides the floating views back by calling handleScroll as a drag in state 1 with dy -1.
     */
    private fun scrollToTop() {
        binding?.recyclerView?.let {
            it.scrollToPosition(0)
            isLocationTop = true
        }
        handleScroll(1, -1)
    }

    /**
     * 列表拖动时，向上滑动则把悬浮视图移出屏幕，否则移回
     */
    private fun handleScroll(state: Int, dy: Int) {
        if (state != 1) {
            return
        }
        val isOpen = dy > 0
        if (isHeaderOpen != isOpen) {
            listOf(binding?.floatBallLayout, binding?.activityLayout, binding?.newbieWelfareLayout).forEach { layout ->
                if (layout != null) {
                    isHeaderOpen = isOpen
                    val distance = activity?.let { DisplayUtils.dp2px(it, 40.0f).toFloat() } ?: 0.0f
                    val animator = if (isOpen) {
                        ObjectAnimator.ofFloat(layout, "translationX", 0.0f, distance)
                    } else {
                        ObjectAnimator.ofFloat(layout, "translationX", distance, 0.0f)
                    }
                    animator?.duration = 200L
                    animator?.start()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setClickListeners() {
        binding?.ivFloatBall?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                TalkingDataBuilder.onEvent(context, "首页_悬浮球点击")
                val bundle = Bundle()
                if (isActivityOpen) {
                    bundle.putString("url", AppConfig.getValue("BAMEN_H5_DOMAIN") + "activity/csust")
                    val info = SuspensionBallInfo()
                    info.title = getString(R.string.get_red_package)
                    info.introduction = AppUtils.getAppName(requireContext()) + getString(R.string.millions_of_red_envelopes)
                    info.icon = "https://static.app.example/backstage/uploadFile/20190130135109_282882.gif"
                    info.linkUrl = AppConfig.getValue("BAMEN_H5_DOMAIN") + "activity/csust"
                    bundle.putSerializable("shareinfo", info)
                } else {
                    bundle.putString("url", mBallInfo?.jumpUrl)
                    bundle.putSerializable("shareinfo", mBallInfo)
                }
                ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
            }
        }
        binding?.ivFloatBallClose?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                binding?.floatBallLayout?.visibility = View.GONE
            }
        }
        binding?.ivActivity?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                mJumpUrl?.let { url -> PageJumpRouter.jumpByUrl(activity, url, null) }
            }
        }
        binding?.ivActivityClose?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                binding?.activityLayout?.visibility = View.GONE
            }
        }
        binding?.ivNewbieWelfare?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                // Reads the global URL at click time, so the value from the latest
                // showNewbieWelfareBall is used. LoginComplete resets it.
                BmConstants.NEWBIE_WELFARE_URL?.let { url -> PageJumpRouter.jumpByUrl(activity, url, null) }
            }
        }
    }

    override fun handleExcption(`object`: Any?) {
        // The cast requires an AppInfo or null. The app id is removed from downloadHelper even
        // when appInfo is null; in that case the key removed is the string "null".
        val appInfo = `object` as AppInfo?
        if (appInfo != null) {
            mAdapter?.updateProgress(appInfo)
        }
        downloadHelper?.removeKey(appInfo?.appid.toString())
    }

    override fun handleAppDelete(`object`: Any?) {
        // States 3 or 6 set isInstallFlag. A row is refreshed only when the app is present in
        // AppInfoCache.
        val packageName = `object` as AppInfo?
        if (packageName != null && (packageName.state == 3 || packageName.state == 6)) {
            isInstallFlag = true
        }
        if (packageName != null && AppInfoCache.contains(packageName.appid)) {
            mAdapter?.notifyAppInfoChanged(packageName)
        }
    }

    /**
     * 下载进度回调，更新列表状态并上报下载、安装
     */
    override fun updateProgress(`object`: Any?): Int {
        // Order matters here. The pending install report goes out before mSign is read from this
        // update, so it carries the previous sign.
        val appInfo = `object` as AppInfo?
        if (isInstallFlag && appInfo?.state != 4) {
            // 安装上报
            reportAction(appInfo, 4)
            isInstallFlag = false
        }
        mSign = appInfo?.sign ?: "0"
        if (appInfo != null) {
            mAdapter?.updateProgress(appInfo)
            // States 0 or 1 with appstatus 0 or 3 may send action 1. That happens only when
            // downloadHelper holds "-1" for the id, and the download URL is saved afterwards.
            if ((appInfo.state == 0 || appInfo.state == 1) && (appInfo.appstatus == 0 || appInfo.appstatus == 3)) {
                if (downloadHelper?.getStringByIndex(appInfo.appid.toInt()) == "-1") {
                    downloadHelper?.saveString(appInfo.appid.toString(), appInfo.downloadUrl)
                    reportAction(appInfo, 1)
                }
            }
            if (appInfo.state == 2) {
                isFlag = true
            }
            if (appInfo.state == 5 && (appInfo.appstatus == 0 || appInfo.appstatus == 3 || appInfo.appstatus == 1) && isFlag) {
                appInfo.setResetUrl(false)
                isFlag = false
                reportAction(appInfo, 2)
                ActivityStack.instance.getTopActivity()?.let { AppInstallManager.getInstance().install(it, appInfo) }
            }
            // Sends action 3, or action 6 when timeseconds is 6 or 7. reportAction still drops
            // repeats of action 3.
            if (appInfo.state == 5 && appInfo.appstatus == 2) {
                if (appInfo.timeseconds != 6L && appInfo.timeseconds != 7L) {
                    reportAction(appInfo, 3)
                } else {
                    reportAction(appInfo, 6)
                }
            }
        }
        // Always returns 0.
        return 0
    }

    /**
     * Load-more starts 6 rows before the end and calls loadMore. The second scroll listener
     * records the scroll state for handleScroll and tracks the top flag. Providers 366 and 400 are
     * looked up so that their callbacks start video and handle bookings here.
     */
    private fun initAdapter() {
        mAdapter = HomeMultipleItemAdapter(100, null)
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        mAdapter?.loadMoreModule?.preLoadNumber = 6
        binding?.recyclerView?.adapter = mAdapter
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var scrollState = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false when nothing lies above, which means the list
                // is at the top.
                val isTop = !recyclerView.canScrollVertically(-1)
                if (isTop != isLocationTop) {
                    isLocationTop = isTop
                    if (isLocationTop) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
                handleScroll(scrollState, dy)
            }
        })
        val videoProvider = mAdapter?.getItemProvider(366) as? CategoryHoriCardVideoProvider
        videoProvider?.reserveCallBack = { s: String?, video: AppVideoEntity?, videoContainer: FrameLayout, mPrepareView: PrepareView, position: Int ->
            startPlay(s, video, videoContainer, mPrepareView, position)
        }
        val newAppProvider = mAdapter?.getItemProvider(400) as? TabCategoryProvider
        // Stores the row first, so the permission callbacks can reach it later. A booked row
        // (state 1) cancels. An unbooked row books at once when calendar permission is held;
        // otherwise the permission is requested and the row is booked only if all of it is
        // granted. Each observer runs the toggle on the device, whatever the reply says.
        newAppProvider?.reserveCallBack = { appInfo: AppInfo, newAppSubscription: NewAppSubscription, newAppItemV: BmRecommendAppItemV ->
            this@HomeRecommendFragment.newAppAppInfo = appInfo
            this@HomeRecommendFragment.newAppItemV = newAppItemV
            this@HomeRecommendFragment.newAppSubscription = newAppSubscription
            if (newAppSubscription.state == 1) {
                val defaultMap = RequestParams.getCommonParams(context)
                defaultMap["appId"] = appInfo.appid.toString()
                newGameAppointmentVM.cancelNewGameAppointment(defaultMap).observe(this, Observer {
                    setAppAppointment(appInfo, newAppSubscription, newAppItemV)
                })
            } else if (CalendarReminderHelper.INSTANCE.hasCalendarPermission(context)) {
                val appointmentParams = RequestParams.getObjectParams(context)
                appointmentParams["appId"] = appInfo.appid.toString()
                appointmentParams["subscriptionTypes"] = BmConstants.SUBSCRIPTION_TYPES.toString()
                newGameAppointmentVM.getNewGameAppointment(appointmentParams).observe(this, Observer {
                    setAppAppointment(appInfo, newAppSubscription, newAppItemV)
                })
            } else {
                XXPermissions.with(this@HomeRecommendFragment).permission(*calendarPermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            val info = this@HomeRecommendFragment.newAppAppInfo
                            val subscription = this@HomeRecommendFragment.newAppSubscription
                            val itemV = this@HomeRecommendFragment.newAppItemV
                            if (all && info != null && subscription != null && itemV != null) {
                                setAppAppointment(info, subscription, itemV)
                            }
                        }
                    })
            }
        }
    }

    override fun getCache(): HomeBaseVM? {
        return homeRecommendVM
    }

    override fun getPageModel(): HomeMultipleItemAdapter? {
        return this.mAdapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetchPageData(position: Int, params: MutableMap<String, String>): LiveData<List<AppInfoEntity>>? {
        // The cast is unchecked: the view model's list is simply treated as a List<AppInfoEntity>.
        return homeRecommendVM?.getAnotherAppDataList(position, params) as LiveData<List<AppInfoEntity>>?
    }

    /**
     * The activity counts as open only for status 1 with isContent false; a null info closes it.
     * Float-ball data is fetched again so the ball icon matches.
     */
    fun received(activityInfo: BmHomeActivityInfo?) {
        isActivityOpen = activityInfo != null && activityInfo.status == 1 && !activityInfo.isContent
        context?.let { homeRecommendVM?.floatBall(it) }
    }

    /**
     * A positive pointAmount stores false and posts SignSuccessEvent(false). Otherwise it stores
     * true and posts SignSuccessEvent(true), unless a receive info exists whose isReceive is
     * neither 1 nor 2. Example: isReceive 0 blocks the post, and getReceiveInfo has already posted
     * false for that case.
     */
    private fun userSignInfo(signInfo: UserSignInfo?) {
        this.mSignInfo = signInfo
        if (signInfo != null && signInfo.pointAmount > 0) {
            ConfigUtils.putBoolean(SystemUserCache.KEY_SIGN_STATUS, false)
            EventBus.getDefault().post(SignSuccessEvent(false))
        } else {
            ConfigUtils.putBoolean(SystemUserCache.KEY_SIGN_STATUS, true)
            if (!ObjectUtils.isEmpty(mReceiveInfo)) {
                if (mReceiveInfo?.isReceive != 1 && mReceiveInfo?.isReceive != 2) {
                    return
                }
            }
            EventBus.getDefault().post(SignSuccessEvent(true))
        }
    }

    /**
     * isReceive 0 caches the info under receive_info and posts SignSuccessEvent(false); a null
     * info removes that cache entry. mReceiveInfo takes any non-null info and is not cleared on
     * null.
     */
    private fun getReceiveInfo(receiveInfo: TaskReceiveInfo?) {
        if (receiveInfo != null) {
            this.mReceiveInfo = receiveInfo
            if (receiveInfo.isReceive == 0) {
                if (!ObjectUtils.isEmpty(context)) {
                    context?.let { CacheManager.getInstance(it).put("receive_info", receiveInfo) }
                }
                EventBus.getDefault().post(SignSuccessEvent(false))
            }
        } else if (!ObjectUtils.isEmpty(context)) {
            context?.let { CacheManager.getInstance(it).remove("receive_info") }
        }
    }

    companion object {
        /**
         * Requested together through XXPermissions when a booking is started without calendar
         * access.
         */
        private val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }


    /**
     * 悬浮球计时
     */
    class SuspensionBallTimer(time: Long, val fragment:HomeRecommendFragment) : CountDownTimer(time, 1000) {
        /**
         * Sets fragment.timer to null so startCountdown can create a new one. Then it moves to the
         * plain icon when ball info exists, and hides the countdown text.
         */
        override fun onFinish() {
            fragment.timer = null
            if (ObjectUtils.isNotEmpty(fragment.mBallInfo)) {
                fragment.setBallIcon(fragment.mBallInfo?.icon)
            }
            fragment.getBinding()?.run {
                tvCountdown.visibility = View.GONE
            }

        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Splits the time left into h:mm:ss, with hours not padded. Example: 3,725,000 ms
            // gives hour 1, minute 2, second 5, shown as 1:02:05.
            val hour = millisUntilFinished / (60 * 60 * 1000)
            val minute = (millisUntilFinished - hour * (60 * 60 * 1000)) / (60 * 1000)
            val minutes: String = if (minute >= 10) minute.toString() else "0$minute"
            val second =
                (millisUntilFinished - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000
            val seconds: String = if (second >= 10) second.toString() else "0$second"
            fragment.getBinding()?.run {
                tvCountdown.text = "$hour:$minutes:$seconds"
            }

        }
    }

    /**
     * 应用订阅权限校验回调
     */
    class RecommendPermissionCallback(
        val fragment: HomeRecommendFragment,
    ) : OnPermissionCallback {

        /**
         * Books only with a usable network and a stored row. The observer is tied to the view
         * lifecycle. The reply is passed on, but launchRecommendApp does not use it.
         */
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            BmLog.logWarnText("dev","onPermissionsGranted")
            val info = fragment.newAppAppInfo
            val subscription = fragment.newAppSubscription
            val v = fragment.newAppItemV
            if (!NetworkUtils.isInvalid(fragment.context) && info != null && subscription != null && v != null) {
                val params = RequestParams.getCommonParams(fragment.context)
                params["appId"] = info.appid.toString()
                params["subscriptionTypes"] = BmConstants.SUBSCRIPTION_TYPES.toString()
                fragment.newGameAppointmentVM.getNewGameAppointment(params).observe(fragment.viewLifecycleOwner) {
                    launchRecommendApp(fragment, info, subscription, v, it)
                }
            }
        }

        override fun onDenied(
            permissions: MutableList<String>,
            doNotAskAgain: Boolean,
        ) {
            // Whatever doNotAskAgain says, a two-line dialog is offered when a network is present.
            // Its settings button is handled by AppSettingsCallback.
            if (!NetworkUtils.isInvalid(fragment.context)) {
                fragment.context?.let { context ->
                    DialogHelper.instance.buildTwoLine(context, fragment.getString(R.string.permission_refusal_reminder), fragment.getString(R.string.permission_tips_content), fragment.getString(R.string.cancel), fragment.getString(R.string.go_to_authorize), AppSettingsCallback(fragment)).show()
                }
            }
        }

        /**
         * 设置页回调
         */
        class AppSettingsCallback(
            val fragment: HomeRecommendFragment,
        ) : CommonDialog.DialogClickListener {
            override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                // Only which == 3 opens this app's system details page, where permissions can be
                // granted. Other buttons do nothing here.
                if (which == 3) {
                    with(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
                        data = Uri.parse("package:" + fragment.context?.packageName)
                        fragment.startActivity(this)
                    }
                }
            }
        }

        companion object {
            /**
             * Applies the booking toggle on the device after the server call has answered.
             */
            fun launchRecommendApp(
                fragment: HomeRecommendFragment,
                info: AppInfo,
                subscription: NewAppSubscription,
                v: BmRecommendAppItemV,
                result: String?,
            ) {
                fragment.setAppAppointment(info, subscription, v)
            }
        }

    }

    /**
     * Wraps a fixed fragment as a producer that takes no arguments.
     */
    class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        /**
         * Calls the owner producer on every invoke, so the store is resolved late rather than
         * captured.
         */
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }

    class ViewModelFactoryProducer(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerProducer()
            // Uses the owner's default factory when it has one, and falls back to the fragment's
            // own default factory otherwise.
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}

/*
 * Hosts the app's main screen: a four-page pager (home, rank, transaction, mine) driven by a
 * bottom radio group, plus the broadcast receivers, EventBus subscription and SDK setup that
 * initView starts and onDestroy tears down. loadData fires the startup requests through mainVM,
 * and their LiveData results arrive in observe() and in the observers added by requestData.
 * Startup popups run as a queue: showDialog sorts mainVM.dialogInfoList, removes the head type and
 * calls its show method. Most of those methods call showDialog again when their dialog closes or
 * has nothing to show, so popups appear one at a time. Self-update runs from the version result
 * through showUpdate, download and the install dialog; a forced-update state ends in exit() when
 * the user declines.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pellanix.forum.data.model.bean.TopicBean
import com.pellanix.forum.ui.fragment.RecommendFragment
import com.pellanix.forum.ui.fragment.WateringFragment
import com.torvenix.accounttransaction.AccountTransactionModule
import accounttransaction.ui.fragment.BmTransactionFragment
import accounttransaction.viewmodel.TradingRedDotViewModel
import com.torvenix.pellanix.R
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.ui.fragment.GameRankFragment
import app.home.recommend.HomeTabFragment
import com.torvenix.pellanix.appcenter.ui.service.RivalsAppReportService
import com.torvenix.pellanix.appcenter.ui.service.UpdateAppPackageService
import com.torvenix.pellanix.appcenter.ui.service.UpdateDownloadUrlService
import com.torvenix.pellanix.basecommons.base.ApplicationHolder
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmHomePeacockData
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.basecommons.bean.MsgInfo
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.config.RuntimeConfig
import com.torvenix.pellanix.basecommons.download.DownloadTaskCounter
import com.torvenix.pellanix.basecommons.event.ExpireWelfareEvent
import com.torvenix.pellanix.basecommons.event.NewbieWelfareEvent
import com.torvenix.pellanix.basecommons.manager.SdkFloatManager
import com.torvenix.pellanix.basecommons.permission.PermissionUtils
import com.torvenix.pellanix.basecommons.timer.countDown
import com.torvenix.pellanix.basecommons.utils.AppNameUtils
import com.torvenix.pellanix.basecommons.utils.AppUtils
import com.torvenix.pellanix.basecommons.utils.BMToast
import com.torvenix.pellanix.basecommons.utils.DateUtils
import com.torvenix.pellanix.basecommons.utils.DeviceIdUtils
import com.torvenix.pellanix.basecommons.utils.DisplayUtils
import com.torvenix.pellanix.basecommons.utils.FlagCache
import com.torvenix.pellanix.basecommons.utils.LocationPermissionManager
import com.torvenix.pellanix.basecommons.utils.ModuleManager
import com.torvenix.pellanix.basecommons.utils.PackageHelper
import app.util.PageJumpRouter
import com.torvenix.pellanix.basecommons.utils.ParamsUtils
import com.torvenix.pellanix.basecommons.utils.PrivacyHelper
import com.torvenix.pellanix.basecommons.utils.SPUtils
import com.torvenix.pellanix.basecommons.utils.StatisticsUtils
import com.torvenix.pellanix.basecommons.utils.channel.ChannelReader
import com.torvenix.pellanix.basecommons.view.dialog.BmDialogUtils
import app.dialog.CommonDialog
import com.torvenix.pellanix.basecommons.view.dialog.GameDownloadDialog
import app.update.dialog.UpdateInfoDialogFragment
import com.torvenix.pellanix.basecommons.widget.ActivityPopupDialog
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import app.common.constant.CommonConstants
import com.torvenix.pellanix.common.utils.AppUpdateDownloader
import app.download.okhttp.NetworkUtils
import com.torvenix.pellanix.common.utils.SPCache
import com.torvenix.pellanix.common.utils.SettingUtils
import com.torvenix.pellanix.common.utils.SharedPreferencesUtils
import com.torvenix.pellanix.common.utils.UserCache
import com.torvenix.pellanix.component.adapter.MainPagerAdapter
import com.torvenix.pellanix.databinding.ActivityMainBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.library.utils.EmulatorChecker
import com.torvenix.pellanix.library.utils.StatusBarHelper
import com.torvenix.pellanix.library.utils.TimeUtils
import com.torvenix.pellanix.receiver.UnInstallBroadcastReceiver
import com.torvenix.pellanix.ui.activity.MainEventBusActivity
import com.torvenix.pellanix.usercenter.helper.DeviceHistory
import com.torvenix.pellanix.usercenter.helper.OneKeyLoginHelper
import com.torvenix.pellanix.usercenter.ui.fragment.MineFragment
import com.torvenix.pellanix.usercenter.vm.MineRedMsgVM
import com.torvenix.pellanix.utils.LocationPermissionHelper
import app.pagejump.MyHandlerUtils
import com.torvenix.pellanix.utils.SdkInitHelper
import app.base2.MainViewModel
import app.view.widget.ViewPagerScroller
import com.torvenix.pellanix.weight.dialog.ExitAppDialog
import app.dialog2.HighQualityCommentRewardDialog
import app.dialog2.NewerWelfareDialog
import app.dialog2.NewerExpireWelfareDialog
import app.dialog2.PostCommentDialog
import app.dialog2.NewRecurringUserDialog
import app.dialog2.NewVIPCustomerServiceDialog
import app.dialog2.VipCustomerServiceDialog
import app.dialog2.VipUpgradeDialog
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.receiver.BMPackageReceiver
import com.torvenix.downframework.receiver.BMWifiStateReceiver
import com.torvenix.downframework.service.notify.helper.NotificationHelper
import com.torvenix.downframework.utils.DownloadPath
import com.torvenix.downframework.utils.DownloadUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.braroria.fragment.BraroRiaFragment
import org.json.JSONObject
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * @des 主页
 */
@Route(path = "/app/MainActivity")
open class MainActivity : MainEventBusActivity<ActivityMainBinding>(), ViewPager.OnPageChangeListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned only in initViewModel. Every use goes through ?., so any call made before that
     * assignment is silently skipped rather than failing.
     */
    private var mainVM: MainViewModel? = null
    private var mIndex = 0
    /**
     * Holds the first data item of the first template in the exit-dialog response. It stays null
     * until that response arrives with both lists non-empty, and onBackPressed passes it as-is to
     * ExitAppDialog.
     */
    private var exitInfo: BmHomePeacockData? = null
    /**
     * Created in initView and cleared in onDestroy after its pending callbacks are removed. It
     * carries the delayed page switch posted from onActivityResult.
     */
    internal var mHandler: MyHandlerUtils? = null
    /**
     * The single update dialog instance, shared by both showUpdateDialog overloads. Each overload
     * returns early while this dialog is showing, so two update dialogs are never stacked.
     * updateLoadingProgress writes download progress into its binding.
     */
    internal var dialogFragment: UpdateInfoDialogFragment? = null
    private var wifiStateReceiver: BMWifiStateReceiver? = null
    private var bmPackageReceiver: BMPackageReceiver? = null
    /**
     * Set to true only in showUpdate, at the point where the update download starts without asking
     * the user because Wi-Fi, the auto-download setting and storage permission all allow it.
     */
    internal var isWifiDownloadAutomatically = false
    /**
     * Holds the third child of the bottom radio group after openSdkJumpUrl checks it for a
     * transaction-tab jump. The cast assumes that child is a RadioButton.
     */
    private var radioButton: RadioButton? = null
    /**
     * The latest version-check result, stored by the checkVer observer before the popup queue is
     * advanced. It is null until the check answers, and it stays null if requestData skipped the
     * check because the channel was null.
     */
    private var checkVer: UpdateVersion? = null
    /**
     * The interval subscription from initUpdateService. The subscription disposes itself once it
     * has started the package service.
     */
    var disposable: Disposable? = null
    /**
     * The package-removed receiver registered by registAppUninstallReceiver. It is the first thing
     * unregistered in onDestroy.
     */
    var receiver: UnInstallBroadcastReceiver? = null
    /**
     * True between onPause and the next onResume.
     */
    private var isStop = false
    /**
     * The comment-reward dialog while it is open. A non-null value stops showCommentReward from
     * creating a second one, and the dialog's close callback sets it back to null.
     */
    var dialog: HighQualityCommentRewardDialog? = null

    // 静默下载
    var modNoShowDefault = false

    /**
     * Pager pages in adapter order: 0 home, 1 rank, 2 transaction, 3 mine. loadData fills it once
     * via assembleTabConfig. Page indices used by setChecked, onCheckedChanged and
     * onActivityResult depend on this order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Lazy fields give one instance per activity, so the same fragment object sits in the pager
     * list and receives direct calls such as setPageIndex and refresh.
     */
    val bmHomeFragment by lazy { HomeTabFragment() }
    private val transactionFragment by lazy { BmTransactionFragment() }
    private val mineFragment by lazy { MineFragment() }
    private val homeRankFragment by lazy { GameRankFragment() }

    /**
     * Activity-scoped view models from viewModels(). mineRedMsgVM.msgNum feeds messageCount and
     * the unread badge.
     */
    private val tradingRedDotVM: TradingRedDotViewModel by viewModels()
    private val mineRedMsgVM: MineRedMsgVM by viewModels()

    //判断是否是第一次打开
    private var first = true

    /**
     * Exposes this activity's MainViewModel to the base class. It returns null until initViewModel
     * has run.
     */
    override fun getMainVM(): MainViewModel? {
        return mainVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getClassName(): String {
        return getString(R.string.bm_main_page)
    }

    /**
     * Binds the layout to mainVM and adds this activity as an extra binding parameter, so the
     * layout can reach public members such as tabSwitch.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = DataBindingConfig(getLayoutId(), mainVM)
        dataBindingConfig.addBindingParam(18, this)
        return dataBindingConfig
    }

    /**
     * The order of the adds fixes each page's pager index. Calling this more than once would
     * append duplicate pages, so only loadData calls it.
     */
    private fun assembleTabConfig() {
        fragments.add(bmHomeFragment)
        fragments.add(homeRankFragment)
        fragments.add(transactionFragment)
        fragments.add(mineFragment)
    }

    /**
     * Asks for the VIP upgrade data only for a logged-in user while VipUpgradeDialog.guardActive
     * is false. The dialog appears only when awardList has at least one entry, and its confirm
     * action calls receiveUpGradeReward with the same params map.
     */
    private fun checkVipUpLevel() {
        if (UserCache.getCurrentUser()?.isLogin() == true && !VipUpgradeDialog.guardActive) {
            val map = ParamsUtils.getCommonParams(this)
            mainVM?.upGradeData(map)?.observe(this, Observer<VipUnreadSumBean?> { bean ->
                if (bean != null && bean.awardList != null) {
                    if ((bean.awardList?.size ?: 0) > 0) {
                        VipUpgradeDialog(this, bean) { mainVM?.receiveUpGradeReward(map) }.show()
                    }
                }
            })
            // The guard is set right after the request is started, not when the response arrives,
            // so later calls skip the request even if this one returns nothing.
            VipUpgradeDialog.guardActive = true
        }
    }

    /**
     * Only finishes this activity. It is the path taken when a forced update is declined or cannot
     * proceed.
     */
    private fun exit() {
        finish()
    }

    override fun initView() {
        // Marks the main activity as started and clears the login_isShow flag that
        // oneKeyLoginEvent checks before opening one-key login.
        CommonConstants.isMainActivityStarted = true
        FlagCache.putFlag("login_isShow", false)
        val data = intent.data
        // Routes a deep link only when the intent has no bmSdk extra; SDK launches are handled
        // later by openSdkJumpUrl. The jumpUrl query parameter of the intent's data URI wins over
        // a jumpUrl extra, and the jumpUrl extra is used when the URI is missing or has no such
        // parameter.
        if (TextUtils.isEmpty(intent.getStringExtra("bmSdk"))) PageJumpRouter.jumpByUrl(this,
            if (data != null && !TextUtils.isEmpty(data.getQueryParameter("jumpUrl"))) {
                data.getQueryParameter("jumpUrl")
            } else {
                intent.getStringExtra("jumpUrl")
            }, null
        )
        // Third-party SDKs start only after privacy consent. preInit runs on every launch with
        // consent, while the full set of init calls runs once and is then skipped because the
        // persisted sdk_in_main_activity flag is true.
        if (PrivacyHelper.isAgreed(this)) {
            SdkInitHelper.preInit()
            if (!SPUtils.getBoolean("sdk_in_main_activity")) {
                SdkInitHelper.initPush()
                SdkInitHelper.initShare()
                SdkInitHelper.initStatistics()
                SdkInitHelper.initAd()
                SdkInitHelper.initCrash()
                SdkInitHelper.initOther()
                SPUtils.putBoolean("sdk_in_main_activity", true)
            }
        }
        // Registers the account-transaction module and a location-permission helper bound to this
        // activity, so code that looks them up through ModuleManager or LocationPermissionManager
        // finds them.
        val transactionModule = AccountTransactionModule()
        ModuleManager.register(transactionModule)
        val bmRealTimeGetLocationPermission = LocationPermissionHelper()
        bmRealTimeGetLocationPermission.bind(this)
        LocationPermissionManager.register(bmRealTimeGetLocationPermission)

        // EventBus registration here is paired with unregister in onDestroy. Sticky
        // GameIntentMainBus events posted before this point are delivered once the subscriber is
        // registered.
        EventBus.getDefault().register(this)
        // One receiver covers Wi-Fi state, Wi-Fi network state and general connectivity changes.
        // It is unregistered in onDestroy.
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION) //监听wifi开关变化的状态
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION) //监听网络连接状态
        wifiStateReceiver = BMWifiStateReceiver()
        registerReceiver(wifiStateReceiver, filter)
        registAppUninstallReceiver()
        bmPackageReceiver = BMPackageReceiver()
        bmPackageReceiver?.register(this)
        mHandler = MyHandlerUtils(this)
        SdkInitHelper.bindActivity(this)
        // isAppExit is false while this activity lives; onDestroy writes true.
        SPUtils.putBoolean("isAppExit", false)
        getApkDownLoadInfo()
    }

    /**
     * Reads the channel's extraInfo as JSON. For example,
     * {"gameApkDownloadInfo":{"identification":"abc"}} requests app info for abc once; the
     * mainVM.appInfo observer then starts the download and shows the game dialog. A missing extra
     * or key skips the request, and malformed JSON is caught and printed, so a bad channel string
     * never stops startup.
     */
    private fun getApkDownLoadInfo() {
        val channelInfo = ChannelReader.getChannelInfo(this)
        var objectAll: JSONObject? = null
        val json: String? = channelInfo?.extraInfo
        try {
            if (json != null) {
                objectAll = JSONObject(json)
            }
            if (objectAll != null && objectAll.has("gameApkDownloadInfo")) {
                val gameApkDownloadInfo = objectAll.getJSONObject("gameApkDownloadInfo")
                if (gameApkDownloadInfo.has("identification")) {
                    val identification = gameApkDownloadInfo["identification"].toString()
                    // The flag is written right after the request, whatever its outcome, so each
                    // identification is asked for only once while FlagCache keeps it.
                    if (!FlagCache.getFlag(identification)) {
                        mainVM?.getAppInfoByIdentification(identification)
                        FlagCache.putFlag(identification, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts every startup request. Results that need handling here get observers on the returned
     * LiveData, and the rest are handled in observe() or stored in mainVM for the popup queue.
     */
    private fun requestData() {
        // exitInfo changes only when the response has at least one template and that template has
        // at least one data item; otherwise the previous value is kept.
        mainVM?.getExitDialog()?.observe(this, Observer<AdvContentData> { data ->
            if ((data.templates?.size ?: 0) > 0) {
                if ((data.templates?.get(0)?.data?.size ?: 0) > 0) {
                    exitInfo = data.templates?.get(0)?.data?.get(0)
                }
            }
        })

        mainVM?.getVowSwitch(this, resources.getString(R.string.bm_vow_switch))
            ?.observe(this, Observer<Boolean> { })

        mainVM?.getVowSwitchTwo(this, resources.getString(R.string.bm_vow_switch_two))
        mainVM?.gameSwitch()
        mainVM?.getCustomerService(resources.getString(R.string.customer_service_qq))

        // The map passed to commentLimit and recurringUser is one instance, and activityCode is
        // added to it only after commentLimit and antiAddictionSwitch have been called. The
        // transaction and version calls each get their own fresh map.
        val commonParams = ParamsUtils.getCommonParams(this)
        mainVM?.commentLimit(commonParams)
        mainVM?.antiAddictionSwitch()
        commonParams["activityCode"] = "2020-LostUserFeedback"
        mainVM?.recurringUser(commonParams)

        val transactionParams = ParamsUtils.getCommonParams(this)
        transactionParams["activityCode"] = "account-transaction-return-bmd"
        mainVM?.getReturningBeans(transactionParams)
        mainVM?.getVipCustomerInfo()
        mainVM?.accumulatePopUp()

        val versionParams = ParamsUtils.getCommonParams(this)
        val packageName = getPackageName()
        val channel = AppUtils.getChannel(this)
        val versionCode = AppUtils.getVersionCode(this)
        // With a null channel the version check is never requested, so checkVer stays null and
        // showUpdate falls through to showAccountPwDialog.
        if (channel != null) {
            mainVM?.checkAppVersion(packageName, channel, versionCode, versionParams)
        }

        // A non-empty abnormality entity shows a single-button notice. A null title or content
        // becomes an empty string.
        mainVM?.errorInfo(ParamsUtils.getCommonParams(this))
            ?.observe(this, Observer<SystemAbnormalityEntity?> { entity ->
                if (ObjectUtils.isNotEmpty(entity)) {
                    BmDialogUtils.getSingleBtnDialog(this, entity?.title ?: "", entity?.content ?: "",
                        getString(R.string.confirm), null).show()
                }
            })

        // Auto-download of the user's appointed games runs only for a logged-in user, a non-empty
        // list and a Wi-Fi connection, and only after storage permission is granted. Each entry
        // with a non-empty URL reuses the cached AppInfo when AppInfoCache has that id. Otherwise
        // a new one is built with sign "0" and a save path of APK_DIR plus the generated name plus
        // ".apk"; a null appId becomes 0.
        if (UserCache.getCurrentUser()?.isLogin() == true) {
            mainVM?.getMyAppointmentList()?.observe(this, Observer<List<AutomaticDownloadEntity?>?> { list ->
                if (list != null && list.isNotEmpty() && NetworkUtils.isWifiConnected()) {
                    PermissionUtils.requestStoragePermission(this, {
                        for (entity in list) {
                            if (entity?.downloadUrl?.isNotEmpty() == true) {
                                val appId = entity.appId?.toLong() ?: 0L
                                val appInfo: AppInfo? = if (AppInfoCache.contains(appId)) {
                                    AppInfoCache.getAppInfo(appId)
                                } else {
                                    val info = AppInfo()
                                    info.setDownloadUrl(entity.downloadUrl)
                                    info.setAppname(entity.appName)
                                    info.setIcon(entity.icon)
                                    info.setAppid(entity.appId?.toLong() ?: 0L)
                                    info.setApppackagename(entity.packageName)
                                    info.setVersioncode(entity.versionCode ?: 0)
                                    info.setSign("0")
                                    info.setApksavedpath(DownloadPath.APK_DIR +
                                            DownloadUtils.getApkName(entity.appName, entity.appId?.toLong() ?: 0L) + ".apk")
                                    info
                                }
                                // Only entries whose state is 2 or less are started, so a cached
                                // entry with a higher state is left alone.
                                if (appInfo != null && appInfo.state <= 2) {
                                    DownloadUtils.startDownload(this, appInfo, false)
                                }
                            }
                        }
                    })
                }
            })
        }
    }

    /**
     * Handles bottom-tab clicks and logs a statistics event for each tab. Tapping home while home
     * is selected and the page is not at the top restores the normal icon and posts
     * HomeScollEvent(3); at the top it resets the page index. Coming from another tab resets the
     * page index and shows icon state 2 if the page is not at the top, so the next home tap posts
     * the scroll event. The same rules are repeated in setChecked for index 0.
     */
    fun tabSwitch(view: View) {
        when (view.id) {
            R.id.tag_home -> {
                StatisticsUtils.onEvent(this, "底部导航栏点击", "首页")
                if (homeSelected) {
                    if (!bmHomeFragment.isCurrentFragmentInTop) {
                        setHomeIconView(1)
                        EventBus.getDefault().post(HomeScollEvent(3))
                    } else {
                        bmHomeFragment.setPageIndex(0)
                    }
                } else {
                    bmHomeFragment.setPageIndex(0)
                    if (bmHomeFragment.isCurrentFragmentInTop) {
                        setHomeIconView(1)
                    } else {
                        setHomeIconView(2)
                    }
                    homeSelected = true
                }
            }
            // Leaving home clears homeSelected, so the next home tap takes the from-another-tab
            // branch.
            R.id.tag_my -> {
                StatisticsUtils.onEvent(this, "我的")
                StatisticsUtils.onEvent(this, "底部导航栏点击", "我的")
                setHomeIconView(0)
                homeSelected = false
            }
            R.id.tag_transaction -> {
                StatisticsUtils.onEvent(this, "交易")
                StatisticsUtils.onEvent(this, "底部导航栏点击", "交易")
                setHomeIconView(0)
                homeSelected = false
            }
        }
    }

    //点击事件后更换底部导航按钮图标
    override fun setHomeIconView(i: Int) {
        var info = "首页"
        val color: Int
        val icon: Drawable?
        when (i) {
            0 -> {
                binding?.tagHome?.isChecked = false
                icon = ContextCompat.getDrawable(this, R.drawable.bottom_tab_one_icon)
                color = ContextCompat.getColor(this, R.color.color_323232)
            }
            1 -> {
                binding?.tagHome?.isChecked = true
                color = ContextCompat.getColor(this, R.color.color_323232)
                icon = ContextCompat.getDrawable(this, R.drawable.bottom_tab_one_icon)
            }
            2 -> {
                color = ContextCompat.getColor(this, R.color.color_FF3B30)
                icon = ContextCompat.getDrawable(this, R.drawable.icon_home_top)
                info = "回顶部"
            }
            else -> {
                binding?.tagHome?.isChecked = false
                color = ContextCompat.getColor(this, R.color.color_323232)
                icon = ContextCompat.getDrawable(this, R.drawable.bottom_tab_one_icon)
            }
        }
        // The label is "首页" for every state except 2.
        binding?.tagHome?.text = info
        binding?.tagHome?.setTextColor(color)
        // setCompoundDrawables needs explicit bounds, so the icon is sized here to 23dp square
        // before it is attached above the text.
        icon?.setBounds(0, 0, DisplayUtils.dp2px(this, 23f), DisplayUtils.dp2px(this, 23f))
        binding?.tagHome?.setCompoundDrawables(null, icon, null, null)
    }

    override fun observe() {
        super.observe()
        // Each new unread count is stored in messageCount, passed to the home fragment's red
        // point, and used to redraw the tab badge.
        mineRedMsgVM.msgNum.observe(this, Observer<Int> { count ->
            messageCount = count
            bmHomeFragment.showRedPoint(count)
            showOrHideManagerRedPoint()
        })

        // A downloaded update file from mainVM opens the install dialog. When dialogFrequency is 2
        // it goes through updateStatus instead, which applies the once-per-user-per-day check and
        // shows the pre-download dialog.
        mainVM?.showUpdateDialog?.observe(this, Observer<File> { file ->
            if (checkVer?.content?.dialogFrequency == 2) {
                updateStatus(checkVer?.content)
            } else {
                showUpdateDialog(file, checkVer?.content)
            }
        })

        // Real-name info is fetched only for a logged-in user, using the token (empty if null),
        // the package name and module code common_real_name_type.
        mainVM?.getUserRealNameInfo?.observe(this, Observer<Unit> {
            if (UserCache.getCurrentUser()?.isLogin() == true) {
                val map = ParamsUtils.getCommonParams(this)
                map["token"] = UserCache.getCurrentUser()?.token ?: ""
                map["packageName"] = PackageHelper.getPackageName(this)
                map["moduleCode"] = "common_real_name_type"
                mainVM?.getModuleUserAuthentication(map)
            }
        })

        // When VIP display is enabled the customer info is requested, and a non-null result from
        // vipCustomerInfo opens VipCustomerServiceDialog.
        mainVM?.isShowVip?.observe(this, Observer<Boolean> { show ->
            if (show) {
                mainVM?.getCustomerInfo(ParamsUtils.getCommonParams(this))
            }
        })

        mainVM?.vipCustomerInfo?.observe(this, Observer<VipCustomerBean?> { bean ->
            if (bean != null) {
                VipCustomerServiceDialog(this, bean).show()
            }
        })

        // The game download starts before the dialog is shown. The dialog only informs the user
        // and uses setKeyWord's tag and size text. It needs app, androidPackage and a non-empty
        // downloadUrl.
        mainVM?.appInfo?.observe(this, Observer<AppInfoEntity?> { entity ->
            if (entity != null && entity.app != null && entity.androidPackage != null) {
                if (!TextUtils.isEmpty(entity.androidPackage?.downloadUrl)) {
                    startDownload(entity)
                    GameDownloadDialog.create(this, false)
                        .setTitle(getString(R.string.download_game))
                        .setIcon(entity.app?.icon)
                        .setName(entity.app?.name)
                        .setContent(setKeyWord(entity))
                        .setButtonText(getString(R.string.download_now))
                        .show()
                }
            }
        })

        // checkVer is stored before showDialog runs, so a TYPE_UPDATE entry at the head of the
        // queue sees this result.
        mainVM?.checkVer?.observe(this, Observer<UpdateVersion> { entity ->
            checkVer = entity
            showDialog()
        })

        mainVM?.recommendPopInfo?.observe(this, Observer<RecommendPopBean?> { bean ->
            if (bean != null && !TextUtils.isEmpty(bean.text)) {
                Log.i("DevLog", "show")
                PostCommentDialog(this, bean).show()
            }
        })

        // A positive time starts a countdown of time * 60 in lifecycleScope. When the countdown
        // finishes, the recommend popup is requested, and its result reaches the recommendPopInfo
        // observer above.
        mainVM?.showGameComment?.observe(this, Observer<Int?> { time ->
            if (time != null && time > 0) {
                Log.i("DevLog", "time = $time")
                countDown(time * 60, lifecycleScope, {}, onFinish = { mainVM?.recommendPopUp() })
            }
        })
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Every page change releases the player tagged "forum", so a video does not keep playing on a
     * page that has just been left.
     */
    override fun onPageSelected(position: Int) {
        VideoViewManager.instance().releaseByTag("forum")
    }

    /**
     * Branches on resultCode, not requestCode. 1001 reposts the topic on EventBus when its from
     * value matches either forum fragment, and both branches post the same event. 1002 posts an
     * empty MsgInfo. 3001 with a chooseIndex jumps the pager straight to that raw page index (0 to
     * 3) after 500 ms, without animation and without updating the radio buttons.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1001) {
            val bundle = data?.getBundleExtra("topicBud")
            val topic = bundle?.getSerializable("topic") as TopicBean?
            if (topic != null && topic.from == WateringFragment.TOPIC_FROM) EventBus.getDefault()
                .post(topic) else if (topic != null && topic.from == RecommendFragment.TOPIC_FROM) EventBus.getDefault()
                .post(topic)
        } else if (resultCode == 1002) {
            val msgInfo = MsgInfo()
            EventBus.getDefault().post(msgInfo)
        } else if (resultCode == 3001 && data?.getIntExtra("chooseIndex", -1) != -1) {
            // 选择指定的fragment
            mHandler?.postDelayed({
                if (data != null) {
                    val chooseIndex = data.getIntExtra("chooseIndex", 0)
                    binding?.mainViewPager?.setCurrentItem(chooseIndex, false)
                }
            }, 500L)
        }
        // The base class and the share SDK always receive the result, whichever branch ran above.
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /** bm://page.video.home 发来 GameIntentMainBus(0)（粘性：启动时注册前发的，注册后排到页面显示之后收到）：短视频首页盖在主页上打开并加载，返回键关掉它 */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    fun onGameIntentMain(bus: GameIntentMainBus) {
        // Removing the sticky event first means it is handled only once, even if the subscriber is
        // registered again. The tag lookup keeps a second video-home overlay from being added.
        EventBus.getDefault().removeStickyEvent(bus)
        if (bus.type == 0 && supportFragmentManager.findFragmentByTag(VIDEO_HOME_TAG) == null) {
            val videoHome = BraroRiaFragment()
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, videoHome, VIDEO_HOME_TAG)
                .addToBackStack(VIDEO_HOME_TAG)
                .commit()
            // 宿主把页面显示出来后让它加载（列表为空时才请求）
            supportFragmentManager.executePendingTransactions()
            // Running both pending-transaction queues now means the overlay and its child
            // fragments already exist when pauseVideo is called.
            videoHome.childFragmentManager.executePendingTransactions()
            videoHome.pauseVideo()
        }
    }

    /**
     * Back first pops the video-home overlay, including its own entry. If there was none, the
     * forum player may consume the press, for example to leave full screen. Otherwise an exit
     * dialog is shown. super is never called, so back never finishes this activity directly.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.popBackStackImmediate(VIDEO_HOME_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)) return
        if (!VideoViewManager.instance().onBackPress("forum")) {
            val exitDialog = ExitAppDialog.newInstance(exitInfo)
            if (!exitDialog.isVisible && !exitDialog.isAdded) {
                exitDialog.show(supportFragmentManager, "exit")
            }
        }
    }

    /**
     * API 23 and above set the status bar through StatusBarHelper with light mode on. Older
     * versions fall back to a translucent status bar flag.
     */
    override fun setStatusColor() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarHelper.setColor(this, 0, 0)
            StatusBarHelper.setLightMode(this, true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Resets the daily report state. When the stored reportedDate is not today, or is missing and
     * treated as 0, the saved UserList is removed and isReported goes back to false. reportedDate
     * itself is not written here.
     */
    private fun initReported() {
        val initLong = SPUtils.getLong("reportedDate") ?: 0L
        val b = DateUtils.isSameDay(initLong, System.currentTimeMillis())
        if (!b) {
            Log.i("data_upload", "initReported: ")
            SPUtils.remove("UserList")
            SPUtils.putBoolean("isReported", false)
        }
    }

    /**
     * The first resume runs the VIP upgrade check, and later resumes only redraw the badge.
     * needRefreshMessage triggers one message-count fetch and is then cleared.
     */
    override fun onResume() {
        super.onResume()
        isStop = false
        MobclickAgent.onResume(this)

        if (!first) {
            showOrHideManagerRedPoint()
        } else {
            checkVipUpLevel()
        }
        if (needRefreshMessage) {
            mineRedMsgVM.getMsgNum(ParamsUtils.getCommonParams(this))
            needRefreshMessage = false
        }
        first = false
    }

    /**
     * After login, refreshes the trading and message badges, VIP status and accumulated popups.
     * RivalsAppReportService starts only when no value is stored under userId_ plus the user id.
     * The popup queue is advanced 4 s later inside lifecycleScope, so it does not run if the
     * activity is destroyed first.
     */
    override fun loginSuccess() {
        tradingRedDotVM.getTradingRedDot()
        mineRedMsgVM.getMsgNum(ParamsUtils.getCommonParams(this))
        val map = ParamsUtils.getCommonParams(this)
        mainVM?.getVipStatus(map)
        mainVM?.accumulatePopUp()
        if (TextUtils.isEmpty(SPCache.getInstance(this).getString("userId_" + UserCache.getCurrentUser()?.id))) {
            startService(Intent(this, RivalsAppReportService::class.java))
        }
        lifecycleScope.launch {
            delay(4000L)
            showDialog()
        }
    }

    /**
     * Selects the mine tab: setChecked(2) maps to pager page 3.
     */
    override fun menuShowHide() {
        setChecked(2, false)
    }

    /**
     * Opens one-key login only while login_isShow is false; initView resets that flag to false on
     * each start.
     */
    override fun oneKeyLoginEvent() {
        if (!FlagCache.getFlag("login_isShow")) {
            OneKeyLoginHelper.getInstance()?.oneKeyLogin(this, this)
        }
    }

    /**
     * Does nothing while finishing. Guests go through the newbie-expire-welfare request, whose
     * response advances the queue, and logged-in users advance the queue directly.
     */
    override fun showADDialog() {
        if (isFinishing) {
            return
        }
        if (UserCache.getCurrentUser()?.isLogin() != true) {
            checkNewbieExpireWelfare()
        } else {
            showDialog()
        }
    }

    /**
     * Redraws the mine-tab badge. For a logged-in user with 120 unread and number display on, it
     * shows "99+"; with 5 unread and number display off, it shows only the red dot. With 0 unread
     * the dot follows the user's red-point flags. Guests get neither badge.
     */
    override fun showOrHideManagerRedPoint() {
        if (UserCache.getCurrentUser()?.isLogin() == true) {
            val hasRedPoint = UserCache.getCurrentUser()?.hasRedPoint() == true ||
                    UserCache.getCurrentUser()?.hasNewRedPoint() == true
            // The count is hidden first, so a branch that does not set it leaves it hidden.
            binding?.tvMessageCount?.visibility = View.GONE
            if (messageCount > 0) {
                if (SettingUtils.isShowMessageNumber(this)) {
                    if (messageCount > 99) {
                        binding?.tvMessageCount?.text = "99+"
                    } else {
                        binding?.tvMessageCount?.text = messageCount.toString()
                    }
                    binding?.tvMessageCount?.visibility = View.VISIBLE
                    binding?.ivRedPoint?.visibility = View.GONE
                } else {
                    binding?.tvMessageCount?.visibility = View.GONE
                    binding?.ivRedPoint?.visibility = View.VISIBLE
                }
            } else if (hasRedPoint) {
                binding?.ivRedPoint?.visibility = View.VISIBLE
            } else {
                binding?.ivRedPoint?.visibility = View.GONE
            }
        } else {
            binding?.ivRedPoint?.visibility = View.GONE
            binding?.tvMessageCount?.visibility = View.GONE
        }
    }

    /**
     * Pausing also releases the forum player, so a video does not keep playing in the background.
     */
    override fun onPause() {
        super.onPause()
        isStop = true
        MobclickAgent.onPause(this)
        VideoViewManager.instance().releaseByTag("forum")
    }

    /**
     * Finds the index of the checked child in the radio group and shows the pager page with that
     * same index. Index 2 also reloads transaction data, and any other index refreshes the mine
     * fragment. checkedChangeFlag is reset to false on every change.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // 得到RadioGroup下radiobutton总个数
        val count = binding?.mainRadioGroup?.childCount ?: 0
        checkedChangeFlag = false
        // 找出哪个是checked的
        for (n in 0 until count) {
            if (binding?.mainRadioGroup?.getChildAt(n)?.id == checkedId) {
                if (n == 2) {
                    selectTab(n)
                    binding?.mainViewPager?.setCurrentItem(n, false)
                    transactionFragment.onNetWorkData()
                } else {
                    selectTab(n)
                    binding?.mainViewPager?.setCurrentItem(n, false)
                    mineFragment.refresh()
                }
            }
        }
    }

    /**
     * current is a bottom-tab index mapped to a pager page: 0 to 0, 1 to 2, 2 to 3. Index 0
     * repeats tabSwitch's home-icon rules, and other indices restore the plain home icon. The rank
     * page at index 1 cannot be reached through this method.
     */
    override fun setChecked(current: Int, smoothScroll: Boolean) {
        if (current == 0) {
            if (homeSelected) {
                if (!bmHomeFragment.isCurrentFragmentInTop) {
                    setHomeIconView(1)
                    EventBus.getDefault().post(HomeScollEvent(3))
                } else {
                    bmHomeFragment.setPageIndex(0)
                }
            } else {
                bmHomeFragment.setPageIndex(0)
                if (bmHomeFragment.isCurrentFragmentInTop) {
                    setHomeIconView(1)
                } else {
                    setHomeIconView(2)
                }
                homeSelected = true
            }
        } else {
            setHomeIconView(0)
        }
        when (current) {
            0 -> {
                binding?.tagTransaction?.isChecked = false
                binding?.tagMy?.isChecked = false
            }
            1 -> {
                binding?.tagTransaction?.isChecked = true
                binding?.tagMy?.isChecked = false
            }
            2 -> {
                binding?.tagTransaction?.isChecked = false
                binding?.tagMy?.isChecked = true
            }
        }
        binding?.mainViewPager?.setCurrentItem(if (current == 0) 0 else current + 1, smoothScroll)
    }

    /**
     * 注册app卸包接收广播
     */
    private fun registAppUninstallReceiver() {
        // Listens for package removal. The data scheme "package" is required, or the system will
        // not deliver package broadcasts to this filter.
        receiver = UnInstallBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addDataScheme("package")
        registerReceiver(receiver, filter)
    }

    /**
     * 检查更新启动服务
     */
    private fun initUpdateService() {
        // Starts the download-URL service at once. An interval then emits from 3 s after start at
        // one-second steps, mapped to counts 1, 2, 3 and so on. If any download task exists at a
        // tick, the package service starts and the subscription ends. Otherwise it starts at count
        // 6, about 8 s after start. Both branches dispose, so this subscription starts the package
        // service at most once.
        val intent = Intent(this, UpdateDownloadUrlService::class.java)
        startService(intent)
        disposable = Observable.interval(3L, 1L, TimeUnit.SECONDS)
            .map { t -> t + 1L }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                if (DownloadTaskCounter.getCount() != 0) {
                    startService(Intent(this, UpdateAppPackageService::class.java))
                    disposable?.dispose()
                } else if (count == 6L) {
                    startService(Intent(this, UpdateAppPackageService::class.java))
                    disposable?.dispose()
                }
                if (count == 30L) {
                    disposable?.dispose()
                }
            }
    }

    /**
     * A new intent reaching the running activity gets the same SDK jump handling as the launch
     * intent in loadData.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        openSdkJumpUrl(intent)
    }

    /**
     * Runs 100 ms later on the main looper and handles only extras that carry bmSdk. Game icon
     * bytes mark the session as coming from the SDK and show the floating window. A jumpUrl
     * containing tab.transaction selects the transaction tab: radio child 2 is checked,
     * setChecked(1) and setCurrentItem(2) show pager page 2, and its data is loaded. Any other
     * jumpUrl, including null, goes to the router.
     */
    private fun openSdkJumpUrl(intent: Intent?) {
        Handler().postDelayed({
            if (intent == null) {
                return@postDelayed
            }
            val bundle = intent.extras ?: return@postDelayed
            if (!TextUtils.isEmpty(bundle.getString("bmSdk"))) { // 来自 SDK 的跳转
                val appIcon = bundle.getByteArray("byteGameIcon")
                if (!ObjectUtils.isEmpty(appIcon)) {
                    RuntimeConfig.isFromSdk = true
                    RuntimeConfig.sdkGameIcon = appIcon
                    SdkFloatManager.getInstance().show(this)
                }
                val packageName = bundle.getString("packageName")
                if (!TextUtils.isEmpty(packageName)) {
                    RuntimeConfig.sdkPackageName = packageName
                }
                val bmJumpUrl = bundle.getString("jumpUrl")
                if (!TextUtils.isEmpty(bmJumpUrl) && bmJumpUrl?.contains("tab.transaction") == true) {
                    homeSelected = false
                    mIndex = 1
                    radioButton = binding?.mainRadioGroup?.getChildAt(2) as RadioButton
                    radioButton?.isChecked = true
                    setChecked(1, false)
                    binding?.mainViewPager?.setCurrentItem(2, false)
                    transactionFragment.onNetWorkData()
                } else {
                    PageJumpRouter.jumpByUrl(this, bmJumpUrl, null)
                }
            }
        }, 100L)
    }

    /**
     * Requests the newbie welfare state with public params and advances the popup queue when the
     * response emits.
     */
    override fun checkNewbieExpireWelfare() {
        val param = ParamsUtils.getPublicParams(this)
        param["activityCode"] = "newUser-Welfare"
        mainVM?.newbieExpireWelfare(param)?.observe(this, Observer<Unit> { showDialog() })
    }

    /**
     * Unregisters both receivers and the EventBus subscriber, and stops mainVM's download service.
     * removeAllStickyEvents clears every sticky event on the default bus, not only this
     * activity's. Clearing mHandler's callbacks stops a pending delayed page switch from touching
     * a destroyed activity.
     */
    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
        mainVM?.stopDownloadService()
        EventBus.getDefault().removeAllStickyEvents()
        CommonConstants.searchWords = ""
        EventBus.getDefault().unregister(this)
        SPUtils.putBoolean("isAppExit", true)
        unregisterReceiver(wifiStateReceiver)
        bmPackageReceiver?.unregister(this)
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }

    // 按队列顺序依次显示首页弹窗
    private fun showDialog() {
        // Sorting ascending makes the TYPE_ constants a priority order. For example, [6, 2]
        // becomes [2, 6], so the VIP popup comes before the update. A null view model or an empty
        // list stops the chain. A value outside the six constants stays at the head, and nothing
        // is shown.
        mainVM?.dialogInfoList?.sort()
        Log.i("setBtnStateBg", "数据：" + mainVM?.dialogInfoList)
        val type = mainVM?.dialogInfoList?.firstOrNull() ?: return
        when (type) {
            TYPE_REWARD -> {
                mainVM?.dialogInfoList?.remove(type)
                showCommentReward()
            }
            TYPE_VIP -> {
                mainVM?.dialogInfoList?.remove(type)
                showVipCustomer()
            }
            TYPE_RECURRING -> {
                mainVM?.dialogInfoList?.remove(type)
                showRecurringUser()
            }
            TYPE_ACTIVITY -> {
                mainVM?.dialogInfoList?.remove(type)
                showActivity()
            }
            TYPE_NEWBIE -> {
                mainVM?.dialogInfoList?.remove(type)
                showExpireWelfare()
            }
            TYPE_UPDATE -> {
                mainVM?.dialogInfoList?.remove(type)
                showUpdate()
            }
        }
    }

    /**
     * Shows the pending account-password dialog first, if one exists, is not showing and the
     * activity is not finishing. Its dismissal, or its absence, continues to showADDialog.
     */
    private fun showAccountPwDialog() {
        if (accountPwDialog != null && accountPwDialog?.isShowing != true && !isFinishing) {
            accountPwDialog?.setOnDismissListener { showADDialog() }
            accountPwDialog?.show()
            return
        }
        showADDialog()
    }

    /**
     * Needs reward text and no open reward dialog. The first callback claims the reward through
     * accumulateReceive. The close callback advances the queue and then clears dialog. Without
     * text, the queue moves on immediately.
     */
    private fun showCommentReward() {
        Log.i("setBtnStateBg", "显示优质评论奖励弹窗")
        if (mainVM?.commentRewardBean != null) {
            if (!TextUtils.isEmpty(mainVM?.commentRewardBean?.text) && dialog == null) {
                val commentText = mainVM?.commentRewardBean?.text
                dialog = HighQualityCommentRewardDialog(this, commentText, { mainVM?.accumulateReceive() }) {
                    showDialog()
                    dialog = null
                }
                dialog?.show()
                return
            }
        }
        showDialog()
    }

    /**
     * On close, marks the VIP message as read with type 2 and the message id, or 0 if it is
     * missing, then advances the queue.
     */
    private fun showVipCustomer() {
        Log.i("setBtnStateBg", "显示vip弹窗")
        if (mainVM?.newVipCustomerInfo != null) {
            mainVM?.newVipCustomerInfo?.let {
                NewVIPCustomerServiceDialog(this, it, { }) {
                    val map = ParamsUtils.getObjectParams(this)
                    map["type"] = 2
                    map["targetId"] = mainVM?.newVipCustomerInfo?.id ?: 0
                    mainVM?.setMsgReadIdState(map)
                    showDialog()
                }.show()
            }
        } else {
            showDialog()
        }
    }

    /**
     * Shows the returning-user dialog only when its reward list has at least one entry; otherwise
     * the queue moves on.
     */
    private fun showRecurringUser() {
        Log.i("setBtnStateBg", "显示回流弹窗")
        if (mainVM?.recurringUser != null) {
            if ((mainVM?.recurringUser?.reward?.size ?: 0) > 0) {
                mainVM?.recurringUser?.let {
                    NewRecurringUserDialog(this, it) {
                        showDialog()
                    }
                }?.show()
            } else {
                showDialog()
            }
        } else {
            showDialog()
        }
    }

    /**
     * Reuses newVipCustomerInfo. The click follows its jumpRule and marks the message read with
     * type 2, and closing advances the queue.
     */
    private fun showActivity() {
        Log.i("setBtnStateBg", "显示活动弹窗")
        if (mainVM?.newVipCustomerInfo != null) {
            ActivityPopupDialog(this, mainVM?.newVipCustomerInfo, {
                PageJumpRouter.jumpByUrl(this, mainVM?.newVipCustomerInfo?.jumpRule, null)
                val param = ParamsUtils.getObjectParams(this)
                param["type"] = 2
                param["targetId"] = mainVM?.newVipCustomerInfo?.id ?: 0
                mainVM?.setMsgReadIdState(param)
            }) {
                showDialog()
            }.show()
        } else {
            showDialog()
        }
    }

    /**
     * hasUpdate is cleared, then set again only when a successful check has content. A failed
     * check goes to the account dialog. forceUpdateState "1" always shows the update dialog; a
     * null state becomes the string "null" and is not forced. Otherwise Wi-Fi with auto-download
     * enabled and storage permission downloads silently. dialogFrequency 2 applies the daily
     * limit. Anything else shows the dialog.
     */
    private fun showUpdate() {
        Log.i("setBtnStateBg", "显示更新弹窗")
        RuntimeConfig.hasUpdate = false
        if (checkVer != null && checkVer?.isRequestSuccess == false) {
            showAccountPwDialog()
            return
        }
        if (checkVer?.isRequestSuccess == true) {
            if (checkVer?.content != null) {
                RuntimeConfig.hasUpdate = true
                if (TextUtils.equals("1", checkVer?.content?.forceUpdateState.toString())) {
                    showUpdateDialog(this, checkVer?.content)
                    return
                }
                if (NetworkUtils.isWifiConnected() && SettingUtils.isWifiAutoDownload(this) &&
                    PermissionUtils.hasStoragePermission(this)
                ) {
                    isWifiDownloadAutomatically = true
                    download(this, checkVer?.content)
                    return
                }
                if (checkVer?.content?.dialogFrequency == 2) {
                    updateStatus(checkVer?.content)
                    return
                }
                showUpdateDialog(this, checkVer?.content)
                return
            }
        }
        showAccountPwDialog()
    }

    /**
     * 同一天内每个用户只弹一次更新弹窗
     */
    private fun updateStatus(versionInfo: UpdateVersion.VersionInfo?) {
        // On a new day, the stored list is removed, the date is stamped, the current user is added
        // and the dialog is shown. On the same day, a user already in the list goes to the account
        // dialog, and a new user sees the dialog and is appended. With no user, the id string is
        // "null", so all guests share one entry.
        val longVer = SPUtils.getLong("versionCodeDate") ?: 0L
        val twoDayContak: Boolean = TimeUtils.isSameDay(longVer, System.currentTimeMillis())
        if (!twoDayContak) {
            //数据不同天
            SPUtils.remove("updateUserList")
            val userIDInfo = UserCache.getCurrentUser()?.id.toString()
            val spListForKey: MutableList<String> = SPUtils.getStringList("updateUserList", "listSize", "userId")
            SPUtils.putLong("versionCodeDate", System.currentTimeMillis())
            spListForKey.add(userIDInfo)
            SPUtils.putStringList("updateUserList", "listSize", "userId", spListForKey)
            showUpdateDialog(this, versionInfo)
        } else {
            val userIDInfo = UserCache.getCurrentUser()?.id.toString()
            val saveBooleanArray = SPUtils.getStringList("updateUserList", "listSize", "userId")
            var isHadDialog = false
            for (i in saveBooleanArray.indices) {
                if (TextUtils.equals(userIDInfo, saveBooleanArray[i])) {
                    isHadDialog = true
                }
            }
            var handled = false
            if (isHadDialog) {
                //当前用户弹出过升级提示框，不再弹出
                showAccountPwDialog()
                handled = true
            } else {
                showUpdateDialog(this, versionInfo)
            }
            if (!handled) {
                val currentUserId = UserCache.getCurrentUser()?.id.toString()
                val userList: MutableList<String> = SPUtils.getStringList("updateUserList", "listSize", "userId")
                userList.add(currentUserId)
                SPUtils.putStringList("updateUserList", "listSize", "userId", userList)
            }
        }
    }

    override fun initViewModel() {
        // Must run before loadData and observe, since their mainVM calls are skipped while mainVM
        // is null.
        mainVM = getActivityViewModel(MainViewModel::class.java)
    }

    override fun loadData() {
        // initReported and requestData run before the tabs are built. The fragments list must be
        // filled before the adapter receives it.
        initReported()
        requestData()
        assembleTabConfig()
        binding?.mainRadioGroup?.setOnCheckedChangeListener(this)
        binding?.mainViewPager?.addOnPageChangeListener(this)
        // Swiping is off, so only the tabs and code change pages. The custom scroller gives smooth
        // page changes a 1000 ms duration.
        binding?.mainViewPager?.setPagingEnabled(false)

        // 最小间隔值为1000
        val viewPagerScroller = ViewPagerScroller(this)
        viewPagerScroller.setScrollDuration(1000)
        viewPagerScroller.attachTo(binding?.mainViewPager)

        val fragmentManager: FragmentManager = supportFragmentManager
        val adapter = MainPagerAdapter(fragmentManager)
        binding?.mainViewPager?.adapter = adapter
        adapter.setFragments(fragments)
        // A limit of 4 is more than the number of pages, so every page stays alive and keeps its
        // state when the tab changes.
        binding?.mainViewPager?.offscreenPageLimit = 4
        binding?.tagHome?.isChecked = true
        // The launch intent gets its SDK jump handling only after the pager and adapter exist,
        // because that handling switches pages.
        openSdkJumpUrl(intent)
        /**
         * 初始化检查更新服务
         */
        initUpdateService()
    }

    fun updateLoadingProgress(obj: Any) {
        // The argument is cast to Int, so any other type throws. Progress is shown both in the bar
        // and as a percentage label on the update button.
        val progress = obj as Int
        dialogFragment?.binding?.pbProgress?.progress = progress
        dialogFragment?.binding?.tvStrongerUpdate?.text = "$progress%"
        dialogFragment?.binding?.tvStrongerUpdate?.setTextColor(ContextCompat.getColor(this, R.color.main_color))
        dialogFragment?.binding?.tvStrongerUpdate?.setBackgroundResource(R.drawable.bm_home_update_bg)
    }

    private fun showUpdateDialog(context: Context, versionInfo: UpdateVersion.VersionInfo?) {
        // Returns without doing anything while the current update dialog is showing.
        if (!ObjectUtils.isEmpty(dialogFragment)) {
            if (dialogFragment?.dialog != null) {
                if (dialogFragment?.dialog?.isShowing == true) {
                    return
                }
            }
        }
        val map = ParamsUtils.getCommonParams(this)
        map["updateVersionNo"] = versionInfo?.versionNo.toString()
        map["versionNo"] = AppUtils.getVersionCode(this).toString()
        // updateType is "2" for a forced update and "1" otherwise. The same map is reused:
        // eventType "1" is reported when the dialog is shown, and later eventType "2" with
        // operationWay "1" for update or "2" for cancel.
        map["updateType"] = if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) "2" else "1"
        map["uuid"] = DeviceIdUtils.getUuid(this)
        dialogFragment = UpdateInfoDialogFragment.Companion().newInstance(versionInfo)
        dialogFragment?.setOnButtonClickListener(object : UpdateInfoDialogFragment.OnButtonClickListener {
            override fun onUpdateClick(v: View?) {
                // The button is disabled so repeated taps cannot start several downloads. A forced
                // dialog stays open so updateLoadingProgress can show progress in it.
                dialogFragment?.binding?.tvStrongerUpdate?.isClickable = false
                if (!TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
                    dialogFragment?.dismissAllowingStateLoss()
                }
                download(context, versionInfo)
                map["eventType"] = "2"
                map["operationWay"] = "1"
                mainVM?.versionUpdateReport(map)
            }

            override fun onCancelClick(v: View?) {
                // Cancelling a forced update closes the app. A normal update continues with the
                // account dialog and the rest of the popup chain.
                if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
                    dialogFragment?.dismissAllowingStateLoss()
                    exit()
                } else {
                    dialogFragment?.dismissAllowingStateLoss()
                    showAccountPwDialog()
                }
                map["eventType"] = "2"
                map["operationWay"] = "2"
                mainVM?.versionUpdateReport(map)
            }
        })
        if (dialogFragment?.isAdded != true) {
            dialogFragment?.show(supportFragmentManager, "update")
        }
        map["eventType"] = "1"
        mainVM?.versionUpdateReport(map)
    }

    internal fun showUpdateFailureDialog(
        context: Context,
        content: String,
        versionInfo: UpdateVersion.VersionInfo?,
        cancelOutside: Boolean
    ) {
        // which 3 cancels the running update download and starts it again. which 2 closes the app
        // only when the dialog cannot be dismissed by an outside touch, which callers pass for
        // forced updates.
        BmDialogUtils.getTwoBtnDialog(this, content, getString(R.string.cancel), getString(R.string.confirm),
            object : CommonDialog.OnDialogClickListener {
                override fun onViewClick(dialog: CommonDialog?, which: Int) {
                    if (which == 3) {
                        AppUpdateDownloader.getInstance()?.cancel()
                        download(context, versionInfo)
                    } else if (which == 2 && !cancelOutside) {
                        exit()
                    }
                }
            }
        ).apply { setCanceledOnTouchOutside(cancelOutside) }.show()
    }

    internal fun download(context: Context, versionInfo: UpdateVersion.VersionInfo?) {
        // An empty download URL stops here with a toast, before any permission request.
        if (TextUtils.isEmpty(versionInfo?.downloadUrl)) {
            BMToast.show(context, getString(R.string.download_link_error))
            return
        }
        PermissionUtils.requestStoragePermission(this, {
            StatisticsUtils.onEvent(this, "点击强更", "开始下载")
            if (!TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
                BMToast.showLong(this, getString(R.string.downloading_background))
            }
            val notificationHelper = NotificationHelper(context)
            val builder = notificationHelper.createBuilder(AppNameUtils.getAppName(this),
                getString(R.string.start_download))
            // The file is saved as bm.apk. Progress updates notification 1 and the dialog's bar.
            // Completion removes the notification and opens the install dialog. Failure removes it
            // and offers a retry that can be dismissed only for non-forced updates.
            AppUpdateDownloader.getInstance()?.download(versionInfo?.downloadUrl, "bm.apk",
                object : AppUpdateDownloader.OnDownloadListener {
                    override fun onProgress(progress: Int) {
                        builder.setProgress(100, progress, false)
                        notificationHelper.notify(1, builder)
                        updateLoadingProgress(progress)
                    }

                    override fun onComplete(file: File) {
                        notificationHelper.cancel(1)
                        showUpdateDialog(file, versionInfo)
                    }

                    override fun onFailure() {
                        notificationHelper.cancel(1)
                        showUpdateFailureDialog(context, getString(R.string.download_link_error), versionInfo,
                            !TextUtils.equals("1", versionInfo?.forceUpdateState.toString()))
                    }
                })
        }, {
            // If storage permission is refused, a forced update closes the app and a normal one
            // continues the popup chain.
            if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
                exit()
            } else {
                showAccountPwDialog()
            }
        })
    }

    private fun showUpdateDialog(file: File, versionInfo: UpdateVersion.VersionInfo?) {
        // Same guard as the other overload: an update dialog that is already showing is left
        // alone.
        if (!ObjectUtils.isEmpty(dialogFragment)) {
            if (dialogFragment?.dialog != null) {
                if (dialogFragment?.dialog?.isShowing == true) {
                    return
                }
            }
        }
        dialogFragment = UpdateInfoDialogFragment.Companion().newInstance(versionInfo, "downloadComplete")
        dialogFragment?.setOnButtonClickListener(object : UpdateInfoDialogFragment.OnButtonClickListener {
            override fun onUpdateClick(v: View?) {
                // The archive is installed only if the package manager can parse it as an APK.
                // Otherwise the user is offered a fresh download.
                if (packageManager.getPackageArchiveInfo(file.absolutePath, 0) != null) {
                    dialogFragment?.dismissAllowingStateLoss()
                    // chmod 644 makes the file world-readable before the installer opens it.
                    // waitFor runs on the calling thread, and an interrupt restores the thread's
                    // interrupt flag.
                    val command = arrayOf("chmod", "644", file.absolutePath)
                    val builder = ProcessBuilder(*command)
                    try {
                        val process = builder.start()
                        process.waitFor()
                        process.destroy()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(ApplicationHolder.getContext(), "$packageName.FileProvider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    startActivity(intent)
                    finish()
                } else {
                    dialogFragment?.dismissAllowingStateLoss()
                    showUpdateFailureDialog(this@MainActivity, "检测到安装包有异常，是否重新下载?", versionInfo,
                        !TextUtils.equals("1", versionInfo?.forceUpdateState.toString()))
                }
            }

            override fun onCancelClick(v: View?) {
                if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
                    dialogFragment?.dismissAllowingStateLoss()
                    exit()
                } else {
                    dialogFragment?.dismissAllowingStateLoss()
                    showAccountPwDialog()
                }
            }
        })
        if (dialogFragment?.isAdded != true) {
            dialogFragment?.show(supportFragmentManager, "update")
        }
    }

    /**
     * 下载游戏
     */
    private fun startDownload(appInfo: AppInfoEntity) {
        // Downloads only after storage permission, with just the URL, name and icon set on a new
        // AppInfo.
        PermissionUtils.requestStoragePermission(this, {
            val info = AppInfo()
            info.setDownloadUrl(appInfo.androidPackage?.downloadUrl)
            info.setAppname(appInfo.app?.name)
            info.setIcon(appInfo.app?.icon)
            DownloadUtils.startDownload(this, info, false)
        })
    }

    /**
     * Builds the dialog text from at most the first two tag names, joined by " · ", then two
     * spaces and the size. Tags [RPG, Card, Idle] with size 120M give "RPG · Card  120M". A null
     * tag name appends the text "null".
     */
    private fun setKeyWord(item: AppInfoEntity): String {
        val stringBuffer = StringBuffer()
        val size = item.tags?.size ?: 0
        for (i in 0 until size) {
            if (i == 2) {
                break
            }
            if (i == 0) {
                stringBuffer.append(item.tags?.get(i)?.name)
            } else if (i == 1) {
                stringBuffer.append(" · " + item.tags?.get(i)?.name)
            }
        }
        item.androidPackage?.sizeStr?.let { sizeStr ->
            stringBuffer.append("  $sizeStr")
        }
        return stringBuffer.toString()
    }

    private fun showNewerExpireWelfareDialog(context: Context, expireWelfare: BmNewbieExpireWelfare?) {
        Log.i("DevLog", "BmNewbieExpireWelfare: " + expireWelfare?.coverImg + ", jumpUrl: " + expireWelfare?.jumpUrl)
        // ExpireWelfareTask handles the dialog's action, and closing the dialog advances the popup
        // queue.
        NewerExpireWelfareDialog(this, expireWelfare, ExpireWelfareTask(context, this, expireWelfare)) {
            showDialog()
        }.show()
    }

    private fun showNewerWelfare() {
        val param = ParamsUtils.getPublicParams(this)
        param["activityCode"] = "newUser-Welfare"
        // receiveStatus 1 shows the welfare dialog at once, and rewardInfo fills it in when it
        // arrives. Other statuses advance the queue. An empty status also posts NewbieWelfareEvent
        // first.
        mainVM?.checkReceive(param)?.observe(this, Observer<BmReceiveStatus?> { status ->
            // 账号是否有首次福利可领取 1.可领取
            if (!ObjectUtils.isEmpty(status)) {
                if (status?.receiveStatus == 1 && !isFinishing) {
                    val welfareDialog = NewerWelfareDialog(this, mainVM) { showDialog() }
                    welfareDialog.show()
                    mainVM?.rewardInfo?.observe(this, Observer<BmNewUserWelfare?> { welfare ->
                        if (welfare != null) {
                            welfareDialog.bindWelfare(welfare)
                        }
                    })
                } else {
                    showDialog()
                }
            } else {
                EventBus.getDefault().post(NewbieWelfareEvent())
                showDialog()
            }
        })
    }

    private fun showExpireWelfare() {
        Log.i("setBtnStateBg", "显示新手福利")
        val flagReceiveNewExpireWelfare =
            SharedPreferencesUtils.get(this, "flag_receive_new_expire_welfare", false) as Boolean
        val exclusivForNewUsers =
            SharedPreferencesUtils.get(this, "exclusiv_for_new_users", false) as Boolean

        // emulator is true when the checker detects an emulator or the sandbox_environment flag is
        // set. It blocks both welfare dialogs and only logs a statistics event instead.
        val isNewDevice = !DeviceHistory.isOldDevice()
        val emulator = EmulatorChecker.getInstance().isEmulator(this, null) || SPUtils.getBoolean("sandbox_environment")

        Log.i(
            "DevLog",
            "expireWelfare: isNewDevice:" + isNewDevice
                    + ", isWelfareTwoReceive:" + flagReceiveNewExpireWelfare
                    + ", isWelfareOneReceive:" + exclusivForNewUsers
                    + ", isEmulator:" + emulator
        )

        StatisticsUtils.onEvent(
            this, getString(R.string.newer_expire_exclusive_dialog),
            getString(R.string.client_claimed_it) + (!DeviceHistory.isOldDevice() && !flagReceiveNewExpireWelfare)
        )
        StatisticsUtils.onEvent(
            this, getString(R.string.newer_exclusive_page),
            getString(R.string.client_claimed_it) + (!DeviceHistory.isOldDevice() && !exclusivForNewUsers)
        )
        StatisticsUtils.onEvent(this, getString(R.string.newer_expire_exclusive_dialog), getString(R.string.send_request_server))
        Log.i("DevLog", "expireWelfare: onResponse: state=" + mainVM?.expireWelfare?.state)
        // For a logged-in user, state 1 on a new device that has not claimed the expire welfare
        // shows the expire dialog. State 0 on such a device that has also not claimed the
        // exclusive welfare starts the newer-welfare check. State 2 publishes the welfare and
        // stores its float image, jump URL and timestamps in CommonConstants. A guest on a new
        // unclaimed device gets the expire dialog whatever the state.
        if (mainVM?.expireWelfare != null) {
            if (UserCache.getCurrentUser()?.isLogin() == true) {
                if (isNewDevice && !flagReceiveNewExpireWelfare) {
                    if (mainVM?.expireWelfare?.state == 1) {
                        if (emulator) {
                            StatisticsUtils.onEvent(this, getString(R.string.newer_expire_exclusive_dialog),
                                getString(R.string.simulator_cant_get))
                            showDialog()
                            return
                        }
                        showNewerExpireWelfareDialog(this, mainVM?.expireWelfare)
                        return
                    }
                }
                if (isNewDevice && !flagReceiveNewExpireWelfare && !exclusivForNewUsers) {
                    if (mainVM?.expireWelfare?.state == 0) {
                        if (emulator) {
                            StatisticsUtils.onEvent(this, getString(R.string.newer_exclusive_dialog),
                                getString(R.string.simulator_cant_get))
                            showDialog()
                            return
                        }
                        StatisticsUtils.onEvent(this, getString(R.string.newer_exclusive_page),
                            getString(R.string.send_request_server))
                        showNewerWelfare()
                        return
                    }
                }
                if (mainVM?.expireWelfare?.state == 2) {
                    EventBus.getDefault().post(app.model.holder.WelfareHolder(mainVM?.expireWelfare))
                    mainVM?.expireWelfare?.floatImg?.let { CommonConstants.newbieFloatImg = it }
                    mainVM?.expireWelfare?.jumpUrl?.let { CommonConstants.newbieJumpUrl = it }
                    CommonConstants.newbieExpireTimestamp = mainVM?.expireWelfare?.expireTimestamp
                    CommonConstants.newbieCurrentTimestamp = mainVM?.expireWelfare?.currentTimestamp
                    showDialog()
                } else if (mainVM?.expireWelfare?.state == 0 && !isNewDevice && exclusivForNewUsers) {
                    EventBus.getDefault().post(NewbieWelfareEvent())
                    showDialog()
                } else {
                    showDialog()
                }
            } else if (isNewDevice && !flagReceiveNewExpireWelfare) {
                if (emulator) {
                    StatisticsUtils.onEvent(this, getString(R.string.newer_expire_exclusive_dialog),
                        getString(R.string.simulator_cant_get))
                    showDialog()
                } else {
                    showNewerExpireWelfareDialog(this, mainVM?.expireWelfare)
                }
            } else {
                showDialog()
            }
        } else {
            showDialog()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * VIDEO_HOME_TAG is both the overlay's fragment tag and its back-stack name, which lets
         * onBackPressed pop it by name. The TYPE_ values are the queue entries in showDialog, and
         * their numeric order is the display order.
         */
        const val VIDEO_HOME_TAG = "video_home"
        const val TYPE_REWARD = 1
        const val TYPE_VIP = 2
        const val TYPE_RECURRING = 3
        const val TYPE_ACTIVITY = 4
        const val TYPE_NEWBIE = 5
        const val TYPE_UPDATE = 6

        /**
         * A companion var, so it is shared by every MainActivity instance; onCheckedChanged resets
         * it to false on each tab change.
         */
        var checkedChangeFlag = false
    }
}

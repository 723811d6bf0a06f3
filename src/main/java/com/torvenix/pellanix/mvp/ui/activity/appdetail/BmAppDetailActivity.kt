package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.AppDetailsActivityBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.ModFeatureKeywordsEntity
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.dialog.CommonDialog
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import app.event.DownloadStatusEvent
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.check.AppIdValidator
import com.torvenix.downframework.data.entity.AppInfo
import app.download.util.AppInstallChecker
import app.download.util.DownloadTaskHelper
import org.greenrobot.eventbus.EventBus

/**
 * 应用详情页面
 */
@Route(path = "/appCenter/BmAppDetailActivity")
class BmAppDetailActivity : BmBaseActivity<AppDetailsActivityBinding>() {

    companion object {
        /**
         * 关键词名称提取器
         */
        val KEYWORD_NAME_EXTRACTOR: (ModFeatureKeywordsEntity) -> CharSequence = { it.name ?: "" }
        
        /**
         * 片段列表工厂
         */
        val FRAGMENT_LIST_FACTORY: Function0<MutableList<Fragment>> = { ArrayList() }
    }

    /**
     * The game's details as the page holds them; the helpers below read the download data from
     * it. Nothing loads it yet: the page body (header, tabs, bottom bar) is still to come.
     */
    private var infoEntity: AppInfoEntity? = null

    // The page body and its layout are still to come, so the activity opens without a content view.
    override fun getLayoutId(): Int? = null

    override fun getClassName(): String = "应用详情"

    override fun initView() {}

    override fun loadData() {}

    fun getInfoEntity(): AppInfoEntity? = infoEntity

    fun getApp(): AppEntity? = infoEntity?.app

    fun getAppPackage(): AppPackageEntity? = infoEntity?.androidPackage

    fun getAppQqGame(): AppQqGameEntity? = infoEntity?.appQqGame

    fun getAppPackageH5(): AppPackageHEntity? = infoEntity?.appPackageH5

    /**
     * The bottom bar's download button, which shows the task's progress.
     */
    fun getProgressBtn(info: AppInfo): AppDetailProgressButton? = binding?.includedComments?.progressButton

    /**
     * 下载应用对话框事件处理
     */
    class DownloadDialogClickListener(
        private val info: AppInfo,
        private val activity: BmAppDetailActivity,
        private val entity: AppPackageEntity
    ) : CommonDialog.OnDialogClickListener {
        override fun onViewClick(dialog: CommonDialog?, sum: Int) {
            when (sum) {
                2 -> { // 普通下载地址
                    // State 2 shows a hint and stops, so no second download task is started for
                    // this app.
                    if (info.state == 2) {
                        ToastHelper.showToast(activity, activity.getString(R.string.downloadhint))
                        return
                    }
                    // The app is marked installed (2) but is neither on the device nor enabled
                    // through NoOpHelper. The status is reset to 0 and an event is posted so
                    // listeners refresh, and no download starts on this click.
                    if (info.appstatus == 2) {
                        val isLocalInstalled = AppInstallChecker.isInstalled(activity, info.apppackagename)
                        val isPluginInstalled = NoOpHelper.instance.isEnabled(info.apppackagename)
                        if (!isLocalInstalled && !isPluginInstalled) {
                            ToastHelper.showToast(activity, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventBus.getDefault().post(DownloadStatusEvent(info))
                            return
                        }
                    }
                    // This is the same object as info, not a copy, so the URL, MD5 and sign
                    // written below also change info itself.
                    val appInfo = info
                    appInfo.downloadUrl = entity.downloadUrl
                    appInfo.fileMd5 = entity.downloadUrlMd5
                    // "0" marks the normal download URL, and "1" in the accelerated branch marks
                    // the speed URL.
                    appInfo.sign = "0"
                    // The download starts only inside the callback given to requestAllFilesAccess,
                    // not directly in this handler.
                    AllFilesAccessUtils.instance.requestAllFilesAccess(activity, {
                        DownloadTaskHelper.reportAndStartDownload(activity, appInfo, activity.getProgressBtn(info), null)
                    }, null)
                }
                3 -> { // 加速下载地址（存在时）
                    if (info.state == 2) {
                        ToastHelper.showToast(activity, activity.getString(R.string.downloadhint))
                        return
                    }
                    if (info.appstatus == 2) {
                        val isLocalInstalled = AppInstallChecker.isInstalled(activity, info.apppackagename)
                        val isPluginInstalled = NoOpHelper.instance.isEnabled(info.apppackagename)
                        if (!isLocalInstalled && !isPluginInstalled) {
                            ToastHelper.showToast(activity, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventBus.getDefault().post(DownloadStatusEvent(info))
                            return
                        }
                    }
                    // Same reference as info. When speedUrl is empty, the download keeps whatever
                    // URL, MD5 and sign info already held; nothing is reset to the normal URL.
                    val appInfo = info
                    if (!TextUtils.isEmpty(entity.speedUrl)) {
                        appInfo.downloadUrl = entity.speedUrl
                        appInfo.fileMd5 = entity.speedUrlMd5
                        appInfo.sign = "1"
                    }
                    AllFilesAccessUtils.instance.requestAllFilesAccess(activity, {
                        DownloadTaskHelper.reportAndStartDownload(activity, appInfo, activity.getProgressBtn(info), null)
                    }, null)
                }
            }
        }
    }

    /**
     * 替换下载任务对话框事件处理
     */
    class ReplaceTaskDialogListener(
        private val sign: String,
        private val activity: BmAppDetailActivity,
        private val button: AppDetailProgressButton
    ) : CommonDialog.OnDialogClickListener {
        override fun onViewClick(dialog: CommonDialog?, sum: Int) {
            when (sum) {
                // Only click value 3 acts; every other value leaves the current task untouched.
                3 -> {
                    // Sign "1" or "2" clears the progress button, "3" clears both buttons, and any
                    // other sign clears only the secondary button. Each is cleared by setting an
                    // empty AppInfo.
                    when (sign) {
                        "1", "2" -> activity.binding?.includedComments?.progressButton?.setText(AppInfo())
                        "3" -> {
                            activity.binding?.includedComments?.secondaryButton?.setText(AppInfo())
                            activity.binding?.includedComments?.progressButton?.setText(AppInfo())
                        }
                        else -> activity.binding?.includedComments?.secondaryButton?.setText(AppInfo())
                    }
                    
                    // 设置应用ID参数
                    val app = activity.getApp()
                    // With no app loaded, id 0 is wrapped and recorded.
                    val id = AppIdValidator.wrap(app?.id ?: 0)
                    AppIdValidator.record(id)
                    
                    // 创建下载信息
                    val downloadInfo = DownloadInfo()
                    downloadInfo.listInfo = activity.getAppPackage()
                    downloadInfo.appName = activity.getApp()?.name
                    downloadInfo.masterName = activity.getApp()?.masterName
                    downloadInfo.nameSuffix = activity.getApp()?.nameSuffix
                    downloadInfo.icon = activity.getApp()?.icon
                    // Fields the app or detail data lacks fall back to 0, and string fields stay
                    // null.
                    downloadInfo.startMode = activity.getApp()?.startMode ?: 0
                    downloadInfo.sign = sign
                    downloadInfo.scriptUrl = activity.getAppPackage()?.downloadUrl
                    downloadInfo.packageNameScript = activity.getAppPackage()?.packageName
                    downloadInfo.categoryId = activity.getApp()?.categoryId ?: 0
                    downloadInfo.antiAddictionGameFlag = activity.getApp()?.antiAddictionGameFlag ?: 0
                    downloadInfo.secondPlay = activity.getApp()?.supportSecondPlay ?: 0
                    downloadInfo.needNetwork = activity.getInfoEntity()?.appDetail?.needNetwork ?: 0
                    downloadInfo.overseasGame = activity.getInfoEntity()?.appDetail?.needGoogleFramework ?: 0
                    downloadInfo.frameworkSign = activity.getInfoEntity()?.appDetail?.frameworkSign ?: 0
                    downloadInfo.gameAgeAppropriate = activity.getApp()?.ageRating ?: 0
                    
                    // 创建AppInfo
                    val appInfo = DownloadTaskHelper.toSpeedAppInfo(downloadInfo)
                    
                    // 请求权限并开始下载
                    AllFilesAccessUtils.instance.requestAllFilesAccess(activity, {
                        DownloadTaskHelper.startDownloadWithAntiAddiction(activity, appInfo, button)
                    }, null)
                }
            }
        }
    }

    /**
     * 下载按钮点击动作
     */
    class DownloadButtonClickAction(
        private val info: AppInfo,
        private val activity: BmAppDetailActivity
    ) : Function0<Unit> {
        override fun invoke() {
            // Status 2 with the app still present falls through to the download call below. Status
            // 4 always returns before it, and any other status downloads directly.
            when (info.appstatus) {
                2 -> { // 已安装
                    val isPluginInstalled = NoOpHelper.instance.isEnabled(info.apppackagename)
                    if (!AppInstallChecker.isInstalled(activity, info.apppackagename) && !isPluginInstalled) {
                        ToastHelper.showToast(activity, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().post(DownloadStatusEvent(info))
                        return
                    }
                }
                4 -> {
                    // A QQ game entry wins over an H5 entry. If neither exists, status 4 does
                    // nothing.
                    if (ObjectUtils.isNotEmpty(activity.getAppQqGame())) {
                        QqGameLauncher.instance.launch(activity, activity.getApp(), activity.getAppQqGame())
                    } else if (ObjectUtils.isNotEmpty(activity.getAppPackageH5())) {
                        val h5 = activity.getAppPackageH5()
                        // An H5 entry with an empty playSwitchDownloadUrl opens nothing.
                        if (!TextUtils.isEmpty(h5?.playSwitchDownloadUrl)) {
                            PageJumpRouter.openWebViewAndNotify(
                                activity, 
                                h5?.playSwitchDownloadUrl, 
                                info.appid, 
                                ""
                            )
                        }
                    }
                    return
                }
            }
            
            // 开始下载
            val button = activity.getProgressBtn(info)
            DownloadTaskHelper.reportAndStartDownload(activity, info, button, null)
            // The event is sent after the download call. A null app name is sent as "".
            TalkingDataBuilder.onEventWithParam(activity, "应用详情_底部下载按钮", info.appname ?: "")
        }
    }

    /**
     * 按钮状态刷新动作
     */
    class ButtonStateRefreshAction(
        private val activity: BmAppDetailActivity,
        private val info: AppInfo,
        private val button: AppDetailProgressButton
    ) : Function0<Unit> {
        override fun invoke() {
            DownloadTaskHelper.startDownloadWithAntiAddiction(activity, info, button)
        }
    }

    /**
     * 应用设置对话框事件处理
     */
    class AppSettingsDialogListener(
        private val activity: BmAppDetailActivity
    ) : CommonDialog.OnDialogClickListener {
        override fun onViewClick(dialog: CommonDialog?, sum: Int) {
            // Only click value 3 opens the system settings page.
            if (sum == 3) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // This opens the details page of this host app, from activity.packageName, not of
                // the app being viewed.
                intent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intent)
            }
        }
    }
}

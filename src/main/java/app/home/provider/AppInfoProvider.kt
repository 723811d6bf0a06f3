/*
 * Binds one home-page list row for an app: its name, suffix label, icon, download count, size,
 * first tag, description text and a download or launch button, and a tap on the row opens a detail
 * page. A full bind runs convert, then bindToView, then downloadButton, which shows a QQ mini-game
 * button, shows a download progress button, or hides the button. A payload bind only refreshes the
 * button's progress and status from an AppInfo. Each full bind writes app id to adapter position
 * into the shared map, so whoever holds that map can look up a row by app id.
 */
package app.home.provider

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo

import app.download.okhttp.CommonUtils
import app.util.QqGameLauncher
import app.util.ImageLoaderUtils
import app.util.BmLog
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.download.util.DownloadTaskHelper
import app.download.util.AppLauncher
import app.download.util.AppInstallChecker
import app.upload.apkicon.FlowKeywordAdapter
import app.core.base.config.AppConfig
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.event.DownloadStatusEvent

import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

/**
 * The map is only written here, never read or pruned. Each rebind of the same app id overwrites
 * that id's position, and the key is the app id widened to Long.
 */
class AppInfoProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val layoutId: Int
        get() = R.layout.bm_item_homepage_appinfo

    override val itemViewType: Int
        get() = 1100

    /**
     * A model with no app info, or app info with no app, is skipped entirely, so a recycled holder
     * keeps whatever the previous row bound.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val appInfoEntity = model?.getAppInfoData()
        if (appInfoEntity != null) {
            appInfoEntity.getApp()?.let { app ->
                mDownloadPositionMap[app.id.toLong()] = helper.bindingAdapterPosition
                bindToView(helper, appInfoEntity)
            }
        }
    }

    /**
     * Only the first payload is read. A non-AppInfo payload throws ClassCastException, which is
     * logged and leaves the row unchanged. A null payload casts cleanly and updates nothing.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        try {
            val appInfo = payloads[0] as AppInfo?
            val downloadButton = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
            if (appInfo != null) {
                downloadButton?.updateProgress(appInfo.progress)
                downloadButton?.updateStatus(appInfo)
            }
        } catch (e: ClassCastException) {
            BmLog.logWarn("AppInfoProvider" + e.message)
        } catch (e: NullPointerException) {
            BmLog.logWarn("AppInfoProvider" + e.message)
        }
    }

    /**
     * 数据绑定
     * @param helper BaseViewHolder
     * @param item 数据源
     */
    private fun bindToView(helper: BaseViewHolder, item: AppInfoEntity?) {
        item ?: return
        val imgHeader = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        if (item.getApp() != null) {
            helper.setText(R.id.tv_app_name, item.getApp()?.masterName)
            // TextUtils.isEmpty treats null as empty, so a missing suffix hides the label. The
            // text is still set afterwards.
            helper.setGone(R.id.tv_app_label, TextUtils.isEmpty(item.getApp()?.nameSuffix))
            helper.setText(R.id.tv_app_label, item.getApp()?.nameSuffix)
            imgHeader?.setIconImage(item.getApp()?.icon)
        }
        // Corner marks are applied even when the app is null, unlike the name and icon above.
        imgHeader?.setTagImage(item.getAppCornerMarks())

        // The count is hidden when the count object is missing or exactly zero. Otherwise 12345
        // becomes 1.2345, formatted to one decimal as "1.2万下载", and 9999 stays as "9999次下载".
        if (item.getAppCount() == null || item.getAppCount()?.downloadNum == 0) {
            helper.setGone(R.id.id_tv_item_app_download_num, true)
        } else {
            helper.setGone(R.id.id_tv_item_app_download_num, false)
            val downloadNum = item.getAppCount()?.downloadNum ?: 0
            if (downloadNum >= 10000) {
                val decimalFormat = DecimalFormat("0.0")
                helper.setText(
                    R.id.id_tv_item_app_download_num,
                    decimalFormat.format((1.0 * downloadNum) / 10000.0) + "万下载"
                )
            } else {
                helper.setText(R.id.id_tv_item_app_download_num, "${downloadNum}次下载")
            }
        }
        if (item.getAndroidPackage() != null) {
            helper.setGone(R.id.id_tv_item_app_size, false)
            helper.setText(R.id.id_tv_item_app_size, item.getAndroidPackage()?.sizeStr)
        } else {
            helper.setGone(R.id.id_tv_item_app_size, true)
        }
        // Only the first tag's name is shown. A null first element sets null text while the view
        // stays visible.
        if (item.getTags() == null || item.getTags()?.size == 0) {
            helper.setGone(R.id.id_tv_item_game_type, true)
        } else {
            helper.setGone(R.id.id_tv_item_game_type, false)
                .setText(
                    R.id.id_tv_item_game_type,
                    item.getTags()?.let { tagsEntities -> tagsEntities[0]?.let { it.name } })
        }

        // When user detail is present, the avatar is shown and the text comes from the app
        // detail's features. Otherwise the text falls back to the app summary. Either way an
        // absent source clears the text to "".
        if (item.getUserDetail() != null) {
            helper.setGone(R.id.id_civ_item_user_icon, false)
            ImageLoaderUtils.loadUrlRounded(
                context,
                item.getUserDetail()?.getAvatar(),
                helper.getViewOrNull(R.id.id_civ_item_user_icon)
            )
            if (item.getAppDetail() != null) {
                helper.setText(
                    R.id.id_tv_item_app_content,
                    CommonUtils.INSTANCE.toSpanned(item.getAppDetail()?.features)
                )
            } else {
                helper.setText(R.id.id_tv_item_app_content, "")
            }
        } else {
            helper.setGone(R.id.id_civ_item_user_icon, true)
            if (item.getApp() != null) {
                helper.setText(
                    R.id.id_tv_item_app_content,
                    CommonUtils.INSTANCE.toSpanned(item.getApp()?.summary)
                )
            } else {
                helper.setText(R.id.id_tv_item_app_content, "")
            }
        }
        val btnInstall = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        btnInstall?.let {
            downloadButton(it, item)
        }
        val constraintLayout = helper.getViewOrNull<View>(R.id.constraint_layout)
        // The listener is replaced on every bind, so the click always refers to the entity most
        // recently bound to this holder.
        constraintLayout?.setOnClickListener { openDetailPage(this, item, it) }
    }

    /**
     * The event parameter falls back to "" when the app or its name is missing. A missing app
     * makes the bundle's appId the string "null", because toString is called on a null id.
     */
    private fun openDetailPage(provider: AppInfoProvider, item: AppInfoEntity?, view: View?) {
        TalkingDataBuilder.onEventWithParam(
            provider.context,
            "首页_免费精品_进入详情页",
            item?.getApp()?.name ?: ""
        )
        val bundle = Bundle()
        bundle.putString("appId", item?.getApp()?.id.toString())
        PageJumpRouter.jumpByUrl(provider.context, item?.getApp()?.jumpUrl, bundle)
    }

    /**
     * A download AppInfo supplied by the entity is used as is. One is built here only when both
     * the app and the Android package exist, so an entity lacking either ends up with no button
     * unless it has a QQ game.
     */
    private fun downloadButton(btnInstall: BmDetailProgressNewButton, item: AppInfoEntity) {

        var downloadAppInfo: AppInfo? = item.getDownloadAppInfo()
        if (downloadAppInfo == null && item.getApp() != null && item.getAndroidPackage() != null) {
            downloadAppInfo = item.getApp()?.let {
                val startModeValue = it.startMode
                DownloadInfo().apply {
                    listInfo = item.getAndroidPackage()
                    appName = item.getApp()?.name
                    masterName = item.getApp()?.masterName
                    nameSuffix = item.getApp()?.nameSuffix
                    icon = item.getApp()?.icon
                    // startMode is passed through only when one of the two config flags is on, and
                    // is forced to 0 otherwise.
                    startMode = if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) {
                        startModeValue
                    } else {
                        0
                    }
                    categoryId = item.getApp()?.categoryId ?: 0
                    antiAddictionGameFlag = item.getApp()?.antiAddictionGameFlag ?: 0
                    // sign becomes "4" when either speedMode or startMode equals the accelerated
                    // mode value. Any other case, including a null app, gives "0".
                    sign = if (item.getApp()?.speedMode == AppConfig.acceleratedMode || item.getApp()?.startMode == AppConfig.acceleratedMode) {
                        "4"
                    } else {
                        "0"
                    }
                    secondPlay = item.getApp()?.supportSecondPlay ?: 0
                    needNetwork = item.getAppDetail()?.needNetwork ?: 0
                    overseasGame = item.getAppDetail()?.needGoogleFramework ?: 0
                    frameworkSign = item.getAppDetail()?.frameworkSign ?: 0
                    gameAgeAppropriate = item.getApp()?.ageRating ?: 0

                }.let { info ->
                    DownloadTaskHelper.toListAppInfo(info)
                }
            }
            if (AppConfig.gameListSourceEnabled && downloadAppInfo != null) {
                downloadAppInfo.downLoadSourceFlag = "gameListPage"
            }
            // This call runs during binding, and only in the branch that built the info. It runs
            // again on every rebind of such a row and never for entities that supplied
            // getDownloadAppInfo.
            AppLauncher.launchApp(
                context,
                downloadAppInfo,
                NoOpHelper.instance.isEnabled(downloadAppInfo?.apppackagename)
            )
        }

        when {
            // A non-empty QQ game takes priority over any download info. INVISIBLE rather than
            // GONE keeps the button's layout space when neither applies.
            ObjectUtils.isNotEmpty(item.getAppQqGame()) -> {
                initQQMiniGame(btnInstall, item.getApp(), item.getAppQqGame())
            }
            downloadAppInfo != null -> {
                btnInstall.visibility = View.VISIBLE
                initDownloadProgress(btnInstall, downloadAppInfo, item)
            }
            else -> {
                btnInstall.visibility = View.INVISIBLE
            }
        }
    }

    private fun initQQMiniGame(
        btnInstall: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        btnInstall?.visibility = View.VISIBLE
        // This AppInfo exists only to set the button's look. Only its appid, defaulting to 0, and
        // a fixed appstatus of 4 are set before it reaches updateStatus.
        val appInfo = AppInfo()
        appInfo.appid = appQqGame?.appId ?: 0L
        appInfo.appstatus = 4
        btnInstall?.updateStatus(appInfo)

        btnInstall?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QqGameLauncher.instance.launch(this@AppInfoProvider.context, app, appQqGame)
            }
        })
    }

    /**
     * 初始化下载按钮
     */
    private fun initDownloadProgress(btnInstall: BmDetailProgressNewButton, appInfo: AppInfo, appInfoEntity: AppInfoEntity) {
        // Progress is applied before status, and the new listener replaces any listener left from
        // an earlier bind of this holder.
        btnInstall.setType("blue")
        btnInstall.updateProgress(appInfo.progress)
        btnInstall.updateStatus(appInfo)
        btnInstall.setOnButtonListener(DownloadClickListener(appInfo, this, appInfoEntity, btnInstall))

    }

    /**
     * The listener holds the same AppInfo instance the button was bound with, so the status reset
     * below changes that shared object before the event is posted.
     */
    private class DownloadClickListener(private val info: AppInfo, private val provider: AppInfoProvider, private val entity: AppInfoEntity, private val button: BmDetailProgressNewButton) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            var hasTreatedAsUninstalled = false
            // Status 2: the app is marked installed; check whether it is still present
            if (info.appstatus == 2) {
                val isAppInstalled =
                    AppInstallChecker.isAppInstalled(provider.context, info.apppackagename)
                val isApkEnabled =
                    NoOpHelper.instance.isEnabled(info.apppackagename)
                // The app counts as uninstalled only when both checks fail. Then this click resets
                // status to 0, broadcasts the change and skips downloading, so a second tap is
                // needed to start the download.
                if (!isAppInstalled && !isApkEnabled) {
                    ToastHelper.showCenterToast(
                        provider.context,
                        "发现您已经卸载该应用，请重新安装"
                    )
                    info.appstatus = 0
                    EventBus.getDefault().post(DownloadStatusEvent(info))
                    hasTreatedAsUninstalled = true
                }
            }

            if (!hasTreatedAsUninstalled) {
                // Event logging and reportAndStartDownload run only inside the granted callback.
                // The null argument means nothing extra runs when access is not granted.
                AllFilesAccessUtils.instance.requestAllFilesAccess(provider.context, {
                    entity.getApp()?.name?.let {
                        TalkingDataBuilder.onEventWithParam(
                            provider.context,
                            "首页_免费精品_点击下载",
                            it
                        )
                    }
                    DownloadTaskHelper.reportAndStartDownload(provider.context, info, button, entity.getJumpUrl())
                }, null)
            }
        }
    }
    private fun addKeyWord(
        keyWordList: List<AppKeywordsEntity>,
        flKeyWord: FlowLayout
    ) {
        // openType is simply the list size handed to the adapter's fill.
        val openType = keyWordList.size
        val adapter = FlowKeywordAdapter()
        // The layout is trimmed only when it has more than six children, and then down to five.
        // For example, eight children lose indices 7, 6 and 5. Removing from the end keeps the
        // remaining indices valid.
        if (flKeyWord.childCount > 6) {
            val size = flKeyWord.childCount
            for (i in size - 1 downTo 5) {
                flKeyWord.removeViewAt(i)
            }
        }
        adapter.fill(context, flKeyWord, openType, "android.widget.TextView") { view, position, isKeyWord ->
            bindKeyWord(keyWordList, view, position, isKeyWord)
        }
    }

    /**
     * A null view is ignored. Keyword views are styled by FlowKeywordAdapter, and other views get
     * a solid background and stroke in the entry's color.
     */
    fun bindKeyWord(keyWordList: List<AppKeywordsEntity?>, entity: View?, i: Int, isKeyWord: Boolean) {
        if (entity == null) {
            return
        }
        if (isKeyWord) {
            FlowKeywordAdapter.loadKeyWord(keyWordList.get(i), entity as TextView?)
        } else {
            // An empty or null color falls back to "#0089FF". Trimming removes every leading and
            // trailing character at or below a space, and a null word shows as "".
            val color = if (TextUtils.isEmpty(keyWordList[i]!!.color)) "#0089FF" else keyWordList[i]!!.color
            val name = if (keyWordList[i]!!.word == null) "" else keyWordList[i]!!.word?.trim { it <= ' ' }
            val tv = entity as TextView?
            tv!!.text = name
            // The cast sits outside the try, so the view's background must already be a
            // GradientDrawable.
            val drawable = tv.background as GradientDrawable
            try {
                if (!TextUtils.isEmpty(color)) {
                    // A color string that parseColor rejects throws here, and the catch swallows
                    // it. The text stays set, but the stroke, fill, text color and gravity are
                    // left as they were.
                    drawable.setStroke(2, Color.parseColor(color))
                    drawable.setColor(Color.parseColor(color))
                    tv.setTextColor(Color.parseColor("#FFFFFF"))
                    tv.gravity = Gravity.CENTER
                }
            } catch (ignored: Exception) {
            }
        }
    }
}

/*
 * Shows a game's gift exchange-code page and drives its single download button. initView reads an
 * app entity and a gift entity from the intent extras, fills the header, tags, keywords, code and
 * instructions, wires throttled clicks, and finally sets the button label. buildDownloadInfo
 * converts the app entity into a download-framework AppInfo with refreshed status, and both
 * refreshAppInfo and downloadGame depend on it. Progress callbacks arrive through updateProgress,
 * which filters by app id and redraws the label. exchangeCode is state shared between
 * bindGiftInfo, which sets it, and copyExchangeCode, which reads it.
 */
package com.torvenix.pellanix.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import app.game.binding.GameExchangeCodeBinding
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity

import app.core.base.config.AppConfig
import app.model.holder.PageCloseEvent
import app.util.ToastHelper
import app.util.PageJumpRouter
import app.event.DownloadStatusEvent
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import permission.AllFilesAccessUtils
import noop.NoOpHelper

import com.jakewharton.rxbinding3.view.clicks

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

/** 兑换码/充值礼包详情页 */
class GameExchangeCodeActivity : BaseObserverFragmentActivity<GameExchangeCodeBinding>() {

    /**
     * Assigned once in initView; every click handler checks it first, so a missing entity turns
     * the download and jump actions into no-ops.
     */
    private var appEntity: AppInfoEntity? = null
    /**
     * Stays null unless bindGiftInfo runs, and copyExchangeCode copies whatever it holds.
     */
    private var exchangeCode: String? = null

    override fun getLayoutId(): Int = R.layout.activity_game_exchange_code

    override fun loadData() {}

    override fun initView() {
        initActionBar()
        appEntity = intent.getSerializableExtra(GAME_DETAIL_APP_INFO) as AppInfoEntity
        if (ObjectUtils.isNotEmpty(appEntity)) bindAppInfo(appEntity)
        val giftInfo = intent.getSerializableExtra(GIFT_DETAIL_GIFT_INFO) as GiftInfoEntity
        if (ObjectUtils.isNotEmpty(giftInfo)) bindGiftInfo(giftInfo)
        bindClickListeners()
        // Must run after appEntity is assigned, otherwise buildDownloadInfo returns null and the
        // button keeps its layout text.
        refreshAppInfo()
    }

    private fun initActionBar() {
        getBinding()?.actionBar?.apply {
            setTitle(R.string.bm_free_activity_page, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { closeActivity(it) }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a quick double tap copies once and starts one download.
        getBinding()?.tvCopy?.let { it.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe { v -> copyExchangeCode(v) } }
        getBinding()?.tvDownloadGame?.let { it.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe { v -> onDownloadClick(v) } }
        getBinding()?.includeGameExchangeCodeInfo?.avatarImage?.let { it.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe { v -> onJumpClick(v) } }
    }

    override fun getClassName(): String = getString(R.string.bm_free_activity_page)

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(PageCloseEvent())
    }

    fun closeActivity(view: View) = finish()

    fun onDownloadClick(value: Any?) {
        if (ObjectUtils.isNotEmpty(appEntity)) downloadGame()
    }

    fun onJumpClick(value: Any?) {
        if (ObjectUtils.isNotEmpty(appEntity)) {
            // When the id is null, Kotlin's toString on the nullable value yields the text "null"
            // rather than skipping the extra.
            val bundle = Bundle().apply { putString(KEY_APP_ID, appEntity?.app?.id.toString()) }
            PageJumpRouter.jumpByUrl(this, appEntity?.app?.jumpUrl, bundle)
        }
    }

    private fun downloadGame() {
        // The check builds one AppInfo and the next line builds another; each call also refreshes
        // install status through AppLauncher.
        if (!ObjectUtils.isEmpty(buildDownloadInfo())) {
            val info = buildDownloadInfo()
            AllFilesAccessUtils.instance.requestAllFilesAccess(this, {
                // the app was marked as installed but is no longer on the device
                if (info != null && info.appstatus == 2 && !AppInstallChecker.isAppInstalled(this, info.apppackagename)) {
                    ToastHelper.showToast(this, "发现您已经卸载该应用，请重新安装")
                    // Resetting appstatus to 0 and posting a sticky event lets current and later
                    // subscribers see the app as not installed; the return skips the download, so
                    // the next tap downloads it.
                    info.appstatus = 0
                    EventBus.getDefault().postSticky(DownloadStatusEvent(info))
                    return@requestAllFilesAccess
                }
                // Reached only when the entry is not an installed app that vanished from the
                // device.
                DownloadTaskHelper.startDownloadWithTrack(this, info, true)
            }, null)
        }
    }

    private fun buildDownloadInfo(): AppInfo? {
        if (ObjectUtils.isNotEmpty(appEntity?.androidPackage) && ObjectUtils.isNotEmpty(appEntity?.app)) {
            val appInfo = appEntity?.app?.let { app ->
                DownloadTaskHelper.toListAppInfo(DownloadInfo().apply {
                    listInfo = appEntity?.androidPackage
                    appName = app.name
                    masterName = app.masterName
                    nameSuffix = app.nameSuffix
                    icon = app.icon
                    startMode = app.startMode
                    categoryId = app.categoryId
                    antiAddictionGameFlag = app.antiAddictionGameFlag
                    // Either mode matching is enough: speedMode different but startMode equal to
                    // AppConfig.acceleratedMode still yields "4"; otherwise "0".
                    sign = if (app.speedMode == AppConfig.acceleratedMode || app.startMode == AppConfig.acceleratedMode) "4" else "0"
                    secondPlay = app.supportSecondPlay
                    // These three flags default to 0 when the entity has no appDetail.
                    needNetwork = appEntity?.appDetail?.needNetwork ?: 0
                    overseasGame = appEntity?.appDetail?.needGoogleFramework ?: 0
                    frameworkSign = appEntity?.appDetail?.frameworkSign ?: 0
                    gameAgeAppropriate = app.ageRating
                })
            }
            val packageName = appEntity?.androidPackage?.packageName
            // The AppInfo's status is refreshed against the device before being returned, passing
            // NoOpHelper's check for this package name.
            AppLauncher.updateAppStatus(this, appInfo, NoOpHelper.instance.isEnabled(packageName))
            return appInfo
        }
        // Without a package or app entry, null comes back, so downloadGame does not proceed.
        return null
    }

    fun refreshAppInfo() {
        updateDownloadStatus(buildDownloadInfo())
    }

    fun copyExchangeCode(value: Any?) {
        // "clipboard" is the Context.CLIPBOARD_SERVICE name, so the cast to ClipboardManager
        // holds.
        val clipboard = getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, exchangeCode))
        ToastHelper.showToast(this, "复制成功~")
    }

    fun bindAppInfo(appInfo: AppInfoEntity?) {
        appInfo?.app?.let { app ->
            getBinding()?.includeGameExchangeCodeInfo?.titleText?.text = app.name
            getBinding()?.includeGameExchangeCodeInfo?.avatarImage?.setIconImage(app.icon)
        }
        // Corner marks are applied even when the app part is missing, unlike the title and icon
        // above.
        getBinding()?.includeGameExchangeCodeInfo?.avatarImage?.setTagImage(appInfo?.appCornerMarks)
        val packageSize = appInfo?.androidPackage?.sizeStr
        getBinding()?.includeGameExchangeCodeInfo?.copyText?.let { bindTags(appInfo?.tags, it, packageSize) }
        getBinding()?.includeGameExchangeCodeInfo?.codeLayout?.let { bindAppKeywords(appInfo, it) }
    }

    override fun updateProgress(obj: Any): Int {
        val appInfo = obj as AppInfo
        // Only updates whose appid equals this page's app id, converted to Long, touch the label;
        // every update still goes to the base class, whose result is returned.
        if (appInfo.appid == appEntity?.app?.id?.toLong()) updateDownloadStatus(appInfo)
        return super.updateProgress(obj)
    }

    private fun bindAppKeywords(appInfo: AppInfoEntity?, linearLayout: LinearLayout) {
        val keywords = appInfo?.appKeywords
        // Null or empty keywords hide the whole row.
        if (keywords.isNullOrEmpty()) {
            linearLayout.visibility = View.GONE
        } else {
            linearLayout.visibility = View.VISIBLE
            bindKeywords(keywords, linearLayout)
        }
    }

    private fun bindKeywords(keywords: List<AppKeywordsEntity>?, linearLayout: LinearLayout) {
        if (!keywords.isNullOrEmpty()) {
            // Children past the keyword count are hidden, and so is any child whose word is empty;
            // with 3 children and keywords [a, b], children 0 and 1 show a and b and child 2 is
            // gone.
            val min = keywords.size
            for (i in 0 until linearLayout.childCount) {
                // The cast assumes every child of the row is a TextView.
                val childView = linearLayout.getChildAt(i) as TextView
                if (i < min) {
                    childView.visibility = View.VISIBLE
                    val word = keywords[i].word
                    if (!TextUtils.isEmpty(word)) childView.text = word else childView.visibility = View.GONE
                } else {
                    childView.visibility = View.GONE
                }
            }
        }
    }

    private fun bindTags(tags: List<TagsEntity>?, textView: TextView, packageSize: String?) {
        val sb = StringBuilder()
        if (!tags.isNullOrEmpty()) {
            // Only the first two tags are used: tags [A, B, C] with size "12M" give "A · B  12M",
            // and no tags give just "12M".
            for (i in 0..tags.size - 1) {
                if (i == 0) sb.append(tags[i].name) else if (i == 1) {
                    sb.append(TAG_SEPARATOR)
                    sb.append(tags[i].name)
                }
            }
            sb.append(PACKAGE_SIZE_SEPARATOR)
        }
        // A null packageSize is appended by StringBuilder as the text "null".
        textView.text = sb.append(packageSize).toString()
    }

    private fun bindGiftInfo(info: GiftInfoEntity) {
        exchangeCode = info.cdk
        getBinding()?.tvRechargeableCardName?.text = info.name
        // The code is inserted into a string resource format, so the resource decides the
        // surrounding text.
        getBinding()?.tvExchangeCode?.text = String.format(getString(R.string.gift_exchange_code), info.cdk)
        getBinding()?.tvInstructions?.text = String.format(getString(R.string.gift_instructions), info.instructions)
        // These four views become visible only once a gift is bound.
        getBinding()?.tvRechargeableCardName?.setVisibility(View.VISIBLE)
        getBinding()?.tvExchangeCode?.setVisibility(View.VISIBLE)
        getBinding()?.tvCopy?.setVisibility(View.VISIBLE)
        getBinding()?.tvInstructions?.setVisibility(View.VISIBLE)
    }

    private fun setStatusText(value: String?) {
        getBinding()?.tvDownloadGame?.text = value
    }

    private fun updateDownloadStatus(status: AppInfo?) {
        // A null status leaves the current label untouched.
        if (status == null) return
        // Install state takes precedence: appstatus 2 or 1 picks the label regardless of the
        // download state.
        when (status.appstatus) {
            2 -> setStatusText("启动")
            1 -> setStatusText("安装中")
            else -> {
                when (status.state) {
                    -1, 8 -> setStatusText("下载游戏")
                    0 -> setStatusText("等待")
                    1 -> setStatusText("暂停")
                    3, 6 -> setStatusText("重试")
                    4 -> setStatusText("继续")
                    5 -> setStatusText("安装")
                    7 -> setStatusText("更新游戏")
                    // State 2 shows the progress as a percentage, e.g. progress 45 gives "45%";
                    // any state not listed leaves the label as it was.
                    2 -> setStatusText(status.progress.toString() + PERCENT_SYMBOL)
                }
            }
        }
    }

    companion object {
        /**
         * These keys must match those used by whichever screen starts this activity, or initView
         * reads null extras.
         */
        private const val GAME_DETAIL_APP_INFO = "appInfo"
        private const val GIFT_DETAIL_GIFT_INFO = "giftInfo"
        private const val KEY_APP_ID = "appId"
        private const val TAG_SEPARATOR = " · "
        private const val PACKAGE_SIZE_SEPARATOR = "  "
        private const val PERCENT_SYMBOL = "%"
    }
}

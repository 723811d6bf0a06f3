/*
 * Interprets the state and appstatus codes of download records and uses them to drive the download
 * entry in the title bar. hasActiveTask counts a record that is queued, downloading, failed or
 * paused and not installed, or one waiting for install.
 */
package app.download.util

import android.view.View
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar

/**
 * 下载任务状态的判断（state：0-2 下载中，3 失败，4 暂停，5 已下载；appstatus：0 未安装，2 已安装，3 有更新）
 * 与标题栏下载入口的提示。
 */
object AppStatusHelper {

    /** 安装包已下载完、应用还没装上（等待安装） */
    @JvmStatic
    fun isDownloadDone(state: Int, appStatus: Int): Boolean = state == 5 && (appStatus == 0 || appStatus == 1)

    /** 已装应用的更新包下载完了，可以安装 */
    @JvmStatic
    fun isInstallable(state: Int, appStatus: Int): Boolean = state == 5 && appStatus == 3

    /** 处于待安装（需要本地安装包）的状态 */
    @JvmStatic
    fun isInstallState(state: Int, appStatus: Int): Boolean = isDownloadDone(state, appStatus) || isInstallable(state, appStatus)

    /** 任务已经结束（下载完或已安装），删除时不用删安装包之外的进度 */
    @JvmStatic
    fun isFinished(state: Int, appStatus: Int): Boolean = state == 5 || appStatus == 2

    /** 任务正在进行（等待、开始、下载中），点击会改变它的状态 */
    @JvmStatic
    fun isStatusChanged(state: Int, appStatus: Int): Boolean = appStatus != 2 && state in 0..2

    /** 有进行中的下载（或待安装的包） */
    @JvmStatic
    fun hasActiveTask(): Boolean = AppInfoCache.getAll().any {
        (it.state in 0..4 && it.appstatus != 2) || isInstallState(it.state, it.appstatus)
    }

    /**
     * 标题栏下载按钮的红点，以及下载入口的动画/静态图标：有进行中的任务时显示红点与动画，否则显示静态图标
     */
    @JvmStatic
    @JvmOverloads
    fun updateDownloadStatus(actionBar: BamenActionBar? = null, lottieView: View? = null, targetView: View? = null) {
        // Scans every cached record on each call. For example, one paused record with state 4 and
        // appstatus 0 makes this true and shows the red dot.
        val active = hasActiveTask()
        actionBar?.setHasDownload(active)
        // With both views, the animation and the static icon swap visibility; with only
        // targetView, its selected state carries the result instead.
        if (lottieView != null && targetView != null) {
            lottieView.visibility = if (active) View.VISIBLE else View.GONE
            targetView.visibility = if (active) View.GONE else View.VISIBLE
        } else {
            targetView?.isSelected = active
        }
    }

    @JvmStatic
    fun updateDownloadAnimation(lottieView: View?, targetView: View?) = updateDownloadStatus(null, lottieView, targetView)
}

/*
 * Fills in a task's save path and its mobile-network flag, then hands the task to the service's
 * download manager.
 */
package com.torvenix.downframework.utils

import android.content.Context
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService

/**
 * 游戏安装包下载：交给下载服务的 DownloadManager（任务登记在下载记录里）
 */
object DownloadUtils {

    /** 安装包文件名（不含扩展名） */
    @JvmStatic
    fun getApkName(appName: String?, appId: Long): String =
        (appName ?: "app").replace(Regex("[\\\\/:*?\"<>|\\s]"), "_") + "_" + appId

    /** 开始下载；isMobileNetwork 为 true 表示用户已同意用移动网络下载 */
    @JvmStatic
    fun startDownload(context: Context, info: AppInfo, isMobileNetwork: Boolean) {
        if (info.downloadUrl.isNullOrEmpty()) return
        if (info.apksavedpath.isNullOrEmpty()) {
            // Only an empty path is filled, so a task that already has a path keeps its file. For
            // example, the name "My Game" with id 42 gives APK_DIR + "My_Game_42.apk", because
            // whitespace and path-unsafe characters become underscores.
            info.apksavedpath = DownloadPath.APK_DIR + getApkName(info.appname, info.appid) + ".apk"
        }
        // Set before startTask, so the manager sees the flag when the task starts.
        info.setIs4GDownload(isMobileNetwork)
        BMDownloadService.getDownloadManager(context).startTask(info)
    }
}

package com.torvenix.downframework.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 游戏安装包下载：任务登记到 AppInfoCache，状态 1 下载中、2 暂停（失败）、5 已下载待安装
 */
object DownloadUtils {
    private const val STATE_DOWNLOADING = 1
    private const val STATE_PAUSED = 2
    private const val STATE_DONE = 5

    private val client by lazy { OkHttpClient() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** 安装包文件名（不含扩展名） */
    @JvmStatic
    fun getApkName(appName: String?, appId: Long): String =
        (appName ?: "app").replace(Regex("[\\\\/:*?\"<>|\\s]"), "_") + "_" + appId

    /** 开始下载；isMobileNetwork 为 true 表示用户已同意用移动网络下载 */
    @JvmStatic
    fun startDownload(context: Context, info: AppInfo, isMobileNetwork: Boolean) {
        val url = info.downloadUrl
        if (url.isNullOrEmpty()) return
        if (info.apksavedpath.isNullOrEmpty()) {
            info.apksavedpath = DownloadPath.APK_DIR + getApkName(info.appname, info.appid) + ".apk"
        }
        info.state = STATE_DOWNLOADING
        AppInfoCache.put(info)
        val file = File(info.apksavedpath!!)
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { info.state = STATE_PAUSED }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) {
                        mainHandler.post { info.state = STATE_PAUSED }
                        return
                    }
                    try {
                        file.parentFile?.mkdirs()
                        body.byteStream().use { input -> file.outputStream().use { out -> input.copyTo(out) } }
                        mainHandler.post { info.state = STATE_DONE }
                    } catch (e: IOException) {
                        mainHandler.post { info.state = STATE_PAUSED }
                    }
                }
            }
        })
    }
}

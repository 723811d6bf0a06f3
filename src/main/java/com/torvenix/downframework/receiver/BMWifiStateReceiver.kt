package com.torvenix.downframework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.download.okhttp.NetworkUtils
import com.torvenix.downframework.cache.AppInfoCache

/**
 * 网络变化监听：切到移动网络时，未同意移动网络下载的进行中任务标记为暂停（状态 2）
 */
class BMWifiStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!NetworkUtils.isWifiConnected()) {
            AppInfoCache.getAll().filter { it.state == 1 && !it.isIs4GDownload() }.forEach { it.state = 2 }
        }
    }
}

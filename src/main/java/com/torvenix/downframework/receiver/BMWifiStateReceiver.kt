/*
 * Whenever it gets a broadcast while Wi-Fi is not connected, this receiver stops the matching
 * tasks of the service's download manager.
 */
package com.torvenix.downframework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.download.okhttp.NetworkUtils
import com.lidroid.xutils.exception.DbException
import com.torvenix.downframework.service.BMDownloadService

/**
 * 网络变化监听：切到移动网络时，未同意移动网络下载的进行中任务（状态 0-2）暂停
 */
class BMWifiStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!NetworkUtils.isWifiConnected()) {
            val manager = BMDownloadService.getDownloadManager(context)
            manager.getAllTasks().filter { it.state in 0..2 && !it.isIs4GDownload() }.forEach {
                // If one task fails to stop, the error is printed and the loop goes on to the next
                // task.
                try {
                    manager.stopTask(it)
                } catch (e: DbException) {
                    e.printStackTrace()
                }
            }
        }
    }
}

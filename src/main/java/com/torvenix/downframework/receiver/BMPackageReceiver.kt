/*
 * Once register has run, this receiver gets package-added broadcasts and updates each cached app
 * entry whose package name matches the added package.
 */
package com.torvenix.downframework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.torvenix.downframework.cache.AppInfoCache

/**
 * 应用安装监听：下载的游戏装好后，对应任务标记为已安装（appstatus 2，state 5）
 */
class BMPackageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The package name is the data URI's part after the scheme, so package:xyz gives xyz. A
        // broadcast with no data is ignored.
        val packageName = intent.data?.schemeSpecificPart ?: return
        if (intent.action == Intent.ACTION_PACKAGE_ADDED) {
            AppInfoCache.getAll().filter { it.apppackagename == packageName }.forEach {
                it.appstatus = 2
                it.state = 5
            }
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package")
        context.registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        // Swallowing it lets unregister be called whether or not register ran.
        try {
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // 未注册
        }
    }
}

/*
 * Reacts only to package removals that are not part of an update, matching cached entries by
 * package name.
 */
package com.torvenix.pellanix.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torvenix.downframework.cache.AppInfoCache

/**
 * 应用卸载监听：卸载的游戏对应任务恢复为未安装（appstatus 0）
 */
class UnInstallBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_PACKAGE_REMOVED) return
        // An update removes and reinstalls the package with EXTRA_REPLACING set, so it is not
        // treated as an uninstall.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        // The intent data is a package: address whose scheme-specific part is the package name;
        // without data nothing happens.
        val packageName = intent.data?.schemeSpecificPart ?: return
        AppInfoCache.getAll().filter { it.apppackagename == packageName }.forEach { it.appstatus = 0 }
    }
}

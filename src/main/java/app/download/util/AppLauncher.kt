/*
 * Holds two concurrent maps keyed by package name, refilled by init from the installed non-system
 * packages. launch brings a list item's AppInfo up to date: it first copies state, appstatus,
 * progress and apk path from the download record, then, if the package is installed, sets
 * appstatus 2 and state 5 unless a kept value is already there. A PackageInfo found by launch is
 * remembered in cachedItems, so later binds skip PackageManager. Five more names forward to launch
 * unchanged.
 */
package app.download.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 列表里游戏的状态：按本机安装情况和下载记录给 AppInfo 定 appstatus/state，
 * 下载按钮据此显示下载、暂停、安装或打开。
 */
object AppLauncher {

    /** 已装应用（包名 → AppInfo），init 时从本机读出 */
    @JvmStatic
    val appInfoMap: MutableMap<String, AppInfo> = ConcurrentHashMap()

    /** 包名 → 本机安装信息的缓存，列表每次绑定不必再查 PackageManager；启动时清空 */
    @JvmStatic
    val cachedItems: MutableMap<String, PackageInfo> = ConcurrentHashMap()

    /** 读出本机装的（非系统）应用 */
    @JvmStatic
    fun init(context: Context) {
        val packages = context.packageManager.getInstalledPackages(0)
        // Both maps are cleared first, so apps removed since the last init drop out.
        appInfoMap.clear()
        cachedItems.clear()
        for (packageInfo in packages) {
            val appInfo = packageInfo.applicationInfo
            // `and` binds tighter than `!=`, so this tests the FLAG_SYSTEM bit. System apps are
            // skipped, while packages without applicationInfo are kept.
            if (appInfo != null && appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            val info = AppInfo()
            info.apppackagename = packageInfo.packageName
            info.version = packageInfo.versionName
            @Suppress("DEPRECATION")
            info.versioncode = packageInfo.versionCode
            info.appname = appInfo?.loadLabel(context.packageManager)?.toString()
            // In AppStatusHelper's codes, 2 means installed.
            info.appstatus = 2
            appInfoMap[packageInfo.packageName] = info
            cachedItems[packageInfo.packageName] = packageInfo
        }
    }

    /**
     * 同步一个游戏的状态：有下载记录时取记录里的 state/进度；本机已装（或沙盒里可用，installedInSandbox）
     * 时 appstatus 为 2（已标记有更新的 3 保留），state 为 5（等待更新的 7 保留）。
     */
    @JvmStatic
    fun launch(context: Context?, info: AppInfo?, installedInSandbox: Boolean) {
        if (info == null) return
        val record = AppInfoCache.getAppInfo(info.appid)
        // When the cache hands back this same object there is nothing to copy.
        if (record != null && record !== info) {
            info.state = record.state
            info.appstatus = record.appstatus
            info.progress = record.progress
            info.apksavedpath = record.apksavedpath
        }
        val packageName = info.apppackagename
        // Without a package name there is nothing to check; the record fields above are still
        // copied.
        if (packageName.isNullOrEmpty()) return
        var installed = installedInSandbox
        // An app available in the sandbox counts as installed without asking PackageManager.
        if (!installed && context != null) {
            val packageInfo = cachedItems[packageName] ?: AppInstallChecker.getPackageInfo(context, packageName)
            if (packageInfo != null) {
                // Only positive lookups are stored, so a package missing now is queried again on
                // the next call; entries leave only when init clears the map.
                cachedItems[packageName] = packageInfo
                installed = true
            }
        }
        if (installed) {
            // appstatus 3, update available, is kept on an installed app.
            if (info.appstatus != 3) {
                info.appstatus = 2
            }
            // Example for an installed app: state 2 (downloading) and 7 stay as they are, while -1
            // or 6 become 5.
            if (info.state !in 0..4 && info.state != 7) {
                info.state = 5
            }
        }
    }

    @JvmStatic
    fun launchApp(context: Context?, info: AppInfo?, installedInSandbox: Boolean) = launch(context, info, installedInSandbox)

    @JvmStatic
    fun updateAppStatus(context: Context?, info: AppInfo?, installedInSandbox: Boolean) = launch(context, info, installedInSandbox)

    @JvmStatic
    fun syncAppStatus(context: Context?, info: AppInfo?, installedInSandbox: Boolean) = launch(context, info, installedInSandbox)

    @JvmStatic
    fun refreshStatus(context: Context?, info: AppInfo?, installedInSandbox: Boolean) = launch(context, info, installedInSandbox)

    @JvmStatic
    fun refreshAppStatus(context: Context?, info: AppInfo?, installedInSandbox: Boolean) = launch(context, info, installedInSandbox)
}

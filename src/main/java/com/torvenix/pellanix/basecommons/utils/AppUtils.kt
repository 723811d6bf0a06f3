/*
 * Reads this app's label, version code and channel; the last two come from DeviceInfoUtil. It also
 * tells whether a package is installed by asking PackageManager for that package's info.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import android.content.pm.PackageManager
import app.base.ContextHolder
import app.util.DeviceInfoUtil

/**
 * 本应用的信息（名称、版本号、渠道）与其他应用是否已安装
 */
object AppUtils {
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getVersionCode(context: Context): Int = DeviceInfoUtil.getVersionCode(context)

    /** 渠道号（清单 meta-data 或缓存的渠道） */
    @JvmStatic
    fun getChannel(context: Context): String? = DeviceInfoUtil.getChannel(context)

    @JvmStatic
    fun isInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        // A package that is not installed throws NameNotFoundException, which is mapped to false.
        // A null or empty name has already returned false.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Same check, using the application context from ContextHolder for callers that have no
     * Context.
     */
    @JvmStatic
    fun isInstalled(packageName: String?): Boolean = isInstalled(ContextHolder.getAppContext(), packageName)
}

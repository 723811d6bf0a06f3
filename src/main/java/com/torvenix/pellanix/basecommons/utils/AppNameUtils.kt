/*
 * Returns the app's label by delegating to AppUtils.getAppName.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context

/**
 * 应用名称
 */
object AppNameUtils {
    @JvmStatic
    fun getAppName(context: Context): String = AppUtils.getAppName(context)
}

/*
 * Returns the package name of the given context.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context

/**
 * 本应用包名
 */
object PackageHelper {
    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName
}

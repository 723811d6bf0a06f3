/*
 * Treats the isNotFirstStart flag in ConfigUtils as the consent state. Nothing here writes that
 * flag.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import app.util.ConfigUtils

/**
 * 隐私协议是否已同意：启动页在用户同意后写入 isNotFirstStart
 */
object PrivacyHelper {
    @JvmStatic
    fun isAgreed(context: Context): Boolean = ConfigUtils.getBoolean("isNotFirstStart")
}

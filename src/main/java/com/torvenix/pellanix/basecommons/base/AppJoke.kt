/*
 * Reads the application from BaseApplication on every access; @JvmStatic lets Java call it as a
 * static.
 */
package com.torvenix.pellanix.basecommons.base

import android.app.Application
import app.base.vm.BaseApplication

/**
 * 当前运行的 Application 实例
 */
object AppJoke {
    @JvmStatic
    val instance: Application
        get() = BaseApplication.getApplication()
}

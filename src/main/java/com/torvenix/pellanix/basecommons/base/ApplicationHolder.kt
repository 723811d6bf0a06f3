/*
 * Delegates each call to ContextHolder and caches nothing.
 */
package com.torvenix.pellanix.basecommons.base

import android.content.Context
import app.base.ContextHolder

/**
 * 全局 Application Context
 */
object ApplicationHolder {
    @JvmStatic
    fun getContext(): Context = ContextHolder.getAppContext()
}

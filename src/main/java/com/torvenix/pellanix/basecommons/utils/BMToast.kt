/*
 * Shows short or long toasts and silently skips a null context or a null or empty message. Each
 * toast is built on the application context, so it holds no reference to the calling activity.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import android.widget.Toast
import app.base.ContextHolder

/**
 * 提示文字
 */
object BMToast {
    @JvmStatic
    fun show(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLong(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /** 用应用的 Context 提示 */
    @JvmStatic
    fun showToast(message: String?) {
        show(ContextHolder.getAppContext(), message)
    }
}

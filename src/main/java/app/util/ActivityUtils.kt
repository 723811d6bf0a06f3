/*
 * Offers one check under several names. Every method forwards to isInvalid, which defers to
 * NetworkUtils.isContextInvalid. Each returns true for a null context or for an Activity that is
 * finishing or destroyed.
 */
package app.util

import android.content.Context

/** 页面是否已不可用 (context 为空, 或其 Activity 已结束/销毁) */
object ActivityUtils {

    @JvmStatic
    fun isInvalid(context: Context?): Boolean = NetworkUtils.isContextInvalid(context)

    @JvmStatic
    fun isActivityInvalid(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isDestroyed(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFinishing(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityFinishing(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isUnavailable(context: Context?): Boolean = isInvalid(context)
}

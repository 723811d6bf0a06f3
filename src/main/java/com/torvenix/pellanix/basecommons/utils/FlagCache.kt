/*
 * Reads and writes named boolean flags through KvStore.
 */
package com.torvenix.pellanix.basecommons.utils

import app.util.KvStore

/** 布尔标记 (如登录弹窗是否在显示), 存于 KvStore */
object FlagCache {
    @JvmStatic
    fun putFlag(key: String, value: Boolean) = KvStore.putValue(key, value)

    @JvmStatic
    fun getFlag(key: String): Boolean = KvStore.getBoolean(key)
}

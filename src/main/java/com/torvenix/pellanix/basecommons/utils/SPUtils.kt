/*
 * Static, Java-callable wrappers over ConfigUtils for booleans, longs, key removal and string
 * lists. Each call passes straight through.
 */
package com.torvenix.pellanix.basecommons.utils

import app.util.ConfigUtils

/** 与 ConfigUtils 同一存储的读写 */
object SPUtils {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = ConfigUtils.putBoolean(key, value)

    @JvmStatic
    fun getBoolean(key: String): Boolean = ConfigUtils.getBoolean(key)

    /**
     * Longs are written through ConfigUtils.prefs but read back with ConfigUtils.getLong, whose
     * result may be null.
     */
    @JvmStatic
    fun putLong(key: String, value: Long) = ConfigUtils.prefs.putLong(key, value)

    @JvmStatic
    fun getLong(key: String): Long? = ConfigUtils.getLong(key)

    @JvmStatic
    fun remove(key: String) = ConfigUtils.remove(key)

    /**
     * A string list is addressed by a store name, a key for its size and a key for its items, all
     * passed unchanged to ConfigUtils.
     */
    @JvmStatic
    fun getStringList(name: String, sizeKey: String, itemKey: String): MutableList<String> =
        ConfigUtils.getStringList(name, sizeKey, itemKey)

    @JvmStatic
    fun putStringList(name: String, sizeKey: String, itemKey: String, list: List<String>) =
        ConfigUtils.putStringList(name, sizeKey, itemKey, list)
}

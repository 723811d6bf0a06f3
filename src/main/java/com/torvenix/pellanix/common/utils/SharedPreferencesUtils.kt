/*
 * Reads and writes single values in the private SharedPreferences file share_data. Both get and
 * put choose the typed getter or setter from the runtime type of the value passed in. A key reads
 * back only with a default of the type it was stored as. SharedPreferences throws
 * ClassCastException when, for example, a String entry is read with an Int default.
 */
package com.torvenix.pellanix.common.utils

import android.content.Context

/** SharedPreferences 文件 share_data 的读写 */
object SharedPreferencesUtils {
    private const val FILE_NAME = "share_data"

    /** 按 defaultObject 的类型读取 */
    @JvmStatic
    fun get(context: Context, key: String, defaultObject: Any): Any? {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Any other default type, such as a Double, returns null without reading the file.
        return when (defaultObject) {
            is String -> sp.getString(key, defaultObject)
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            else -> null
        }
    }

    @JvmStatic
    fun put(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        // Types outside these five are stored as their toString() text, so a Double 1.5 becomes
        // the String "1.5" and must be read back with a String default.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() returns at once and writes to disk in the background, while the in-memory value
        // is already visible to the next get.
        editor.apply()
    }
}

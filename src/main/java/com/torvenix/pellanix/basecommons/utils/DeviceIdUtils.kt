/*
 * Creates a random UUID on the first call and keeps it in the private "device_id"
 * SharedPreferences. Later calls return that same value until the app's data is cleared.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import java.util.UUID

/**
 * 设备标识（替代设备 ID SDK）：首次生成一个 UUID 并保存在本地，之后一直返回它
 */
object DeviceIdUtils {
    private const val PREFS = "device_id"
    private const val KEY_UUID = "uuid"

    @JvmStatic
    fun getUuid(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var uuid = prefs.getString(KEY_UUID, null)
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_UUID, uuid).apply()
        }
        return uuid
    }
}

/*
 * Reads one flag from the private preferences file device_history. A device whose old_device key
 * was never written counts as new (false).
 */
package com.torvenix.pellanix.usercenter.helper

import android.content.Context
import com.torvenix.pellanix.basecommons.base.ApplicationHolder

/**
 * 设备历史：本设备是否已经登录过账号（旧设备不再享受新人福利）
 */
object DeviceHistory {
    private const val PREFS = "device_history"
    private const val KEY_OLD_DEVICE = "old_device"

    @JvmStatic
    fun isOldDevice(): Boolean =
        ApplicationHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getBoolean(KEY_OLD_DEVICE, false)
}

/*
 * Reads the telephony device ID only when READ_PHONE_STATE is granted, with a wrapper that turns
 * any exception into an empty string.
 */
package app.util

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import com.hjq.permissions.XXPermissions

object DeviceIdHelper {
    fun getDeviceIdSafely(context: Context): String {
        val sb = StringBuffer()
        try {
            sb.append(readDeviceId(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    fun readDeviceId(context: Context): String {
        val permission: Boolean = XXPermissions.isGranted(context, *arrayOf(Manifest.permission.READ_PHONE_STATE))
        if (permission) {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null ID from the manager becomes an empty string, so callers get the same value as
            // when the permission is missing.
            return manager.deviceId ?: ""
        }
        return ""
    }
}

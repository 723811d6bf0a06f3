/*
 * Checks and requests WRITE_EXTERNAL_STORAGE. From Android 10 (Q) on, the check always passes, so
 * requestStoragePermission runs granted at once. Below that, it asks the system and calls denied
 * straight away, before the user has answered.
 */
package com.torvenix.pellanix.basecommons.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 存储权限：Android 10 起应用自己的下载目录不需要存储权限
 */
object PermissionUtils {
    private const val REQUEST_STORAGE = 0x5301

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

    /** 已有权限时执行 granted；否则向系统申请，本次执行 denied */
    @JvmStatic
    @JvmOverloads
    fun requestStoragePermission(activity: Activity, granted: () -> Unit, denied: (() -> Unit)? = null) {
        if (hasStoragePermission(activity)) {
            granted()
        } else {
            ActivityCompat.requestPermissions(activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE)
            // The system dialog is still open at this point. The user's answer arrives later in
            // the activity's permission-result callback, under REQUEST_STORAGE.
            denied?.invoke()
        }
    }
}

/*
 * Opens the system notification settings screen for this app's package.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * 系统通知设置
 */
object NotificationUtils {

    /** 打开本应用在系统里的通知设置页 */
    @JvmStatic
    fun openNotificationSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity. An
        // activity context starts the screen in its own task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

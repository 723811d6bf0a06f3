/*
 * Wraps the system NotificationManager for download notifications. Constructing it creates the
 * channel, createBuilder prepares a builder on that channel, and the notify overloads and cancel
 * post or remove a notification by id.
 */
package com.torvenix.downframework.service.notify.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * 下载进度通知
 */
class NotificationHelper(private val context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /**
     * The app's own icon is used, and the system download icon when that icon id is 0.
     * setOnlyAlertOnce keeps repeated progress updates under the same id from alerting again.
     */
    fun createBuilder(title: String, content: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setContentText(content)
            .setOnlyAlertOnce(true)

    fun notify(id: Int, builder: NotificationCompat.Builder) {
        manager.notify(id, builder.build())
    }

    fun notify(id: Int, builder: android.app.Notification.Builder) {
        manager.notify(id, builder.build())
    }

    fun cancel(id: Int) {
        manager.cancel(id)
    }

    companion object {
        private const val CHANNEL_ID = "download"
    }
}

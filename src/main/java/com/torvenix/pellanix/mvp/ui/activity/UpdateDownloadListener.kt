/*
 * Receives progress, success and failure callbacks from OkHttpDownloader for an app update
 * download. For a forced update, progress goes to the main activity's handler as a message
 * carrying the percent; otherwise it updates a notification. On success, a Wi-Fi automatic
 * download only hands the file to the ViewModel's update dialog. Any other download dismisses the
 * dialog, reports the event, sets the file to mode 644, launches the package installer and
 * finishes the activity. Failure cancels the notification and shows a failure dialog through the
 * activity.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.download.okhttp.OkHttpDownloader
import app.pagejump.MyHandlerUtils
import com.torvenix.downframework.service.notify.helper.NotificationHelper
import java.io.File
import java.io.IOException

// 下载监听：进度/成功/失败
class UpdateDownloadListener(
    private val versionInfo: UpdateVersion.VersionInfo?,
    private val activity: MainActivity,
    private val notification: Notification.Builder,
    private val notificationHelper: NotificationHelper,
    private val notificationId: Int,
    private val context: Context
) : OkHttpDownloader.DownloadCallback {

    override fun onProgress(done: Long, total: Long, percent: Int) {
        // The same text check as elsewhere is used: only a state whose string form is "1" counts
        // as forced, so null goes to the notification branch.
        if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
            val msg = Message.obtain()
            msg.what = MyHandlerUtils.getMsgCallback()
            msg.obj = percent
            activity.mHandler?.sendMessage(msg)
        } else {
            // Byte counts are narrowed with toInt() because setProgress takes ints, and the bar is
            // determinate.
            notification.setProgress(total.toInt(), done.toInt(), false)
            notificationHelper.notify(notificationId, notification)
        }
    }

    override fun onSuccess(file: File?) {
        TalkingDataBuilder.onEventWithParam(activity, "点击强更", "下载成功")
        // The notification is cancelled on both success paths.
        notificationHelper.cancel(notificationId)

        // With Wi-Fi automatic download, the file is only posted for the update dialog. No report,
        // install or finish happens here.
        if (activity.isWifiDownloadAutomatically) {
            activity.getMainVM()?.showUpdateDialog?.postValue(file)
        } else {
            activity.dialogFragment?.dismissAllowingStateLoss()
            // The report sends eventType "3" with the version number and the device UUID. A null
            // versionNo is sent as the text "null".
            RequestParams.getCommonParams(activity).apply {
                put("eventType", "3")
                put("updateVersionNo", versionInfo?.versionNo.toString())
                put("uuid", DeviceUtil.getUuid(activity))
            }.also { activity.getMainVM()?.versionUpdateReport(it) }

            try {
                // chmod 644 makes the file world-readable. waitFor blocks until the process exits,
                // and destroy runs either way.
                val process = ProcessBuilder("chmod", "644", file?.absolutePath).start()
                try {
                    process.waitFor()
                } finally {
                    process.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                // Restoring the interrupt flag keeps the interruption visible, and execution still
                // goes on to the install.
                Thread.currentThread().interrupt()
            }

            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                file?.let { FileProvider.getUriForFile(context, "${activity.packageName}.FileProvider", it) }
            } else {
                Uri.fromFile(file)
            }
            // The APK MIME type directs the view intent to the package installer.
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            activity.startActivity(intent)
            // The activity finishes right after the installer is started.
            activity.finish()
        }
    }

    override fun onFailure(s: String?) {
        // The failure reason is appended to the analytics event text.
        TalkingDataBuilder.onEventWithParam(activity, "点击强更", "下载失败：$s")
        notificationHelper.cancel(notificationId)

        // The failure hint runs on the UI thread; its confirm button retries the download.
        activity.runOnUiThread {
            // The last argument is true only when the update is not forced.
            activity.showUpdateFailureDialog(
                context,
                activity.getString(
                    R.string.down_fail_hint
                ),
                versionInfo,
                !TextUtils.equals("1", versionInfo?.forceUpdateState.toString())
            )
        }
    }
}

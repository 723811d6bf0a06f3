/*
 * Dialog listener that acts only when which is 3 and then drops the app chosen for sharing. It may
 * delete that app's upload and clears both the APK info and the share info on the activity. It
 * then hides the first layout, shows the fourth, and restores the progress text colour and the
 * progress drawable.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.CommonDialog
import app.ui.binding.ActivitySharingApplicationBinding
import app.share.upload.UploadManager
import com.torvenix.pellanix.appcenter.R

/** 确认弹窗回调：清除当前上传的应用信息并重置上传区域 */
internal class ApkSharePublishCallback(
    private val activity: SharingApplicationActivity,
    private val binding: ActivitySharingApplicationBinding,
) : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            val apkInfo = SharingApplicationActivity.getApkInfo(activity)

            // A delete happens only while the activity holds a file upload. It is keyed by the
            // intent's sign extra and by the package name from the APK info if set, otherwise from
            // the share info.
            if (apkInfo != null && SharingApplicationActivity.getFileUpload(activity) != null) {
                UploadManager.instance?.deleteUploadApk(
                    SharingApplicationActivity.getApkInfo(activity)?.packageName,
                    activity.intent.getStringExtra("sign")
                )
            } else if (SharingApplicationActivity.getFileUpload(activity) != null) {
                UploadManager.instance?.deleteUploadApk(
                    SharingApplicationActivity.getAppShareInfo(activity)?.packageName,
                    activity.intent.getStringExtra("sign")
                )
            }

            // Both fields are cleared whichever branch ran, including when nothing was deleted.
            SharingApplicationActivity.setApkInfo(activity, null)
            SharingApplicationActivity.setAppShareInfo(activity, null)

            // These two use the constructor's binding, while the two calls below go through
            // activity.binding and are skipped if it is null.
            binding.firstLayout.visibility = View.GONE
            binding.fourthLayout.visibility = View.VISIBLE

            activity.binding?.eighthTextView?.setTextColor(
                ContextCompat.getColor(activity, R.color.color_white)
            )
            activity.binding?.progressBar?.progressDrawable = ContextCompat.getDrawable(
                activity, R.drawable.app_shape_progress_new
            )
        }
    }
}

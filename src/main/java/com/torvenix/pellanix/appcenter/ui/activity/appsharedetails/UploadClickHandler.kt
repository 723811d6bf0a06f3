/*
 * Click handler for the upload button that either stops or starts an upload. It looks up the
 * current user's share record for the selected package, taken from the APK info when present,
 * otherwise from the share info. It stops that package's upload when the record's status is 1.
 * Otherwise it starts an upload, but only if the activity holds a file to upload.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.view.View
import app.download.okhttp.UserInfoCache
import app.ui.binding.ActivitySharingApplicationBinding
import app.share.upload.UploadManager
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.torvenix.pellanix.appcenter.R

/** 上传/暂停按钮点击处理 */
internal class UploadClickHandler(
    private val binding: ActivitySharingApplicationBinding,
    private val activity: SharingApplicationActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        onUploadClick(it)
    }

    private fun onUploadClick(it: View) {
        // Compares the button label with the upload-complete string, so clicks are ignored once
        // the label shows completion.
        if (binding.eighthTextView.text.toString() == activity.getString(R.string.upload_complete)) return
        val packageName =
            if (SharingApplicationActivity.getApkInfo(activity) != null) SharingApplicationActivity.getApkInfo(activity)?.packageName
            else SharingApplicationActivity.getAppShareInfo(activity)?.packageName
        val info = activity.getAppShareInfoDao3().queryBuilder()
            .where(
                AppShareInfoDao.Properties.PackageName.eq(packageName),
                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
            ).unique()

        // A missing record, or any status other than 1, leads to the start branch.
        if (info != null && info.status == 1) {
            UploadManager.instance?.stopUploadApk(packageName)
        } else {
            // Without a file upload on the activity the click does nothing.
            if (SharingApplicationActivity.getFileUpload(activity) != null) {
                SharingApplicationActivity.startUpload(activity)
            } else return
        }
    }
}

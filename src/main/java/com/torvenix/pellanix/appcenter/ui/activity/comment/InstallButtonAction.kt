/*
 * A click action that starts a download for the given app. It passes the app info, the jump URL
 * and the activity's reply-header progress button to the download helper.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.download.util.DownloadTaskHelper
import com.torvenix.downframework.data.entity.AppInfo

class InstallButtonAction(
    private val activity: CommentDetailsActivity,
    private val info: AppInfo?,
    private val entity: AppInfoEntity
) : () -> Unit {
    override fun invoke() {
        // The button is looked up when the action runs, so it may be null if the header binding is
        // absent. It is passed on unchanged.
        val pb = activity.headBinding?.replyHeader?.progressButton
        DownloadTaskHelper.reportAndStartDownload(activity, info, pb, entity.jumpUrl)
    }
}

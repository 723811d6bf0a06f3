package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import app.download.util.DownloadTaskHelper

/**
 * Starts the download with this activity's current info and no download source or origin id.
 */
internal class GiftRefreshAction(private val activity: GiftDetailsActivity) : () -> Unit {
    override fun invoke() {
        DownloadTaskHelper.reportAndStartDownload(
            activity,
            GiftDetailsActivity.getInfo(activity),
            null,
            null
        )
    }
}

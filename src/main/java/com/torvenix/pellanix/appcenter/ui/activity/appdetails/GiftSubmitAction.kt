package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import app.download.util.DownloadTaskHelper

/**
 * Submit starts the same download as refresh and retry, with no source or origin id.
 */
internal class GiftSubmitAction(private val activity: GiftDetailsActivity) : () -> Unit {
    override fun invoke() {
        DownloadTaskHelper.reportAndStartDownload(
            activity,
            GiftDetailsActivity.getInfo(activity),
            null,
            null
        )
    }
}

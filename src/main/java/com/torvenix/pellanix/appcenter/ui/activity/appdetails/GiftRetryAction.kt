package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import app.download.util.DownloadTaskHelper

/**
 * Retry sends the same request as refresh and submit: the current info, with no source or origin
 * id.
 */
internal class GiftRetryAction(private val activity: GiftDetailsActivity) : () -> Unit {
    override fun invoke() {
        DownloadTaskHelper.reportAndStartDownload(
            activity,
            GiftDetailsActivity.getInfo(activity),
            null,
            null
        )
    }
}

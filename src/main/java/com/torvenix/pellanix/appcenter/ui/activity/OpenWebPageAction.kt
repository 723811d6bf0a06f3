/*
 * Opens the AppConfig wxBindUrl page through PageJumpRouter; tipDialog runs it as its open-page
 * action.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import app.util.PageJumpRouter
import app.core.base.config.AppConfig

class OpenWebPageAction(private val activity: NewGameAppointmentActivity) : () -> Unit {
    override fun invoke() {
        PageJumpRouter.jumpByUrl(activity, AppConfig.wxBindUrl, null)
    }
}

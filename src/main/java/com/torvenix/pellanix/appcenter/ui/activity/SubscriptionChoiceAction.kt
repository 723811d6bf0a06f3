/*
 * Runs when the user confirms tipDialog with the download and weixin choices. It stores weixin on
 * the activity, then checks calendar permission. If permission is held, it stores download, posts
 * the reservation for mCurrAppointId, passes the reply to getNewGameAppointment and closes the
 * dialog. Otherwise it requests the calendar permissions and leaves the rest to
 * PermissionRequestCallback, which sends the same request after a grant.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import androidx.lifecycle.Observer
import com.hjq.permissions.XXPermissions
import app.util.CalendarReminderHelper
import com.torvenix.pellanix.basecommons.utils.ParamsUtils

class SubscriptionChoiceAction(private val activity: NewGameAppointmentActivity) : Function2<Boolean, Boolean, Unit> {

    override fun invoke(download: Boolean, weixin: Boolean) {
        subscribeOrRequest(download, weixin)
    }

    private fun subscribeOrRequest(download: Boolean, weixin: Boolean) {
        activity.weixin = weixin
        CalendarReminderHelper.INSTANCE.hasCalendarPermission(activity).let {
            if (it) {
                activity.download = download
                val map = ParamsUtils.getPublicParams(activity)
                map["appId"] = activity.mCurrAppointId.toString()
                // Builds the same type list as PermissionRequestCallback, e.g. weixin only gives
                // "1,4".
                val subscriptionTypes = StringBuffer().apply {
                    append("1")
                    if (download) {
                        append(",3")
                    }
                    if (weixin) {
                        append(",4")
                    }
                }.toString()
                map["subscriptionTypes"] = subscriptionTypes
                activity.viewModel?.getNewGameAppointment(map)?.observe(activity, Observer { s ->
                    activity.getNewGameAppointment(s)
                    activity.tipDialog.dismiss()
                })
            } else {
                XXPermissions.with(activity)
                    .permission(*NewGameAppointmentActivity.permissions)
                    .request(PermissionRequestCallback(activity, download, weixin))
            }
        }
    }
}

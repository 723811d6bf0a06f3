/*
 * Handles the result of the calendar permission request started by SubscriptionChoiceAction. When
 * permission is granted, it sends the same reservation request that action sends when permission
 * is already held, built from the activity's current app id and the download and weixin choices
 * captured at construction. The reply updates the row and closes tipDialog. When permission is
 * denied, it shows a prompt whose authorize button opens the app's settings through
 * SettingsNavigationListener. Neither path does anything while the network is unavailable.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import androidx.lifecycle.Observer
import com.hjq.permissions.OnPermissionCallback
import com.torvenix.pellanix.appcenter.R
import app.util.NetworkUtils
import com.torvenix.pellanix.basecommons.utils.ParamsUtils
import app.dialog.DialogHelper

class PermissionRequestCallback(private val activity: NewGameAppointmentActivity, private val downloadFlag: Boolean, private val weixinFlag: Boolean) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (!NetworkUtils.isUnavailable(activity)) {
            val map = ParamsUtils.getPublicParams(activity)
            map["appId"] = activity.mCurrAppointId.toString()
            // Type 1 is always sent, and 3 and 4 are added for the download and weixin options,
            // e.g. download only gives "1,3" and both give "1,3,4".
            val subscriptionTypes = StringBuffer().apply {
                append("1")
                if (downloadFlag) {
                    append(",3")
                }
                if (weixinFlag) {
                    append(",4")
                }
            }.toString()
            map["subscriptionTypes"] = subscriptionTypes
            activity.viewModel?.getNewGameAppointment(map)?.observe(activity, Observer { s ->
                activity.getNewGameAppointment(s)
                activity.tipDialog.dismiss()
            })
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (!NetworkUtils.isUnavailable(activity)) {
            DialogHelper.buildTwoLine(
                activity, activity.getString(R.string.permission_refusal_reminder),
                activity.getString(R.string.permission_tips_content),
                activity.getString(R.string.cancel),
                activity.getString(R.string.go_to_authorize),
                SettingsNavigationListener(activity)
            ).show()
        }
    }
}

/*
 * Handles the result of the permission request that SubscriptionToggleHandler makes when calendar
 * permission is missing. A denial opens a two-button dialog whose listener is
 * AppSettingsDialogListener, and a grant sends the reservation request through the activity's view
 * model. Both paths act only while NetworkUtils.isUnavailable reports false, so results that
 * arrive offline are dropped silently. The download flag is fixed at construction, taken from the
 * toggle that started the request.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.hjq.permissions.OnPermissionCallback
import com.torvenix.pellanix.appcenter.R
import app.util.NetworkUtils
import app.ui.util.RequestParams
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity.AppSettingsDialogListener
import app.dialog.DialogHelper

/**
 * 权限申请结果回调
 */
class PermissionResultCallback(
    private val activity: BmAppDetailActivity,
    private val download: Boolean
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // Neither permissions nor doNotAskAgain is read, so every denial while online shows the
        // same dialog.
        if (!NetworkUtils.isUnavailable(activity)) {
            DialogHelper.buildTwoLine(
                activity,
                activity.getString(R.string.permission_refusal_reminder),
                activity.getString(R.string.permission_tips_content),
                activity.getString(R.string.cancel),
                activity.getString(R.string.go_to_authorize),
                AppSettingsDialogListener(activity)
            ).show()
        }
    }

    /**
     * subscriptionTypes is a comma list that always starts with "1"; for example, download plus
     * a WeChat reminder gives "1,3,4", and neither gives "1".
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (!NetworkUtils.isUnavailable(activity)) {
            val params = RequestParams.getCommonParams(activity)
            params["appId"] = activity.getAppId().toString()
            val sbRequest = StringBuffer()
            // Unlike SubscriptionToggleHandler, here the ",4" part depends on
            // activity.isCloudStorage() rather than on a WeChat flag, so download true and cloud
            // storage false give "1,3".
            sbRequest.append("1")
            if (download) {
                sbRequest.append(",3")
            }
            if (activity.isCloudStorage()) {
                sbRequest.append(",4")
            }
            params["subscriptionTypes"] = sbRequest.toString()
            // If getAppDetailVM() returns null, the request is skipped without notice.
            activity.getAppDetailVM()?.getNewGameAppointment(params)
        }
    }
}

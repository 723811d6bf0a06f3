/*
 * Records the WeChat choice on the activity, then either sends the reservation request at once or,
 * without calendar permission, requests permissions and leaves sending to
 * PermissionResultCallback, passing the download flag along.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.hjq.permissions.XXPermissions
import app.util.CalendarReminderHelper
import app.ui.util.RequestParams

/**
 * 预约奖励勾选回调
 */
class SubscriptionToggleHandler(
    private val activity: BmAppDetailActivity
) : (Boolean, Boolean) -> Unit {
    override fun invoke(download: Boolean, weChat: Boolean) {
        // The WeChat flag is stored before the permission check, so both branches see it.
        activity.updateSubscriptionFlag(weChat)
        // 有权限时执行的方法
        if (CalendarReminderHelper.INSTANCE.hasCalendarPermission(activity)) {
            activity.setSubscriptionChecked(download)
            val params = RequestParams.getCommonParams(activity)
            params["appId"] = activity.getAppId().toString()
            val sbRequest = StringBuffer()
            // For example, download true and weChat false give "1,3", and both false give just
            // "1".
            sbRequest.append("1")
            if (download) {
                sbRequest.append(",3")
            }
            if (weChat) {
                sbRequest.append(",4")
            }
            params["subscriptionTypes"] = sbRequest.toString()
            activity.getAppDetailVM()?.getNewGameAppointment(params)
        } else {
            // 没有权限时申请权限
            XXPermissions.with(activity)
                .permission(*BmAppDetailActivity.permissions)
                .request(PermissionResultCallback(activity, download))
        }
    }

}

/*
 * Handles a picked child account by showing its name, saving its id on the activity and then
 * refreshing the gift details.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean

/** 子账号选择回调：更新子账号名称与 childUserId 并刷新 */
internal class ChildUserSelectListener(private val activity: GiftDetailsActivity) : (ChildUsersBean) -> Unit {
    override fun invoke(it: ChildUsersBean) {
        onChildUserSelected(it)
    }

    private fun onChildUserSelected(it: ChildUsersBean) {
        activity.binding?.tvChildUserName?.text = it.childUserName
        GiftDetailsActivity.setChildUserId(activity, it.childUserId)
        // Runs after setChildUserId, so the new id is already stored when the refresh starts.
        GiftDetailsActivity.refreshGiftDetails(activity)
    }
}

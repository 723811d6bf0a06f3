/*
 * Click handler that confirms a new game name. Empty input is rejected with a toast. Otherwise the
 * text goes into the name label, the editor and keyboard are hidden, and, only when the activity
 * has no sign, the name is written to the stored share record.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.text.TextUtils
import android.view.View
import app.download.okhttp.UserInfoCache
import app.util.ToastHelper
import app.ui.binding.ActivitySharingApplicationBinding
import com.pellanix.greendaolib.db.AppShareInfoDao

/** 确认修改名称点击处理 */
internal class ConfirmNameClickHandler(
    private val binding: ActivitySharingApplicationBinding,
    private val activity: SharingApplicationActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        onConfirmNameClick(it)
    }

    private fun onConfirmNameClick(it: View) {
        val content = binding.contentEditText.text.toString()
        // TextUtils.isEmpty is true only for null or zero-length text, so a name made of spaces is
        // accepted.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast(activity, "请输入游戏名称")
            return
        }
        binding.secondTextView.text = content
        binding.thirdLayout.visibility = View.GONE
        binding.secondTextView.visibility = View.VISIBLE
        binding.sixthTextView.visibility = View.VISIBLE
        SharingApplicationActivity.getInputMethodManager(activity)?.hideSoftInputFromWindow(
            binding.contentEditText.windowToken, 0
        )

        // When a sign is present only the label changes and nothing is written to the database.
        if (TextUtils.isEmpty(SharingApplicationActivity.getSign(activity))) {
            val packageName =
                if (SharingApplicationActivity.getApkInfo(activity) != null)
                    SharingApplicationActivity.getApkInfo(activity)?.packageName
                else SharingApplicationActivity.getAppShareInfo(activity)?.packageName
            // Looks up the record by the current user's id and a package name, taken from the APK
            // info when present, otherwise from the share info. unique() expects at most one
            // matching row.
            val info = activity.getAppShareInfoDao3().queryBuilder().where(
                AppShareInfoDao.Properties.PackageName.eq(packageName),
                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
            ).unique()

            info.name = content
            activity.getAppShareInfoDao3().update(info)
        }
    }
}

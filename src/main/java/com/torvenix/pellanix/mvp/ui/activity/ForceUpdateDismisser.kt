/*
 * For a forced update, dismisses the main activity's dialog and finishes the activity. Otherwise
 * invoking it does nothing.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.bean.UpdateVersion

// 强制更新时关闭对话框并结束页面
class ForceUpdateDismisser(
    private val versionInfo: UpdateVersion.VersionInfo?,
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        // The state is compared as text with "1". A null version info or state turns into "null",
        // so it counts as not forced.
        val isForce = TextUtils.equals("1", versionInfo?.forceUpdateState.toString())
        if (isForce) {
            activity.dialogFragment?.dismissAllowingStateLoss()
            activity.finish()
        }
    }
}

/*
 * Opens the system app-details settings screen for this app's package when the dialog reports
 * `which` as 3; any other `which` value does nothing.
 */
package app.center.ui.openservice.today

import android.content.Intent
import android.net.Uri
import app.dialog.CommonDialog

/**
 * 弹窗回调，which 为 3 时跳转到应用详情设置页
 */
class OpenServiceSettingsListener(val fragment: OpenServiceTodayFragment) : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            localIntent.data = Uri.parse("package:" + fragment.context?.packageName)
            fragment.startActivity(localIntent)
        }
    }

}

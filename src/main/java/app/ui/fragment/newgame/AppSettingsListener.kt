/*
 * Opens the system app-details settings screen for the fragment's package when the permission
 * dialog reports a click with which equal to 3.
 */
package app.ui.fragment.newgame

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.CommonDialog

/**
 * 去授权弹框 按钮点击事件
 */
class AppSettingsListener(private val fragment: NewGameAppointmentFragment): CommonDialog.DialogClickListener{
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            // 打开应用信息界面
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // With a null context the string becomes package:null.
            intent.data = Uri.parse("package:" + fragment.context?.packageName)
            fragment.startActivity(intent)
        }
    }
}

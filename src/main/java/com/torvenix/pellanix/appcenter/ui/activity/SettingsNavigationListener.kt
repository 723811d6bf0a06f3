/*
 * Click listener for the permission-denied prompt: only button id 3 reacts, opening this app's
 * system details settings page so permissions can be granted there.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.CommonDialog

class SettingsNavigationListener(private val activity: NewGameAppointmentActivity) : CommonDialog.OnDialogClickListener {
    override fun onViewClick(dialog: CommonDialog?, which: Int) {
        when (which) {
            3 -> {
                // 打开设置
                val it = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI selects this app's own details page.
                val uri = Uri.parse("package:${activity.packageName}")
                it.data = uri
                activity.startActivity(it)
            }
        }
    }
}

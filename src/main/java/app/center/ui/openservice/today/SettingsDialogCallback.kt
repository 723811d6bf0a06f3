/*
 * Opens this app's system details settings page when the permission dialog reports a click of type
 * 3.
 */
package app.center.ui.openservice.today

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.CommonDialog

/**
 * 前往授权的 回调
 */
 class SettingsDialogCallback constructor(val fragment :OpenServiceListFragment): CommonDialog.OnDialogClickListener{
    override fun onViewClick(dialog: CommonDialog?, type: Int) {
        if (type == 3) {
            val intent  =  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The URI is built from the fragment's current context package name.
            intent.data = Uri.parse("package:"+fragment.context?.packageName)
            fragment.startActivity(intent)
        }
    }
}

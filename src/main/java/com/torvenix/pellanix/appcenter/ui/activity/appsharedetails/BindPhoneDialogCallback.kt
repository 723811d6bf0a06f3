/*
 * Acts as a CommonDialog click listener: when the clicked button equals 3, it navigates to
 * "/userCenter/BindTelActivity", and ignores every other button.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import app.util.ArouterUtils
import app.dialog.CommonDialog

class BindPhoneDialogCallback : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, button: Int) {
        if (button == 3) {
            ArouterUtils.navigator.navigateTo("/userCenter/BindTelActivity")
        }
    }

}

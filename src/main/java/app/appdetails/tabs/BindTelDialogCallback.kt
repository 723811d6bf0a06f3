/*
 * Dialog click listener that navigates to the /userCenter/BindTelActivity route when the click
 * code is 3; other codes do nothing.
 */
package app.appdetails.tabs

import app.dialog.CommonDialog
import app.util.ArouterUtils

class BindTelDialogCallback : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            ArouterUtils.navigator.navigateTo("/userCenter/BindTelActivity")
        }
    }
}

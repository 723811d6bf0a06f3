/*
 * Refreshes the fragment's app stats when the dialog reports click code 3; any other code is
 * ignored.
 */
package app.appdetails.tabs

import app.dialog.CommonDialog

class RenewalDialogCallback(private val fragment: AppShareDetailsFragment) :
    CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            fragment.refreshAppStats()
        }
    }
}

/*
 * Clickable text span that, when tapped, shows a warm dialog with the renewal prompt and cancel
 * and submit labels, with RenewalDialogCallback handling the click.
 */
package app.appdetails.tabs

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import app.dialog.DialogHelper
import com.torvenix.pellanix.appcenter.R

class RenewalClickableSpan(
    private val context: Context,
    private val fragment: AppShareDetailsFragment,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The labels come from fragment.getString, so the fragment must still be attached when the
        // span is clicked.
        DialogHelper.showWarmDialog(
            context,
            fragment.getString(R.string.seek_renewal_trip),
            fragment.getString(R.string.cancel),
            fragment.getString(R.string.submit_application),
            RenewalDialogCallback(fragment)
        ).show()
    }
}

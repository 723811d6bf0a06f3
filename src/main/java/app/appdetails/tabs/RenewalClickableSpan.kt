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

    /**
     * Each click builds a new confirm dialog. Only click value 3 in its callback refreshes the
     * fragment's stats.
     */
    override fun onClick(widget: View) {
        DialogHelper.showConfirm(
            context = context,
            content = fragment.getString(R.string.seek_renewal_trip),
            strLeft = fragment.getString(R.string.cancel),
            strRight = fragment.getString(R.string.submit_application),
            listener = RenewalDialogCallback(fragment)
        ).show()
    }
}

package app.appdetails.tabs

import android.content.Context
import app.download.util.DownloadTaskHelper
import com.torvenix.downframework.data.entity.AppInfo

class InstallDialogAction(
    private val context: Context,
    private val info: AppInfo,
) : () -> Unit {
    override fun invoke() {
        // Invoked with no arguments, so the button and jump URL are always null.
        DownloadTaskHelper.reportAndStartDownload(context, info, null, null)
    }
}

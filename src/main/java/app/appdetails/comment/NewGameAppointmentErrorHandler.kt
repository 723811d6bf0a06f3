/*
 * Handles a failure of the new-game appointment flow by printing the stack trace and showing a
 * toast.
 */
package app.appdetails.comment

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

class NewGameAppointmentErrorHandler(
    private val viewModel: AppDetailViewModel
) {

    suspend fun invoke(collector: FlowCollector<String>, throwable: Throwable) {
        throwable.printStackTrace()
        // The server's message is shown only for an ApiException with a non-empty errorMsg; any
        // other failure gets a fixed system-busy message instead.
        if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
            ToastHelper.showToast(viewModel.context, throwable.errorMsg)
        } else {
            ToastHelper.showToast("系统繁忙，请稍后重试")
        }
    }
}

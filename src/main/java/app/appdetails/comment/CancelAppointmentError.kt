/*
 * Handles a failed cancel-appointment request by printing the stack trace and always showing a
 * toast to the user.
 */
package app.appdetails.comment

import android.text.TextUtils
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.FlowCollector

internal class CancelAppointmentError(
    private val viewModel: AppDetailViewModel
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        value.printStackTrace()
        // Only an ApiException with a non-empty errorMsg shows that message with the view model's
        // context; any other error, or an empty message, falls back to the fixed busy text.
        if (value is ApiException && !TextUtils.isEmpty(value.errorMsg)) {
            ToastHelper.showToast(viewModel.context, value.errorMsg)
        } else {
            ToastHelper.showToast("系统繁忙，请稍后重试")
        }
    }
}

/*
 * Handles a failed collect request by printing the stack trace.
 */
package app.appdetails.comment

import android.text.TextUtils
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.FlowCollector

internal class CollectError(
    private val viewModel: AppDetailViewModel
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        value.printStackTrace()
        // Only an ApiException with a non-empty errorMsg produces a toast; other errors and empty
        // messages show nothing beyond the printed trace.
        if (value is ApiException) {
            if (!TextUtils.isEmpty(value.errorMsg)) {
                ToastHelper.showToast(viewModel.context, value.errorMsg)
            }
        }
        return
    }
}

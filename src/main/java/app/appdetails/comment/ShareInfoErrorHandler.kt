/*
 * Handles share-info failures by printing the trace and toasting the server message only for an
 * ApiException with a non-empty errorMsg; other errors show nothing.
 */
package app.appdetails.comment

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

class ShareInfoErrorHandler(
    private val viewModel: AppDetailViewModel
) {

    suspend fun invoke(collector: FlowCollector<ShareInfoEntity>, throwable: Throwable) {
        throwable.printStackTrace()
        if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
            ToastHelper.showToast(viewModel.context, throwable.errorMsg)
        }
        // Runs for every error, so no earlier share data stays in shareInfo after a failure.
        viewModel.shareInfo.value = null
    }
}

/*
 * Reports a user behavior for one app by building common request params plus behavior, appId and
 * the device uuId, then sending them through the view model's repo and discarding the response.
 */
package app.appdetails.comment

import app.base.vm.BaseApplication
import app.util.DeviceUtil
import app.ui.util.RequestParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ReportBehaviorBlock(
    private val behavior: String,
    private val appId: Int,
    private val viewModel: AppDetailViewModel
) {

    suspend fun invoke() {
        val requestParams = RequestParams.commonParams(BaseApplication.getApplication())
        requestParams.put("behavior", behavior)
        requestParams.put("appId", appId)
        requestParams.put("uuId", DeviceUtil.getUuid(BaseApplication.getApplication()))
        val repo = viewModel.repo
        // map { } reduces each response to Unit so ReportBehaviorCollector can take it, and catch
        // hands any failure to ReportBehaviorErrorHandler, which only logs it, so errors never
        // reach the caller.
        repo.reportBehavior(requestParams).map { }
            .catch { throwable ->
                ReportBehaviorErrorHandler().invoke(this, throwable)
            }.collect(ReportBehaviorCollector)
    }
}

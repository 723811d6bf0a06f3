/*
 * Sends a cancel request for a function's red dot to the API-domain service and emits the
 * unwrapped string result.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/** 取消功能红点网络请求。 */
internal class RedPointCancelFetcher(private val params: Map<String, String>) {
    suspend fun fetch(collector: FlowCollector<String>) {
        val service = ApiDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
        // Only the unwrapped string reaches the collector, and any other response fields are not
        // passed on.
        collector.emit(service.cancelFunctionBadge(params).data())
    }
}

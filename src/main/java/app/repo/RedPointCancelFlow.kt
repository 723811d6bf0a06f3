/*
 * Sends a badge-cancel request with the supplied parameters and emits the String returned by the
 * response's data() as its single emission.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/*****
 * 取消红点
 *****/
class RedPointCancelFlow constructor(private val params: Map<String, Any>) {
    suspend operator fun invoke(collector:FlowCollector<String>) {
        val apiService = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
        collector.emit(apiService.cancelFunctionBadge(params).data())
    }
}

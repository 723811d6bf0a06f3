/*
 * Submits a batch-favorite request to the API-domain service and emits the unwrapped string result
 * once.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/** 批量收藏网络请求。 */
internal class BatchCollectFetcher(private val params: Map<String, String>) {
    suspend fun fetch(collector: FlowCollector<String>) {
        val service = ApiDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
        // The collector is typed String, so the caller receives only the unwrapped payload, not
        // the response wrapper.
        collector.emit(service.batchCollectFavorites(params).data())
    }
}

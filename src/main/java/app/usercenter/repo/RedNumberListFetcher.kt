/*
 * Fetches the list of per-function red-dot counts from the API-domain service and emits the
 * unwrapped list once to the caller.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/** 功能红点列表网络请求。 */
internal class RedNumberListFetcher(private val params: Map<String, String>) {
    suspend fun fetch(collector: FlowCollector<List<RedNumberInfo>>) {
        val service = ApiDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
        // data() unwraps the response, so collectors receive List<RedNumberInfo> directly.
        collector.emit(service.listFunctionNumbers(params).data())
    }
}

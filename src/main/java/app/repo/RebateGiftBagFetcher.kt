/*
 * Fetches rebate gift-code lists for a flow by sending one request through the API-domain client
 * with the caller's params, then emitting the response data once.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RebateGiftCodeListBean>.fetchRebateGiftBags(
    params: Map<String, Any>,
) {
    val response = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
        .getRebateGiftBags(params)
    // Only the result of data() reaches the collector; the rest of the response is dropped.
    emit(response.data())
}

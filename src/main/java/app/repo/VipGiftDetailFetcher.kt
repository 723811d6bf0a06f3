/*
 * Loads VIP gift-bag details through the API-domain client and emits the response data as a single
 * GiftBagEntity.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GiftBagEntity>.fetchVipGiftDetail(params: Map<String, Any>) {
    // Same client as the rebate gift bags; the caller-built params map goes straight to the
    // endpoint.
    val response = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
        .getVipGiftBagDetail(params)
    emit(response.data())
}

/*
 * Submits a voucher-receive request and emits the string from the response data to the flow
 * collector.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.fetchReceiveVouchers(params: Map<String, Any>) {
    // Uses the Taurus-domain client, unlike the gift-bag fetchers.
    val response = TaurusDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
        .receiveVoucher(params)
    emit(response.data())
}

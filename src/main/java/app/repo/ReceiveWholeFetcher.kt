/*
 * Submits a whole-voucher receive request and emits the response's string data, in the same way as
 * the single-voucher fetcher.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.fetchReceiveWhole(params: Map<String, Any>) {
    // Only the endpoint differs from voucher receiving.
    val response = TaurusDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
        .receiveWholeVoucher(params)
    emit(response.data())
}

/*
 * Fetches all card vouchers from the Taurus-domain user center service with the given map and
 * emits them as a single flow value.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CardWrapBean>.cardVoucher(map: Map<String, Any>) {
    val apiService = TaurusDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    // Only data() of the response reaches the collector, and an exception thrown by the call
    // propagates out of this function without an emission.
    emit(apiService.getAllCardVouchers(map).data())
}

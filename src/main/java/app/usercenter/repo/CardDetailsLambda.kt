/*
 * Flow-builder step that asks the Taurus-domain user center service for card details using the
 * given map and emits one value.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BmCardBean>.cardDetails(map: Map<String, Any>) {
    val apiService = TaurusDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    // Emits the result of data() on the response, so the collector receives a BmCardBean.
    emit(apiService.getBmbCardDetails(map).data())
}

/*
 * Queries a payment order by a single string argument and emits the resulting pay-result bean.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PayResultBean>.queryOrder(orderStatus:String){
    // Unlike the other calls here, this one goes through TaurusDomainRetrofit.instance1 rather
    // than ApiDomainRetrofit.
    val response=TaurusDomainRetrofit.instance1.getApiService(AppApiService::class.java).queryPayOrder(orderStatus)
    emit(response.data())
}

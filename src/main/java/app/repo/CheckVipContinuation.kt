/*
 * Posts the map to checkGiftBagVip and emits the resulting VIP status object into the collecting
 * flow.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callable only with a FlowCollector receiver, such as inside a flow builder block.
 */
internal suspend fun FlowCollector<BmUserVipStatusInfo>.checkVip(map:Map<String,Any>){
    val response=ApiDomainRetrofit.instance.getApiService(AppApiService::class.java).checkGiftBagVip(map)
    emit(response.data())
}

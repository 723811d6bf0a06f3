/*
 * Flow-builder step that sends the string map to the Taurus-domain user center service to create a
 * pay order and emits the reply.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SdkPayOrderBean>.bmbPayV2(map: Map<String, String>) {
    val apiService = TaurusDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    // The response is emitted as returned, with no data() call, unlike the sibling lambdas.
    emit(apiService.createPayOrder(map))
}

/*
 * Loads channel switch entries from the Taurus-domain user center service and emits the list from
 * the response's data() as one value.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ChannelBean>>.channelSwitch(map: Map<String, Any>) {
    val apiService = TaurusDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    // The list is emitted once, and an empty list is passed on as is, since nothing here filters
    // it.
    emit(apiService.getChannelSwitchInfo(map).data())
}

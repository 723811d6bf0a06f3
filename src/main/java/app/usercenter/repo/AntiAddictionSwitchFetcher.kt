/*
 * Queries an anti-addiction switch state from the API-domain service. The unwrapped bean is
 * emitted once into the caller's flow collector.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/** 防沉迷开关状态查询。 */
internal class AntiAddictionSwitchFetcher(
    private val params: Map<String, String>,
    private val switchType: Int,
) {
    suspend fun fetch(collector: FlowCollector<AntiAddictionBean>) {
        val service = ApiDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
        // switchType is sent as its own argument next to params, so putting it in the map would
        // not select the switch.
        collector.emit(service.getGameDownloadSwitch(params, switchType).data())
    }
}

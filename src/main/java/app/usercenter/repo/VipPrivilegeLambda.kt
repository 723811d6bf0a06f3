/*
 * Fetches VIP privileges from the Taurus-domain service and emits them as a map from string keys
 * to lists of privilege content beans.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<String, List<VipPrivilegeContentBean>>>.vipPrivilege(map: Map<String, Any>) {
    val apiService = TaurusDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    // The map from data() is emitted as a single value, and this function does no grouping of its
    // own.
    emit(apiService.listVipPrivileges(map).data())
}

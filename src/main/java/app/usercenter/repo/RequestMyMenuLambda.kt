/*
 * Requests the user's menu items and emits them as one list, going through the Api-domain client
 * rather than the Taurus-domain one.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.ContentBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ContentBean>>.requestMyMenu(map: Map<String, String>) {
    // This is the same service interface as in the Taurus lambdas, obtained from a different
    // Retrofit holder.
    val apiService = ApiDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    emit(apiService.listUserItems(map).data())
}

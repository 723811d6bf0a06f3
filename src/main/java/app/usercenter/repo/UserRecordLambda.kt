/*
 * Lists card flow records from the Taurus-domain service and emits only the content list from the
 * response's data().
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<UseRecordsBean>?>.userRecord(map: Map<String, Any>) {
    val apiService = TaurusDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    // The safe call emits null when data() is null, which is why the collector's element type is
    // nullable.
    emit(apiService.listBmbCardFlows(map).data()?.content)
}

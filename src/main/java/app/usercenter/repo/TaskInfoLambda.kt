/*
 * Fetches task center info through the Api-domain client's user center service and emits the
 * data() of the response once.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaskCenterInfo>.taskInfo(map: Map<String, String>) {
    val apiService = ApiDomainRetrofit.getInstance1().getApiService(
        UserCenterService::class.java
    )
    // The map is passed to listTaskInfo unchanged.
    emit(apiService.listTaskInfo(map).data())
}

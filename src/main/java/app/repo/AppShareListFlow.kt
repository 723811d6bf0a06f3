/*
 * Calls getMySharedApps with the caller's parameter map and emits the unwrapped list to the
 * collector in a single emission.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/*****
 * 应用分享列表
 *****/
class AppShareListFlow constructor(private val params: Map<String, Any>) {
    suspend operator fun invoke(collector:FlowCollector<List<AppInfoEntity>>) {
        val apiService = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
        // Nothing is emitted if the request or unwrapping throws.
        collector.emit(apiService.getMySharedApps(params).data())
    }
}

/*
 * Fetches the accumulated achievement levels through the API-domain Retrofit service. The
 * unwrapped list is pushed into a flow collector supplied by the caller, so the caller owns the
 * flow.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成就等级列表网络请求。
 */
internal class AchievementLevelListFetcher(
    private val params: Map<String, String>,
) {
    suspend fun fetch(collector: FlowCollector<List<AchievementWayBean>>) {
        val service = ApiDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
        // The params map goes to the service unchanged, and data() unwraps the response before the
        // single emit.
        collector.emit(service.listAccumulatedLevels(params).data())
    }
}

/*
 * Loads reward information via getRewardInfo using the given parameters and emits the resulting
 * RewardInformationBean to the collector as one value.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/****
 * 获取奖励信息
 *****/
class RewardInfoFlow constructor(private val params: Map<String, Any>) {
    suspend operator fun invoke(collector:FlowCollector<RewardInformationBean>) {
        // A service instance is obtained from the shared singleton on each invocation.
        val apiService = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
        val response = apiService.getRewardInfo(params)
        collector.emit(response.data())

    }
}

/*
 * Submits an accusation through addAccusation with the caller's parameter map and emits the
 * response's data() String once.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/***
 * 发起举报
 *****/

class ReportFlow constructor(private val params: Map<String, Any>) {
    suspend operator fun invoke(collector:FlowCollector<String>) {
        val apiService = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
        val response = apiService.addAccusation(params)
        // Emission happens only after the suspending request returns.
        collector.emit(response.data())

    }
}

/*
 * Wraps AppApiService.praiseApp in a cold flow that emits the response's data() once each time the
 * flow is collected.
 */
package app.repo

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 游戏点赞
 */

internal fun AppPraiseFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<String> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Nothing is caught here, so any exception from the call reaches the collector.
    val result = apiService.praiseApp(params)
    emit(result.data())
}

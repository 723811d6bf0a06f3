/*
 * Builds a cold flow that calls getShareableApps with params and emits the response's data() as
 * one unparsed String.
 */
package app.repo

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 查询可分享的游戏
 */

internal fun ShareableAppFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<String> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val result = apiService.getShareableApps(params)
    // Errors from the call or from data() propagate to the collector.
    emit(result.data())
}

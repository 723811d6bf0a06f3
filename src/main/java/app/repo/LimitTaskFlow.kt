/*
 * Builds a cold flow that calls getTimeLimitTasks with params and emits the whole list of
 * LimitTaskInfo at once, not item by item.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 限时任务列表
 */

internal fun LimitTaskFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<List<LimitTaskInfo>> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val result = apiService.getTimeLimitTasks(params)
    // An empty list is still emitted as one value.
    emit(result.data())
}

/*
 * Builds a cold flow that sends params to getAppScoreStatistics and emits the result's data() as
 * one CommentScoreInfo.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 应用评价统计
 */

internal fun AppStatisticsFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<CommentScoreInfo> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val result = apiService.getAppScoreStatistics(params)
    // After this single emission the flow completes, so a collector sees one value or an
    // exception.
    emit(result.data())
}

/*
 * Submits a user report when its Flow is collected and emits the unwrapped string reply; the
 * request is sent only on collection, once per collector.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserReportRequest(
    private val params: Map<String, @JvmSuppressWildcards Any>
) {
    fun fetch(): Flow<String> = flow {
        val first = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val userReportResponse = first.submitUserReport(params)
        emit(userReportResponse.data())
    }
}

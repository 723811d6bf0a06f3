/*
 * Calls submitUserReward with the given params when the Flow is collected and emits the unwrapped
 * string reply once; every collection sends a new request.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserRewardRequest(
    private val params: Map<String, @JvmSuppressWildcards Any>
) {
    fun fetch(): Flow<String> = flow {
        val first = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val userReportResponse = first.submitUserReward(params)
        emit(userReportResponse.data())
    }
}

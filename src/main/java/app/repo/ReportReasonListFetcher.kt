/*
 * Fetches the report reasons as a one-shot cold Flow: on collection it resolves the API service,
 * forwards params to getReportReasons and emits the unwrapped list.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ReportReasonListFetcher(
    private val params: Map<String, @JvmSuppressWildcards Any>
) {
    fun fetch(): Flow<List<ReportReasonEntity>> = flow {
        val first = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val reportBankResponse = first.getReportReasons(params)
        emit(reportBankResponse.data())
    }
}

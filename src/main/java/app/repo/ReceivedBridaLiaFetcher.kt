/*
 * Loads ReceivedBridaLiaInfo by calling getUserCdkList with the given params when the Flow is
 * collected, emitting the unwrapped result once; each new collector triggers a fresh request.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedBridaLiaInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReceivedBridaLiaFetcher(private val params: Map<String, @JvmSuppressWildcards Any>) {
    fun fetch(): Flow<ReceivedBridaLiaInfo> = flow {
        val api = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val response = api.getUserCdkList(params)
        emit(response.data())
    }
}

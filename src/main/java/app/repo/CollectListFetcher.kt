/*
 * Wraps one favorite-apps request in a cold Flow: each collection builds the API service, passes
 * params unchanged to getFavoriteApps and emits the unwrapped list once.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollectListFetcher(private val params: Map<String, @JvmSuppressWildcards Any>) {
    fun fetch(): Flow<List<AppInfoEntity>> = flow {
        val api = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val response = api.getFavoriteApps(params)
        emit(response.data())
    }
}

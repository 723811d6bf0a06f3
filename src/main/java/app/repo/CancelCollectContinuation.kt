/*
 * Sends the given map through cancelFavorite and pushes the unwrapped reply into the calling flow.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.cancelCollect(map:Map<String,String>){
    val response=ApiDomainRetrofit.instance.getApiService(AppApiService::class.java).cancelFavorite(map)
    // Emits once, and is not reached if the network call throws.
    emit(response.data())
}

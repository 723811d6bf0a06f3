/*
 * Passes the map to subscribeNewGame and emits the reply's data string downstream.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the request completes, then emits exactly once.
 */
internal suspend fun FlowCollector<String>.newGameAppointment(map:Map<String,Any>){
    val response=ApiDomainRetrofit.instance.getApiService(AppApiService::class.java).subscribeNewGame(map)
    emit(response.data())
}

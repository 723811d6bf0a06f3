/*
 * Passes the map to cancelNewGameSubscription and emits the reply's data string into the calling
 * flow.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.newGameAppointmentCancel(map:Map<String,Any>){
    val response=ApiDomainRetrofit.instance.getApiService(AppApiService::class.java).cancelNewGameSubscription(map)
    // Not reached if the network call throws.
    emit(response.data())
}

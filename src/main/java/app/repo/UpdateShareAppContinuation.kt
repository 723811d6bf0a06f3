/*
 * Submits the map to updateSharedApp and emits the ShareSuccess result to the collector.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShareSuccess>.updateShareApp(map:Map<String,Any>){
    val response=ApiDomainRetrofit.instance.getApiService(AppApiService::class.java).updateSharedApp(map)
    // One emission per call; an exception from the request propagates to the flow instead.
    emit(response.data())
}

/*
 * Submits the map to updateUpgradedApp and emits its ShareSuccess result into the flow.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shares its result type with updateShareApp and upgradeApp, so one collector type covers all
 * three.
 */
internal suspend fun FlowCollector<ShareSuccess>.updateUpgradeApp(map:Map<String,Any>){
    val response=ApiDomainRetrofit.instance.getApiService(AppApiService::class.java).updateUpgradedApp(map)
    emit(response.data())
}

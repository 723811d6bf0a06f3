/*
 * Sends the map to submitUpgradeApp and emits the ShareSuccess body to the collecting flow.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShareSuccess>.upgradeApp(map:Map<String,Any>){
    val response=ApiDomainRetrofit.instance.getApiService(AppApiService::class.java).submitUpgradeApp(map)
    // Emit must happen in the collector's own coroutine, as flow builders require.
    emit(response.data())
}

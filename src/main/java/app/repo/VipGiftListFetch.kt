/*
 * Fetches VIP gift data through a cold flow on AppRepo, which emits a single entity each time it
 * is collected.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun AppRepo.vipGiftList(data: Map<String, Any>) = flow<AppVipGiftEntity>{
    val appApiService = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
    // Only one value is emitted, and then the flow completes.
    emit(appApiService.getVipGiftBags(data).data())
}

/*
 * Fetches the recharge gift list through a cold flow on AppRepo, which emits one list each time it
 * is collected.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun AppRepo.rechargeBagList(data: Map<String, Any>) = flow<List<RechargeGiftListEntity>>{
    val appApiService = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
    // If the call fails, the flow ends and the exception is thrown to the collector.
    emit(appApiService.getRechargeBagList(data).data())
}

/*
 * Fetches reward comment data through a cold flow on AppRepo, which emits one value each time it
 * is collected.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

/**
 * The parameter map is passed unchanged to the service call.
 */
fun AppRepo.getRewardComment(data: Map<String, Any>) = flow<ARewardBean>{
    val appApiService = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
    emit(appApiService.getRewardComment(data).data())
}

/*
 * Fetches rebate unread info through a cold flow on AppRepo, which emits one value each time it is
 * collected.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun AppRepo.getRebateUnreadInfo(data: Map<String, Any>) = flow<NoticeRebateBean>{
    // The service is looked up again on every collection, inside the flow body.
    val appApiService = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
    emit(appApiService.getRebateInfo(data).data())
}

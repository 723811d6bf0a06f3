/*
 * Wraps the activity list request in a cold flow on AppRepo, which emits one list each time it is
 * collected.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun AppRepo.activityList(data: Map<String, String>) = flow<List<ActivityEntity>> {
    val appApiService = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
    // Any exception from the request reaches the collector, because nothing here catches it.
    emit(appApiService.getActivityList(data).data())
}

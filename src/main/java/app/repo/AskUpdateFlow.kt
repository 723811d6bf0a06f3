/*
 * Wraps acceptUpgradingDemand in a cold Flow that sends d and emits the result of data() once per
 * collection.
 */
package app.repo

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun askUpdate(d: Map<String, Any?>): Flow<String?> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).acceptUpgradingDemand(d).data())
}

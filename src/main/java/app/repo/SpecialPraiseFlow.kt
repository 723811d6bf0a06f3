/*
 * A cold Flow that calls praiseSpecialTopic with d on each collection and emits the nullable
 * string from data().
 */
package app.repo

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun specialPraise(d: Map<String, Any?>): Flow<String?> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).praiseSpecialTopic(d).data())
}

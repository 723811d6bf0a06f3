/*
 * Turns getGiftsByAppId into a cold Flow: each collection repeats the request with the same map d
 * and emits data() once.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun listByAppId(d: Map<String, Any?>): Flow<GameGiftEntity?> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getGiftsByAppId(d).data())
}

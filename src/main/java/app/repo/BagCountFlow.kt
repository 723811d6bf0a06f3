/*
 * Wraps getGiftBagCount in a cold Flow: nothing is requested until collection, and each collect
 * sends d unchanged and emits data() once.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun bagCount(d: Map<String, Any?>): Flow<GiftTabEntity?> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getGiftBagCount(d).data())
}

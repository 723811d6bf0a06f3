/*
 * Builds a cold flow that passes params to getDrawableGiftBags and emits the response's data()
 * once as an AvailableGiftBagEntity.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 可领取礼包列表接口
 */

internal fun CanDrawListFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<AvailableGiftBagEntity> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // The params map is forwarded unchanged, and no keys are added or checked here.
    val result = apiService.getDrawableGiftBags(params)
    emit(result.data())
}

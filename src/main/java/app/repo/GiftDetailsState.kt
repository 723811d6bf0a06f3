/*
 * Wraps the gift-bag detail request in a cold flow that emits one GiftDetailsEntity each time it
 * is collected.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * description 获取礼包详情信息
 */
fun giftDetails(params: Map<String, Any>): Flow<GiftDetailsEntity> = flow{
    // Errors thrown by the call propagate to the collector, since the flow adds no catch or retry.
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getGiftBagDetail(params).data())
}

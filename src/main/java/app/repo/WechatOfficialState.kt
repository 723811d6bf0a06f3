/*
 * Wraps the getWechatOfficial request in a cold flow, using the BmUserDomanRetrofit service rather
 * than the ApiDomainRetrofit one.
 */
package app.repo

import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取微信公众号
 */
fun getWechatOfficial(params: Map<String, Any>): Flow<WechatOfficialEntity> = flow {
    // One value is emitted per collection; failures from the call or data() reach the collector
    // uncaught.
    emit(
        BmUserDomanRetrofit.getInstance().getApiService(AppApiService::class.java)
            .getWechatOfficial(params).data()
    )
}

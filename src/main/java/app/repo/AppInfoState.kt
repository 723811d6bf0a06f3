/*
 * Emits the data() result of getAppById once per collection of a cold flow, using the
 * ApiDomainRetrofit service.
 */
package app.repo

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * description 通过应用id获取应用详情信息
 */
fun getByIdAppInfo(params: Map<String, Any>): Flow<AppInfoEntity> = flow {
    // Nothing is sent until collection; collecting twice sends two requests with the same params.
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getAppById(params).data())
}

/*
 * Builds a cold flow that calls getAppCdk with params and emits the response's data() as one
 * AppBridaLiaEntity.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取游戏CDK
 */

internal fun CdkFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<AppBridaLiaEntity> = flow {
    // No request is sent until the flow is collected.
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val result = apiService.getAppCdk(params)
    emit(result.data())
}

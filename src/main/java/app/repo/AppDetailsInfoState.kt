/*
 * Fetches an app by id as a cold flow but emits the full ApiResponse, unlike getByIdAppInfo, which
 * emits only data() from the same getAppById call.
 */
package app.repo

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * description 通过应用id获取应用详情信息
 */
fun getByIdAppDetailsInfo(params: Map<String, Any>): Flow<ApiResponse<AppInfoEntity>> = flow {
    // Keeping the wrapper lets the collector inspect the response itself instead of receiving only
    // the data() result.
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getAppById(params))
}

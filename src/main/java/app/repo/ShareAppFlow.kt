/*
 * Builds a cold flow that submits params through submitShareApp and emits the response's data() as
 * one ShareSuccess.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 分享游戏提交接口
 */

internal fun ShareAppFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<ShareSuccess> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    // Each collection resubmits, so collecting the flow twice sends the request twice.
    val result = apiService.submitShareApp(params)
    emit(result.data())
}

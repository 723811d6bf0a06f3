/*
 * Builds a cold flow that calls getAppReplyList with the given params and emits its data() as one
 * CommentReplyInfo.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 回复列表接口
 */

internal fun AppReplyListFlow(params: Map<String, @JvmSuppressWildcards Any>) : Flow<CommentReplyInfo> = flow {
    // The service is looked up on every collection, so each collector repeats the request.
    val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val result = apiService.getAppReplyList(params)
    emit(result.data())
}

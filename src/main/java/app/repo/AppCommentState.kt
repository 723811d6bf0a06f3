/*
 * Exposes the comment-list request as a cold flow that emits once per collection, using the
 * ApiDomainRetrofit service.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * description 获取评论信息
 */
fun appComment(params: Map<String, Any>): Flow<List<CommentListInfo>> = flow{
    // The request is made only when the flow is collected, so the params map is read at that time.
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getAppCommentList(params).data())
}

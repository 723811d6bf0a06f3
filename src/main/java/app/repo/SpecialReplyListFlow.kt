/*
 * Wraps getSpecialTopicReplyList in a cold Flow: d is forwarded unchanged, and an exception from
 * the call ends the flow at the collector.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun specialReplyList(d: Map<String, Any?>): Flow<CommentReplyInfo?> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getSpecialTopicReplyList(d).data())
}

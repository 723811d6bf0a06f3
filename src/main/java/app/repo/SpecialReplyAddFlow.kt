/*
 * Posts a reply on a special-topic comment via submitSpecialTopicReply and emits the
 * CommentSuccessInfo unwrapped from the response.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/****
 * 回复专题评论
 ****/
 class SpecialReplyAddFlow constructor(private val params: Map<String, Any>) {
    suspend operator fun invoke(collector:FlowCollector<CommentSuccessInfo>) {
        val apiService = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
        // Any exception from the request leaves invoke before emitting.
        val response = apiService.submitSpecialTopicReply(params)
        collector.emit(response.data())
    }
}

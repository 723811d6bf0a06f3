/*
 * Posts a comment on a special topic through submitSpecialTopicComment and emits the
 * CommentSuccessInfo unwrapped from the response.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/****
 * 发表专题评论
 *****/
 class SpecialCommentAddFlow constructor(private val params: Map<String, Any>) {
    suspend operator fun invoke(collector:FlowCollector<CommentSuccessInfo>) {
        val apiService = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
        // The parameter map is passed through unchanged, so the caller supplies every request
        // field.
        val response = apiService.submitSpecialTopicComment(params)
        collector.emit(response.data())
    }
}

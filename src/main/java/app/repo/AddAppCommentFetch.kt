/*
 * Submits a new app comment through a cold flow on AppRepo, which emits one result each time it is
 * collected.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun AppRepo.addAppComment(data: Map<String, Any>) = flow<CommentSuccessInfo>{
    val appApiService = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
    // Collecting the flow twice submits the comment twice, because the body runs again for each
    // collector.
    emit(appApiService.submitAppComment(data).data())
}

/*
 * Submits a reply through a cold flow on AppRepo, which emits its result once each time it is
 * collected.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until the flow is collected, because calling this function only builds the flow.
 */
fun AppRepo.addAppReply(data: Map<String, Any>) = flow<CommentSuccessInfo>{
    val appApiService = ApiDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
    emit(appApiService.submitAppReply(data).data())
}

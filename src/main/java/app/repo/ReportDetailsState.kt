/*
 * Turns the getAccusationDetails request into a cold flow that emits its data() result once per
 * collection.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取举报详情

fun reportDetails(params: Map<String, Any>): Flow<ReportDetailsInfo> = flow{
    // The service is obtained from ApiDomainRetrofit inside the flow, so lookup and request both
    // happen at collection time.
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getAccusationDetails(params).data())
}

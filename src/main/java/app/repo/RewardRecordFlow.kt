/*
 * Emits the data() of getRewardRecords as one nullable list of ShareRewardBean; because the flow
 * is cold, the request starts at collection, not at this call.
 */
package app.repo

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.download.bean.ShareRewardBean
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun listRewardRecord(d: Map<String, Any?>): Flow<List<ShareRewardBean>?> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getRewardRecords(d).data())
}

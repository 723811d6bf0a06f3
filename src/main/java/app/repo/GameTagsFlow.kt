/*
 * Exposes getShareListByCategory as a cold Flow that emits one nullable list per collection; a
 * failed call reaches the collector as an exception because nothing here catches it.
 */
package app.repo

import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getGameTags(d: Map<String, Any?>): Flow<List<GameTagsInfo>?> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getShareListByCategory(d).data())
}

/*
 * Wraps the share-content request in a cold flow whose element type is nullable, so collectors
 * must handle a null ShareInfoEntity.
 */
package app.repo

import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getShareInfo(params: Map<String, Any>): Flow<ShareInfoEntity?> {
    // Only builds the flow; the request runs when it is collected.
    return  flow {
        emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getShareContent(params).data())
    }
}

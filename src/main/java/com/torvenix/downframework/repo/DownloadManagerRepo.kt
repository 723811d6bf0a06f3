/*
 * Wraps one remote call for extended app info in a Flow, using a CircleApi service created once
 * when the repository is constructed.
 */
package com.torvenix.downframework.repo

import app.base.vm.BaseHttpFlowRepo
import app.circle.CircleApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import kotlinx.coroutines.flow.Flow

class DownloadManagerRepo : BaseHttpFlowRepo() {

    private val apiDomainRetrofit = ApiDomainRetrofit.getInstance()
    private val apiDomainApiService = apiDomainRetrofit.getApiService(CircleApi::class.java)

    // Fetches the extended app info for the ids given in the request map
    suspend fun getExtByIds(map: Map<String, String>): Flow<List<AppCircleInfoEntity?>?> {
        return requestFlow {
            // The !! throws a NullPointerException inside the requestFlow block if the service
            // returns null.
            apiDomainApiService.getAppExtByIds(map)!!
        }
    }

}

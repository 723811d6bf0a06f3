package app.forum.repo

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ForumRepo : BaseHttpFlowRepo() {

    private val apiService: ForumApiService = ApiDomainRetrofit.instance.getApiService(ForumApiService::class.java)

    /** The footprint report; it emits the answer's content ("" when it carries none). */
    suspend fun postFootprint(params: Map<String, Any>): Flow<String> {
        return request {
            apiService.postFootprint(params)
        }.map { it ?: "" }
    }
}

package app.forum.repo

import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The forum's coroutine calls, on the api domain (ApiDomainRetrofit). */
@JvmSuppressWildcards
interface ForumApiService {

    /**
     * Records a visit to a place of the app (location) from this device, as a query like its sibling
     * play-log; the answer carries no content.
     */
    @GET("api/data-report/v1/footprint")
    suspend fun postFootprint(@QueryMap params: Map<String, Any>): ApiResponse<String>
}

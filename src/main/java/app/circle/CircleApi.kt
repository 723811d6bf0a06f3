/*
 * Retrofit call that fetches details of several apps in one request, with the caller's map sent as
 * query parameters.
 */
package app.circle

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface CircleApi {
    /**
     * 批量获取应用信息
     *
     */
    @GET("api/app-new/v1/app/getExtByIds")
    suspend fun getAppExtByIds(@QueryMap map: Map<String, String>): ApiResponse<MutableList<AppCircleInfoEntity>>
}

/*
 * Retrofit suspend calls for the invite-friends pages: page info, friend list, share data and
 * income records. Each sends its query parameters from a map, and the body comes wrapped in
 * ApiResponse.
 */
package rebate.api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.valrito.bean.FriendBean
import com.torvenix.pellanix.valrito.bean.IncomeDetailsEntity
import com.torvenix.pellanix.valrito.bean.InvitingBean
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Keeps the Map parameters' Java signatures free of wildcards (Map<String, Object>), the form in
 * which Retrofit reads the parameter types.
 */
@JvmSuppressWildcards
interface InviteApi {

    /**
     * With no path, the request address is the url argument; a relative one is resolved against
     * the base URL.
     */
    @GET
    suspend fun getUrl(@Url url: String): ApiResponse<Any>

    /**
     * 邀请页面信息
     */
    @GET("api/platform/v1/invite-friends/info")
    suspend fun getInviteInfo(@QueryMap map: Map<String, Any>): ApiResponse<FriendBean>

    /**
     * 好友列表
     */
    @GET("api/platform/v1/invite-friends/friends")
    suspend fun getFriends(@QueryMap map: Map<String, Any>): ApiResponse<List<IncomeDetailsEntity>>

    /**
     * 分享数据
     */
    @GET("api/platform/v1/invite-friends/share")
    suspend fun getShareInfo(@QueryMap map: Map<String, Any>): ApiResponse<InvitingBean>

    /**
     * 收益记录
     */
    @GET("api/platform/v1/invite-friends/income-statement")
    suspend fun getIncomeStatement(@QueryMap map: Map<String, Any>): ApiResponse<List<IncomeDetailsEntity>>


}

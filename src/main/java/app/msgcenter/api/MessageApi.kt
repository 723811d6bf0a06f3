/*
 * Retrofit suspend calls on the user-message service. The list, sub-list and unread-total reads
 * send their map as GET query parameters, while the two mark-as-read calls send theirs as form
 * bodies.
 */
package app.msgcenter.api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.msgcenter.bean.UserMessageListEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> as Map<String, Object> for Java, so Retrofit finds no wildcard types in
 * the parameters.
 */
@JvmSuppressWildcards
interface MessageApi {
    @GET(value = "api/new-message/v1/user-message/list")
    suspend fun getMessageList(@QueryMap map: Map<String, Any>): ApiResponse<UserMessageListEntity>

    @FormUrlEncoded
    @POST(value = "api/new-message/v1/user-message/read-by-type")
    suspend fun readByType(@FieldMap map: Map<String, Any>): ApiResponse<Unit>

    @GET(value = "api/new-message/v1/user-message/unread-total-num")
    suspend fun getUnreadTotalNum(@QueryMap map: Map<String, Any>): ApiResponse<Int>

    @FormUrlEncoded
    @POST(value = "api/new-message/v1/user-message/read-by-id")
    suspend fun readById(@FieldMap map: Map<String, Any>): ApiResponse<Unit>

    /**
     * The answer's data is a plain list of entities.
     */
    @GET(value = "api/new-message/v1/user-message/sub-list")
    suspend fun getMessageSubList(@QueryMap map: Map<String, Any>): ApiResponse<MutableList<UserMessageEntity>>
}

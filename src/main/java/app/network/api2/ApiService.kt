/*
 * Retrofit suspend endpoints for third-party configuration, activity content, the H5 game address,
 * WeChat binding and its change, share reports, and fetching an activity by id. Reads send their
 * values as a path segment, a single query value or a query map. Writes are form posts built from
 * field maps. getH5GameUrl takes a concrete HashMap rather than Map. The configuration path starts
 * with "v1/api" while every other path starts with "api".
 */
package app.network.api2

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getActivity takes Map<String, Any>. Without this annotation Kotlin compiles that type as
 * Map<String, ? extends Object>, and Retrofit rejects parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * 获取第三方配置
     * @param identityType 类型
     * @param map 请求参数
     * @param callback 返回结果
     * */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getThirdPartyConfiguration(@Path("identityType") identityType: String, @QueryMap map: Map<String, String>): ApiResponse<ConfigurationInformationInfo>

    /**
     * 获取页面内容详情介绍
     * @param activityCode 活动接口编码
     * */
    @GET("api/activity-new/v1/activity/getContent")
    suspend fun getActivityContent(@Query("activityCode") activityCode: String): ApiResponse<ActivityShareInfo>

    /**
     * 获取H5游戏地址
     * */
    @GET("api/platform/v1/h5-game/url")
    suspend fun getH5GameUrl(@QueryMap map: HashMap<String, String>): ApiResponse<H5UrlInfo>

    /**
     * 绑定微信
     */
    @POST("api/user/v1/user-authentication/wechat")
    @FormUrlEncoded
    suspend fun bindWechat(@FieldMap params: Map<String, String>): ApiResponse<Any>

    /**
     * 上报分享
     */
    @POST("api/activity-new/v2/activity/share-report")
    @FormUrlEncoded
    suspend fun reportShare(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     *
     * 更新微信绑定状态
     */
    @POST("api/user/v1/wechat/change-bind")
    @FormUrlEncoded
    suspend fun changeWechatBind(@FieldMap params: Map<String, String>): ApiResponse<Any>


    /**
     * 根据id获取活动
     */
    @GET("api/activity-new/v1/activity/get-by-id")
    suspend fun getActivity(@QueryMap params: Map<String, Any>): ApiResponse<ActivityContentInfo>

}

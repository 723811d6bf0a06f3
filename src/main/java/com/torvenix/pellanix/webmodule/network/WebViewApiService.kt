/*
 * Declares the module's Retrofit endpoints as suspend functions, so callers await them inside a
 * coroutine. Each returns the shared ApiResponse wrapper around its own payload type. GET calls
 * take path segments, single queries or query maps. The POST calls are form-encoded, so every map
 * entry becomes one form field. @JvmSuppressWildcards keeps Map<String, String> free of wildcards
 * in the Java signature, which Retrofit needs in order to read the map's types.
 */
package com.torvenix.pellanix.webmodule.network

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
 * 网页模块的接口（活动、H5游戏地址、分享上报、微信绑定、第三方配置）
 */
@JvmSuppressWildcards
interface WebViewApiService {

    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getThirdPartyConfiguration(@Path("identityType") identityType: String, @QueryMap map: Map<String, String>): ApiResponse<ConfigurationInformationInfo>

    /**
     * This call decodes into ActivityShareInfo, while getActivity below decodes into
     * ActivityContentInfo.
     */
    @GET("api/activity-new/v1/activity/getContent")
    suspend fun getActivityContent(@Query("activityCode") activityCode: String): ApiResponse<ActivityShareInfo>

    @GET("api/platform/v1/h5-game/url")
    suspend fun getH5Url(@QueryMap map: HashMap<String, String>): ApiResponse<H5UrlInfo>

    @POST("api/user/v1/user-authentication/wechat")
    @FormUrlEncoded
    suspend fun bindWechat(@FieldMap params: Map<String, String>): ApiResponse<Any>

    @POST("api/activity-new/v2/activity/share-report")
    @FormUrlEncoded
    suspend fun reportShare(@FieldMap params: Map<String, String>): ApiResponse<String>

    @POST("api/user/v1/wechat/change-bind")
    @FormUrlEncoded
    suspend fun changeWechatBind(@FieldMap params: Map<String, String>): ApiResponse<Any>

    /**
     * The values are Any, so Retrofit turns each into query text through its string conversion, by
     * default toString().
     */
    @GET("api/activity-new/v1/activity/get-by-id")
    suspend fun getActivity(@QueryMap params: Map<String, Any>): ApiResponse<ActivityContentInfo>
}

/*
 * Declares the user, real-name, WeChat and configuration endpoints as Retrofit suspend calls, each
 * returning the parsed reply. Query maps and field maps carry the request parameters. A path
 * variable or single @Query value is added where the call needs one, and relative paths are
 * resolved against the base URL.
 */
package app.api.service

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.WXAuthEntity
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this annotation, Kotlin would compile Map<String, Any> parameters with wildcard types,
 * which Retrofit rejects when it reads the method signatures.
 */
@JvmSuppressWildcards
interface UserAuthApi {



    /**
     * 获取第三方配置
     */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getThirdPartyConfiguration(@Path("identityType") identityType: String?, @QueryMap map: Map<String, String>): ApiResponse<ConfigurationInformationInfo>



    //根据key获取配置
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    //获取游戏下载开关
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getGameDownloadSwitch(@QueryMap map: Map<String, String>, @Query("appVersion") appVersion: Int): ApiResponse<AntiAddictionBean>



    /**
     * The map is sent as form fields, and the reply body is left untyped as Any.
     */
    @POST("api/user/v1/user-authentication/wechat")
    @FormUrlEncoded
    suspend fun authenticateWechat(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * Every map entry becomes a query parameter via its string form, and Retrofit throws if any
     * value is null.
     */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getRealName(@QueryMap map: Map<String, Any>): ApiResponse<BmUserIDInfo>


    /**
     * This is a GET whose reply is parsed as WechatOfficialEntity.
     */
    @GET("api/user/v1/wechat/get-wechat-official")
    suspend fun getWechatOfficial(@QueryMap map: Map<String, Any>): ApiResponse<WechatOfficialEntity>

    /**
     * The query map is sent with the GET, and the reply is parsed as ModuleUserAuthenBean.
     */
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun checkModuleUser(@QueryMap map: Map<String, Any>): ApiResponse<ModuleUserAuthenBean>

    /**
     * The reply is parsed as BmNewUserInfo.
     */
    @GET("api/user/v1/detail/token")
    suspend fun getUserDetail(@QueryMap map: Map<String, Any>): ApiResponse<BmNewUserInfo>


    //加密实名认证接口
    @GET("api/user/v3/user-authentication/get-encryption-real-name")
    suspend fun getEncryptedRealName(@QueryMap map: Map<String, Any>): ApiResponse<BmUserIDInfo>


    // 获取年龄评级开关
    @GET("api/app-new/v1/app/get-age-rating-switch")
    suspend fun getAgeRatingSwitch(@QueryMap map: Map<String, Any>): ApiResponse<Boolean>


    /**
     * QQ游戏微信授权
     */
    @POST("api/user/v1/qq-game/wechat-auth")
    @FormUrlEncoded
    suspend fun qqGameWechatAuth(@FieldMap params: Map<String, String>): ApiResponse<WXAuthEntity>


    /**
     * 接口说明：实名认证拦截上报
     *
     * @param params      请求参数
     * @param $completion 协程 Continuation
     * @return ApiResponse<String>
     */
    @POST("api/temporary/v1/authenticate-event/report-authenticate-intercept")
    @FormUrlEncoded
    suspend fun reportAuthenticateIntercept(@FieldMap params: Map<String, Any>): ApiResponse<String>

}

/*
 * Declares, for Retrofit, the HTTP calls of the user centre. Reads are GET requests that put a
 * parameter map into the query string, and changes are POST requests whose map becomes a
 * form-encoded body. Each method is a suspend function, so it must run in a coroutine, and it
 * resumes with the response body converted into the declared type, mostly an ApiResponse wrapper.
 * The methods share no state; the interface only describes requests until Retrofit builds an
 * implementation of it. No path starts with a slash, so each one resolves against the path of the
 * Retrofit instance's base URL.
 */
package app.usercenter.api

import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin writes the Map<String, Any> parameters with a wildcard value type in their
 * Java signatures, and Retrofit refuses wildcards in parameter types; with it they stay plain
 * Map<String, Object>.
 */
@JvmSuppressWildcards
interface UserApi {
    /**
     * identityType is URL-encoded into the path segment, and the map adds query parameters. Maps
     * with String values and maps with Any values behave the same on the wire, because Retrofit
     * writes each value through its string form.
     */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getThirdPartyConfiguration(@Path("identityType") identityType: String?, @QueryMap params: Map<String, String>): ApiResponse<ConfigurationInformationInfo>

    /**
     * A suspend Retrofit call throws HttpException on a non-2xx status and an IOException when the
     * network fails, so callers get an ApiResponse only from a completed 2xx exchange.
     */
    @GET("api/user/v1/detail/token")
    suspend fun getUserDetailToken(@QueryMap params: Map<String, String>): ApiResponse<BmNewUserInfo>

    @GET("api/user/v1/detail/phone-or-username")
    suspend fun getUserInfoByPhoneOrUsername(@QueryMap params: Map<String, Any>): ApiResponse<BmNewUserInfo>

    @GET("api/user/v2/detail/check-modify-limit")
    suspend fun checkModifyLimit(@QueryMap params: Map<String, Any>): ApiResponse<UserInfoModifyLimitEntity>

    @GET("api/user/v1/tiktok/get-follow-binding")
    suspend fun getFollowBinding(@QueryMap params: Map<String, Any>): ApiResponse<TikTokInfo>


    @GET("api/user/v1/detail/getDefaultAvatars/v2")
    suspend fun getDefaultAvatars(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<DefaultHeadInfo>>

    /**
     * Any leaves the payload untyped, so the converter alone decides what object the data becomes.
     */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(@QueryMap params: Map<String, Any>): ApiResponse<Any>

    @GET("api/user/v1/user-authentication/check-user")
    suspend fun checkUser(@QueryMap params: Map<String, String>): ApiResponse<Int>

    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("v1/api/user/login/phone-flash")
    suspend fun loginByPhoneFlash(@FieldMap params: Map<String, Any>): ApiResponse<BmUserInfo>

    /**
     * One method serves several login routes. path fills the last segment and is percent-encoded,
     * slash included, so it cannot add further segments.
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/{path}")
    suspend fun loginByPath(@Path("path") path: String, @FieldMap params: Map<String, String>): ApiResponse<BmUserInfo>

    @FormUrlEncoded
    @POST("v1/api/user/login/smsCaptcha")
    suspend fun loginBySmsCaptcha(@FieldMap params: Map<String, String>): ApiResponse<BmUserInfo>



    @FormUrlEncoded
    @POST("api/user/v1/login/country-identity")
    suspend fun loginByCountryIdentity(@FieldMap params: Map<String, String>): ApiResponse<BmUserInfo>

    @FormUrlEncoded
    @POST("api/user/v1/login/phone-or-username")
    suspend fun loginByPhoneOrUsername(@FieldMap params: Map<String, String>): ApiResponse<BmUserInfo>

    /**
     * 手机注册
     */
    @FormUrlEncoded
    @POST("v1/api/user/register/phone")
    suspend fun registerByPhone(@FieldMap params: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("v1/api/user/register/username")
    suspend fun registerByUsername(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * The result is an OnekeyRegisterEntity payload, unlike the two register calls above, which
     * return a String.
     */
    @FormUrlEncoded
    @POST("api/user/v1/register/automatic")
    suspend fun registerAutomatic(@FieldMap params: Map<String, String>): ApiResponse<OnekeyRegisterEntity>


    /**
     * This is a GET, so the token parameters travel in the URL's query string rather than in a
     * body.
     */
    @GET("v1/api/user/token/refreshToken")
    suspend fun refreshToken(@QueryMap params: Map<String, String>): ApiResponse<BmUserToken>

    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun sendVerifyCode(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * A GET that returns a String payload; the phone and any other entries go in the query string.
     */
    @GET("api/user/v1/register/checkPhone")
    suspend fun checkPhone(@QueryMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/resetPasswordByPhoneWithSmsCaptcha")
    suspend fun resetPasswordByPhone(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("v1/api/user/password/setPassword")
    suspend fun setPassword(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordByOldPassword")
    suspend fun modifyPasswordByOldPassword(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordBySmsCaptcha")
    suspend fun modifyPasswordBySmsCaptcha(@FieldMap params: Map<String, Any>): ApiResponse<Any>


    @FormUrlEncoded
    @POST("v1/api/user/username/modifyUsername")
    suspend fun modifyUsername(@FieldMap params: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("v1/api/user/username/setUsername")
    suspend fun setUsername(@FieldMap params: Map<String, Any>): ApiResponse<Any>


    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyBirthday")
    suspend fun modifyBirthday(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("v1/api/user/detail/modifySex")
    suspend fun modifySex(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/user/v1/binding/qq")
    suspend fun bindQq(@FieldMap param: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/user/v1/binding/weibo")
    suspend fun bindWeibo(@FieldMap param: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/user/v1/user-authentication/wechat")
    suspend fun bindWechat(@FieldMap param: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/user/v1/binding/tiktok")
    suspend fun bindTiktok(@FieldMap param: Map<String, Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("v1/api/user/phone/bindPhone")
    suspend fun bindPhone(@FieldMap params: Map<String, Any>): ApiResponse<String>


    /**
     * The body is parsed straight into StrResultEntity, not into an ApiResponse wrapper, so
     * callers handle a different result type here than for the other modify calls.
     */
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-avatar")
    suspend fun modifyAvatar(@FieldMap map: Map<String, Any>): StrResultEntity

    @FormUrlEncoded
    @POST("v1/api/user/phone/unbindPhone")
    suspend fun unbindPhone(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/user/v1/phone/more-binding")
    suspend fun bindMorePhone(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    /**
     * Like modifyAvatar, this returns StrResultEntity directly, whereas modifyBirthday and
     * modifySex return ApiResponse<Any>.
     */
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-nickname")
    suspend fun modifyNickname(@FieldMap params: Map<String, Any>): StrResultEntity

    /**
     * The v3 read and submit pair share a base path; the read is a GET that returns BmUserIDInfo,
     * and the submit below posts a form.
     */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getRealName(@QueryMap params: Map<String, Any>): ApiResponse<BmUserIDInfo>

    @FormUrlEncoded
    @POST("api/user/v3/user-authentication/real-name")
    suspend fun submitRealName(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    /**
     * 更改用户名和密码
     */
    @FormUrlEncoded
    @POST("api/user/v1/username/modify-username-password")
    suspend fun modifyUsernamePassword(@FieldMap params: Map<String, Any>): ApiResponse<String>
}

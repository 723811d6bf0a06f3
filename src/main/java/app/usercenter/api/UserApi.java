package app.usercenter.api;

import com.pellanix.greendaolib.bean.BmUserToken;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserInfo;
import com.torvenix.pellanix.basecommons.bean.StrResultEntity;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo;
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo;
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity;
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo;
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity;

import java.util.Map;

import o.e3.m_2;
import o.y2.d_2;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoint declarations for the user center. Paths have no leading slash, so each
 * resolves against the base URL's path, and the mixed prefixes (v1/api/... and api/user/...) are
 * sent exactly as written.
 */
@m_2
public interface UserApi {
    /**
     * identityType fills exactly one path segment and is percent-encoded; a null value makes
     * Retrofit throw before any request is sent.
     */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    @s.d.a.e_2
    Object getThirdPartyConfiguration(@Path("identityType") @s.d.a.e_2 String identityType,
                                      @QueryMap @s.d.a.d_2 Map<String, String> params,
                                      @s.d.a.d_2 d_2<ApiResponse<ConfigurationInformationInfo>> continuation);

    @GET("api/user/v1/detail/token")
    @s.d.a.e_2
    Object getUserDetailToken(@QueryMap @s.d.a.d_2 Map<String, String> params,
                              @s.d.a.d_2 d_2<ApiResponse<BmNewUserInfo>> c);

    /**
     * Object values in a query map are sent in their string form; a null key or value makes
     * Retrofit throw instead of skipping the entry.
     */
    @GET("api/user/v1/detail/phone-or-username")
    @s.d.a.e_2
    Object getUserInfoByPhoneOrUsername(@QueryMap @s.d.a.d_2 Map<String, Object> params,
                                        @s.d.a.d_2 d_2<ApiResponse<BmNewUserInfo>> continuation);

    @GET("api/user/v2/detail/check-modify-limit")
    @s.d.a.e_2
    Object checkModifyLimit(@QueryMap @s.d.a.d_2 Map<String, Object> params,
                            @s.d.a.d_2 d_2<ApiResponse<UserInfoModifyLimitEntity>> c);

    @GET("api/user/v1/tiktok/get-follow-binding")
    @s.d.a.e_2
    Object getFollowBinding(@QueryMap @s.d.a.d_2 Map<String, Object> params,
                            @s.d.a.d_2 d_2<ApiResponse<TikTokInfo>> continuation);


    @GET("api/user/v1/detail/getDefaultAvatars/v2")
    @s.d.a.e_2
    Object getDefaultAvatars(@QueryMap @s.d.a.d_2 Map<String, Object> params,
                             @s.d.a.d_2 d_2<ApiResponse<java.util.List<DefaultHeadInfo>>> continuation);

    /**
     * The code being checked travels in the query string, while sendVerifyCode posts its fields as
     * a form body.
     */
    @GET("api/public/v1/verifyCode/check")
    @s.d.a.e_2
    Object checkVerifyCode(@QueryMap @s.d.a.d_2 Map<String, Object> params,
                           @s.d.a.d_2 d_2<ApiResponse<Object>> c);

    @GET("api/user/v1/user-authentication/check-user")
    @s.d.a.e_2
    Object checkUser(@QueryMap @s.d.a.d_2 Map<String, String> params,
                     @s.d.a.d_2 d_2<ApiResponse<Integer>> c);

    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    @s.d.a.e_2
    Object modifyContact(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                         @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/login/phone-flash")
    @s.d.a.e_2
    Object loginByPhoneFlash(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                             @s.d.a.d_2 d_2<ApiResponse<BmUserInfo>> continuation);

    /**
     * path picks the endpoint under v1/api/user/login/ and Retrofit percent-encodes it as one
     * segment, so a value containing a slash cannot reach a nested route.
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/{path}")
    @s.d.a.e_2
    Object loginByPath(@Path("path") @s.d.a.d_2 String path, @FieldMap @s.d.a.d_2 Map<String, String> params,
                       @s.d.a.d_2 d_2<ApiResponse<BmUserInfo>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/login/smsCaptcha")
    @s.d.a.e_2
    Object loginBySmsCaptcha(@FieldMap @s.d.a.d_2 Map<String, String> params,
                             @s.d.a.d_2 d_2<ApiResponse<BmUserInfo>> continuation);



    @FormUrlEncoded
    @POST("api/user/v1/login/country-identity")
    @s.d.a.e_2
    Object loginByCountryIdentity(@FieldMap @s.d.a.d_2 Map<String, String> params,
                                  @s.d.a.d_2 d_2<ApiResponse<BmUserInfo>> continuation);

    @FormUrlEncoded
    @POST("api/user/v1/login/phone-or-username")
    @s.d.a.e_2
    Object loginByPhoneOrUsername(@FieldMap @s.d.a.d_2 Map<String, String> params,
                                  @s.d.a.d_2 d_2<ApiResponse<BmUserInfo>> continuation);

    /**
     * 手机注册
     */
    @FormUrlEncoded
    @POST("v1/api/user/register/phone")
    @s.d.a.e_2
    Object registerByPhone(@FieldMap @s.d.a.d_2 Map<String, String> params,
                           @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/register/username")
    @s.d.a.e_2
    Object registerByUsername(@FieldMap @s.d.a.d_2 Map<String, String> params,
                              @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    /**
     * Phone and username registration return a String, but automatic registration returns an
     * OnekeyRegisterEntity.
     */
    @FormUrlEncoded
    @POST("api/user/v1/register/automatic")
    @s.d.a.e_2
    Object registerAutomatic(@FieldMap @s.d.a.d_2 Map<String, String> params,
                             @s.d.a.d_2 d_2<ApiResponse<OnekeyRegisterEntity>> continuation);


    /**
     * Token refresh is a GET with its parameters in the query string, not a form body like the
     * login calls.
     */
    @GET("v1/api/user/token/refreshToken")
    @s.d.a.e_2
    Object refreshToken(@QueryMap @s.d.a.d_2 Map<String, String> params,
                        @s.d.a.d_2 d_2<ApiResponse<BmUserToken>> continuation);

    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    @s.d.a.e_2
    Object sendVerifyCode(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                          @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    @GET("api/user/v1/register/checkPhone")
    @s.d.a.e_2
    Object checkPhone(@QueryMap @s.d.a.d_2 Map<String, Object> params,
                      @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/resetPasswordByPhoneWithSmsCaptcha")
    @s.d.a.e_2
    Object resetPasswordByPhone(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                                @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/password/setPassword")
    @s.d.a.e_2
    Object setPassword(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                       @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordByOldPassword")
    @s.d.a.e_2
    Object modifyPasswordByOldPassword(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                                       @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordBySmsCaptcha")
    @s.d.a.e_2
    Object modifyPasswordBySmsCaptcha(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                                      @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);


    @FormUrlEncoded
    @POST("v1/api/user/username/modifyUsername")
    @s.d.a.e_2
    Object modifyUsername(@FieldMap @s.d.a.d_2 Map<String, String> params,
                          @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/username/setUsername")
    @s.d.a.e_2
    Object setUsername(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                       @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);


    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyBirthday")
    @s.d.a.e_2
    Object modifyBirthday(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                          @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/detail/modifySex")
    @s.d.a.e_2
    Object modifySex(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                     @s.d.a.d_2 d_2<ApiResponse<Object>> c);

    @FormUrlEncoded
    @POST("api/user/v1/binding/qq")
    @s.d.a.e_2
    Object bindQq(@FieldMap @s.d.a.d_2 Map<String, Object> param,
                  @s.d.a.d_2 d_2<ApiResponse<Object>> c);

    @FormUrlEncoded
    @POST("api/user/v1/binding/weibo")
    @s.d.a.e_2
    Object bindWeibo(@FieldMap @s.d.a.d_2 Map<String, Object> param,
                     @s.d.a.d_2 d_2<ApiResponse<Object>> c);

    /**
     * Unlike the QQ, Weibo and TikTok bindings, this one posts under user-authentication/ rather
     * than binding/.
     */
    @FormUrlEncoded
    @POST("api/user/v1/user-authentication/wechat")
    @s.d.a.e_2
    Object bindWechat(@FieldMap @s.d.a.d_2 Map<String, Object> param,
                      @s.d.a.d_2 d_2<ApiResponse<Object>> c);

    @FormUrlEncoded
    @POST("api/user/v1/binding/tiktok")
    @s.d.a.e_2
    Object bindTiktok(@FieldMap @s.d.a.d_2 Map<String, Object> param,
                      @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    @FormUrlEncoded
    @POST("v1/api/user/phone/bindPhone")
    @s.d.a.e_2
    Object bindPhone(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                     @s.d.a.d_2 d_2<ApiResponse<String>> continuation);


    /**
     * Unlike most calls here, the result is a bare StrResultEntity rather than an ApiResponse
     * wrapper, so callers must read it through its own fields.
     */
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-avatar")
    @s.d.a.e_2
    Object modifyAvatar(@FieldMap @s.d.a.d_2 Map<String, Object> map,
                        @s.d.a.d_2 d_2<StrResultEntity> c);

    @FormUrlEncoded
    @POST("v1/api/user/phone/unbindPhone")
    @s.d.a.e_2
    Object unbindPhone(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                       @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

    @FormUrlEncoded
    @POST("api/user/v1/phone/more-binding")
    @s.d.a.e_2
    Object bindMorePhone(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                         @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);

    /**
     * Same bare StrResultEntity result as modifyAvatar, not an ApiResponse.
     */
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-nickname")
    @s.d.a.e_2
    Object modifyNickname(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                          @s.d.a.d_2 d_2<StrResultEntity> c);

    @GET("api/user/v3/user-authentication/get-real-name")
    @s.d.a.e_2
    Object getRealName(@QueryMap @s.d.a.d_2 Map<String, Object> params,
                       @s.d.a.d_2 d_2<ApiResponse<BmUserIDInfo>> continuation);

    @FormUrlEncoded
    @POST("api/user/v3/user-authentication/real-name")
    @s.d.a.e_2
    Object submitRealName(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                          @s.d.a.d_2 d_2<ApiResponse<Object>> continuation);

    /**
     * 更改用户名和密码
     */
    @FormUrlEncoded
    @POST("api/user/v1/username/modify-username-password")
    @s.d.a.e_2
    Object modifyUsernamePassword(@FieldMap @s.d.a.d_2 Map<String, Object> params,
                                  @s.d.a.d_2 d_2<ApiResponse<String>> continuation);
}

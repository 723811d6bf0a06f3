package app.api.service;

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo;
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig;
import com.torvenix.pellanix.basecommons.bean.WXAuthEntity;
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo;
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean;

import java.util.Map;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method ends in a Continuation, so Retrofit runs it as a suspend call and parses the body
 * into that Continuation's type argument. getConfigByKey uses the same path and key parameter as
 * AppConfigApi.getConfigByKey. The only difference is that this one's Continuation has no
 * wildcard.
 */
public interface UserAuthApi {



    /**
     * 获取第三方配置
     */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    @Nullable
    Object getThirdPartyConfiguration(@Path("identityType") @Nullable String identityType, @QueryMap @NotNull Map<String, String> map, @NotNull Continuation<ApiResponse<ConfigurationInformationInfo>> continuation);



    //根据key获取配置
    @GET("api/public/v1/config/key")
    @Nullable
    Object getConfigByKey(@NotNull @Query("key") String key, @NotNull Continuation<ApiResponse<CommonSingleConfig>> $completion);

    //获取游戏下载开关
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    @Nullable
    Object getGameDownloadSwitch(@QueryMap @NotNull Map<String, String> map, @Query("appVersion") int appVersion, @NotNull Continuation<ApiResponse<AntiAddictionBean>> continuation);



    @POST("api/user/v1/user-authentication/wechat")
    @FormUrlEncoded
    @Nullable
    Object authenticateWechat(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * Both this and getEncryptedRealName parse into BmUserIDInfo, so a change to that bean affects
     * both endpoints.
     */
    @GET("api/user/v3/user-authentication/get-real-name")
    @Nullable
    Object getRealName(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<BmUserIDInfo>> continuation);


    /**
     * Every map entry becomes a query parameter, and null keys or values are rejected.
     */
    @GET("api/user/v1/wechat/get-wechat-official")
    @Nullable
    Object getWechatOfficial(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<WechatOfficialEntity>> continuation);

    /**
     * Its response bean is ModuleUserAuthenBean from the forum package, not basecommons like the
     * others.
     */
    @GET("api/user/v2/user-authentication/module/check-user")
    @Nullable
    Object checkModuleUser(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<ModuleUserAuthenBean>> continuation);

    /**
     * The user detail is parsed into BmNewUserInfo, and all query parameters come from the
     * caller's map.
     */
    @GET("api/user/v1/detail/token")
    @Nullable
    Object getUserDetail(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<BmNewUserInfo>> continuation);


    //加密实名认证接口
    @GET("api/user/v3/user-authentication/get-encryption-real-name")
    @Nullable
    Object getEncryptedRealName(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<BmUserIDInfo>> continuation);


    // 获取年龄评级开关
    @GET("api/app-new/v1/app/get-age-rating-switch")
    @Nullable
    Object getAgeRatingSwitch(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Boolean>> continuation);


    /**
     * QQ游戏微信授权
     */
    @POST("api/user/v1/qq-game/wechat-auth")
    @FormUrlEncoded
    @Nullable
    Object qqGameWechatAuth(@NotNull @FieldMap Map<String, String> params,
                            @NotNull Continuation<ApiResponse<WXAuthEntity>> $completion);


    /**
     * 接口说明：实名认证拦截上报
     *
     * @param params      请求参数
     * @param $completion 协程 Continuation
     * @return ApiResponse<String>
     */
    @POST("api/temporary/v1/authenticate-event/report-authenticate-intercept")
    @FormUrlEncoded
    @Nullable
    Object reportAuthenticateIntercept(@NotNull @FieldMap Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> $completion);

}

package app.network.api2;

import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo;
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo;
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo;
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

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
 * Every method has the shape of a Kotlin suspend function: the trailing Continuation parameter is
 * how Retrofit recognises a coroutine call, and the Object return is either the result or the
 * coroutine suspension marker, so it is nullable. JvmSuppressWildcards keeps the Map and response
 * generic types exact, without wildcards, so Retrofit resolves the declared types. Path and query
 * values go out as given; for the QueryMap and FieldMap methods, each map entry becomes one query
 * parameter or form field.
 */
@JvmSuppressWildcards
public interface ApiService {

    /**
     * 获取第三方配置
     * @param identityType 类型
     * @param map 请求参数
     * @param callback 返回结果
     * */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    @Nullable
    Object getThirdPartyConfiguration(
            @NotNull
            @Path("identityType")
            String identityType,

            @QueryMap
            @NotNull
            Map<String, String> map,

            @NotNull Continuation<ApiResponse<ConfigurationInformationInfo>> callback
    );

    /**
     * 获取页面内容详情介绍
     * @param activityCode 活动接口编码
     * */
    @GET("api/activity-new/v1/activity/getContent")
    @Nullable
    Object getActivityContent(
            @NotNull
            @Query("activityCode") String activityCode,

            @NotNull Continuation<ApiResponse<ActivityShareInfo>> callback
    );

    /**
     * 获取H5游戏地址
     * */
    @GET("api/platform/v1/h5-game/url")
    @Nullable
    Object getH5GameUrl(
            @NotNull @QueryMap HashMap<String, String> map,

            @NotNull Continuation<ApiResponse<H5UrlInfo>> callback
    );

    /**
     * 绑定微信
     */
    @POST("api/user/v1/user-authentication/wechat")
    @FormUrlEncoded
    @Nullable
    Object bindWechat(
            @NotNull
            @FieldMap Map<String, String> params,

            @NotNull Continuation<ApiResponse<Object>> callback
    );

    /**
     * 上报分享
     */
    @POST("api/activity-new/v2/activity/share-report")
    @FormUrlEncoded
    @Nullable
    Object reportShare(
        @NotNull
        @FieldMap Map<String, String> params,
        @NotNull Continuation<ApiResponse<String>> callback
    );

    /**
     *
     * 更新微信绑定状态
     */
    @POST("api/user/v1/wechat/change-bind")
    @FormUrlEncoded
    @Nullable
    Object changeWechatBind(
        @NotNull
        @FieldMap Map<String, String> params,
        @NotNull Continuation<ApiResponse<Object>> callback
    );


    /**
     * 根据id获取活动
     */
    @GET("api/activity-new/v1/activity/get-by-id")
    @Nullable
    Object getActivity(
        @QueryMap @NotNull Map<String, Object> params,
        @NotNull Continuation<ApiResponse<ActivityContentInfo>> callback
    );

}

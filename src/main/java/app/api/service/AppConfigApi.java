package app.api.service;

import com.torvenix.pellanix.basecommons.bean.AdvContentData;
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig;
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent;
import com.torvenix.pellanix.basecommons.bean.UpdateVersion;
import com.torvenix.pellanix.basecommons.bean.UploadInfo;
import com.torvenix.pellanix.basecommons.network.ApiResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 应用配置相关 API 整合
 * 包含：版本更新、配置查询等接口
 */
public interface AppConfigApi {

    /**
     * 获取升级包最新版本信息
     */
    @GET("api/platform/v1/package-version/get")
    @Nullable
    Object getPackageVersion(@NotNull @Query("packageName") String packageName,
                             @NotNull @Query("channel") String channel,
                             @Query("versionNo") int versionNo,
                             @NotNull @QueryMap Map<String, String> paramsMap,
                             @NotNull Continuation<? super UpdateVersion> continuation);


    /**
     * 获取配置项网络接口
     * 说明：根据key值获取key对应的配置信息
     */
    @GET("api/public/v1/config/key")
    @Nullable
    Object getConfigByKey(@NotNull @Query(value = "key") String key,
                          @NotNull Continuation<? super ApiResponse<CommonSingleConfig>> $completion);


    /**
     * 获取上传信息
     *
     * @param url 请求地址
     * @return ApiResponse<UploadInfo>
     */
    @GET
    @Nullable
    Object getUploadInfo(@Url @Nullable String url,
                         @NotNull Continuation<? super ApiResponse<UploadInfo>> $completion);

    /**
     * 版本更新上报
     *
     * @param map 上报参数 Map
     * @return ApiResponse<String>
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    @Nullable
    Object reportVersionUpdate(@NotNull @FieldMap Map<String, String> map,
                               @NotNull Continuation<? super ApiResponse<String>> $completion);


    /**
     * 批量获取配置项网络接口
     * 说明：根据keys获取多个配置信息
     *
     * @param keys        多个配置项的keys
     * @param $completion 协程 Continuation
     */
    @GET("api/public/v1/config/list-by-keys")
    @Nullable
    Object getConfigListByKeys(@NotNull @Query(value = "keys") String keys,
                               @NotNull Continuation<? super ApiResponse<CommonSwitchContent>> $completion);

    /**
     * 获取布局页广告内容
     */
    @GET("api/layout/pages/zksyPeacockPage")
    @Nullable
    Object getLayoutPage(@QueryMap @NotNull Map<String, String> params,
                         @NotNull Continuation<? super ApiResponse<AdvContentData>> $completion);

    /**
     * 检查当前渠道是否在渠道白名单
     *
     * @param params      请求参数
     * @param $completion 协程 Continuation
     * @return ApiResponse<Boolean>
     */
    @GET("api/user/v1/channel-whiter-list/check")
    @Nullable
    Object checkChannelWhitelist(@QueryMap @NotNull Map<String, String> params,
                                 @NotNull Continuation<? super ApiResponse<Boolean>> $completion);


}

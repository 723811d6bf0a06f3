package app.api.service

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 应用配置相关 API 整合
 * 包含：版本更新、配置查询等接口
 */
@JvmSuppressWildcards
interface AppConfigApi {

    /**
     * 获取升级包最新版本信息
     */
    @GET("api/platform/v1/package-version/get")
    suspend fun getPackageVersion(@Query("packageName") packageName: String, @Query("channel") channel: String, @Query("versionNo") versionNo: Int, @QueryMap paramsMap: Map<String, String>): UpdateVersion


    /**
     * 获取配置项网络接口
     * 说明：根据key值获取key对应的配置信息
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(@Query(value = "key") key: String): ApiResponse<CommonSingleConfig>


    /**
     * 获取上传信息
     *
     * @param url 请求地址
     * @return ApiResponse<UploadInfo>
     */
    @GET
    suspend fun getUploadInfo(@Url url: String?): ApiResponse<UploadInfo>

    /**
     * 版本更新上报
     *
     * @param map 上报参数 Map
     * @return ApiResponse<String>
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    suspend fun reportVersionUpdate(@FieldMap map: Map<String, String>): ApiResponse<String>


    /**
     * 批量获取配置项网络接口
     * 说明：根据keys获取多个配置信息
     *
     * @param keys        多个配置项的keys
     * @param $completion 协程 Continuation
     */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getConfigListByKeys(@Query(value = "keys") keys: String): ApiResponse<CommonSwitchContent>

    /**
     * 获取布局页广告内容
     */
    @GET("api/layout/pages/zksyPeacockPage")
    suspend fun getLayoutPage(@QueryMap params: Map<String, String>): ApiResponse<AdvContentData>

    /**
     * 检查当前渠道是否在渠道白名单
     *
     * @param params      请求参数
     * @param $completion 协程 Continuation
     * @return ApiResponse<Boolean>
     */
    @GET("api/user/v1/channel-whiter-list/check")
    suspend fun checkChannelWhitelist(@QueryMap params: Map<String, String>): ApiResponse<Boolean>


}

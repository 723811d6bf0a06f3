/*
 * Retrofit suspend endpoints for the home screen: the layout page, reports of downloads,
 * uninstalls and competing installs, activity, task, sign-in and float-ball queries, ad and
 * app-data lists, and lookups by package name. Each call runs when a coroutine awaits it and
 * returns the parsed body or throws on failure. All but two wrap the body in ApiResponse. Reads
 * pass parameters through @QueryMap, form posts through @FieldMap, and one post sends a prepared
 * RequestBody. @JvmSuppressWildcards keeps Map<String, Any> free of Java wildcards, which Retrofit
 * rejects in parameter types.
 */
package app.network.api

import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.appcenter.data.bean.rivals.RivalsAppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.bean.task.TaskReceiveInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.downframework.data.entity.ResetAppInfo
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 首页数据接口
 */
@JvmSuppressWildcards
interface HomeApi {

    /**
     * Retrofit throws if pageCode is null, and it URL-encodes the value, so a code "a/b" becomes
     * "a%2Fb" in the path.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getHomeLayoutPage(@Path("pageCode") pageCode: String?, @QueryMap params: Map<String, String>): ApiResponse<DataHomeContentBean>

    /**
     * Each value is sent as its string form, so an Int 5 becomes the field 5.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/reportDownloadInfo")
    suspend fun reportDownloadInfo(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    // 活动中心月数据
    @GET("api/activity/v1/user-record/received")
    suspend fun getReceivedActivityRecord(@QueryMap params: Map<String, String>): BmHomeActivityInfo

    // 获取任务领取信息
    @GET("api/activity-new/v1/card/get-receive-info")
    suspend fun getReceiveInfo(@QueryMap params: Map<String, String>): ApiResponse<TaskReceiveInfo>

    // 获得任务悬浮球
    @GET("api/platform/v1/float-ball/get-info")
    suspend fun getFloatBallInfo(@QueryMap params: Map<String, String>): ApiResponse<SuspensionBallInfo>

    /**
     * Takes Any values like reportDownloadInfo; each becomes a string in the query.
     */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getRealName(@QueryMap params: Map<String, Any>): ApiResponse<BmUserIDInfo>


    /**
     * Parses into the same type as getFloatBallInfo, from a different path.
     */
    @GET("api/activity-new/v1/new-user-welfare/float-ball")
    suspend fun getNewUserFloatBall(@QueryMap params: Map<String, String>): ApiResponse<SuspensionBallInfo>


    /**
     * Parameters go out in the map's iteration order; a null key or value makes Retrofit throw.
     */
    @GET("api/task/v1/sign-task/user-sign-info")
    suspend fun getUserSignInfo(@QueryMap params: Map<String, String>): ApiResponse<UserSignInfo>

    // 查询竞品应用
    @GET("api/platform/v1/competitive-product-user-install/list-competitive-product")
    suspend fun listCompetitiveProducts(@QueryMap params: Map<String, String>): ApiResponse<RivalsAppEntity>


    // 上报竞品应用
    @POST("api/platform/v1/competitive-product-user-install/add")
    suspend fun addCompetitiveInstall(@Body bodyJson: RequestBody): ApiResponse<String>

    //上报已卸载的游戏
    @FormUrlEncoded
    @POST("api/temporary/v1/user-game-uninstall/add")
    suspend fun addUninstallRecord(@FieldMap params: Map<String, String>): ApiResponse<Any>

    /**
     * The query map may be empty, which sends no parameters.
     */
    @GET("api/layout/v1/data-adv/list")
    suspend fun getAdvList(@QueryMap params: Map<String, String>): ApiResponse<AdvListEntity>

    /**
     * Elements of the returned list may be null, so callers must check each one.
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun listAppData(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity?>>


    //根据包名批量查询新包名
    @FormUrlEncoded
    @POST("api/app-new/v1/app-package/list-newest-app-package")
    suspend fun listNewestAppPackages(@FieldMap params: Map<String, String>): ApiResponse<MutableList<ResetAppInfo>>


    //根据包名获取应用信息集合
    @FormUrlEncoded
    @POST("api/search/v1/app/listByPackageInfoByPackName")
    suspend fun listAppsByPackageNames(@FieldMap params: Map<String, String>): HashMap<String, List<AppListInfo?>?>?

}

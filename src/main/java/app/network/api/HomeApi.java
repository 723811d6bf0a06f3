package app.network.api;

import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo;
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean;
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo;
import com.torvenix.pellanix.appcenter.data.bean.rivals.RivalsAppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo;
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo;
import com.torvenix.pellanix.basecommons.bean.task.TaskReceiveInfo;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.download.bean.AppListInfo;
import com.torvenix.downframework.data.entity.ResetAppInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import o.e3.m_2;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 首页数据接口
 */
@m_2
public interface HomeApi {

    /**
     * Same path as the other layout-page calls, but it adds query parameters and parses the body
     * as DataHomeContentBean.
     */
    @GET("api/layout/pages/{pageCode}")
    @Nullable
    Object getHomeLayoutPage(@Path("pageCode") @Nullable String pageCode,
            @QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<DataHomeContentBean>> continuation);

    /**
     * Form-encoded POST: each map entry becomes one field, sent through toString(). Retrofit
     * rejects a null key or value.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/reportDownloadInfo")
    @Nullable
    Object reportDownloadInfo(@FieldMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<Object>> continuation);

    // 活动中心月数据
    @GET("api/activity/v1/user-record/received")
    @Nullable
    Object getReceivedActivityRecord(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<BmHomeActivityInfo> continuation);

    // 获取任务领取信息
    @GET("api/activity-new/v1/card/get-receive-info")
    @Nullable
    Object getReceiveInfo(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<TaskReceiveInfo>> continuation);

    // 获得任务悬浮球
    @GET("api/platform/v1/float-ball/get-info")
    @Nullable
    Object getFloatBallInfo(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<SuspensionBallInfo>> continuation);

    /**
     * Takes Map<String, Object>, unlike the String maps around it. getReceivedActivityRecord above
     * parses its body straight into BmHomeActivityInfo, without the ApiResponse envelope.
     */
    @GET("api/user/v3/user-authentication/get-real-name")
    @Nullable
    Object getRealName(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<BmUserIDInfo>> continuation);


    /**
     * Parses into the same SuspensionBallInfo as getFloatBallInfo, so one handler can take either
     * result.
     */
    @GET("api/activity-new/v1/new-user-welfare/float-ball")
    @Nullable
    Object getNewUserFloatBall(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<SuspensionBallInfo>> continuation);


    /**
     * Sign-in info comes wrapped in ApiResponse like the other calls, so the usual envelope checks
     * apply.
     */
    @GET("api/task/v1/sign-task/user-sign-info")
    @Nullable
    Object getUserSignInfo(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<UserSignInfo>> continuation);

    // 查询竞品应用
    @GET("api/platform/v1/competitive-product-user-install/list-competitive-product")
    @Nullable
    Object listCompetitiveProducts(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<RivalsAppEntity>> continuation);


    // 上报竞品应用
    @POST("api/platform/v1/competitive-product-user-install/add")
    @Nullable
    Object addCompetitiveInstall(@Body @NotNull RequestBody bodyJson,
            @NotNull Continuation<ApiResponse<String>> continuation);

    //上报已卸载的游戏
    @FormUrlEncoded
    @POST("api/temporary/v1/user-game-uninstall/add")
    @Nullable
    Object addUninstallRecord(@FieldMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * A GET with query parameters; an empty map sends no parameters.
     */
    @GET("api/layout/v1/data-adv/list")
    @Nullable
    Object getAdvList(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<AdvListEntity>> continuation);

    /**
     * Same endpoint as AppApi.getAppDataList, but with String values only. listAppsByPackageNames
     * below is parsed straight into a HashMap, without the ApiResponse envelope.
     */
    @GET("api/app-new/v1/app-data/list")
    @Nullable
    Object listAppData(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> continuation);


    //根据包名批量查询新包名
    @FormUrlEncoded
    @POST("api/app-new/v1/app-package/list-newest-app-package")
    @Nullable
    Object listNewestAppPackages(@FieldMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<List<ResetAppInfo>>> continuation);


    //根据包名获取应用信息集合
    @FormUrlEncoded
    @POST("api/search/v1/app/listByPackageInfoByPackName")
    @Nullable
    Object listAppsByPackageNames(@FieldMap @NotNull Map<String, String> params,
            @NotNull Continuation<HashMap<String, List<AppListInfo>>> continuation);

}

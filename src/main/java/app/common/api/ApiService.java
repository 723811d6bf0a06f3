package app.common.api;

import com.torvenix.pellanix.basecommons.bean.AdvContentData;
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity;
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare;
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity;
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity;
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo;
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo;
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig;
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent;
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity;
import com.torvenix.pellanix.basecommons.bean.UpdateVersion;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.bean.BmNewUserWelfare;
import com.torvenix.pellanix.bean.BmReceiveStatus;
import com.torvenix.pellanix.bean.CommentRewardBean;
import com.torvenix.pellanix.bean.GameDownloadSwitchBean;
import com.torvenix.pellanix.bean.GiftInfoEntity;
import com.torvenix.pellanix.bean.RecommendPopBean;
import com.torvenix.pellanix.bean.SandBoxBean;
import com.torvenix.pellanix.bean.VipCustomerBean;
import com.torvenix.pellanix.bean.VipStatusBean;
import com.torvenix.pellanix.bean.VipUnreadSumBean;
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo;

import java.util.List;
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

/**
 * Retrofit suspend endpoints as seen from Java. Each method takes a Continuation as its last
 * parameter and returns Object, which is either the result or the suspension marker. Call them
 * from Kotlin coroutines. Paths have no leading slash, so they resolve under the base URL's own
 * path.
 */
public interface ApiService {

    /**
     * The body is parsed straight into UpdateVersion, not wrapped in ApiResponse like the other
     * endpoints. The three named query values are sent alongside the map entries, so a repeated
     * key in params is sent twice.
     */
    @Nullable
    @GET("api/platform/v1/package-version/get")
    Object getPackageVersion(@Query("packageName") @NotNull String packageName, @Query("channel") @NotNull String channel, @Query("versionNo") int versionNo, @QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super UpdateVersion> cont);

    /**
     * appVersion is added next to the map entries. A key of the same name in params makes the
     * parameter appear twice in the query.
     */
    @Nullable
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    Object getAntiIndulgenceSwitch(@QueryMap @NotNull Map<String, String> params, @Query("appVersion") int appVersion, @NotNull Continuation<? super ApiResponse<AntiAddictionBean>> cont);

    /**
     * Form-encoded POST, so params becomes the request body rather than the query. A null key or
     * value in any FieldMap or QueryMap makes Retrofit throw before anything is sent.
     */
    @Nullable
    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    Object reportAd(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<String>> cont);

    @Nullable
    @GET("api/layout/pages/zksyExitPage")
    Object getZksyExitPage(@NotNull Continuation<? super ApiResponse<AdvContentData>> cont);

    @Nullable
    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    Object reportVersionUpdate(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<String>> cont);

    /**
     * Same form-body rules as the report calls. The response carries ReceiveAmountInfo inside
     * ApiResponse, so callers must check the wrapper before using the amount.
     */
    @Nullable
    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    Object accumulateReceive(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<ReceiveAmountInfo>> cont);

    @Nullable
    @GET("api/platform/v1/vip-system/get-status")
    Object getVipStatus(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<VipStatusBean>> cont);

    @Nullable
    @GET("api/activity-new/v1/account-trans/get-config")
    Object getAccountTransConfig(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<CommonSingleConfig>> cont);

    @Nullable
    @GET("api/app-new/v1/app-data/list")
    Object getAppDataList(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<List<AppInfoEntity>>> cont);

    @Nullable
    @GET("api/new-message/v2/notice/last-unread")
    Object getLastUnreadNotice(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<CommonActivityInfo>> cont);

    /**
     * This uses the same VipUnreadSumBean body type as the vip-upgrade message endpoint, so a
     * change to that bean affects both calls.
     */
    @Nullable
    @GET("api/taurus/v1/vip/upgrade-data")
    Object getVipUpgradeData(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<VipUnreadSumBean>> cont);

    @Nullable
    @GET("api/platform/v1/sandbox-blacklist/check")
    Object checkSandboxBlacklist(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<SandBoxBean>> cont);

    @Nullable
    @GET("api/platform/v1/sandbox-blacklist/get-switch")
    Object getSandboxSwitch(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<GameDownloadSwitchBean>> cont);

    @Nullable
    @GET("api/activity-new/v2/new-user-welfare/qualification/get")
    Object getNewUserQualification(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<BmNewbieExpireWelfare>> cont);

    /**
     * 获取系统异常信息
     */
    @Nullable
    @GET("api/new-message/v1/system/error-info")
    Object getSystemErrorInfo(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<SystemAbnormalityEntity>> cont);


    /**
     * Plain GET. Every parameter comes from the map, so an empty map sends the path with no query
     * string.
     */
    @Nullable
    @GET("api/activity-new/v1/lost-user-feedback/info")
    Object getLostUserInfo(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<BmRecurringUserEntity>> cont);


    /**
     * app运行状态数据上报
     */
    @Nullable
    @FormUrlEncoded
    @POST("api/temporary/v1/start-app/report")
    Object reportStartApp(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<String>> cont);

    /**
     * 新手专享福利获取详情
     */
    @Nullable
    @GET("api/activity-new/v2/new-user-welfare/reward-info")
    Object getNewUserRewardInfo(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<BmNewUserWelfare>> cont);

    /**
     * vip升级消息触发
     */
    @Nullable
    @GET("api/new-message/v1/user-message/vip-upgrade")
    Object getVipUpgradeMessage(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<VipUnreadSumBean>> cont);

    /**
     * 新手专享福利领取资格查询
     */
    @Nullable
    @GET("api/activity-new/v1/new-user-welfare/check-receive")
    Object checkNewUserReceive(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<BmReceiveStatus>> cont);

    /**
     * 领取新手专享礼包
     */
    @Nullable
    @FormUrlEncoded
    @POST("api/activity-new/v1/new-user-welfare/receive-gift-bag")
    Object receiveGiftBag(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<GiftInfoEntity>> cont);


    /**
     * 检查用户是否有评论资格
     */
    @Nullable
    @GET("api/comment/v1/comment/commentLimitCondition")
    Object getCommentLimitCondition(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<CommentLimitInfo>> cont);

    @Nullable
    @GET("api/app-new/v1/app/get-user-game-subscript-download-list")
    Object getUserSubscribedDownloadList(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<List<AutomaticDownloadEntity>>> cont);

    @Nullable
    @GET("api/platform/v2/apk-identification/get-app-info")
    Object getApkAppInfo(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<AppInfoEntity>> cont);

    /**
     * 新手专享福利添加资格激活
     */
    @Nullable
    @FormUrlEncoded
    @POST("api/activity-new/v2/new-user-welfare/qualification/activate")
    Object activateNewUserQualification(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super BmNewbieExpireWelfareActiveEntity> cont);

    /**
     * vip客服状态查询
     */
    @Nullable
    @GET("api/platform/v1/vip-system/get-customer-info")
    Object getVipCustomerInfo(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<VipCustomerBean>> cont);

    /**
     * 查询累计满足领取弹框
     */
    @Nullable
    @GET("api/task/v1/task-info/accumulate-pop-up")
    Object getAccumulatePopUp(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<CommentRewardBean>> cont);

    /**
     * 查询推荐语弹框文案
     */
    @Nullable
    @GET("api/comment/v1/comment/recommend-pop-up")
    Object getRecommendPopUp(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<RecommendPopBean>> cont);

    /**
     * 根据类型查询配置列表
     */
    @Nullable
    @GET("api/public/v1/config/list-by-keys")
    Object getConfigListByKeys(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<CommonSwitchContent>> cont);


    /**
     * 领取vip成长值奖励
     */
    @Nullable
    @FormUrlEncoded
    @POST("api/taurus/v1/vip/receive-upgrade-reward")
    Object receiveVipUpgradeReward(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<String>> cont);


}

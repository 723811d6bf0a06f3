/*
 * Retrofit declaration of the app's shared platform calls: version check, ads, VIP, sandbox
 * blacklist, newcomer welfare, comment limits and configuration. Every method is a suspend
 * function; GET calls send the caller's map as query parameters and POST calls send it as form
 * fields. All but two return the ApiResponse envelope, which BaseHttpFlowRepo.request unwraps with
 * data() into a one-shot flow on the IO dispatcher. getPackageVersion and
 * activateNewUserQualification return their bean bare, so they do not fit request's block type and
 * must be called directly.
 */
package app.common.api

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.SandBoxBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipStatusBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from writing wildcard types into the Java signatures that Retrofit inspects by
 * reflection; Retrofit refuses parameter types that contain a wildcard.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * The three named values are sent as their own query parameters next to the map, so a key
     * present in both would be sent twice. The result is UpdateVersion itself, not an ApiResponse.
     */
    @GET("api/platform/v1/package-version/get")
    suspend fun getPackageVersion(@Query("packageName") packageName: String, @Query("channel") channel: String, @Query("versionNo") versionNo: Int, @QueryMap params: Map<String, String>): UpdateVersion

    /**
     * Retrofit adds parameters in declaration order, so the map's entries come before appVersion
     * in the query string.
     */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getAntiIndulgenceSwitch(@QueryMap params: Map<String, String>, @Query("appVersion") appVersion: Int): ApiResponse<AntiAddictionBean>

    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    suspend fun reportAd(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * Takes no parameters, so none of the caller's common values reach the server on this call.
     */
    @GET("api/layout/pages/zksyExitPage")
    suspend fun getZksyExitPage(): ApiResponse<AdvContentData>

    /**
     * Like reportAd, the answer is only a String payload; a caller that needs nothing back can
     * ignore it.
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    suspend fun reportVersionUpdate(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * Unlike the report calls, this POST carries a typed body, ReceiveAmountInfo, inside the
     * envelope.
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    suspend fun accumulateReceive(@FieldMap params: Map<String, String>): ApiResponse<ReceiveAmountInfo>

    @GET("api/platform/v1/vip-system/get-status")
    suspend fun getVipStatus(@QueryMap params: Map<String, String>): ApiResponse<VipStatusBean>

    /**
     * getAccountTransConfig answers one CommonSingleConfig, while getConfigListByKeys answers a
     * CommonSwitchContent.
     */
    @GET("api/activity-new/v1/account-trans/get-config")
    suspend fun getAccountTransConfig(@QueryMap params: Map<String, String>): ApiResponse<CommonSingleConfig>

    /**
     * Through request, a list call arrives as Flow<T?>, so a collector must allow a null list
     * besides an empty one.
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity>>

    @GET("api/new-message/v2/notice/last-unread")
    suspend fun getLastUnreadNotice(@QueryMap params: Map<String, String>): ApiResponse<CommonActivityInfo>

    /**
     * getVipUpgradeData and getVipUpgradeMessage share the VipUnreadSumBean result though they sit
     * under different paths.
     */
    @GET("api/taurus/v1/vip/upgrade-data")
    suspend fun getVipUpgradeData(@QueryMap params: Map<String, String>): ApiResponse<VipUnreadSumBean>

    /**
     * The check and the switch share the sandbox-blacklist path but return different beans,
     * SandBoxBean and GameDownloadSwitchBean.
     */
    @GET("api/platform/v1/sandbox-blacklist/check")
    suspend fun checkSandboxBlacklist(@QueryMap params: Map<String, String>): ApiResponse<SandBoxBean>

    @GET("api/platform/v1/sandbox-blacklist/get-switch")
    suspend fun getSandboxSwitch(@QueryMap params: Map<String, String>): ApiResponse<GameDownloadSwitchBean>

    /**
     * Pairs with activateNewUserQualification, the v2 activate call, which answers without the
     * envelope.
     */
    @GET("api/activity-new/v2/new-user-welfare/qualification/get")
    suspend fun getNewUserQualification(@QueryMap params: Map<String, String>): ApiResponse<BmNewbieExpireWelfare>

    /**
     * 获取系统异常信息
     */
    @GET("api/new-message/v1/system/error-info")
    suspend fun getSystemErrorInfo(@QueryMap params: Map<String, String>): ApiResponse<SystemAbnormalityEntity>


    @GET("api/activity-new/v1/lost-user-feedback/info")
    suspend fun getLostUserInfo(@QueryMap params: Map<String, String>): ApiResponse<BmRecurringUserEntity>


    /**
     * app运行状态数据上报
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/start-app/report")
    suspend fun reportStartApp(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * 新手专享福利获取详情
     */
    @GET("api/activity-new/v2/new-user-welfare/reward-info")
    suspend fun getNewUserRewardInfo(@QueryMap params: Map<String, String>): ApiResponse<BmNewUserWelfare>

    /**
     * vip升级消息触发
     */
    @GET("api/new-message/v1/user-message/vip-upgrade")
    suspend fun getVipUpgradeMessage(@QueryMap params: Map<String, String>): ApiResponse<VipUnreadSumBean>

    /**
     * 模块用户认证状态查询
     */
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun getModuleUserAuthentication(@QueryMap params: Map<String, String>): ApiResponse<ModuleUserAuthenBean>

    /**
     * 新手专享福利领取资格查询
     */
    @GET("api/activity-new/v1/new-user-welfare/check-receive")
    suspend fun checkNewUserReceive(@QueryMap params: Map<String, String>): ApiResponse<BmReceiveStatus>

    /**
     * 领取新手专享礼包
     */
    @FormUrlEncoded
    @POST("api/activity-new/v1/new-user-welfare/receive-gift-bag")
    suspend fun receiveGiftBag(@FieldMap params: Map<String, String>): ApiResponse<GiftInfoEntity>


    /**
     * 检查用户是否有评论资格
     */
    @GET("api/comment/v1/comment/commentLimitCondition")
    suspend fun getCommentLimitCondition(@QueryMap params: Map<String, String>): ApiResponse<CommentLimitInfo>

    /**
     * Returns a list like getAppDataList, so the same null-or-empty handling applies.
     */
    @GET("api/app-new/v1/app/get-user-game-subscript-download-list")
    suspend fun getUserSubscribedDownloadList(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AutomaticDownloadEntity>>

    /**
     * Answers a single AppInfoEntity, whereas the app-data list call answers a list of them.
     */
    @GET("api/platform/v2/apk-identification/get-app-info")
    suspend fun getApkAppInfo(@QueryMap params: Map<String, String>): ApiResponse<AppInfoEntity>

    /**
     * 新手专享福利添加资格激活
     */
    @FormUrlEncoded
    @POST("api/activity-new/v2/new-user-welfare/qualification/activate")
    suspend fun activateNewUserQualification(@FieldMap params: Map<String, String>): BmNewbieExpireWelfareActiveEntity

    /**
     * vip客服状态查询
     */
    @GET("api/platform/v1/vip-system/get-customer-info")
    suspend fun getVipCustomerInfo(@QueryMap params: Map<String, String>): ApiResponse<VipCustomerBean>

    /**
     * 查询累计满足领取弹框
     */
    @GET("api/task/v1/task-info/accumulate-pop-up")
    suspend fun getAccumulatePopUp(@QueryMap params: Map<String, String>): ApiResponse<CommentRewardBean>

    /**
     * 查询推荐语弹框文案
     */
    @GET("api/comment/v1/comment/recommend-pop-up")
    suspend fun getRecommendPopUp(@QueryMap params: Map<String, String>): ApiResponse<RecommendPopBean>

    /**
     * 根据类型查询配置列表
     */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getConfigListByKeys(@QueryMap params: Map<String, String>): ApiResponse<CommonSwitchContent>


    /**
     * 领取vip成长值奖励
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/vip/receive-upgrade-reward")
    suspend fun receiveVipUpgradeReward(@FieldMap params: Map<String, String>): ApiResponse<String>


}

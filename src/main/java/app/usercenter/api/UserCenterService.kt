/*
 * Declares the user-center HTTP endpoints as Retrofit suspend functions, on top of those inherited
 * from PayApi. They cover card and voucher balances, achievements, VIP privileges, withdrawals and
 * payment accounts, badge and unread counters, sharing and version checks. GET methods put their
 * parameters in the URL through a @QueryMap, and the @FormUrlEncoded POSTs send a @FieldMap as the
 * form body. postTestDemo is the exception: it is a POST that still carries its one value in the
 * query string. Each suspend method returns the body type directly, so Retrofit throws
 * HttpException for a non-2xx status and an IOException for a transport failure instead of
 * returning. The interface holds no state, and no method depends on another having run.
 */
package app.usercenter.api

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.MsgInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.UserInfoBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import app.api.service.PayApi
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path here has no leading slash, so Retrofit resolves it against the base URL and keeps any
 * path prefix the base URL carries. A path starting with "/" would replace that prefix. Endpoints
 * are also inherited from PayApi.
 */
@JvmSuppressWildcards
interface UserCenterService : PayApi {
    @GET("taurus/api/bmbCard/flowingList")
    suspend fun listBmbCardFlows(@QueryMap params: Map<String, Any>): ApiResponse<ModelPageInfo<UseRecordsBean>>

    /**
     * Returns a single BmCardBean, the same type that listBmbCards pages through, so a list item
     * and this detail share one model.
     */
    @GET("taurus/api/bmbCard/userDetails")
    suspend fun getBmbCardDetails(@QueryMap params: Map<String, Any>): ApiResponse<BmCardBean>

    /**
     * This map and several below are typed String to String, so callers must convert numbers to
     * text before putting them in; the Any-typed maps accept them as they are.
     */
    @GET("api/bmd-mall/v1/user-bmd/get")
    suspend fun getUserBmd(@QueryMap params: Map<String, String>): ApiResponse<BamenPeasBean>

    /**
     * Takes no parameters, so the request carries no query string of its own. It returns the same
     * BamenPeas type as getUserExtend, which sits under the taurus/api path family instead of
     * api/taurus/v1.
     */
    @GET("api/taurus/v1/user/getUserExtendMore")
    suspend fun getUserExtendMore(): ApiResponse<BamenPeas>

    @POST("ssproject/testDemo")
    suspend fun postTestDemo(@Query("param") param: String): ApiResponse<UserInfoBean>

    @GET("taurus/api/user/getUserExtend")
    suspend fun getUserExtend(@QueryMap params: Map<String, Any>): ApiResponse<BamenPeas>

    /**
     * The accumulated-task family has two reads. This one returns the user's task levels as
     * AchievementTaskLevelBean, while listAccumulatedLevels returns AchievementWayBean entries
     * from the level-list path.
     */
    @GET("api/achievement/v1/achievement-task/accumulated-task/user-task-list")
    suspend fun listUserAccumulatedTasks(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<AchievementTaskLevelBean>>

    @GET("api/achievement/v1/user-achievement/list-details")
    suspend fun listAchievementDetails(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<AchievementDetailsEntity>>

    @GET("api/achievement/v1/user-achievement/my-achievement")
    suspend fun getMyAchievement(@QueryMap params: Map<String, Any>): ApiResponse<MyAchievementEntity>

    @GET("api/achievement/v1/achievement-task/accumulated-task/level-list")
    suspend fun listAccumulatedLevels(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AchievementWayBean>>

    @GET("api/achievement/v1/achievement-task/list")
    suspend fun listAchievementTasks(@QueryMap params: Map<String, Any>): ApiResponse<LeadingTheWayEntity>

    @FormUrlEncoded
    @POST("api/achievement/v1/achievement-task/monthly-task/draw")
    suspend fun drawMonthlyAchievement(@FieldMap params: Map<String, Any>): ApiResponse<MonthlyAchievementEntity>

    @FormUrlEncoded
    @POST("api/achievement/v1/achievement-task/accumulated-task/draw")
    suspend fun drawAccumulatedAchievement(@FieldMap params: Map<String, Any>): ApiResponse<AccumulatedAchievementEntity>

    @GET("api/taurus/v2/cardVoucher/query-voucher-count")
    suspend fun getVoucherCount(@QueryMap params: Map<String, Any>): ApiResponse<VouchersCountBean>

    /**
     * The payload is a JSON object, not an array: each key maps to its own list of
     * VipPrivilegeContentBean, so callers look up groups by key.
     */
    @GET("api/taurus/v1/vip-privilege/list")
    suspend fun listVipPrivileges(@QueryMap params: Map<String, Any>): ApiResponse<MutableMap<String, MutableList<VipPrivilegeContentBean>>>

    @GET("api/taurus/v1/vip/new-rule-upgrade-tips")
    suspend fun getVipUpgradeTips(@QueryMap params: Map<String, String>): ApiResponse<UpgradeTipsBean>

    @GET("api/taurus/v1/vip-privilege/open-details")
    suspend fun getVipOpenDetails(@QueryMap params: Map<String, Any>): ApiResponse<OpenDetails>

   /**
    * Both the merge and its check return only a server payload. Nothing here connects the two
    * calls or controls their order, so any sequencing belongs to the caller.
    */
    @FormUrlEncoded
    @POST("api/taurus/v1/user-card/merge-card")
    suspend fun mergeCard(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/taurus/v1/user-card/check-merge-card")
    suspend fun checkMergeCard(@FieldMap params: Map<String, Any>): ApiResponse<CheckMergeCardBean>

    @GET("taurus/api/voucher/details")
    suspend fun getVoucherDetails(@QueryMap params: Map<String, Any>): ApiResponse<CashCouponDetailsBean>

    /**
     * Returns a plain list with no ModelPageInfo wrapper, unlike listVouchers and listBmbCards
     * below, which are paged.
     */
    @GET("api/taurus/v2/cardVoucher/list-voucher-by-source")
    suspend fun listVouchersBySource(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<CashCouponBean>>

    @GET("taurus/api/cardVoucher/voucherList")
    suspend fun listVouchers(@QueryMap params: Map<String, Any>): ApiResponse<ModelPageInfo<CashCouponBean>>

    @GET("taurus/api/cardVoucher/bmbCardList")
    suspend fun listBmbCards(@QueryMap params: Map<String, Any>): ApiResponse<ModelPageInfo<BmCardBean>>

    @GET("taurus/api/cardVoucher/allList")
    suspend fun getAllCardVouchers(@QueryMap params: Map<String, Any>): ApiResponse<CardWrapBean>

    @GET("api/platform/v1/user-item/list")
    suspend fun listUserItems(@QueryMap params: Map<String, String>): ApiResponse<MutableList<ContentBean>>

    @GET("taurus/api/channelSwitch/info")
    suspend fun getChannelSwitchInfo(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<ChannelBean>>

   /**
    * Unlike most methods, the body is parsed straight into MsgInfo with no ApiResponse envelope.
    * Code that reads it must not expect ApiResponse's fields.
    */
    @GET("bbs/select_user_speech_state")
    suspend fun getUserSpeechState(@QueryMap params: Map<String, String>): MsgInfo

    @GET("api/platform/v1/user-ad-manage/list")
    suspend fun listUserAdManage(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<BmActivityEntity>>

   /**
    * The body maps directly onto PayAisleInfoBean with no ApiResponse wrapper. The same endpoint
    * family's "info" call above does use the wrapper, so the two types are not interchangeable.
    */
    @GET("taurus/api/channelSwitch/configuration")
    suspend fun getChannelConfiguration(@QueryMap params: Map<String, String>): PayAisleInfoBean

    /**
     * The unread count is typed as String, so a caller that needs a number has to parse it and
     * handle text that is not numeric.
     */
    @GET("api/taurus/v1/withdrawal/get-unread-num")
    suspend fun getUnreadWithdrawalNum(@QueryMap params: Map<String, Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/read")
    suspend fun markWithdrawalRead(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @GET("api/taurus/v1/withdrawal/page-info")
    suspend fun getWithdrawalPageInfo(@QueryMap params: Map<String, Any>): ApiResponse<WithdrawalInfoEntity>

   /**
    * The withdrawal and payment-account writes below are all form POSTs that return only an
    * ApiResponse<String>. Any structured result has to be fetched afterwards through the matching
    * list or summary GET.
    */
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/apply")
    suspend fun applyWithdrawal(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @GET("api/taurus/v1/withdrawal/record-summary")
    suspend fun getWithdrawalSummary(@QueryMap params: Map<String, Any>): ApiResponse<TotalWithdrawalAmountEntity>

    @GET("api/taurus/v1/withdrawal/record-list")
    suspend fun listWithdrawalRecords(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<WithdrawalRecordEntity>>

    /**
     * Though it only checks qualification, it is a form POST like applyWithdrawal, so its
     * parameters travel in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/check-apply-qualification")
    suspend fun checkApplyQualification(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @GET("api/taurus/v1/payment-account/list")
    suspend fun listPaymentAccounts(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<PaymentAccountEntity>>

    @FormUrlEncoded
    @POST("api/taurus/v1/payment-account/add")
    suspend fun addPaymentAccount(@FieldMap params: Map<String, Any>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/taurus/v1/payment-account/remove")
    suspend fun removePaymentAccount(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * The number list and the badge list take the same String-to-String map shape but return
     * different element types, RedNumberInfo and RedPointInfo.
     */
    @GET("api/platform/v2/function-number/list")
    suspend fun listFunctionNumbers(@QueryMap params: Map<String, String>): ApiResponse<MutableList<RedNumberInfo>>

    @GET("api/platform/v2/function-badge/list")
    suspend fun listFunctionBadges(@QueryMap params: Map<String, String>): ApiResponse<MutableList<RedPointInfo>>

    /**
     * Cancelling a badge is a separate form POST that returns only a String payload, so a
     * refreshed badge state needs another listFunctionBadges call.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    suspend fun cancelFunctionBadge(@FieldMap params: Map<String, String>): ApiResponse<String>

    @GET("api/platform/v1/share-content/get")
    suspend fun getShareContent(@QueryMap params: Map<String, String>): ApiResponse<BmShareInfo>

    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/batch-collect")
    suspend fun batchCollectFavorites(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * This belongs to the withdrawal family too: like the other withdrawal writes, it returns only
     * a String payload, so the updated state comes from getWithdrawalPageInfo or
     * listWithdrawalRecords.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/cancel")
    suspend fun cancelWithdrawal(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * This list and the next one come back without ModelPageInfo, so no page metadata is returned
     * with them.
     */
    @GET("api/bmd-mall/v1/user-bmd-statement/list")
    suspend fun listBmdStatements(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<BamenBeanRecordInfo>>

    @GET("api/taurus/v2/bmb-income-expend/list")
    suspend fun listBmbIncomeExpend(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<FlowingInfo>>

   // Empty relative path: the request goes to the base URL itself.
    @GET("")
    suspend fun getUpdateVersion(): ApiResponse<UpdateVersionBean>

   /**
    * Retrofit adds query parameters in declaration order, so the map entries come before
    * appVersion. If the map also holds an "appVersion" key, both values are sent rather than one
    * replacing the other. The int is sent in decimal form, for example 123 becomes appVersion=123.
    */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getGameDownloadSwitch(@QueryMap params: Map<String, String>, @Query("appVersion") appVersion: Int): ApiResponse<AntiAddictionBean>

   /**
    * The total arrives boxed as Integer inside the envelope, so it may be absent. Unboxing it
    * directly into an int would throw on a missing value.
    */
    @GET("api/new-message/v1/user-message/unread-total-num")
    suspend fun getUnreadMessageTotal(@QueryMap params: Map<String, String>): ApiResponse<Int>

    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun checkModuleUser(@QueryMap params: Map<String, String>): ApiResponse<ModuleUserAuthenBean>

    @GET("api/task/v1/task-info/list")
    suspend fun listTaskInfo(@QueryMap params: Map<String, String>): ApiResponse<TaskCenterInfo>
}

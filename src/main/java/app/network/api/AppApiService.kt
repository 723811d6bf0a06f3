/*
 * Declares the app-centre calls as Retrofit suspend functions: comments, replies, scores and
 * accusations, gift bags and CDKs, vouchers, favorites, shares and rewards, activities,
 * open-service lists, notices and several reports. Most calls take one map. A GET or the PUT
 * writes that map into the query string, and a @FormUrlEncoded POST writes it into a form body,
 * each value by its string form. Answers declared here parse into ApiResponse around the named
 * type, except createGiftBagOrder, which is read directly into SdkPayOrderBean. Several paths
 * repeat endpoints of AppApi or MessageApi with other parameter or answer types.
 */
package app.network.api

import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdBridaLiaEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.QuickReviewInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.ScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedBridaLiaInfo
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.ShareRewardBean
import app.api.service.PayApi
import kotlin.Unit
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface AppApiService : PayApi {

    /**
     * Form POST to the mall's virtual exchange endpoint. The answer's data parses as
     * BmdBridaLiaEntity.
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v2/product/exchange/bamen/virtual")
    suspend fun exchangeBamenVirtual(@FieldMap params: Map<String, Any?>): ApiResponse<BmdBridaLiaEntity>

    /**
     * Recommended apps, read as a list of AppInfoEntity from the map's query parameters.
     */
    @GET("api/app-new/v1/app/recommend")
    suspend fun getRecommendApps(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * Same path as AppApi.subscribeNewGame, but here the map is typed with nullable values.
     */
    @FormUrlEncoded
    @POST("api/app-new/v2/new-game/subscription")
    suspend fun subscribeNewGame(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * The answer's data is read as a single GiftTabEntity.
     */
    @GET("api/app-surround/v5/gift-bag/bag-count")
    suspend fun getGiftBagCount(@QueryMap params: Map<String, Any?>): ApiResponse<GiftTabEntity>

    /**
     * Form POST to the batch-cancel path of played apps. The answer is a bare string.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-play-app/batch-cancel")
    suspend fun cancelPlayApps(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Query call whose answer's data parses as BmUserVipStatusInfo.
     */
    @GET("api/app-surround/v2/gift-bag/check-vip")
    suspend fun checkGiftBagVip(@QueryMap params: Map<String, Any?>): ApiResponse<BmUserVipStatusInfo>

    /**
     * Form POST to the special-topic praise endpoint. The answer is a string.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/special-topic")
    suspend fun praiseSpecialTopic(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * With a String-only map, no value can be null at the type level. The answer is a list of
     * BrowseHistoryEntity.
     */
    @GET("api/app-new/v1/app/browse-history")
    suspend fun getBrowseHistory(@QueryMap params: Map<String, String>): ApiResponse<MutableList<BrowseHistoryEntity>>

    /**
     * App comments as CommentListInfo items, paged by whatever the map holds.
     */
    @GET("api/comment/v1/comment/app/list")
    suspend fun getAppCommentList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<CommentListInfo>>

    /**
     * Past activities read as a list of GameActivityEntity, unlike getActivitiesByAppId's single
     * wrapper object.
     */
    @GET("api/app-surround/v1/game-activity/list-history-activity-by-appId")
    suspend fun getHistoryActivitiesByAppId(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<GameActivityEntity>>

    /**
     * v6 of the can-draw list, parsed as one AvailableGiftBagEntity.
     */
    @GET("api/app-surround/v6/gift-bag/can-draw-list")
    suspend fun getDrawableGiftBags(@QueryMap params: Map<String, Any?>): ApiResponse<AvailableGiftBagEntity>

    /**
     * The answer's data is a map keyed by position code. Each value is a nullable list of
     * BmActivityEntity, so a code can map to null.
     */
    @GET("api/activity-new/v1/activity/get-by-position-codes")
    suspend fun getActivitiesByPositionCodes(@QueryMap params: Map<String, Any?>): ApiResponse<MutableMap<String, MutableList<BmActivityEntity>?>>

    /**
     * List elements are nullable, so callers must skip null items.
     */
    @GET("api/app-new/v1/app-data/list-new-game")
    suspend fun getNewGameList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AppInfoEntity?>>

    /**
     * Update check whose answer parses as ModUpdateVersion.
     */
    @GET("api/platform/v1/version/check-for-updates")
    suspend fun checkForUpdates(@QueryMap params: Map<String, Any?>): ApiResponse<ModUpdateVersion>

    /**
     * Form POST sending visit reports in one batch. The answer is a string.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/common/batch-visit-report")
    suspend fun reportBatchVisits(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Time-limited tasks, read as LimitTaskInfo items.
     */
    @GET("api/task/v1/time-limit-task/info/list")
    suspend fun getTimeLimitTasks(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<LimitTaskInfo>>

    /**
     * A flat ActivityEntity list, unlike getActivitiesByPositionCodes, which groups
     * BmActivityEntity by code.
     */
    @GET("api/activity-new/v1/activity/list")
    suspend fun getActivityList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<ActivityEntity>>

    /**
     * Form POST to the light-comment cancel path. addLightComment posts to the add path under the
     * same prefix, and both answer Unit.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/cancel")
    suspend fun cancelLightComment(@FieldMap params: Map<String, Any?>): ApiResponse<Unit>

    /**
     * PUT whose parameters go in the query string rather than a form body.
     */
    @PUT("api/platform/v1/rebate-props/update-read-mark")
    suspend fun updateReadMark(@QueryMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * v2 reply list, returned as one CommentReplyInfo rather than a list.
     */
    @GET("api/comment/v2/reply/app/list")
    suspend fun getAppReplyList(@QueryMap params: Map<String, Any?>): ApiResponse<CommentReplyInfo>

    /**
     * One app read as AppInfoEntity, selected by the ids the map carries.
     */
    @GET("api/app-new/v1/app/getById")
    suspend fun getAppById(@QueryMap params: Map<String, Any?>): ApiResponse<AppInfoEntity>

    /**
     * Form POST of an app comment. The answer is CommentSuccessInfo, as for the other comment and
     * reply submits.
     */
    @FormUrlEncoded
    @POST("api/comment/v2/comment/app")
    suspend fun submitAppComment(@FieldMap params: Map<String, Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * Share list for a category, parsed as GameTagsInfo items.
     */
    @GET("api/app-new/v1/share/list-by-category-id")
    suspend fun getShareListByCategory(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<GameTagsInfo>>

    /**
     * Form POST to the app praise endpoint. The answer is a string.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/app")
    suspend fun praiseApp(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Parsed into CommentReplyInfo, like getAppReplyList.
     */
    @GET("api/comment/v2/reply/special-topic/list")
    suspend fun getSpecialTopicReplyList(@QueryMap params: Map<String, Any?>): ApiResponse<CommentReplyInfo>

    /**
     * The answer's data parses as NoticeDetails.
     */
    @GET("api/new-message/v1/notice/details")
    suspend fun getNoticeDetails(@QueryMap params: Map<String, Any?>): ApiResponse<NoticeDetails>

    /**
     * Form POST to the batch-cancel path. cancelFavorite posts a String-only map to the single
     * cancel path.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/batch-cancel")
    suspend fun cancelFavorites(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * The user's shared apps, read as AppInfoEntity items.
     */
    @GET("api/app-new/v1/share/listMyShareApp")
    suspend fun getMySharedApps(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL carries, unlike the relative paths around it.
     */
    @GET("/api/app-new/v1/cloud-game/experience-info")
    suspend fun getCloudGameExperience(@QueryMap params: Map<String, Any?>): ApiResponse<CloudGameTimeEntity>

    /**
     * Form POST to the mall's user-reward path. The answer is a string.
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v1/reward/user-reward")
    suspend fun submitUserReward(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * v5 gift-bag detail, read as GiftDetailsEntity.
     */
    @GET("api/app-surround/v5/gift-bag/detail")
    suspend fun getGiftBagDetail(@QueryMap params: Map<String, Any?>): ApiResponse<GiftDetailsEntity>

    /**
     * Favorite apps, read as AppInfoEntity items.
     */
    @GET("api/app-surround/v1/user-favorite/list")
    suspend fun getFavoriteApps(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * Form POST whose answer is ShareSuccess, like the other share submits.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/updateShareApp")
    suspend fun updateSharedApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    /**
     * v4 without-login list. getAppExclusiveVouchers uses the v6 path, and both answer
     * GameVouchersBean.
     */
    @GET("api/taurus/v4/voucher/without-login/app/exclusive-list")
    suspend fun getExclusiveVouchersWithoutLogin(@QueryMap params: Map<String, Any?>): ApiResponse<GameVouchersBean>

    /**
     * Same path as AppApi.reportUserBehavior, with nullable-typed values.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/user/report-behavior")
    suspend fun reportUserBehavior(@FieldMap params: Map<String, Any?>): ApiResponse<Unit>

    /**
     * List elements may be null.
     */
    @GET("api/app-surround/v1/kaifu/list")
    suspend fun getOpenServiceList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AppInfoEntity?>>

    /**
     * Form POST to the accusation add path. getAccusationDetails reads ReportDetailsInfo from the
     * same prefix.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/accusation/add")
    suspend fun addAccusation(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Takes a String-only map, and the answer is one CommentScore.
     */
    @GET("api/comment/v1/target-statistics/special-topic")
    suspend fun getSpecialTopicScore(@QueryMap params: Map<String, String>): ApiResponse<CommentScore>

    /**
     * v2 per-app activities wrapped in one GameActivityVosEntity, rather than a bare list as in
     * getHistoryActivitiesByAppId.
     */
    @GET("api/app-surround/v2/game-activity/list-activity-by-appId")
    suspend fun getActivitiesByAppId(@QueryMap params: Map<String, Any?>): ApiResponse<GameActivityVosEntity>

    /**
     * The user's own comments, read as CommentListInfo items.
     */
    @GET("api/comment/v1/comment/my-comment")
    suspend fun getMyComments(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<CommentListInfo>>

    /**
     * Today's entries, read as one OpenServiceTodayEntity.
     */
    @GET("api/app-surround/v1/kaifu/list/today")
    suspend fun getTodayOpenServices(@QueryMap params: Map<String, Any?>): ApiResponse<OpenServiceTodayEntity>

    /**
     * The answer's data parses as ARewardBean.
     */
    @GET("api/bmd-mall/v1/reward/get-reward-comment")
    suspend fun getRewardComment(@QueryMap params: Map<String, Any?>): ApiResponse<ARewardBean>

    /**
     * App score statistics as CommentScoreInfo. getSpecialTopicScore is the special-topic
     * counterpart.
     */
    @GET("api/comment/v1/target-statistics/app")
    suspend fun getAppScoreStatistics(@QueryMap params: Map<String, Any?>): ApiResponse<CommentScoreInfo>

    /**
     * Unlike its neighbours, the answer is parsed directly into SdkPayOrderBean with no
     * ApiResponse wrapper, so its fields must match the top level of the JSON.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/order")
    suspend fun createGiftBagOrder(@FieldMap params: Map<String, Any?>): SdkPayOrderBean

    /**
     * Form POST of a special-topic comment, answering CommentSuccessInfo.
     */
    @FormUrlEncoded
    @POST("api/comment/v2/comment/special-topic")
    suspend fun submitSpecialTopicComment(@FieldMap params: Map<String, Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * Posts to update-upgradeApp, while submitUpgradeApp posts to upgradeApp. Both answer
     * ShareSuccess.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/update-upgradeApp")
    suspend fun updateUpgradedApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    /**
     * Form POST with String-only values.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/collect")
    suspend fun addFavorite(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * Another reading of the layout-page endpoint, here into TopicEntity with extra query
     * parameters.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun loadPageLayout(@Path("pageCode") pageCode: String, @QueryMap params: Map<String, String>): ApiResponse<TopicEntity>

    /**
     * The single key goes out as the query parameter "key", and its non-null Kotlin type rules out
     * a missing key.
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /**
     * Paged bills in ModelPageInfo<BillBean>. The path has no api/ prefix.
     */
    @GET("taurus/api/consume/bill")
    suspend fun getConsumeBills(@QueryMap params: Map<String, Any?>): ApiResponse<ModelPageInfo<BillBean>>

    /**
     * See updateUpgradedApp; same form map and ShareSuccess answer.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/upgradeApp")
    suspend fun submitUpgradeApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    /**
     * VIP gift bags as AppVipGiftEntity. getVipGiftBagDetail reads one bag as GiftBagEntity.
     */
    @GET("api/app-surround/v5/gift-bag/vip-bag-list")
    suspend fun getVipGiftBags(@QueryMap params: Map<String, Any?>): ApiResponse<AppVipGiftEntity>

    /**
     * Form POST under a v1/api prefix, unlike the api/... paths.
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Takes a String-only map and answers AppInfoEntity items.
     */
    @GET("api/app-new/v1/app-data/listByDate")
    suspend fun getAppsByDate(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * Same path as AppApi.getVipPrivilege, read here into VipPrivilegeEntity instead of
     * VipPricilegeBean.
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun getVipPrivileges(@QueryMap params: Map<String, Any?>): ApiResponse<VipPrivilegeEntity>

    /**
     * Form POST to the upgrading-demand accept path. The answer is a string.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-upgrading-demand/accept")
    suspend fun acceptUpgradingDemand(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Reads ShareInfoEntity. getShareContentInfo calls the same path with a String map and reads
     * BmShareInfo.
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareContent(@QueryMap params: Map<String, Any?>): ApiResponse<ShareInfoEntity>

    /**
     * The answer's data parses as RebateDetailsEntity.
     */
    @GET("api/app-surround/v1/game-activity/rebate-activity/details")
    suspend fun getRebateActivityDetails(@QueryMap params: Map<String, Any?>): ApiResponse<RebateDetailsEntity>

    /**
     * Same path as getAppDataListFiltered and AppApi.getAppDataList. Only this one allows null
     * list elements.
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity?>>

    /**
     * Form POST to the praise cancel path. The answer is Unit.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/cancel")
    suspend fun cancelPraise(@FieldMap params: Map<String, Any?>): ApiResponse<Unit>

    /**
     * v2 last-unread call, parsed as CommonActivityInfo.
     */
    @GET("api/new-message/v2/notice/last-unread")
    suspend fun getLastUnreadNotice(@QueryMap params: Map<String, String>): ApiResponse<CommonActivityInfo>

    /**
     * v6 exclusive list, with the same GameVouchersBean answer as the v4 without-login call.
     */
    @GET("api/taurus/v6/voucher/app/exclusive-list")
    suspend fun getAppExclusiveVouchers(@QueryMap params: Map<String, Any?>): ApiResponse<GameVouchersBean>

    /**
     * Same path as AppApi.submitUserReport, with nullable-typed values.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun submitUserReport(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Takes a String-only map, and the answer is ThematicDetailsInfo.
     */
    @GET("api/layout/v1/data-special/getDataIdById")
    suspend fun getDataIdById(@QueryMap params: Map<String, String>): ApiResponse<ThematicDetailsInfo>

    /**
     * v3 receive path. AppApi.receiveVoucher posts to the v1 path and reads Any, and
     * receiveWholeVoucher posts to the v4 receive-whole path.
     */
    @FormUrlEncoded
    @POST("api/taurus/v3/voucher/app/receive")
    suspend fun receiveVoucher(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * v5 app info as PeripheralInformationEntity, with String-only values.
     */
    @GET("api/app-surround/v5/app/info")
    suspend fun getPeripheralAppInfo(@QueryMap params: Map<String, String>): ApiResponse<PeripheralInformationEntity>

    /**
     * The answer's data parses as WechatOfficialEntity.
     */
    @GET("api/user/v1/wechat/get-wechat-official")
    suspend fun getWechatOfficial(@QueryMap params: Map<String, Any?>): ApiResponse<WechatOfficialEntity>

    // a game's guides (appId), paged
    @GET("api/app-surround/v1/app-strategy/list")
    suspend fun getStrategyList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<StrategyListInfo>>

    /**
     * Reads ScoreInfo. submitUserScore posts to the sibling submit path.
     */
    @GET("api/comment/v1/user-score/check")
    suspend fun checkUserScore(@QueryMap params: Map<String, Any?>): ApiResponse<ScoreInfo>

    /**
     * Same path as MessageApi.readById, with nullable-typed values.
     */
    @FormUrlEncoded
    @POST("api/new-message/v1/user-message/read-by-id")
    suspend fun markMessageReadById(@FieldMap params: Map<String, Any?>): ApiResponse<Unit>

    /**
     * Single favorite cancel with String-only values.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/cancel")
    suspend fun cancelFavorite(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * Same path and FilterCriteriaCollectionEntity answer as AppApi.getGameTagList.
     */
    @GET("api/app-new/v1/game-tag/list")
    suspend fun getGameTagFilters(@QueryMap params: Map<String, Any?>): ApiResponse<FilterCriteriaCollectionEntity>

    /**
     * Same path as getAppDataList, but its list elements are non-null.
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataListFiltered(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * The answer's data parses as LiangPingGroupEntity.
     */
    @GET("api/comment/v1/light-comment/get-identity")
    suspend fun getLightCommentIdentity(@QueryMap params: Map<String, Any?>): ApiResponse<LiangPingGroupEntity>

    /**
     * Form POST to the function-badge cancel path. The answer is a string.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    suspend fun cancelFunctionBadge(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * List elements may be null.
     */
    @GET("api/app-surround/v1/kaifu/date-tab")
    suspend fun getOpenServiceDateTabs(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<OpenServiceTimeEntity?>>

    /**
     * Played apps. cancelPlayApps posts to the batch-cancel sibling path.
     */
    @GET("api/app-surround/v1/user-play-app/list")
    suspend fun getPlayAppList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * Takes a String-only map and answers CommentListInfo items.
     */
    @GET("api/comment/v1/comment/special-topic/list")
    suspend fun getSpecialTopicComments(@QueryMap params: Map<String, String>): ApiResponse<MutableList<CommentListInfo>>

    /**
     * Reasons read as ReportReasonEntity items.
     */
    @GET("api/platform/v1/common/reason/list")
    suspend fun getReportReasons(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<ReportReasonEntity>>

    /**
     * Form POST of an app reply, answering CommentSuccessInfo.
     */
    @FormUrlEncoded
    @POST("api/comment/v2/reply/app")
    suspend fun submitAppReply(@FieldMap params: Map<String, Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * The answer's data parses as ReportDetailsInfo.
     */
    @GET("api/comment/v1/accusation/details")
    suspend fun getAccusationDetails(@QueryMap params: Map<String, Any?>): ApiResponse<ReportDetailsInfo>

    /**
     * Same path as AppApi.cancelNewGameSubscription, with nullable-typed values.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-cancel")
    suspend fun cancelNewGameSubscription(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Form POST to the score submit path. The answer is Unit.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/user-score/submit")
    suspend fun submitUserScore(@FieldMap params: Map<String, Any?>): ApiResponse<Unit>

    /**
     * The answer's data parses as RebateGiftCodeListBean.
     */
    @GET("api/platform/v1/rebate-props/list-gift-bag")
    suspend fun getRebateGiftBags(@QueryMap params: Map<String, Any?>): ApiResponse<RebateGiftCodeListBean>

    /**
     * v6 CDK list, read as ReceivedBridaLiaInfo.
     */
    @GET("api/app-surround/v6/gift-bag/user-cdk-list")
    suspend fun getUserCdkList(@QueryMap params: Map<String, Any?>): ApiResponse<ReceivedBridaLiaInfo>

    /**
     * Subscribed games, read as AppInfoEntity items.
     */
    @GET("api/app-new/v1/app/list-user-game-subscript")
    suspend fun getSubscribedGames(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * The answer's data is read as a plain String.
     */
    @GET("api/app-new/v1/share/shareableApp")
    suspend fun getShareableApps(@QueryMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Same path as getShareContent, read here as BmShareInfo.
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareContentInfo(@QueryMap params: Map<String, String>): ApiResponse<BmShareInfo>

    /**
     * Form POST to the light-comment add path. The answer is Unit.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/add")
    suspend fun addLightComment(@FieldMap params: Map<String, Any?>): ApiResponse<Unit>

    /**
     * The answer's data parses as RewardInformationBean.
     */
    @GET("api/bmd-mall/v1/reward/get-reward-info")
    suspend fun getRewardInfo(@QueryMap params: Map<String, Any?>): ApiResponse<RewardInformationBean>

    /**
     * Records read as ShareRewardBean items.
     */
    @GET("api/bmd-mall/v1/reward/record/list")
    suspend fun getRewardRecords(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<ShareRewardBean>>

    /**
     * A POST that reads: form fields go in and RechargeGiftDetailsEntity comes out.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/recharge-bag")
    suspend fun getRechargeBagDetails(@FieldMap params: Map<String, Any?>): ApiResponse<RechargeGiftDetailsEntity>

    /**
     * List of RechargeGiftListEntity items. Details come from getRechargeBagDetails.
     */
    @GET("api/app-surround/v1/gift-bag/recharge-bag-list")
    suspend fun getRechargeBagList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<RechargeGiftListEntity>>

    /**
     * Read as QuickReviewInfo items.
     */
    @GET("api/comment/v1/default-comment/list")
    suspend fun getDefaultComments(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<QuickReviewInfo>>

    /**
     * v5 get-cdk, answering AppBridaLiaEntity.
     */
    @GET("api/app-surround/v5/gift-bag/get-cdk")
    suspend fun getAppCdk(@QueryMap params: Map<String, Any?>): ApiResponse<AppBridaLiaEntity>

    /**
     * Form POST to the shareApp path, answering ShareSuccess.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/shareApp")
    suspend fun submitShareApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    /**
     * Reads NoticeRebateBean. updateReadMark uses the same rebate-props prefix.
     */
    @GET("api/platform/v1/rebate-props/get-info")
    suspend fun getRebateInfo(@QueryMap params: Map<String, Any?>): ApiResponse<NoticeRebateBean>

    /**
     * One bag, read as GiftBagEntity.
     */
    @GET("api/app-surround/v1/gift-bag/vip-bag-detail")
    suspend fun getVipGiftBagDetail(@QueryMap params: Map<String, Any?>): ApiResponse<GiftBagEntity>

    /**
     * Form POST to the v4 receive-whole path. The answer is a string.
     */
    @FormUrlEncoded
    @POST("api/taurus/v4/voucher/app/receive-whole")
    suspend fun receiveWholeVoucher(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Form POST of a special-topic reply, answering CommentSuccessInfo.
     */
    @FormUrlEncoded
    @POST("api/comment/v2/reply/special-topic")
    suspend fun submitSpecialTopicReply(@FieldMap params: Map<String, Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * v5 gift bags of one app, read as GameGiftEntity.
     */
    @GET("api/app-surround/v5/gift-bag/list-by-app-id")
    suspend fun getGiftsByAppId(@QueryMap params: Map<String, Any?>): ApiResponse<GameGiftEntity>

}

package app.network.api;

import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity;
import com.torvenix.pellanix.appcenter.data.bean.BillBean;
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdBridaLiaEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ARewardBean;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.QuickReviewInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.ScoreInfo;
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity;
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean;
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedBridaLiaInfo;
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity;
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity;
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity;
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo;
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo;
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore;
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo;
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity;
import com.torvenix.pellanix.basecommons.bean.BmShareInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo;
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity;
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo;
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig;
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity;
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity;
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion;
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo;
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity;
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean;
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity;
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity;
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.download.bean.ShareRewardBean;

import java.util.List;
import java.util.Map;

import app.api.service.PayApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import o.e3.m_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method here is a Kotlin suspend function as seen from Java. The trailing Continuation
 * receives the result, and the Object return value is either that result or the coroutine
 * suspension marker. Retrofit builds each request from the annotations. A non-2xx response resumes
 * the caller with an HttpException instead of a value.
 */
@m_2
public interface AppApiService extends PayApi {

    @FormUrlEncoded
    @POST("api/bmd-mall/v2/product/exchange/bamen/virtual")
    @Nullable
    Object exchangeBamenVirtual(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<BmdBridaLiaEntity>> callback);

    @GET("api/app-new/v1/app/recommend")
    @Nullable
    Object getRecommendApps(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    @FormUrlEncoded
    @POST("api/app-new/v2/new-game/subscription")
    @Nullable
    Object subscribeNewGame(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-surround/v5/gift-bag/bag-count")
    @Nullable
    Object getGiftBagCount(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<GiftTabEntity>> callback);

    @FormUrlEncoded
    @POST("api/app-surround/v1/user-play-app/batch-cancel")
    @Nullable
    Object cancelPlayApps(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-surround/v2/gift-bag/check-vip")
    @Nullable
    Object checkGiftBagVip(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<BmUserVipStatusInfo>> callback);

    @FormUrlEncoded
    @POST("api/comment/v1/praise/special-topic")
    @Nullable
    Object praiseSpecialTopic(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    /**
     * This takes Map<String, String>, not Map<String, Object>, so callers must turn numbers into
     * strings before passing them.
     */
    @GET("api/app-new/v1/app/browse-history")
    @Nullable
    Object getBrowseHistory(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<List<BrowseHistoryEntity>>> callback);

    @GET("api/comment/v1/comment/app/list")
    @Nullable
    Object getAppCommentList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<CommentListInfo>>> callback);

    @GET("api/app-surround/v1/game-activity/list-history-activity-by-appId")
    @Nullable
    Object getHistoryActivitiesByAppId(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<GameActivityEntity>>> callback);

    @GET("api/app-surround/v6/gift-bag/can-draw-list")
    @Nullable
    Object getDrawableGiftBags(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<AvailableGiftBagEntity>> callback);

    /**
     * The data is a map from a string key to a list of activities. Callers look up each key rather
     * than relying on order, and a key may be absent from the result.
     */
    @GET("api/activity-new/v1/activity/get-by-position-codes")
    @Nullable
    Object getActivitiesByPositionCodes(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<Map<String, List<BmActivityEntity>>>> callback);

    @GET("api/app-new/v1/app-data/list-new-game")
    @Nullable
    Object getNewGameList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    @GET("api/platform/v1/version/check-for-updates")
    @Nullable
    Object checkForUpdates(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ModUpdateVersion>> callback);

    @FormUrlEncoded
    @POST("api/taurus/v1/common/batch-visit-report")
    @Nullable
    Object reportBatchVisits(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/task/v1/time-limit-task/info/list")
    @Nullable
    Object getTimeLimitTasks(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<LimitTaskInfo>>> callback);

    @GET("api/activity-new/v1/activity/list")
    @Nullable
    Object getActivityList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<ActivityEntity>>> callback);

    /**
     * The data type is Unit, so only the envelope's status tells the caller whether the cancel
     * went through.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/cancel")
    @Nullable
    Object cancelLightComment(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<Unit>> callback);

    @PUT("api/platform/v1/rebate-props/update-read-mark")
    @Nullable
    Object updateReadMark(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/comment/v2/reply/app/list")
    @Nullable
    Object getAppReplyList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CommentReplyInfo>> callback);

    @GET("api/app-new/v1/app/getById")
    @Nullable
    Object getAppById(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<AppInfoEntity>> callback);

    @FormUrlEncoded
    @POST("api/comment/v2/comment/app")
    @Nullable
    Object submitAppComment(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CommentSuccessInfo>> callback);

    @GET("api/app-new/v1/share/list-by-category-id")
    @Nullable
    Object getShareListByCategory(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<GameTagsInfo>>> callback);

    @FormUrlEncoded
    @POST("api/comment/v1/praise/app")
    @Nullable
    Object praiseApp(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/comment/v2/reply/special-topic/list")
    @Nullable
    Object getSpecialTopicReplyList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CommentReplyInfo>> callback);

    @GET("api/new-message/v1/notice/details")
    @Nullable
    Object getNoticeDetails(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<NoticeDetails>> callback);

    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/batch-cancel")
    @Nullable
    Object cancelFavorites(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-new/v1/share/listMyShareApp")
    @Nullable
    Object getMySharedApps(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The other paths here are relative and keep it. Adding or removing
     * the slash changes the target whenever the base URL has a path.
     */
    @GET("/api/app-new/v1/cloud-game/experience-info")
    @Nullable
    Object getCloudGameExperience(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CloudGameTimeEntity>> callback);

    @FormUrlEncoded
    @POST("api/bmd-mall/v1/reward/user-reward")
    @Nullable
    Object submitUserReward(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-surround/v5/gift-bag/detail")
    @Nullable
    Object getGiftBagDetail(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<GiftDetailsEntity>> callback);

    @GET("api/app-surround/v1/user-favorite/list")
    @Nullable
    Object getFavoriteApps(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    @FormUrlEncoded
    @POST("api/app-new/v1/share/updateShareApp")
    @Nullable
    Object updateSharedApp(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ShareSuccess>> callback);

    /**
     * This is a separate endpoint for the signed-out case. It yields the same GameVouchersBean as
     * getAppExclusiveVouchers, so both can feed one view.
     */
    @GET("api/taurus/v4/voucher/without-login/app/exclusive-list")
    @Nullable
    Object getExclusiveVouchersWithoutLogin(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<GameVouchersBean>> callback);

    /**
     * The data type is Unit, so only the status of the response is useful.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/user/report-behavior")
    @Nullable
    Object reportUserBehavior(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<Unit>> callback);

    @GET("api/app-surround/v1/kaifu/list")
    @Nullable
    Object getOpenServiceList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    @FormUrlEncoded
    @POST("api/comment/v1/accusation/add")
    @Nullable
    Object addAccusation(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/comment/v1/target-statistics/special-topic")
    @Nullable
    Object getSpecialTopicScore(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<CommentScore>> callback);

    @GET("api/app-surround/v2/game-activity/list-activity-by-appId")
    @Nullable
    Object getActivitiesByAppId(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<GameActivityVosEntity>> callback);

    @GET("api/comment/v1/comment/my-comment")
    @Nullable
    Object getMyComments(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<CommentListInfo>>> callback);

    @GET("api/app-surround/v1/kaifu/list/today")
    @Nullable
    Object getTodayOpenServices(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<OpenServiceTodayEntity>> callback);

    @GET("api/bmd-mall/v1/reward/get-reward-comment")
    @Nullable
    Object getRewardComment(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ARewardBean>> callback);

    @GET("api/comment/v1/target-statistics/app")
    @Nullable
    Object getAppScoreStatistics(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CommentScoreInfo>> callback);

    /**
     * The continuation type is SdkPayOrderBean, not ApiResponse, so the whole response body is
     * parsed straight into it. Any status or message fields must be read from SdkPayOrderBean
     * itself.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/order")
    @Nullable
    Object createGiftBagOrder(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<SdkPayOrderBean> callback);

    @FormUrlEncoded
    @POST("api/comment/v2/comment/special-topic")
    @Nullable
    Object submitSpecialTopicComment(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CommentSuccessInfo>> callback);

    @FormUrlEncoded
    @POST("api/app-new/v1/share/update-upgradeApp")
    @Nullable
    Object updateUpgradedApp(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ShareSuccess>> callback);

    /**
     * Favorite add and cancel take Map<String, String>, while the batch cancel takes Map<String,
     * Object>. Callers build the two maps differently.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/collect")
    @Nullable
    Object addFavorite(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<String>> callback);

    /**
     * Retrofit places pageCode into the path and URL-encodes it by default. A "/" inside pageCode
     * is therefore sent as an encoded character, not as a path separator.
     */
    @GET("api/layout/pages/{pageCode}")
    @Nullable
    Object loadPageLayout(@Path("pageCode") @NotNull String pageCode, @QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<TopicEntity>> callback);

    /**
     * This is the only request with a single named query parameter. The value is URL-encoded, and
     * the server sees it under the name "key".
     */
    @GET("api/public/v1/config/key")
    @Nullable
    Object getConfigByKey(@Query("key") @NotNull String key, @NotNull Continuation<ApiResponse<CommonSingleConfig>> callback);

    /**
     * This path and the one for modifyContact and getVipPrivileges do not start with "api/". They
     * resolve against the base URL just like the others, so moving the base URL affects them too.
     */
    @GET("taurus/api/consume/bill")
    @Nullable
    Object getConsumeBills(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ModelPageInfo<BillBean>>> callback);

    @FormUrlEncoded
    @POST("api/app-new/v1/share/upgradeApp")
    @Nullable
    Object submitUpgradeApp(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ShareSuccess>> callback);

    @GET("api/app-surround/v5/gift-bag/vip-bag-list")
    @Nullable
    Object getVipGiftBags(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<AppVipGiftEntity>> callback);

    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    @Nullable
    Object modifyContact(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-new/v1/app-data/listByDate")
    @Nullable
    Object getAppsByDate(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    @GET("taurus/api/vip/allPrivilege")
    @Nullable
    Object getVipPrivileges(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<VipPrivilegeEntity>> callback);

    @FormUrlEncoded
    @POST("api/app-surround/v1/user-upgrading-demand/accept")
    @Nullable
    Object acceptUpgradingDemand(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    /**
     * getShareContentInfo hits the same endpoint but parses into BmShareInfo with string-only
     * parameters. Changes to the response shape must suit both result types.
     */
    @GET("api/platform/v1/share-content/get")
    @Nullable
    Object getShareContent(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ShareInfoEntity>> callback);

    @GET("api/app-surround/v1/game-activity/rebate-activity/details")
    @Nullable
    Object getRebateActivityDetails(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<RebateDetailsEntity>> callback);

    /**
     * getAppDataListFiltered declares the same path and parameter and result types. The two differ
     * only in name.
     */
    @GET("api/app-new/v1/app-data/list")
    @Nullable
    Object getAppDataList(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    /**
     * The data type is Unit, and success is read from the response status alone.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/cancel")
    @Nullable
    Object cancelPraise(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<Unit>> callback);

    @GET("api/new-message/v2/notice/last-unread")
    @Nullable
    Object getLastUnreadNotice(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<CommonActivityInfo>> callback);

    /**
     * This uses a newer route version than the signed-out variant but returns the same
     * GameVouchersBean.
     */
    @GET("api/taurus/v6/voucher/app/exclusive-list")
    @Nullable
    Object getAppExclusiveVouchers(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<GameVouchersBean>> callback);

    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    @Nullable
    Object submitUserReport(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/layout/v1/data-special/getDataIdById")
    @Nullable
    Object getDataIdById(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<ThematicDetailsInfo>> callback);

    /**
     * Single-voucher receive and receiveWholeVoucher are separate endpoints. Both return only a
     * string payload.
     */
    @FormUrlEncoded
    @POST("api/taurus/v3/voucher/app/receive")
    @Nullable
    Object receiveVoucher(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-surround/v5/app/info")
    @Nullable
    Object getPeripheralAppInfo(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<PeripheralInformationEntity>> callback);

    @GET("api/user/v1/wechat/get-wechat-official")
    @Nullable
    Object getWechatOfficial(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<WechatOfficialEntity>> callback);

    // Empty relative path and no @Url parameter declared
    @GET("")
    @Nullable
    Object getStrategyList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<StrategyListInfo>>> callback);

    @GET("api/comment/v1/user-score/check")
    @Nullable
    Object checkUserScore(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ScoreInfo>> callback);

    /**
     * The data type is Unit, so marking a message read returns nothing beyond the status.
     */
    @FormUrlEncoded
    @POST("api/new-message/v1/user-message/read-by-id")
    @Nullable
    Object markMessageReadById(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<Unit>> callback);

    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/cancel")
    @Nullable
    Object cancelFavorite(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-new/v1/game-tag/list")
    @Nullable
    Object getGameTagFilters(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<FilterCriteriaCollectionEntity>> callback);

    /**
     * This has the same route and types as getAppDataList. Any difference in behavior comes only
     * from the parameters the caller puts in the map.
     */
    @GET("api/app-new/v1/app-data/list")
    @Nullable
    Object getAppDataListFiltered(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    @GET("api/comment/v1/light-comment/get-identity")
    @Nullable
    Object getLightCommentIdentity(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<LiangPingGroupEntity>> callback);

    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    @Nullable
    Object cancelFunctionBadge(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @GET("api/app-surround/v1/kaifu/date-tab")
    @Nullable
    Object getOpenServiceDateTabs(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<OpenServiceTimeEntity>>> callback);

    @GET("api/app-surround/v1/user-play-app/list")
    @Nullable
    Object getPlayAppList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    @GET("api/comment/v1/comment/special-topic/list")
    @Nullable
    Object getSpecialTopicComments(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<List<CommentListInfo>>> callback);

    @GET("api/platform/v1/common/reason/list")
    @Nullable
    Object getReportReasons(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<ReportReasonEntity>>> callback);

    @FormUrlEncoded
    @POST("api/comment/v2/reply/app")
    @Nullable
    Object submitAppReply(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CommentSuccessInfo>> callback);

    @GET("api/comment/v1/accusation/details")
    @Nullable
    Object getAccusationDetails(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ReportDetailsInfo>> callback);

    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-cancel")
    @Nullable
    Object cancelNewGameSubscription(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    /**
     * Score submission returns Unit. The resulting score has to be fetched again through
     * checkUserScore or the statistics endpoints.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/user-score/submit")
    @Nullable
    Object submitUserScore(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<Unit>> callback);

    @GET("api/platform/v1/rebate-props/list-gift-bag")
    @Nullable
    Object getRebateGiftBags(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<RebateGiftCodeListBean>> callback);

    @GET("api/app-surround/v6/gift-bag/user-cdk-list")
    @Nullable
    Object getUserCdkList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ReceivedBridaLiaInfo>> callback);

    @GET("api/app-new/v1/app/list-user-game-subscript")
    @Nullable
    Object getSubscribedGames(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> callback);

    /**
     * The data arrives as a raw String rather than a parsed object, so any structure inside it is
     * left to the caller.
     */
    @GET("api/app-new/v1/share/shareableApp")
    @Nullable
    Object getShareableApps(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    /**
     * This reads the same endpoint as getShareContent. The parameters are strings only, and the
     * data is parsed into BmShareInfo.
     */
    @GET("api/platform/v1/share-content/get")
    @Nullable
    Object getShareContentInfo(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<ApiResponse<BmShareInfo>> callback);

    /**
     * Adding and cancelling a light comment both return Unit. Callers update local state only
     * after a successful status.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/add")
    @Nullable
    Object addLightComment(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<Unit>> callback);

    @GET("api/bmd-mall/v1/reward/get-reward-info")
    @Nullable
    Object getRewardInfo(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<RewardInformationBean>> callback);

    @GET("api/bmd-mall/v1/reward/record/list")
    @Nullable
    Object getRewardRecords(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<ShareRewardBean>>> callback);

    /**
     * Although this fetches details, it is a form POST, so its parameters go in the body and not
     * the query string.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/recharge-bag")
    @Nullable
    Object getRechargeBagDetails(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<RechargeGiftDetailsEntity>> callback);

    @GET("api/app-surround/v1/gift-bag/recharge-bag-list")
    @Nullable
    Object getRechargeBagList(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<RechargeGiftListEntity>>> callback);

    @GET("api/comment/v1/default-comment/list")
    @Nullable
    Object getDefaultComments(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<List<QuickReviewInfo>>> callback);

    @GET("api/app-surround/v5/gift-bag/get-cdk")
    @Nullable
    Object getAppCdk(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<AppBridaLiaEntity>> callback);

    @FormUrlEncoded
    @POST("api/app-new/v1/share/shareApp")
    @Nullable
    Object submitShareApp(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ShareSuccess>> callback);

    @GET("api/platform/v1/rebate-props/get-info")
    @Nullable
    Object getRebateInfo(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<NoticeRebateBean>> callback);

    @GET("api/app-surround/v1/gift-bag/vip-bag-detail")
    @Nullable
    Object getVipGiftBagDetail(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<GiftBagEntity>> callback);

    /**
     * The "whole" receive has its own endpoint apart from receiveVoucher and returns only a string
     * payload.
     */
    @FormUrlEncoded
    @POST("api/taurus/v4/voucher/app/receive-whole")
    @Nullable
    Object receiveWholeVoucher(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<String>> callback);

    @FormUrlEncoded
    @POST("api/comment/v2/reply/special-topic")
    @Nullable
    Object submitSpecialTopicReply(@FieldMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<CommentSuccessInfo>> callback);

    @GET("api/app-surround/v5/gift-bag/list-by-app-id")
    @Nullable
    Object getGiftsByAppId(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<GameGiftEntity>> callback);

}

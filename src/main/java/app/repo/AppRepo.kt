/*
 * Turns the app-center endpoints of AppApiService into Kotlin Flows for callers. Each public
 * method maps one call onto one endpoint. Some pass the call to the inherited request function.
 * The others build a flow that makes the call when it is collected and emits one value; a second
 * collection repeats the request. Both service fields are built once, when AppRepo is constructed.
 * apiDomainService serves every public method except allTopic, which goes through
 * layoutDomainService. The nested collector classes each build a service from a singleton factory
 * on every collect call and emit one result into a FlowCollector the caller passes in.
 */
package app.repo

import app.base.vm.BaseHttpFlowRepo
import app.network.api.AppApiService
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
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.download.bean.ShareRewardBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository over two Retrofit services built from the same AppApiService interface. Calls go out
 * in one of two ways: through the base class's request wrapper, or through a local cold flow that
 * emits only the response's data on Dispatchers.IO. Which one a method uses decides what its
 * collector sees on a failed response. The nested collectors are the data sources of single
 * requests: each sends its request's result to the collector.
 */
class AppRepo : BaseHttpFlowRepo() {
    /**
     * Singleton from BmLayoutDomainRetrofit. The service built from it below is read only by
     * allTopic, so layout page requests go through this instance and not through apiDomainService.
     */
    private val retrofit: BmLayoutDomainRetrofit = BmLayoutDomainRetrofit.getInstance()

    private val layoutDomainService: AppApiService = retrofit.getApiService(AppApiService::class.java)

    /**
     * Obtained through getInstance1. Several nested collectors (MyPlayListCollector,
     * MyCommentCollector, UpdateReadMarkCollector, SurroundInfoCollector) call
     * ApiDomainRetrofit.getInstance instead. So the same AppApiService methods are reached through
     * different factory methods here and there.
     */
    private val apiDomainRetrofit: ApiDomainRetrofit = ApiDomainRetrofit.getInstance1()

    /**
     * Every public method except allTopic sends its call through this service, including those
     * that use the request wrapper.
     */
    private val apiDomainService: AppApiService = apiDomainRetrofit.getApiService(AppApiService::class.java)

    /**
     * Makes exactly the same getAppDataList call as getSpecialGame with the same params type. The
     * two differ only in name, so a change to one endpoint call should be mirrored in the other.
     */
    suspend fun getAppColumnList(params: MutableMap<String, String>): Flow<MutableList<AppInfoEntity?>?> {
        return request { apiDomainService.getAppDataList(params) }
    }

    //专题栏目的游戏
    suspend fun getSpecialGame(params: MutableMap<String, String>): Flow<MutableList<AppInfoEntity?>?> {
        return request { apiDomainService.getAppDataList(params) }
    }

    //上报用户点击、分享
    suspend fun reportBehavior(map: MutableMap<String, Any>): Flow<Unit?> {
        // The result type is Unit?, so a collector learns only that the wrapped request finished,
        // not any payload. The MutableMap<String, Any> lets callers mix number and string values
        // in one report.
        return request { apiDomainService.reportUserBehavior(map) }
    }

    //根据最新、最热、排行榜获取应用游戏列表
    suspend fun getAppListByDate(params: MutableMap<String, String>): Flow<MutableList<AppInfoEntity>?> {
        return request { apiDomainService.getAppsByDate(params) }
    }

    /**
     * Nothing is sent when this function returns. The call runs each time the returned flow is
     * collected, on Dispatchers.IO because of flowOn, while the collector keeps its own context.
     * An exception thrown by the service call reaches the collector unless a catch operator is
     * added downstream. The map is captured by reference, so entries changed between this call and
     * collection are the ones sent. A null data is emitted as null.
     */
    suspend fun reportDetails(map: Map<String, Any>): Flow<ReportDetailsInfo?> {
        return flow { emit(apiDomainService.getAccusationDetails(map).data) }.flowOn(Dispatchers.IO)
    }

    /**
     * Same cold, single-emission pattern as reportDetails. Collecting the returned flow twice
     * issues two getMySharedApps requests.
     */
    suspend fun getAppShareList(map: Map<String, Any>): Flow<MutableList<AppInfoEntity>?> {
        return flow { emit(apiDomainService.getMySharedApps(map).data) }.flowOn(Dispatchers.IO)
    }

    suspend fun setMsgReadIdState(map: MutableMap<String, Any>): Flow<Unit?> {
        // Goes through the request wrapper. A caller switching this to the flow style would also
        // change what its collector sees on a failed response.
        return request { apiDomainService.markMessageReadById(map) }
    }

    //浏览历史的列表
    suspend fun getBrowseHistoryList(params: MutableMap<String, String>): Flow<MutableList<BrowseHistoryEntity>?> {
        return request { apiDomainService.getBrowseHistory(params) }
    }

    //分享app
    suspend fun shareApp(map: Map<String, Any>): Flow<ShareSuccess?> {
        // Emits only the data of submitShareApp. A ShareSuccess of null is the only sign the
        // collector gets that the response carried no payload.
        return flow { emit(apiDomainService.submitShareApp(map).data) }.flowOn(Dispatchers.IO)
    }

    //根据id获取应用详情的信息
    suspend fun getByIdAppDetailsInfo(map: Map<String, Any>): Flow<ApiResponse<AppInfoEntity>> {
        // Calls the same getAppById endpoint as getByIdAppInfo, but emits the whole ApiResponse
        // and not its data. The caller can therefore inspect the response as well as the
        // AppInfoEntity inside it.
        return flow { emit(apiDomainService.getAppById(map)) }.flowOn(Dispatchers.IO)
    }

    suspend fun shareableApp(map: Map<String, Any>): Flow<String?> {
        // Reads the payload with the data() call where most flow-based methods read the data
        // property. Whatever data() returns, null included, is emitted once.
        return flow { emit(apiDomainService.getShareableApps(map).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits only the AppInfoEntity from getAppById. A response whose data is null produces one
     * null emission, not an exception.
     */
    suspend fun getByIdAppInfo(map: Map<String, Any>): Flow<AppInfoEntity?> {
        return flow { emit(apiDomainService.getAppById(map).data) }.flowOn(Dispatchers.IO)
    }

    //专题点赞评论列表
    suspend fun specialComments(map: MutableMap<String, String>): Flow<MutableList<CommentListInfo>?> {
        return request { apiDomainService.getSpecialTopicComments(map) }
    }

    //获取该场景类型下的 所有的活动
    suspend fun getByPositionCodes(map: MutableMap<String, Any>): Flow<MutableMap<String, MutableList<BmActivityEntity>?>?> {
        // The result maps each key to a nullable list. Callers must treat a key that is present
        // with a null list apart from a key that is absent.
        return request { apiDomainService.getActivitiesByPositionCodes(map) }
    }

    //获取专题详情
    suspend fun specialDetails(map: MutableMap<String, String>): Flow<ThematicDetailsInfo?> {
        return request { apiDomainService.getDataIdById(map) }
    }

    //可领号的刮刮卡列表
    suspend fun getCanDrawList(map: Map<String, Any>): Flow<AvailableGiftBagEntity?> {
        return flow { emit(apiDomainService.getDrawableGiftBags(map).data) }.flowOn(Dispatchers.IO)
    }

    //专题下的游戏列表
    suspend fun specialGame(map: MutableMap<String, String>): Flow<MutableList<AppInfoEntity>?> {
        // Differs from getSpecialGame in calling getAppDataListFiltered and in its element type:
        // AppInfoEntity here is non-null, while getSpecialGame's list allows null elements.
        return request { apiDomainService.getAppDataListFiltered(map) }
    }

    //领号
    suspend fun getCdk(map: Map<String, Any>): Flow<AppBridaLiaEntity?> {
        // The entity comes from data() on the getAppCdk response and is emitted on Dispatchers.IO.
        // Each collection sends another getAppCdk request.
        return flow { emit(apiDomainService.getAppCdk(map).data()) }.flowOn(Dispatchers.IO)
    }

    suspend fun specialPraise(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.praiseSpecialTopic(map).data()) }.flowOn(Dispatchers.IO)
    }

    //可用渠道
    suspend fun getChannel(params: Map<String, String>): Flow<JokePayChannelBean?> {
        // Emits the value that listPayChannels returns as is, with no data unwrapping. The
        // JokePayChannelBean reaching the collector is therefore the full result of the call.
        return flow { emit(apiDomainService.listPayChannels(params)) }.flowOn(Dispatchers.IO)
    }

    //专题回复列表
    suspend fun specialReplyList(map: Map<String, Any>): Flow<CommentReplyInfo?> {
        return flow { emit(apiDomainService.getSpecialTopicReplyList(map).data()) }.flowOn(Dispatchers.IO)
    }

    //获取游戏详情剩余时长
    suspend fun getCloudGamePlayTime(map: MutableMap<String, Any>): Flow<CloudGameTimeEntity?> {
        // Wrapped by request; the map is mutable to match the wrapper-based methods' parameter
        // style.
        return request { apiDomainService.getCloudGameExperience(map) }
    }

    //专题点赞评分
    suspend fun specialTopic(map: MutableMap<String, String>): Flow<CommentScore?> {
        return request { apiDomainService.getSpecialTopicScore(map) }
    }

    //tags列表
    suspend fun getGameTags(map: Map<String, Any>): Flow<MutableList<GameTagsInfo>?> {
        // The tag list is read from getShareListByCategory; the flow emits its data, which may be
        // null.
        return flow { emit(apiDomainService.getShareListByCategory(map).data) }.flowOn(Dispatchers.IO)
    }

    //提交评分
    suspend fun submitScore(map: MutableMap<String, Any>): Flow<Unit?> {
        return request { apiDomainService.submitUserScore(map) }
    }

    //获取折扣商品订单号
    suspend fun getGiftOrderNo(map: Map<String, Any>): Flow<SdkPayOrderBean?> {
        // Emits the createGiftBagOrder result directly, as GiftOrderNoCollector does, and not a
        // data field. Re-collecting this flow issues another createGiftBagOrder call.
        return flow { emit(apiDomainService.createGiftBagOrder(map)) }.flowOn(Dispatchers.IO)
    }

    //周边信息
    suspend fun surroundInfo(map: Map<String, String>): Flow<PeripheralInformationEntity?> {
        // Calls the same getPeripheralAppInfo endpoint as SurroundInfoCollector, but through
        // apiDomainService, reading the data property without a cast.
        return flow { emit(apiDomainService.getPeripheralAppInfo(map).data) }.flowOn(Dispatchers.IO)
    }

    //判断是否为两平群成员
    suspend fun getIdentity(map: MutableMap<String, Any>): Flow<LiangPingGroupEntity?> {
        return request { apiDomainService.getLightCommentIdentity(map) }
    }

    suspend fun updateReadMark(map: Map<String, Any>): Flow<String?> {
        // Calls the same updateReadMark endpoint as UpdateReadMarkCollector, which builds its
        // service from ApiDomainRetrofit.getInstance. This method uses the getInstance1-based
        // field and allows a null String.
        return flow { emit(apiDomainService.updateReadMark(map).data) }.flowOn(Dispatchers.IO)
    }

    //我的一键预约列表
    suspend fun getMyAppointmentList(map: MutableMap<String, Any>): Flow<MutableList<AppInfoEntity>?> {
        return request { apiDomainService.getSubscribedGames(map) }
    }


    //分享app标记
    suspend fun updateShareApp(map: Map<String, Any>): Flow<ShareSuccess?> {
        // Has the same ShareSuccess? result as shareApp, but calls updateSharedApp instead of
        // submitShareApp. upgradeApp and updateUpgradeApp pair up the same way, over
        // submitUpgradeApp and updateUpgradedApp.
        return flow { emit(apiDomainService.updateSharedApp(map).data) }.flowOn(Dispatchers.IO)
    }

    suspend fun getNewGameAppointment(map: Map<String, Any>): Flow<String?> {
        // Subscribing and cancelling (getNewGameAppointmentCancel) call separate endpoints that
        // take the same Map<String, Any> shape. Both emit a String? read through data().
        return flow { emit(apiDomainService.subscribeNewGame(map).data()) }.flowOn(Dispatchers.IO)
    }

    suspend fun updateUpgradeApp(map: Map<String, Any>): Flow<ShareSuccess?> {
        return flow { emit(apiDomainService.updateUpgradedApp(map).data) }.flowOn(Dispatchers.IO)
    }

    suspend fun getNewGameAppointmentCancel(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.cancelNewGameSubscription(map).data()) }.flowOn(Dispatchers.IO)
    }

    suspend fun upgradeApp(map: Map<String, Any>): Flow<ShareSuccess?> {
        return flow { emit(apiDomainService.submitUpgradeApp(map).data) }.flowOn(Dispatchers.IO)
    }

    //即将上线游戏
    suspend fun getNewTourBookingList(map: MutableMap<String, Any>): Flow<MutableList<AppInfoEntity?>?> {
        // The list allows null elements, so adapters fed by this flow must skip or handle null
        // entries.
        return request { apiDomainService.getNewGameList(map) }
    }

    suspend fun userCdkList(map: Map<String, Any>): Flow<ReceivedBridaLiaInfo?> {
        return flow { emit(apiDomainService.getUserCdkList(map).data) }.flowOn(Dispatchers.IO)
    }

    //获取通告详情
    suspend fun getNoticeDetails(map: MutableMap<String, Any>): Flow<NoticeDetails?> {
        return request { apiDomainService.getNoticeDetails(map) }
    }

    suspend fun userReport(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.submitUserReport(map).data) }.flowOn(Dispatchers.IO)
    }

    //抢号列表的日期
    suspend fun getOpenServiceDateTab(map: MutableMap<String, Any>): Flow<MutableList<OpenServiceTimeEntity?>?> {
        // Both the date-tab list and its elements are nullable; getOpenServiceList, below, returns
        // app entries in the same nullable shape.
        return request { apiDomainService.getOpenServiceDateTabs(map) }
    }

    suspend fun userReward(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.submitUserReward(map).data()) }.flowOn(Dispatchers.IO)
    }

    //抢号列表
    suspend fun getOpenServiceList(map: MutableMap<String, Any>): Flow<MutableList<AppInfoEntity?>?> {
        return request { apiDomainService.getOpenServiceList(map) }
    }

    //获取vip专属客服信息
    suspend fun vipCustomerInfo(map: MutableMap<String, String>): Flow<CommonActivityInfo?> {
        // Backed by getLastUnreadNotice. The CommonActivityInfo emitted is whatever that endpoint
        // returns for the given map.
        return request { apiDomainService.getLastUnreadNotice(map) }
    }

    //首页banner下的今日新服游戏
    suspend fun getOpenServiceTodayList(map: MutableMap<String, Any>): Flow<OpenServiceTodayEntity?> {
        return request { apiDomainService.getTodayOpenServices(map) }
    }

    //vip游戏详情的礼包
    suspend fun vipGiftDetail(map: Map<String, Any>): Flow<GiftBagEntity?> {
        return flow { emit(apiDomainService.getVipGiftBagDetail(map).data) }.flowOn(Dispatchers.IO)
    }

    //返利礼包详情
    suspend fun getRebateGiftBag(map: Map<String, Any>): Flow<RebateGiftCodeListBean?> {
        return flow { emit(apiDomainService.getRebateGiftBags(map).data) }.flowOn(Dispatchers.IO)
    }

    //权限礼包的列表
    suspend fun vipGiftList(map: Map<String, Any>): Flow<AppVipGiftEntity?> {
        return flow { emit(apiDomainService.getVipGiftBags(map).data) }.flowOn(Dispatchers.IO)
    }

    //返利消息的通知
    suspend fun getRebateUnreadInfo(map: Map<String, Any>): Flow<NoticeRebateBean?> {
        return flow { emit(apiDomainService.getRebateInfo(map).data) }.flowOn(Dispatchers.IO)
    }

    //限时任务里的点评奖励
    suspend fun getRewardComment(map: Map<String, Any>): Flow<ARewardBean?> {
        return flow { emit(apiDomainService.getRewardComment(map).data) }.flowOn(Dispatchers.IO)
    }

    suspend fun getRewardInfo(map: Map<String, Any>): Flow<RewardInformationBean?> {
        return flow { emit(apiDomainService.getRewardInfo(map).data) }.flowOn(Dispatchers.IO)
    }

    /**
     * The flow is typed GameInfoEntity? explicitly. AppInfoFlow is invoked with the flow's own
     * collector (this), so whatever AppInfoFlow emits, however many times, reaches the caller, and
     * all of its work runs on Dispatchers.IO.
     */
    suspend fun getAppInfo(
        infoParams: Map<String, String>,
        peripheralParams: Map<String, String>
    ): Flow<GameInfoEntity?> {
        // infoParams asks for the app, peripheralParams for its peripheral information (AppInfoFlow); swapping them
        // changes which parameters each request receives.
        return flow<GameInfoEntity?> { AppInfoFlow(infoParams, peripheralParams)(this) }.flowOn(Dispatchers.IO)
    }

    //我的活动列表
    suspend fun activityList(map: Map<String, String>): Flow<MutableList<ActivityEntity>?> {
        return flow { emit(apiDomainService.getActivityList(map).data) }.flowOn(Dispatchers.IO)
    }

    //获取分享内容
    suspend fun getShareInfo(map: Map<String, Any>): Flow<ShareInfoEntity?> {
        return flow { emit(apiDomainService.getShareContent(map).data) }.flowOn(Dispatchers.IO)
    }

    //游戏详情回复
    suspend fun addAppComment(map: Map<String, Any>): Flow<CommentSuccessInfo?> {
        return flow { emit(apiDomainService.submitAppComment(map).data) }.flowOn(Dispatchers.IO)
    }

    //获取支付结果
    suspend fun queryOrder(order: String): Flow<PayResultBean?> {
        // Takes the order as a bare String, not a map. Each collection queries the order again, so
        // a caller can poll for the payment result by collecting a new flow.
        return flow { emit(apiDomainService.queryPayOrder(order).data) }.flowOn(Dispatchers.IO)
    }

    //全部主题
    suspend fun allTopic(pageCode: String, map: MutableMap<String, String>): Flow<TopicEntity?> {
        // The only method that uses layoutDomainService. pageCode is passed to loadPageLayout as
        // its own argument ahead of the query map, and the result is typed as TopicEntity?.
        return request { layoutDomainService.loadPageLayout(pageCode, map) }
    }

    //获取通用设置的选择概要
    suspend fun getCommonSingleConfig(key: String): Flow<CommonSingleConfig?> {
        // Takes a single key string, so each call fetches one configuration entry through the
        // request wrapper.
        return request { apiDomainService.getConfigByKey(key) }
    }

    suspend fun getSandboxShareInfo(map: MutableMap<String, String>): Flow<BmShareInfo?> {
        return request { apiDomainService.getShareContentInfo(map) }
    }

    //添加专题评论
    suspend fun addSpecialComment(map: Map<String, Any>): Flow<CommentSuccessInfo?> {
        // Emits the data property, while addSpecialReply reads its CommentSuccessInfo through
        // data(). Both emit the same result type.
        return flow { emit(apiDomainService.submitSpecialTopicComment(map).data) }.flowOn(Dispatchers.IO)
    }

    suspend fun getStrategyList(map: MutableMap<String, Any>): Flow<MutableList<StrategyListInfo>?> {
        return request { apiDomainService.getStrategyList(map) }
    }

    //游戏详情回复
    suspend fun addAppReply(map: Map<String, Any>): Flow<CommentSuccessInfo?> {
        // Same result type as addAppComment, but the reply payload is read through data() and not
        // the data property.
        return flow { emit(apiDomainService.submitAppReply(map).data()) }.flowOn(Dispatchers.IO)
    }

    //公众号url
    suspend fun getWechatOfficial(map: Map<String, Any>): Flow<WechatOfficialEntity?> {
        return flow { emit(apiDomainService.getWechatOfficial(map).data) }.flowOn(Dispatchers.IO)
    }

    //专题评论回复
    suspend fun addSpecialReply(map: Map<String, Any>): Flow<CommentSuccessInfo?> {
        return flow { emit(apiDomainService.submitSpecialTopicReply(map).data()) }.flowOn(Dispatchers.IO)
    }

    //抢号基本信息
    suspend fun giftDetails(map: Map<String, Any>): Flow<GiftDetailsEntity?> {
        return flow { emit(apiDomainService.getGiftBagDetail(map).data) }.flowOn(Dispatchers.IO)
    }

    //获取特权活动内容
    suspend fun allPrivilege(map: Map<String, Any>): Flow<VipPrivilegeEntity?> {
        return flow { emit(apiDomainService.getVipPrivileges(map).data) }.flowOn(Dispatchers.IO)
    }

    //游戏两平建群情况
    suspend fun lightCommentAdd(map: MutableMap<String, Any>): Flow<Unit?> {
        // lightCommentAdd and lightCommentCancel both go through the request wrapper and emit
        // Unit?, so success carries no payload.
        return request { apiDomainService.addLightComment(map) }
    }

    //游戏详情评论区
    suspend fun appComment(map: Map<String, Any>): Flow<MutableList<CommentListInfo>?> {
        return flow { emit(apiDomainService.getAppCommentList(map).data) }.flowOn(Dispatchers.IO)
    }

    //游戏两平退出群聊
    suspend fun lightCommentCancel(map: MutableMap<String, Any>): Flow<Unit?> {
        return request { apiDomainService.cancelLightComment(map) }
    }

    // 游戏回复点赞/取消
    suspend fun appPraise(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.praiseApp(map).data()) }.flowOn(Dispatchers.IO)
    }

    //限时任务
    suspend fun limitTask(map: Map<String, Any>): Flow<MutableList<LimitTaskInfo>?> {
        return flow { emit(apiDomainService.getTimeLimitTasks(map).data) }.flowOn(Dispatchers.IO)
    }

    // 游戏详情回复列表
    suspend fun appReplyList(map: Map<String, Any>): Flow<CommentReplyInfo?> {
        return flow { emit(apiDomainService.getAppReplyList(map).data()) }.flowOn(Dispatchers.IO)
    }

    //获取app的活动列表
    suspend fun listActivityByAppId(map: MutableMap<String, Any>): Flow<GameActivityVosEntity?> {
        return request { apiDomainService.getActivitiesByAppId(map) }
    }

    //两平游戏评分情况统计
    suspend fun appStatistics(map: Map<String, Any>): Flow<CommentScoreInfo?> {
        // The statistics are emitted as CommentScoreInfo?, which may be null when the response has
        // no data.
        return flow { emit(apiDomainService.getAppScoreStatistics(map).data) }.flowOn(Dispatchers.IO)
    }

    //获取游戏详情的礼包列表
    suspend fun listByAppId(map: Map<String, Any>): Flow<GameGiftEntity?> {
        return flow { emit(apiDomainService.getGiftsByAppId(map).data) }.flowOn(Dispatchers.IO)
    }

    suspend fun askUpdate(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.acceptUpgradingDemand(map).data()) }.flowOn(Dispatchers.IO)
    }

    //获取app的历史活动列表
    suspend fun listHistoryActivityByAppId(map: MutableMap<String, Any>): Flow<MutableList<GameActivityEntity>?> {
        return request { apiDomainService.getHistoryActivitiesByAppId(map) }
    }

    //获取礼包可抽卡的数量
    suspend fun bagCount(map: Map<String, Any>): Flow<GiftTabEntity?> {
        // Each collection requests the count again. A caller that wants a fresh count after
        // drawing must collect a new flow.
        return flow { emit(apiDomainService.getGiftBagCount(map).data) }.flowOn(Dispatchers.IO)
    }

    //获取奖励记录
    suspend fun listRewardRecord(map: Map<String, Any>): Flow<MutableList<ShareRewardBean>?> {
        return flow { emit(apiDomainService.getRewardRecords(map).data) }.flowOn(Dispatchers.IO)
    }

    /**
     * Goes through the request wrapper to cancelFavorites, while cancelCollect calls
     * cancelFavorite through a flow. The two therefore report a failed response to their
     * collectors in different ways.
     */
    suspend fun batchCancelCollection(map: MutableMap<String, Any>): Flow<String?> {
        return request { apiDomainService.cancelFavorites(map) }
    }

    //修改联系方式
    suspend fun modifyContact(map: Map<String, Any>): Flow<String?> {
        // Calls the same modifyContact endpoint as ModifyContactCollector, but through
        // apiDomainService and not through BmUserDomanRetrofit.
        return flow { emit(apiDomainService.modifyContact(map).data) }.flowOn(Dispatchers.IO)
    }

    //批量取消玩过
    suspend fun batchCancelPlay(map: MutableMap<String, Any>): Flow<String?> {
        // Request-wrapper call to cancelPlayApps; its String? result is not unwrapped here.
        return request { apiDomainService.cancelPlayApps(map) }
    }

    //我的评论列表
    suspend fun myComment(map: Map<String, Any>): Flow<MutableList<CommentListInfo>?> {
        return flow { emit(apiDomainService.getMyComments(map).data) }.flowOn(Dispatchers.IO)
    }

    //上报用户点击、收藏、一键预约
    suspend fun batchVisitReport(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.reportBatchVisits(map).data) }.flowOn(Dispatchers.IO)
    }

    // 全部玩过
    suspend fun myPlayList(map: Map<String, Any>): Flow<MutableList<AppInfoEntity>?> {
        return flow { emit(apiDomainService.getPlayAppList(map).data) }.flowOn(Dispatchers.IO)
    }

    //账单列表
    suspend fun billList(map: Map<String, Any>): Flow<ModelPageInfo<BillBean>?> {
        // Calls the same getConsumeBills endpoint as BillListCollector, but through
        // apiDomainService, while that collector uses TaurusDomainRetrofit.
        return flow { emit(apiDomainService.getConsumeBills(map).data) }.flowOn(Dispatchers.IO)
    }

    // 取消点赞
    suspend fun praiseCancel(map: MutableMap<String, Any>): Flow<Unit?> {
        return request { apiDomainService.cancelPraise(map) }
    }


    //虚拟币兑换游戏
    suspend fun bmdExchange(map: MutableMap<String, Any>): Flow<BmdBridaLiaEntity?> {
        // Goes through the request wrapper, so the emitted BmdBridaLiaEntity follows the wrapper's
        // handling of failed responses, not the null-on-missing-data rule of the flow-based
        // methods.
        return request { apiDomainService.exchangeBamenVirtual(map) }

    }

    //获取快捷评论
    suspend fun quickReviewList(map: MutableMap<String, Any>): Flow<MutableList<QuickReviewInfo>?> {
        // Quick-review texts come from getDefaultComments through the request wrapper.
        return request { apiDomainService.getDefaultComments(map) }
    }

    //取消收藏
    suspend fun cancelCollect(map: Map<String, String>): Flow<String?> {
        // collect and cancelCollect both take Map<String, String> and read their String? result
        // through data(), on Dispatchers.IO.
        return flow { emit(apiDomainService.cancelFavorite(map).data()) }.flowOn(Dispatchers.IO)
    }

    //获取用户举报评论理由
    suspend fun reaSonList(map: Map<String, Any>): Flow<MutableList<ReportReasonEntity>?> {
        return flow { emit(apiDomainService.getReportReasons(map).data) }.flowOn(Dispatchers.IO)
    }

    //检查游戏更新
    suspend fun checkForUpdates(map: MutableMap<String, Any>): Flow<ModUpdateVersion?> {
        // The version check goes through the request wrapper. The ModUpdateVersion? emitted
        // follows that wrapper's handling of failed responses.
        return request { apiDomainService.checkForUpdates(map) }
    }

    //获取返利礼包的顶部信息
    suspend fun rebateActivityDetails(map: MutableMap<String, Any>): Flow<RebateDetailsEntity?> {
        return request { apiDomainService.getRebateActivityDetails(map) }
    }

    //评论前检查用户是否可以评论游戏
    suspend fun checkScore(map: MutableMap<String, Any>): Flow<ScoreInfo?> {
        return request { apiDomainService.checkUserScore(map) }
    }

    //获取礼包详情
    suspend fun receiveGift(map: Map<String, Any>): Flow<RechargeGiftDetailsEntity?> {
        // The recharge gift detail is read through data() and emitted once per collection.
        return flow { emit(apiDomainService.getRechargeBagDetails(map).data()) }.flowOn(Dispatchers.IO)
    }

    //是否是vip用户
    suspend fun checkVip(map: Map<String, Any>): Flow<BmUserVipStatusInfo?> {
        return flow { emit(apiDomainService.checkGiftBagVip(map).data) }.flowOn(Dispatchers.IO)
    }

    //领取代抵劵
    suspend fun receiveVouchers(map: Map<String, Any>): Flow<String?> {
        // receiveVouchers and receiveWhole both emit the String? data of their own endpoint,
        // receiveVoucher and receiveWholeVoucher.
        return flow { emit(apiDomainService.receiveVoucher(map).data) }.flowOn(Dispatchers.IO)
    }

    // 收藏/取消收藏
    suspend fun collect(map: Map<String, String>): Flow<String?> {
        return flow { emit(apiDomainService.addFavorite(map).data()) }.flowOn(Dispatchers.IO)
    }

    //全服礼包信息
    suspend fun receiveWhole(map: Map<String, Any>): Flow<String?> {
        return flow { emit(apiDomainService.receiveWholeVoucher(map).data) }.flowOn(Dispatchers.IO)
    }

    //获取收藏列表
    suspend fun collectList(map: Map<String, Any>): Flow<MutableList<AppInfoEntity>?> {
        return flow { emit(apiDomainService.getFavoriteApps(map).data) }.flowOn(Dispatchers.IO)
    }

    //已领取的充值礼包
    suspend fun rechargeBagList(map: Map<String, Any>): Flow<MutableList<RechargeGiftListEntity>?> {
        return flow { emit(apiDomainService.getRechargeBagList(map).data) }.flowOn(Dispatchers.IO)
    }

    //专属券显示
    suspend fun exclusiveList(map: Map<String, Any>): Flow<GameVouchersBean?> {
        return flow { emit(apiDomainService.getAppExclusiveVouchers(map).data) }.flowOn(Dispatchers.IO)
    }

    suspend fun recommendGameList(map: MutableMap<String, Any>): Flow<MutableList<AppInfoEntity>?> {
        return request { apiDomainService.getRecommendApps(map) }
    }

    //专属券显示
    suspend fun exclusiveListNotLogin(map: Map<String, Any>): Flow<GameVouchersBean?> {
        // Calls getExclusiveVouchersWithoutLogin. Its result type is the same GameVouchersBean? as
        // exclusiveList, so either flow can feed the same observer.
        return flow { emit(apiDomainService.getExclusiveVouchersWithoutLogin(map).data) }.flowOn(Dispatchers.IO)
    }

    //专属券更改status
    suspend fun redPointCancel(map: Map<String, Any>): Flow<String?> {
        // Emits the String? data of cancelFunctionBadge once the request completes on
        // Dispatchers.IO.
        return flow { emit(apiDomainService.cancelFunctionBadge(map).data) }.flowOn(Dispatchers.IO)
    }

    // 获取游戏标签信息
    suspend fun gameTagList(map: MutableMap<String, Any>): Flow<FilterCriteriaCollectionEntity?> {
        return request { apiDomainService.getGameTagFilters(map) }
    }

    //举报
    suspend fun report(map: Map<String, Any>): Flow<String?> {
        // Report submission; collecting the flow twice submits the report twice.
        return flow { emit(apiDomainService.addAccusation(map).data) }.flowOn(Dispatchers.IO)
    }


    /**
     * 获取客户消费账单
     */
    class BillListCollector(private val params :Map<String,@JvmSuppressWildcards Any>){
        /**
         * Builds the AppApiService from TaurusDomainRetrofit on every call instead of reusing a
         * field, then emits data() exactly once. No flowOn or dispatcher switch is applied, so the
         * request runs in the context of whoever calls collect. An exception from getConsumeBills
         * propagates out of collect before anything is emitted.
         */
        suspend fun collect(collector: FlowCollector<ModelPageInfo<BillBean>?>){
            val result = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getConsumeBills(params)
            collector.emit(result.data())
        }
    }



    /**
     * 获取我玩过的游戏列表
     */
    class MyPlayListCollector(private val params :Map<String,@JvmSuppressWildcards Any>) {
        /**
         * Uses ApiDomainRetrofit.getInstance, while myPlayList goes through the getInstance1-based
         * field. The collector here takes a read-only List, and the service is built anew on each
         * collect.
         */
        suspend fun collect(collector: FlowCollector<List<AppInfoEntity>?>) {
            val result = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getPlayAppList(params)
            collector.emit(result.data())
        }
    }

    /**
     * 获取我的评论列表
     */
    class MyCommentCollector(private val params :Map<String,@JvmSuppressWildcards Any>){
        /**
         * One request and one emission per collect call. Element nullability is allowed here
         * (CommentListInfo?), unlike myComment's list type.
         */
        suspend fun collect(collector: FlowCollector<List<CommentListInfo?>?>) {
            val result = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getMyComments(params)
            collector.emit(result.data())
        }
    }

    /**
     *   获取赠送礼包订单
     */
    class GiftOrderNoCollector(private val params :Map<String,@JvmSuppressWildcards Any>){
        suspend fun collect(collector: FlowCollector<SdkPayOrderBean>) {
            // Emits the createGiftBagOrder result itself into a non-null FlowCollector. It uses
            // getInstance1, the same factory that produces the apiDomainService field used by
            // getGiftOrderNo.
            val result = ApiDomainRetrofit.getInstance1().getApiService(AppApiService::class.java).createGiftBagOrder(params)
            collector.emit(result)
        }
    }

    /**
     * 更新已读标记
     */
    class UpdateReadMarkCollector(private val params: Map<String, @JvmSuppressWildcards Any>) {
        /**
         * Emits data() of updateReadMark into a FlowCollector<String>. It runs in the caller's
         * context, since nothing here switches dispatchers.
         */
        suspend fun collect(collector: FlowCollector<String>) {
            val result =
                ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
                    .updateReadMark(params)
            collector.emit(result.data())
        }
    }


    /**
     * 修改联系方式
     */
    class ModifyContactCollector(private val params: Map<String, @JvmSuppressWildcards Any>) {
        /**
         * The only place in this class that uses BmUserDomanRetrofit. The outer modifyContact
         * method sends the same call through apiDomainService instead.
         */
        suspend fun collect(collector: FlowCollector<String>) {
            val result =
                BmUserDomanRetrofit.getInstance1().getApiService(AppApiService::class.java)
                    .modifyContact(params)
            collector.emit(result.data())
        }
    }


    /**
     * 批量上报访问次数
     */
    class BatchVisitReportCollector(private val params: Map<String, @JvmSuppressWildcards Any>) {
        /**
         * Sends reportBatchVisits through TaurusDomainRetrofit, while batchVisitReport uses
         * apiDomainService. Each collect reports once.
         */
        suspend fun collect(collector: FlowCollector<String>) {
            val result = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).reportBatchVisits(params)
            collector.emit(result.data())
        }
    }

    /**
     * 周边
     */
    class SurroundInfoCollector(private val params :Map<String,@JvmSuppressWildcards String>) {
        /**
         * Builds the service from ApiDomainRetrofit.getInstance on each call and emits a single
         * peripheral-information result.
         */
        suspend fun collect(collector: FlowCollector<PeripheralInformationEntity?>) {
            val result = ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .getPeripheralAppInfo(params)
            // The cast passes for null or a PeripheralInformationEntity. Any other non-null type
            // throws ClassCastException here, before emit, so the collector receives nothing.
            collector.emit(result.data() as PeripheralInformationEntity?)
        }
    }
}

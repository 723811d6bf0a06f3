/*
 * Gives the account-trading feature its network access through one shared repository, with each
 * public method turning one server call into a Kotlin Flow for the caller to collect. Most methods
 * pass a lambda calling TransactionApiService to requestFlow, which comes from BaseHttpFlowRepo. A
 * few build their own flow with flowOn(Dispatchers.IO) and emit the unwrapped data or the raw
 * result. Two methods also touch local state: recentPlayList puts an entry built from the
 * logged-in user and current sub-account in front of the server list, and removeTrumpet prunes the
 * cached played-game list after a deletion.
 */
package accounttransaction.http

import com.torvenix.accounttransaction.bean.AccountValueBean
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.accounttransaction.bean.CommodityBean
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean
import com.torvenix.accounttransaction.bean.FollowPriceBean
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.bean.InitParametersBean
import com.torvenix.accounttransaction.bean.NewTreasureBean
import com.torvenix.accounttransaction.bean.RecentPlayBean
import com.torvenix.accounttransaction.bean.RecoveryRecordBean
import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean
import com.torvenix.accounttransaction.bean.ServiceNameBean
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.accounttransaction.bean.TreasureRecordBean
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.pellanix.basecommons.base.AppJoke
import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.ChildUserInfoBean
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.bean.UserPlayed
import com.torvenix.pellanix.basecommons.exception.BmException
import com.torvenix.pellanix.basecommons.exception.BmHttpResultCode
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.utils.Bmgame
import com.torvenix.pellanix.basecommons.utils.ChildUserInfoManager
import com.torvenix.pellanix.basecommons.utils.LoginHelper
import com.torvenix.pellanix.basecommons.utils.ToolUtils
import app.core.base.config.AppConfig
import app.api.service.AccountVerifyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The constructor is private, so getInstance is the only way in and every caller shares the same
 * service objects.
 */
class AccountTransactionRepo private constructor() : BaseHttpFlowRepo() {

    companion object {

        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance build exactly one repository;
         * construction, and with it the Retrofit service lookups below, is deferred until that
         * first call.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AccountTransactionRepo()
        }

        fun getInstance() = lazyInstance.value
    }

    /**
     * Both service interfaces come from this one Retrofit instance, so they share its base domain
     * and client setup.
     */
    private val retrofit = ApiDomainRetrofit.getInstance1()

    private val apiService: TransactionApiService = retrofit.getApiService(TransactionApiService::class.java)

    /**
     * Only getTransactionList uses this service; every other method goes through apiService.
     */
    private val commonService: AccountVerifyApi = retrofit.getApiService(AccountVerifyApi::class.java)

    suspend fun getSuperValueAccountList(map: MutableMap<String, Any>): Flow<MutableList<SuperValueAccountBean>?> {
        return requestFlow { apiService.getSuperValueAccountList(map) }
    }

    suspend fun getTradingRedDot(map: MutableMap<String, Any>): Flow<TradingRedDotBean?> {
        return requestFlow { apiService.getFunctionBadge(map) }
    }

    suspend fun getTreasureDetail(params: Map<String, Any>): Flow<TreasureDetailBean?> {
        return requestFlow { apiService.getTreasureDetails(params) }
    }

    suspend fun getTreasureList(map: Map<String, String>): Flow<MutableList<TakeTreasureBean>?> {
        return requestFlow { apiService.getTreasureList(map) }
    }

    suspend fun getTreasureRecord(map: MutableMap<String, Any>): Flow<List<TreasureRecordBean>?> {
        return requestFlow { apiService.getMyTreasureList(map) }
    }

    suspend fun getUserTreasureUnReadCount(params: Map<String, Any>): Flow<Map<String?, Any?>?> {
        return requestFlow { apiService.getUnreadTreasureList(params) }
    }

    suspend fun goodsBuy(params: Map<String, Any>): Flow<ApplyBean?> {
        return requestFlow { apiService.buyGoods(params) }
    }

    suspend fun goodsStatus(map: Map<String, Any>): Flow<TradingCommodityInfo?> {
        return requestFlow { apiService.getGoodsStatus(map) }
    }

    suspend fun grantBmd(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.grantBmd(map) }
    }

    suspend fun inAudit(params: Map<String, Any>): Flow<List<InAuditBean>?> {
        return requestFlow { apiService.getGoodsApplicationRecords(params) }
    }

    suspend fun inAuditDetails(map: Map<String, Any>): Flow<TransactionDetailsBean?> {
        return requestFlow { apiService.getGoodsApplicationRecordDetails(map) }
    }

    suspend fun inSaleDetails(map: Map<String, Any>): Flow<TransactionDetailsBean?> {
        return requestFlow { apiService.getMyGoodsDetails(map) }
    }

    suspend fun initParameters(map: Map<String, String>): Flow<InitParametersBean?> {
        return requestFlow { apiService.getInitParameters(map) }
    }

    suspend fun listTreasureByGame(map: Map<String, Any>): Flow<List<TakeTreasureBean>?> {
        return requestFlow { apiService.getTreasureListByGame(map) }
    }

    suspend fun modifyBargain(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.modifyBargain(map) }
    }

    suspend fun modifyPrice(map: Map<String, Any>): Flow<Any?> {
        return requestFlow { apiService.modifyGoodsPrice(map) }
    }

    suspend fun myGameList(params: Map<String, Any>): Flow<List<GameEntity?>?> {
        // This bypasses requestFlow: the response is unwrapped with data() inside a plain flow
        // builder, so any exception thrown there reaches the collector, and the call runs on
        // Dispatchers.IO because of flowOn.
        return flow {
            emit(apiService.getUserPlayedList((params))?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun ordersSellerRead(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.markSellerRead(map) }
    }

    suspend fun pullOffShelves(map: Map<String, Any>): Flow<Any?> {
        return requestFlow { apiService.pullOffShelves(map) }
    }

    suspend fun reaSonList(map: Map<String, Any>): Flow<MutableList<ReportReasonEntity>?> {
        return requestFlow { apiService.getReportReasonList(map) }
    }

    suspend fun readyToBuyTreasure(params: Map<String, Any>): Flow<TreasureBuyBean?> {
        return requestFlow { apiService.getTreasureReadyToBuy(params) }
    }

    suspend fun recentPlayList(params: Map<String, Any>): Flow<List<RecentPlayBean>?> {
        return flow {
            // The flow body runs on Dispatchers.IO, so this call and the synchronous sub-account
            // lookup below stay off the collector's thread.
            val playList = apiService.getRecentPlayList((params)).data()
            val list = ArrayList<RecentPlayBean>()
            // Only the head image and name of the current sub-account are read; a null result
            // still produces the leading entry, with a null image and the name "默认".
            val child = ChildUserInfoManager.getCurrentChildSync(AppJoke.instance)
            // If the server gives no list, nothing is added and an empty list is emitted rather
            // than null; with a list of 3 items the collector receives 4.
            playList?.let {
                // The synthetic leading entry uses zero ids and times, an empty string field and
                // the flag set to true, with the head image derived from the logged-in avatar and
                // nickname.
                list.add(RecentPlayBean(0,
                        "", ChildUserInfoBean(0,
                        ToolUtils.getHeadImage(AppJoke.instance.baseContext, LoginHelper.getAvatar(),
                                LoginHelper.getNickname()), child?.headImage, child?.name ?: "默认",
                        true, 0), 0L))
                list.addAll(playList)
            }
            emit(list)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun recordStatistics(params: Map<String, Any>): Flow<RecoveryRecordStatisticsBean?> {
        return requestFlow { apiService.getRecycleTotal(params) }
    }

    suspend fun recoveryRecord(params: Map<String, Any>): Flow<List<RecoveryRecordBean>?> {
        return requestFlow { apiService.getRecycleRecords(params) }
    }

    /**
     * The map carries the sub-accounts to delete as "childUserIds", comma-separated.
     */
    suspend fun removeTrumpet(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow {
            val userId = LoginHelper.getUid()
            // The ids are parsed before the login check and before any request, so "12, 34"
            // becomes [12, 34] after trimming; an empty or non-numeric entry, or a missing key
            // that turns into the text "null", makes toLong throw and nothing is sent.
            val ids = map["childUserIds"].toString().split(",").map { it.trim().toLong() }
            // A uid of -1 is treated as a token failure, and the exception is thrown inside the
            // requestFlow block before the delete request is made.
            if (userId == -1L) {
                throw BmException(BmHttpResultCode.TokenInvalidCode)
            }
            // The delete request is sent first; the locally cached played list is rewritten only
            // after the server has accepted it (data() throws on a failed status).
            val result = apiService.removeChildUser(map)
            result.data()
            // The cached list is read after the server call returns, so it reflects local state at
            // that moment.
            val userPlayedList: MutableList<UserPlayed> = Bmgame.getUserPlayedList()
            // An explicit iterator is used so entries can be removed while traversing without a
            // ConcurrentModificationException.
            val iterator = userPlayedList.iterator()
            while (iterator.hasNext()) {
                val played = iterator.next()
                if (played.id in ids) {
                    iterator.remove()
                }
            }
            // The pruned list is written back as a whole; entries whose id was not in the request
            // are kept unchanged.
            Bmgame.updateUserPlayedList(userPlayedList)
            // The raw response is the lambda's value, so requestFlow handles it just as it would
            // in the one-line methods.
            result
        }
    }

    suspend fun requestRating(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.starGoods(map) }
    }

    suspend fun restartTransaction(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.resubmitGoodsApplication(map) }
    }

    suspend fun searchGame(params: Map<String, Any>): Flow<List<GameEntity?>?> {
        return flow {
            // As in myGameList, requestFlow is not used: the unwrapped data is emitted on
            // Dispatchers.IO and exceptions go straight to the collector.
            emit(apiService.searchUserPlayed(params)?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getTransactionList(path: String, map: Map<String, String>): Flow<MutableList<AtHomeBean>?> {
        // The caller-supplied path picks the listing endpoint on AccountVerifyApi, and the map is
        // passed through as query data.
        return requestFlow { commonService.getGoodsInfo(path, map) }
    }

    suspend fun selectTrumpet(params: Map<String, Any>): Flow<MutableList<TrumpetEntity?>?> {
        return requestFlow { apiService.getChildUserList(params) }
    }

    suspend fun alreadySoldDetails(map: Map<String, Any>): Flow<TransactionDetailsBean?> {
        return requestFlow { apiService.getMySoldOrderDetails(map) }
    }

    suspend fun inSale(statisticsNo: String, map: MutableMap<String, Any>): Flow<List<InAuditBean>?> {
        // statisticsNo goes to the API as its own argument, apart from the map; alreadyPurchased
        // passes its statisticsNo the same way.
        return requestFlow   {  apiService.getMyGoods(statisticsNo, map) }
    }

    suspend fun sellerUnReadNum(map: MutableMap<String, Any>): Flow<Map<String, Int>?> {
        return requestFlow { apiService.getSaleGoodsReadStatus(map) }
    }

    suspend fun alreadySoldStatistics(params: Map<String, Any>): Flow<RecoveryRecordStatisticsBean?> {
        return requestFlow { apiService.getMySoldTotal(params) }
    }

    suspend fun send2Mobile(map: Map<String, Any>): Flow<Any?> {
        return requestFlow { apiService.sendVerifyCode(map) }
    }

    suspend fun applicationForRecycling(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.submitRecycleApplication(map) }
    }

    //关注
    suspend fun unwatch(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.unwatchGoods(map) }
    }

    suspend fun applyTransaction(map: MutableMap<String, Any>): Flow<ApplyBean?> {
        return requestFlow { apiService.submitGoodsApplication(map) }
    }
    suspend fun watchList(map: MutableMap<String, Any>): Flow<List<FollowPriceBean>?> {
        return requestFlow { apiService.getWatchList(map) }
    }

    suspend fun assessValue(params: Map<String, Any>): Flow<AccountValueBean?> {
        return flow {
            // The valuation response is unwrapped with data() in a plain IO flow, so requestFlow
            // takes no part in handling its result.
            emit(apiService.assessRecycleValue(params)?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun buyTreasure(params: Map<String, Any>): Flow<String?> {
        return requestFlow { apiService.buyTreasure(params) }
    }

    suspend fun cancelPriceRemind(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.cancelPriceRemind(map) }
    }

    suspend fun cancelSale(map: Map<String, Any>): Flow<Any?> {
        return requestFlow { apiService.cancelGoodsApplication(map) }
    }

    suspend fun cheaperList(map: MutableMap<String, Any>): Flow<DropGoodsWrapBean?> {
        return requestFlow { apiService.getCheaperList(map) }
    }

    suspend fun childCheckSupport(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.checkChildUserSupport(map) }
    }

    suspend fun childServiceName(map: MutableMap<String, Any>): Flow<ServiceNameBean?> {
        // The URL is built when the method is called, not when the flow runs, by appending a
        // relative path to the configured domain, so that value must end with a slash; for
        // example, a domain ending in "/" gives ".../api/taurus/v1/consume/service-name".
        val t = AppConfig.getValue("BAMEN_TAURUS_DOMAIN") + "api/taurus/v1/consume/service-name"
        // getByUrl takes a full URL, so this call does not use the Retrofit base domain.
        return requestFlow { apiService.getByUrl(t, map) }
    }

    suspend fun closed(params: Map<String, Any>): Flow<List<InAuditBean>?> {
        return requestFlow { apiService.getClosedGoods(params) }
    }

    suspend fun closedDetails(map: Map<String, Any>): Flow<TransactionDetailsBean?> {
        return requestFlow { apiService.getClosedGoodsDetails(map) }
    }

    suspend fun expectPriceList(map: MutableMap<String, Any>): Flow<List<BargainDetailBean>?> {
        return requestFlow { apiService.getExpectPriceList(map) }
    }

    suspend fun expectedPrice(map: Map<String, Any>): Flow<Any?> {
        return requestFlow { apiService.addExpectPrice(map) }
    }

    //游戏绑定
    suspend fun gameBindChild(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow {
            // Unlike childServiceName, the URL is built inside the block, so the configured user
            // domain is read each time this block runs.
            val url = AppConfig.getValue("BAMEN_USER_DOMAIN") +
                    "v1/api/user/child-user/setCurrentChildForGame"
            // The POST goes to the full URL, and the whole map is sent as the request data.
            apiService.postByUrl(url, map)
        }
    }

    suspend fun getCommonSingleConfig(key: String): Flow<CommonSingleConfig?>{
        return requestFlow { apiService.getConfig(key) }
    }


    suspend fun getCommonTabBadgeRed(map: MutableMap<String, Any>): Flow<MutableList<TradingComTabRedDotBean>?>{
        return requestFlow { apiService.getTabBadge(map) }
    }

    suspend fun getFuzzySearchList(params: Map<String, Any>): Flow<List<AtSearchEntity>?>{
        // Runs on Dispatchers.IO through flowOn, and any exception from the call reaches the
        // collector directly.
        return flow {
            // this endpoint yields the list itself, not a wrapped response
            emit(apiService.getSaleGoodsList(params))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getNewTreasureData(map: Map<String, Any>): Flow<NewTreasureBean?>{
        return  requestFlow { apiService.getNewTreasure(map) }
    }

    suspend fun getOfficialSelectionList(map: MutableMap<String, Any>): Flow<MutableList<AtHomeBean>?>{
        return requestFlow { apiService.getOfficialSelection(map) }
    }


    suspend fun getPurchaseRecordList(map: MutableMap<String, Any>): Flow<MutableList<SuperValueAccountBean>?>{
        return requestFlow { apiService.getSuperValueBuyRecords(map) }
    }

    suspend fun getRecommendState(map: MutableMap<String, Any>): Flow<GoodsRecommendBean?>{
        return  requestFlow { apiService.getUserRecommendStatus(map) }
    }

    suspend fun getReturningBeans(map: MutableMap<String, String>): Flow<CommonSingleConfig?>{
        return  requestFlow { apiService.getActivityConfig(map) }
    }

    /**
     * The path argument selects which goods-details endpoint is called, so the same method serves
     * more than one detail source.
     */
    suspend fun getShopDetails(path: String, map: Map<String, Any>): Flow<CommodityBean?>{
          return requestFlow { apiService.getGoodsDetails(path, map) }
    }

    suspend fun alreadySold(params: Map<String, Any>): Flow<List<InAuditBean>?>{
        return  requestFlow { apiService.getMySoldOrders(params) }
    }

    //已购买
    suspend fun alreadyPurchasedDetails(map: Map<String, Any>): Flow<TransactionDetailsBean?>{
          return requestFlow { apiService.getMyPurchasedOrderDetails(map) }
    }

    suspend fun alreadyPurchasedStatistics(map: MutableMap<String, Any>): Flow<RecoveryRecordStatisticsBean?>{
        return requestFlow { apiService.getMyPurchasedTotal(map) }
    }

    suspend fun alreadyPurchased(statisticsNo: String, map: MutableMap<String, Any>): Flow<List<InAuditBean>?>{
        return requestFlow { apiService.getMyPurchasedOrders(statisticsNo, map) }
    }

    /**
     * The contact and the code are passed as two separate arguments, not in a map like the other
     * calls here.
     */
    suspend fun checkIdentifyingCode(telOrEmail: String, identifyingCode: String): Flow<Any?>{
        return requestFlow { apiService.checkVerifyCode(telOrEmail, identifyingCode) }
    }


    /**
     * Note the argument order: the map comes before the path here, while getShopDetails and
     * getTransactionList take the path first.
     */
    suspend fun expectMsgRead(map: MutableMap<String, Any>, path: String): Flow<String?>{
        return requestFlow { apiService.postExpectPrice(map, path) }
    }

}

/*
 * Declares suspend Retrofit calls for the account-trade screens: list, detail and total queries on
 * goods, orders, recycle records and treasures, plus form posts that change prices, applications,
 * watches and payments. Each call builds one HTTP request from its annotations and parses the
 * response into the declared type, mostly ApiResponse around a bean or list. Under Retrofit's
 * suspend support a non-2xx status throws HttpException, and a null body throws too, since every
 * declared return type is non-null.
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
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service for the trading, treasure, child user and config calls. Every GET takes its
 * parameters through a QueryMap and every form POST through a FieldMap. Map values are sent in
 * their string form, and a null map, key or value makes the call throw.
 */
interface TransactionApiService {
    /**
     * 修改当前价格
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/modify-price")
    suspend fun modifyGoodsPrice(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * A null statisticsNo is simply left out of the query, but a null map, key or value in maps
     * makes Retrofit throw. If maps also holds a statisticsNo key, both pairs are sent.
     */
    @GET("api/account-trans/v1/goods-info/my-goods")
    suspend fun getMyGoods(@Query("statisticsNo") statisticsNo: String?, @QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<InAuditBean>>

    /**
     * Same statisticsNo rule as getMyGoods: null is omitted, and a duplicate key in the map is
     * sent twice.
     */
    @GET("api/account-trans/v1/orders/my-purchased")
    suspend fun getMyPurchasedOrders(@Query("statisticsNo") statisticsNo: String?, @QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<InAuditBean>>

    /**
     * Sends the map as the query string of a GET to recycle-records/user; the data comes back as a
     * list of RecoveryRecordBean, while getRecycleTotal reads statistics from the total/user path.
     */
    @GET("api/account-trans/v1/recycle-records/user")
    suspend fun getRecycleRecords(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<RecoveryRecordBean>>

    /**
     * The records list shares InAuditBean with getMyGoods and the order lists;
     * getGoodsApplicationRecordDetails fetches one record as TransactionDetailsBean.
     */
    @GET("api/account-trans/v1/goods-application/records/user")
    suspend fun getGoodsApplicationRecords(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<InAuditBean>>

    /**
     * The path value is URL-encoded before it is substituted, so a slash inside it becomes %2F and
     * stays a single segment.
     */
    @GET("api/account-trans/v1/goods-info/{path}/details")
    suspend fun getGoodsDetails(@Path("path") path: String?, @QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<CommodityBean>

    /**
     * Unlike submitRecycleApplication below, its data is parsed into an AccountValueBean rather
     * than left as Any.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/recycle-application/assess-value")
    suspend fun assessRecycleValue(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<AccountValueBean>

    /**
     * No typed bean is bound, so callers can read only the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/recycle-application/submit")
    suspend fun submitRecycleApplication(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>


    /**
     * 获取意向价格，或者说关注商品列表
     */
    @GET("api/account-trans/v1/goods-expect-price/list")
    suspend fun getExpectPriceList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<BargainDetailBean>>

    /**
     * AtHomeBean comes from the shared base bean package; the list is typed MutableList, which
     * lets Kotlin callers edit it without a copy.
     */
    @GET("api/account-trans/v1/goods-info/sale/official-selection")
    suspend fun getOfficialSelection(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<AtHomeBean>>

    /**
     * Shares SuperValueAccountBean with getSuperValueBuyRecords, so both responses parse into the
     * same fields.
     */
    @GET("api/account-trans/v1/super-value-account/list")
    suspend fun getSuperValueAccountList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<SuperValueAccountBean>>

    /**
     * Same bean and mutable list type as the list call above, read from the buy-record path.
     */
    @GET("api/account-trans/v1/super-value-account/buy-record")
    suspend fun getSuperValueBuyRecords(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<SuperValueAccountBean>>

    /**
     * 获取降价商品列表
     */
    @GET("api/account-trans/v1/goods-expect-price/cheaper-list")
    suspend fun getCheaperList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<DropGoodsWrapBean>

    /**
     * This call only reads the watch list; changes to goods-expect-price entries go through
     * postExpectPrice, addExpectPrice and unwatchGoods.
     */
    @GET("api/account-trans/v1/goods-expect-price/watch-list")
    suspend fun getWatchList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<FollowPriceBean>>


    /**
     * Posts to the singular goods path, like modify-price and star, with the result read only from
     * the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/pull-off-shelves")
    suspend fun pullOffShelves(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * 当前预期价格，点击关注之后的操作
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-expect-price/{path}")
    suspend fun postExpectPrice(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>, @Path("path") path: String?): ApiResponse<String>

    /**
     * 提交商品申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v2/goods-application/submit")
    suspend fun submitGoodsApplication(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApplyBean>

    /**
     * 取消申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-application/cancel")
    suspend fun cancelGoodsApplication(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * 重新提交申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-application/resubmit")
    suspend fun resubmitGoodsApplication(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * 求降价，加入我的降价求购
     */
    @FormUrlEncoded
    @POST("/api/account-trans/v1/goods-expect-price/add")
    suspend fun addExpectPrice(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("/api/account-trans/v1/goods-expect-price/un-watch")
    suspend fun unwatchGoods(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * Data parses to SdkPayOrderBean.ContentBean, a nested class of the shared pay bean; cancelPay
     * below posts to orders/cancel-pay and returns a String.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/pay-order")
    suspend fun payOrder(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<SdkPayOrderBean.ContentBean>

    /**
     * Posts form fields to whatever URL the caller passes, either absolute or relative to the base
     * URL. A null map, or a null key or value in it, makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST
    suspend fun postByUrl(@Url s: String?, @FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * 将商品加入自己的收藏
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/star")
    suspend fun starGoods(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * The data is bound as a String, like buyTreasure and modifyBargain.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/cancel-pay")
    suspend fun cancelPay(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    /**
     * 全局获取单个配置信息
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfig(@Query("key") s: String?): ApiResponse<CommonSingleConfig>

    /**
     * Unlike postByUrl, whose response is untyped, this GET parses into ServiceNameBean; a null
     * URL makes Retrofit throw, and an empty map adds no query string.
     */
    @GET
    suspend fun getByUrl(@Url s: String?, @QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ServiceNameBean>

    /**
     * 获取运营配置
     */
    @GET("api/activity-new/v1/account-trans/get-config")
    suspend fun getActivityConfig(@QueryMap maps: Map<String, String>): ApiResponse<CommonSingleConfig>

    /**
     * The caller's URL alone decides the target. With no query or field parameters, nothing else
     * is added to the request.
     */
    @GET
    suspend fun getUploadInfo(@Url uploadFile: String?): ApiResponse<UploadInfo>

    /**
     * 检查验证码是否正确
     */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(@Query("mobile") telPhone: String?, @Query("verifyCode") verifyCode: String?): ApiResponse<Any>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun sendVerifyCode(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>


    /**
     * Elements are typed TrumpetEntity?, so Kotlin callers must handle null entries before using
     * each item.
     */
    @GET("api/account-trans/v1/child-user/list")
    suspend fun getChildUserList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<TrumpetEntity?>>


    /**
     * 移除个子账号
     */
    @FormUrlEncoded
    @POST("api/user/v1/child-user/remove")
    suspend fun removeChildUser(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>


    /**
     * GET to child-user/check-surpport with an untyped result, so callers decide from the
     * ApiResponse wrapper alone.
     */
    @GET("api/account-trans/v1/child-user/check-surpport")
    suspend fun checkChildUserSupport(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>


    /**
     * 子账号查询游戏用户
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/user-played/list")
    suspend fun getUserPlayedList(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<GameEntity>>

    /**
     * GET counterpart of getUserPlayedList: same GameEntity list, but the parameters travel in the
     * query string here and in a form body there.
     */
    @GET("api/app-new/v1/user-played/search")
    suspend fun searchUserPlayed(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<GameEntity>>

    /**
     * 赠送巴门币
     */
    @FormUrlEncoded
    @POST("api/activity-new/v1/account-trans/grant-bmd")
    suspend fun grantBmd(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * 根据名称，获取推荐
     */
    @GET("api/account-trans/v1/goods-info/sale-goods-list")
    suspend fun getSaleGoodsList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): List<AtSearchEntity>


    /**
     * 修改报价
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-info/modify-bargain")
    suspend fun modifyBargain(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    /**
     * 取消价格提醒
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-info/cancel-price-remind")
    suspend fun cancelPriceRemind(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * 获取商品是否有更新
     */
    @GET("api/account-trans/v1/goods-expect-price/sale-goods-read-status")
    suspend fun getSaleGoodsReadStatus(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Map<String, Int>>

    /**
     * 标记卖家已读
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/seller-read")
    suspend fun markSellerRead(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * Uses the api/user prefix rather than account-trans, returning a list of RecentPlayBean.
     */
    @GET("api/user/v1/game-user/recent-play-list")
    suspend fun getRecentPlayList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<RecentPlayBean>>

    /**
     * Reads a single GoodsRecommendBean rather than a list.
     */
    @GET("api/account-trans/v1/goods-info/user-recommend-status")
    suspend fun getUserRecommendStatus(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<GoodsRecommendBean>

    /**
     * Uses the platform common path, not account-trans; the reasons come back as a MutableList of
     * ReportReasonEntity from the shared base package.
     */
    @GET("api/platform/v1/common/reason/list")
    suspend fun getReportReasonList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<ReportReasonEntity>>

    /**
     * Returns TradingCommodityInfo from the shared base bean package instead of a bean of this
     * module.
     */
    @GET("api/account-trans/v1/goods/goods-status")
    suspend fun getGoodsStatus(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TradingCommodityInfo>


    /**
     * 我的已卖统计
     */
    @GET("api/account-trans/v1/orders/my-sold/total")
    suspend fun getMySoldTotal(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RecoveryRecordStatisticsBean>


    /**
     * 我的购买统计
     */
    @GET("api/account-trans/v1/orders/my-purchased/total")
    suspend fun getMyPurchasedTotal(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RecoveryRecordStatisticsBean>


    /**
     * 回收记录统计
     */
    @GET("api/account-trans/v1/recycle-records/total/user")
    suspend fun getRecycleTotal(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RecoveryRecordStatisticsBean>

    /**
     * First of several details calls that all parse into TransactionDetailsBean, so the same bean
     * carries goods, sold, purchased, application and closed details.
     */
    @GET("api/account-trans/v1/goods-info/my-goods/details")
    suspend fun getMyGoodsDetails(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TransactionDetailsBean>


    /**
     * Unlike getMyPurchasedOrders it has no separate statisticsNo query, so any such key has to go
     * in the map.
     */
    @GET("api/account-trans/v1/orders/my-sold")
    suspend fun getMySoldOrders(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<InAuditBean>>


    /**
     * Sold-order details, the same bean as the purchased and application details below.
     */
    @GET("api/account-trans/v1/orders/my-sold/details")
    suspend fun getMySoldOrderDetails(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TransactionDetailsBean>

    /**
     * Pairs with getMyPurchasedOrders for the list and getMyPurchasedTotal for the total path.
     */
    @GET("api/account-trans/v1/orders/my-purchased/details")
    suspend fun getMyPurchasedOrderDetails(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TransactionDetailsBean>

    /**
     * Details for one goods-application record, matching the records list at
     * goods-application/records/user.
     */
    @GET("api/account-trans/v1/goods-application/records/user/details")
    suspend fun getGoodsApplicationRecordDetails(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TransactionDetailsBean>

    /**
     * Function badge state comes back as one TradingRedDotBean, while getTabBadge returns a
     * mutable list of TradingComTabRedDotBean.
     */
    @GET("api/account-trans/v1/common/function-badge")
    suspend fun getFunctionBadge(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TradingRedDotBean>

    /**
     * Mutable list parsed from common/tab-badge.
     */
    @GET("api/account-trans/v1/common/tab-badge")
    suspend fun getTabBadge(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MutableList<TradingComTabRedDotBean>>

    /**
     * Closed goods use the same InAuditBean list type as getMyGoods, but with no statisticsNo
     * parameter.
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed")
    suspend fun getClosedGoods(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<InAuditBean>>


    /**
     * Closed-goods details, the last of the TransactionDetailsBean calls.
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed/details")
    suspend fun getClosedGoodsDetails(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TransactionDetailsBean>

    /**
     * Returns ApplyBean, the same data type as submitGoodsApplication.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/buy")
    suspend fun buyGoods(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApplyBean>

    /**
     * 提交申请，获取初始化参数配置
     */
    @GET("api/account-trans/v1/initialize/parameters")
    suspend fun getInitParameters(@QueryMap maps: Map<String, String>): ApiResponse<InitParametersBean>


    @GET("api/account-trans/v1/treasure/list")
    suspend fun getTreasureList(@QueryMap maps: Map<String, String>): ApiResponse<MutableList<TakeTreasureBean>>

    /**
     * Treasure purchase whose data is bound as a String, unlike goods/buy, which returns
     * ApplyBean.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/treasure/buy")
    suspend fun buyTreasure(@FieldMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    /**
     * The user's treasure records as TreasureRecordBean, read from treasure/my-list.
     */
    @GET("api/account-trans/v1/treasure/my-list")
    suspend fun getMyTreasureList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<TreasureRecordBean>>

    /**
     * One treasure's details as TreasureDetailBean, the bean the account info binding displays.
     */
    @GET("api/account-trans/v1/treasure/details")
    suspend fun getTreasureDetails(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TreasureDetailBean>

    /**
     * Keys and values are both nullable, with Any values, so each entry has to be checked and cast
     * before use.
     */
    @GET("api/account-trans/v1/treasure/list-un-read")
    suspend fun getUnreadTreasureList(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Map<String?, Any?>>

    /**
     * Fetches TreasureBuyBean from treasure/ready-to-buy; the purchase itself goes through
     * buyTreasure.
     */
    @GET("api/account-trans/v1/treasure/ready-to-buy")
    suspend fun getTreasureReadyToBuy(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TreasureBuyBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries. Paths without the slash are appended to the base URL's path
     * instead.
     */
    @GET("/api/account-trans/v1/treasure/list-by-game")
    suspend fun getTreasureListByGame(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<TakeTreasureBean>>

    /**
     * This path also starts with a slash, so it ignores any path part of the base URL, unlike most
     * calls here.
     */
    @GET("/api/account-trans/v1/treasure/list-new-treasure")
    suspend fun getNewTreasure(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): ApiResponse<NewTreasureBean>
}

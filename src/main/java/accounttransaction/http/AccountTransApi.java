/*
 * Declares the Retrofit contract for the account-trading backend. It covers listing, pricing,
 * buying and recycling goods, treasure draws, sub-accounts, verification codes and badge counts.
 * The annotations tell Retrofit how to turn each method into one HTTP request whose relative path
 * resolves against the client's base URL. GET methods put their arguments in the query string
 * through @Query or @QueryMap, and POST methods marked @FormUrlEncoded send a @FieldMap as a form
 * body. Every method returns Object and takes a final continuation parameter whose type argument
 * sets how the reply is decoded: an ApiResponse wrapper in every method except getSaleGoodsList,
 * which expects a bare list. No state is kept between calls, and callers build every parameter map
 * themselves.
 */
package accounttransaction.http;

import com.torvenix.accounttransaction.bean.AccountValueBean;
import com.torvenix.accounttransaction.bean.ApplyBean;
import com.torvenix.accounttransaction.bean.AtSearchEntity;
import com.torvenix.accounttransaction.bean.BargainDetailBean;
import com.torvenix.accounttransaction.bean.CommodityBean;
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean;
import com.torvenix.accounttransaction.bean.FollowPriceBean;
import com.torvenix.accounttransaction.bean.GameEntity;
import com.torvenix.accounttransaction.bean.GoodsRecommendBean;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.accounttransaction.bean.InitParametersBean;
import com.torvenix.accounttransaction.bean.NewTreasureBean;
import com.torvenix.accounttransaction.bean.RecentPlayBean;
import com.torvenix.accounttransaction.bean.RecoveryRecordBean;
import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean;
import com.torvenix.accounttransaction.bean.ServiceNameBean;
import com.torvenix.accounttransaction.bean.SuperValueAccountBean;
import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean;
import com.torvenix.accounttransaction.bean.TradingRedDotBean;
import com.torvenix.accounttransaction.bean.TransactionDetailsBean;
import com.torvenix.accounttransaction.bean.TreasureBuyBean;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.accounttransaction.bean.TreasureRecordBean;
import com.torvenix.accounttransaction.bean.TrumpetEntity;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean;
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo;
import com.torvenix.pellanix.basecommons.bean.UploadInfo;
import com.torvenix.pellanix.basecommons.network.ApiResponse;

import java.util.List;
import java.util.Map;

import o.e3.m_2;

import o.y2.d_2;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import s.d.a.e_2;

/**
 * Every member is an abstract declaration with no default body, so editing a path, verb or
 * parameter annotation changes the request sent on the wire directly.
 */
@m_2
public interface AccountTransApi {
    /**
     * 修改当前价格
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/modify-price")
    public Object modifyGoodsPrice(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * statisticsNo is sent as its own query parameter and the map entries are added after it. A
     * null statisticsNo is left out of the URL, and a map key also named statisticsNo produces the
     * parameter twice rather than overriding it.
     */
    @GET("api/account-trans/v1/goods-info/my-goods")
    public Object getMyGoods(@Query("statisticsNo") String statisticsNo, @QueryMap Map<String, Object> maps, d_2<ApiResponse<List<InAuditBean>>> continuation);

    /**
     * Shares getMyGoods' parameter shape and InAuditBean item type. Only the endpoint differs, so
     * the two results can be told apart only by which method produced them.
     */
    @GET("api/account-trans/v1/orders/my-purchased")
    public Object getMyPurchasedOrders(@Query("statisticsNo") String statisticsNo, @QueryMap Map<String, Object> maps, d_2<ApiResponse<List<InAuditBean>>> continuation);

    /**
     * Record rows and their count (getRecycleTotal) come from two separate requests, so the list
     * and the total can disagree if records change between the calls.
     */
    @GET("api/account-trans/v1/recycle-records/user")
    public Object getRecycleRecords(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<RecoveryRecordBean>>> continuation);

    /**
     * Each record's details come from getGoodsApplicationRecordDetails, which decodes into
     * TransactionDetailsBean rather than InAuditBean.
     */
    @GET("api/account-trans/v1/goods-application/records/user")
    public Object getGoodsApplicationRecords(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<InAuditBean>>> continuation);

    /**
     * The path argument replaces the {path} segment, so "123" requests
     * api/account-trans/v1/goods-info/123/details. Retrofit throws on a null value here instead of
     * sending the request.
     */
    @GET("api/account-trans/v1/goods-info/{path}/details")
    public Object getGoodsDetails(@Path("path") String path, @QueryMap Map<String, Object> maps, d_2<ApiResponse<CommodityBean>> continuation);

    /**
     * Each map entry becomes one form field, sent in its string form. Retrofit throws instead of
     * sending when the map, a key or a value is null.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/recycle-application/assess-value")
    public Object assessRecycleValue(@FieldMap Map<String, Object> maps, d_2<ApiResponse<AccountValueBean>> continuation);

    /**
     * The shown code imposes no order between this and assessRecycleValue, so any
     * assess-then-submit sequence is kept by the caller. The payload is typed Object, so no bean
     * shape is imposed on it.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/recycle-application/submit")
    public Object submitRecycleApplication(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);


    /**
     * 获取意向价格，或者说关注商品列表
     */
    @GET("api/account-trans/v1/goods-expect-price/list")
    public Object getExpectPriceList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<BargainDetailBean>>> continuation);

    /**
     * Official-selection goods decode into AtHomeBean from the shared basecommons package, not
     * into a bean of this module.
     */
    @GET("api/account-trans/v1/goods-info/sale/official-selection")
    public Object getOfficialSelection(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<AtHomeBean>>> continuation);

    /**
     * Items share the SuperValueAccountBean type with getSuperValueBuyRecords, so one list type
     * can hold both results.
     */
    @GET("api/account-trans/v1/super-value-account/list")
    public Object getSuperValueAccountList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<SuperValueAccountBean>>> continuation);

    /**
     * Purchase history uses the same SuperValueAccountBean item type as getSuperValueAccountList.
     */
    @GET("api/account-trans/v1/super-value-account/buy-record")
    public Object getSuperValueBuyRecords(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<SuperValueAccountBean>>> continuation);

    /**
     * 获取降价商品列表
     */
    @GET("api/account-trans/v1/goods-expect-price/cheaper-list")
    public Object getCheaperList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<DropGoodsWrapBean>> continuation);

    /**
     * Watch-list items decode into FollowPriceBean. The sibling expect-price list and cheaper-list
     * endpoints use BargainDetailBean and DropGoodsWrapBean, so the three results are not
     * interchangeable.
     */
    @GET("api/account-trans/v1/goods-expect-price/watch-list")
    public Object getWatchList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<FollowPriceBean>>> continuation);


    /**
     * Like the other status-changing POSTs here, the ApiResponse payload is typed Object.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/pull-off-shelves")
    public Object pullOffShelves(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * 当前预期价格，点击关注之后的操作
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-expect-price/{path}")
    public Object postExpectPrice(@FieldMap Map<String, Object> maps, @Path("path") String path, d_2<ApiResponse<String>> continuation);

    /**
     * 提交商品申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v2/goods-application/submit")
    public Object submitGoodsApplication(@FieldMap Map<String, Object> maps, d_2<ApiResponse<ApplyBean>> continuation);

    /**
     * 取消申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-application/cancel")
    public Object cancelGoodsApplication(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * 重新提交申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-application/resubmit")
    public Object resubmitGoodsApplication(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * 求降价，加入我的降价求购
     */
    @FormUrlEncoded
    @POST("/api/account-trans/v1/goods-expect-price/add")
    public Object addExpectPrice(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("/api/account-trans/v1/goods-expect-price/un-watch")
    public Object unwatchGoods(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * The payload is the nested SdkPayOrderBean.ContentBean, so the caller receives only that
     * inner part rather than a whole SdkPayOrderBean.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/pay-order")
    public Object payOrder(@FieldMap Map<String, Object> maps, d_2<ApiResponse<SdkPayOrderBean.ContentBean>> continuation);

    @FormUrlEncoded
    @POST
    public Object postByUrl(@Url String s, @FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * 将商品加入自己的收藏
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/star")
    public Object starGoods(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * The payload is a String, unlike cancelGoodsApplication and cancelPriceRemind, whose payloads
     * are Object.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/cancel-pay")
    public Object cancelPay(@FieldMap Map<String, Object> maps, d_2<ApiResponse<String>> continuation);

    /**
     * 全局获取单个配置信息
     */
    @GET("api/public/v1/config/key")
    public Object getConfig(@s.d.a.d_2 @Query("key") String s, d_2<ApiResponse<CommonSingleConfig>> continuation);

    /**
     * The destination comes entirely from the argument, as in postByUrl, and the map entries are
     * added as query parameters. The body is decoded as ServiceNameBean whatever URL is passed.
     */
    @GET
    Object getByUrl(@Url @s.d.a.d_2 String s, @QueryMap Map<String, Object> map, d_2<ApiResponse<ServiceNameBean>> continuation);

    /**
     * 获取运营配置
     */
    @GET("api/activity-new/v1/account-trans/get-config")
    public Object getActivityConfig(@QueryMap Map<String, String> maps, d_2<ApiResponse<CommonSingleConfig>> continuation);

    /**
     * No query parameters are declared. The argument is the relative or absolute URL to fetch, and
     * the reply is decoded as UploadInfo.
     */
    @GET
    public Object getUploadInfo(@Url @e_2 String uploadFile, d_2<ApiResponse<UploadInfo>> continuation);

    /**
     * 检查验证码是否正确
     */
    @GET("api/public/v1/verifyCode/check")
    Object checkVerifyCode(@Query("mobile") @e_2 String telPhone, @Query("verifyCode") @e_2 String verifyCode, d_2<ApiResponse<Object>> continuation);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    Object sendVerifyCode(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);


    /**
     * Sub-account entries decode as TrumpetEntity. Removal goes through removeChildUser under
     * api/user, not api/account-trans.
     */
    @GET("api/account-trans/v1/child-user/list")
    public Object getChildUserList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<TrumpetEntity>>> continuation);


    /**
     * 移除个子账号
     */
    @FormUrlEncoded
    @POST("api/user/v1/child-user/remove")
    public Object removeChildUser(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);


    /**
     * The payload is typed Object, so the check's answer is not decoded into a bean.
     */
    @GET("api/account-trans/v1/child-user/check-surpport")
    public Object checkChildUserSupport(@QueryMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);


    /**
     * 子账号查询游戏用户
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/user-played/list")
    Object getUserPlayedList(@FieldMap Map<String, Object> maps, d_2<ApiResponse<List<GameEntity>>> continuation);

    /**
     * Search counterpart of getUserPlayedList: a GET with query parameters instead of a form POST,
     * with the same GameEntity list result.
     */
    @GET("api/app-new/v1/user-played/search")
    Object searchUserPlayed(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<GameEntity>>> continuation);

    /**
     * 赠送巴门币
     */
    @FormUrlEncoded
    @POST("api/activity-new/v1/account-trans/grant-bmd")
    Object grantBmd(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * 根据名称，获取推荐
     */
    @GET("api/account-trans/v1/goods-info/sale-goods-list")
    Object getSaleGoodsList(@QueryMap Map<String, Object> maps, d_2<List<AtSearchEntity>> continuation);


    /**
     * 修改报价
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-info/modify-bargain")
    public Object modifyBargain(@FieldMap Map<String, Object> maps, d_2<ApiResponse<String>> continuation);

    /**
     * 取消价格提醒
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-info/cancel-price-remind")
    public Object cancelPriceRemind(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * 获取商品是否有更新
     */
    @GET("api/account-trans/v1/goods-expect-price/sale-goods-read-status")
    public Object getSaleGoodsReadStatus(@QueryMap Map<String, Object> maps, d_2<ApiResponse<Map<String, Integer>>> continuation);

    /**
     * 标记卖家已读
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/seller-read")
    public Object markSellerRead(@FieldMap Map<String, Object> maps, d_2<ApiResponse<Object>> continuation);

    /**
     * The path is under api/user rather than api/account-trans, so this call needs the base URL to
     * serve that prefix as well.
     */
    @GET("api/user/v1/game-user/recent-play-list")
    public Object getRecentPlayList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<RecentPlayBean>>> continuation);

    /**
     * Returns a single GoodsRecommendBean, not a list.
     */
    @GET("api/account-trans/v1/goods-info/user-recommend-status")
    public Object getUserRecommendStatus(@QueryMap Map<String, Object> maps, d_2<ApiResponse<GoodsRecommendBean>> continuation);

    /**
     * Report reasons come from the api/platform prefix and decode into ReportReasonEntity from
     * basecommons.
     */
    @GET("api/platform/v1/common/reason/list")
    public Object getReportReasonList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<ReportReasonEntity>>> continuation);

    /**
     * Goods status decodes into TradingCommodityInfo from basecommons rather than into a bean of
     * this module.
     */
    @GET("api/account-trans/v1/goods/goods-status")
    public Object getGoodsStatus(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TradingCommodityInfo>> continuation);


    /**
     * 我的已卖统计
     */
    @GET("api/account-trans/v1/orders/my-sold/total")
    public Object getMySoldTotal(@QueryMap Map<String, Object> maps, d_2<ApiResponse<RecoveryRecordStatisticsBean>> continuation);


    /**
     * 我的购买统计
     */
    @GET("api/account-trans/v1/orders/my-purchased/total")
    public Object getMyPurchasedTotal(@QueryMap Map<String, Object> maps, d_2<ApiResponse<RecoveryRecordStatisticsBean>> continuation);


    /**
     * 回收记录统计
     */
    @GET("api/account-trans/v1/recycle-records/total/user")
    public Object getRecycleTotal(@QueryMap Map<String, Object> maps, d_2<ApiResponse<RecoveryRecordStatisticsBean>> continuation);

    @GET("api/account-trans/v1/goods-info/my-goods/details")
    public Object getMyGoodsDetails(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TransactionDetailsBean>> continuation);


    /**
     * Sold-order list. Its totals come separately from getMySoldTotal.
     */
    @GET("api/account-trans/v1/orders/my-sold")
    public Object getMySoldOrders(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<InAuditBean>>> continuation);


    /**
     * Detail counterpart of getMySoldOrders. Its result type is the same as the other detail
     * endpoints.
     */
    @GET("api/account-trans/v1/orders/my-sold/details")
    public Object getMySoldOrderDetails(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TransactionDetailsBean>> continuation);

    /**
     * Detail counterpart of getMyPurchasedOrders.
     */
    @GET("api/account-trans/v1/orders/my-purchased/details")
    public Object getMyPurchasedOrderDetails(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TransactionDetailsBean>> continuation);

    /**
     * Detail counterpart of getGoodsApplicationRecords.
     */
    @GET("api/account-trans/v1/goods-application/records/user/details")
    public Object getGoodsApplicationRecordDetails(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TransactionDetailsBean>> continuation);

    /**
     * Function badge state comes back as one TradingRedDotBean, while tab badges from getTabBadge
     * arrive as a list.
     */
    @GET("api/account-trans/v1/common/function-badge")
    public Object getFunctionBadge(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TradingRedDotBean>> continuation);

    /**
     * Returns one TradingComTabRedDotBean element per entry the server sends back.
     */
    @GET("api/account-trans/v1/common/tab-badge")
    public Object getTabBadge(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<TradingComTabRedDotBean>>> continuation);

    /**
     * Closed goods use the same InAuditBean item type as the other goods and order lists.
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed")
    public Object getClosedGoods(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<InAuditBean>>> continuation);


    /**
     * Detail counterpart of getClosedGoods.
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed/details")
    public Object getClosedGoodsDetails(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TransactionDetailsBean>> continuation);

    /**
     * Buying returns ApplyBean, the same payload type that submitGoodsApplication returns.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/buy")
    public Object buyGoods(@FieldMap Map<String, Object> maps, d_2<ApiResponse<ApplyBean>> continuation);

    /**
     * 提交申请，获取初始化参数配置
     */
    @GET("api/account-trans/v1/initialize/parameters")
    public Object getInitParameters(@QueryMap Map<String, String> maps, d_2<ApiResponse<InitParametersBean>> continuation);


    /**
     * Takes a String-valued map, unlike the other treasure methods, which accept Map<String,
     * Object>. Callers holding Object values must convert them first.
     */
    @GET("api/account-trans/v1/treasure/list")
    public Object getTreasureList(@QueryMap Map<String, String> maps, d_2<ApiResponse<List<TakeTreasureBean>>> continuation);

    /**
     * The payload is a bare String. The data needed before a purchase comes from
     * getTreasureReadyToBuy as a separate request, and nothing in this interface links the two
     * calls.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/treasure/buy")
    public Object buyTreasure(@FieldMap Map<String, Object> maps, d_2<ApiResponse<String>> continuation);

    /**
     * The user's own treasure records decode into TreasureRecordBean, not into the
     * TakeTreasureBean used by the public lists.
     */
    @GET("api/account-trans/v1/treasure/my-list")
    public Object getMyTreasureList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<TreasureRecordBean>>> continuation);

    /**
     * A single TreasureDetailBean is selected purely by the query map.
     */
    @GET("api/account-trans/v1/treasure/details")
    public Object getTreasureDetails(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TreasureDetailBean>> continuation);

    /**
     * Unread state comes back as a raw String-to-Object map rather than a bean, so neither keys
     * nor value types are checked at compile time.
     */
    @GET("api/account-trans/v1/treasure/list-un-read")
    public Object getUnreadTreasureList(@QueryMap Map<String, Object> maps, d_2<ApiResponse<Map<String, Object>>> continuation);

    /**
     * Returns the TreasureBuyBean that precedes a buyTreasure call.
     */
    @GET("api/account-trans/v1/treasure/ready-to-buy")
    public Object getTreasureReadyToBuy(@QueryMap Map<String, Object> maps, d_2<ApiResponse<TreasureBuyBean>> continuation);

    /**
     * The leading slash makes this path absolute: Retrofit resolves it against the host root and
     * drops any path segment of the base URL, as it also does for addExpectPrice and unwatchGoods.
     * With a base URL ending in /app/, this requests /api/... rather than /app/api/....
     */
    @GET("/api/account-trans/v1/treasure/list-by-game")
    public Object getTreasureListByGame(@QueryMap Map<String, Object> maps, d_2<ApiResponse<List<TakeTreasureBean>>> continuation);

    /**
     * Uses the same host-root resolution as getTreasureListByGame and returns a single
     * NewTreasureBean payload.
     */
    @GET("/api/account-trans/v1/treasure/list-new-treasure")
    public Object getNewTreasure(@QueryMap Map<String, Object> maps, d_2<ApiResponse<NewTreasureBean>> continuation);
}

/*
 * Declares the app-catalogue calls as Retrofit suspend functions: search words and results, tag
 * and category filters, layout tabs, gift bags, VIP data, vouchers, new-game subscription and
 * several reports. GET calls write their map into the query string and @FormUrlEncoded POST calls
 * write it into a form body, each value by its string form. Every answer parses into ApiResponse
 * except the two video calls at the end, which parse into GVDataObject. @JvmSuppressWildcards
 * keeps the Map<String, Any> parameters free of wildcard types for Retrofit's reflection.
 */
package app.network.api

import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.appcenter.data.bean.home.HomeSearchLabel
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * App接口
 */
@JvmSuppressWildcards
interface AppApi {
    /**
     * The map's entries become the query string, and the answer's data is one
     * DalviVelGiftBagEntity.
     */
    @GET("api/app-surround/v1/gift-bag/get-by-order")
    suspend fun getDalviVelGiftBag(@QueryMap params: Map<String, Any>): ApiResponse<DalviVelGiftBagEntity>

    // 0元tab显示
    @GET("api/app-new/v1/app-data/get-tab-status")
    suspend fun getZeroYuanTabStatus(@QueryMap params: Map<String, Any>): ApiResponse<ZeroYuanTabStatus>

    /**
     * 获取游戏标签
     */
    @GET("api/app-new/v1/tag/fuzzySearch")
    suspend fun fuzzySearchLabels(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<HomeSearchLabel>>

    /**
     * Same layout-page endpoint as the home page calls, but sent with no extra queries and a
     * non-null page code, and read here as a BmIndicatorEntity.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getLayoutPage(@Path("pageCode") pageCode: String): ApiResponse<BmIndicatorEntity>

    /**
     * Reads TagListEntity items by code, while getChildMultiTab reads entries by parent id as
     * BmIndicatorChildEntity items.
     */
    @GET("api/layout/v1/data-multi-tab/get-by-code")
    suspend fun getMultiTabByCode(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<TagListEntity>>

    @GET("api/layout/v1/data-multi-tab/get-by-parentId")
    suspend fun getChildMultiTab(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<BmIndicatorChildEntity>>

    //热门搜索词
    @GET("api/app-new/v1/search-hot-word/page-words")
    suspend fun getHotWords(@QueryMap params: Map<String, String>): ApiResponse<MutableList<HotWordsInfo>>

    //搜索词列表-文本
    @GET("api/app-new/v1/search-hot-word/text-word")
    suspend fun getTextHotWords(@QueryMap params: Map<String, String>): ApiResponse<MutableList<HotWordsInfo>>

    //搜索列表
    @GET("api/search/v1/app/fuzzySearch")
    suspend fun fuzzySearchApps(@QueryMap params: Map<String, String>): ApiResponse<MutableList<FuzzySearchInfo>>

    // 搜索
    @GET("api/app/v1/app/search")
    suspend fun searchApps(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppListInfo>>

    /**
     * VIP特权数据
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun getVipPrivilege(@QueryMap params: Map<String, String>): ApiResponse<VipPricilegeBean>


    /**
     * 搜索过滤条件
     */
    @GET("api/app-new/v1/game-tag/list")
    suspend fun getGameTagList(@QueryMap params: Map<String, Any>): ApiResponse<FilterCriteriaCollectionEntity>


    /**
     * 搜索过滤条件
     */
    @GET("api/app-new/v1/custom-category/list")
    suspend fun getCustomCategories(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<GameCategoryEntity>>


    /**
     * 搜索结果
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 搜索结果
     */
    @GET("api/app-new/v1/app/list-by-rule")
    suspend fun getAppsByRule(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * Keyword search that answers AppInfoEntity items and takes an Any-valued map, unlike
     * searchApps and fuzzySearchApps above, which take String-only maps and return other types.
     */
    @GET("api/app-new/v1/app/searchByKeyword")
    suspend fun searchAppsByKeyword(@QueryMap params: Map<String, Any>): ApiResponse<MutableList<AppInfoEntity>>

    // 领取代金券
    @FormUrlEncoded
    @POST("api/taurus/v1/voucher/app/receive")
    suspend fun receiveVoucher(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    //上报搜索
    @FormUrlEncoded
    @POST("api/app-new/v1/app/report-search")
    suspend fun reportSearch(@FieldMap params: Map<String, Any>): ApiResponse<String>

    //新游预约
    @FormUrlEncoded
    @POST("api/app-new/v2/new-game/subscription")
    suspend fun subscribeNewGame(@FieldMap params: Map<String, Any>): ApiResponse<String>

    //取消新游预约
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-cancel")
    suspend fun cancelNewGameSubscription(@FieldMap params: Map<String, Any>): ApiResponse<String>

    //上报用户行为
    @FormUrlEncoded
    @POST("api/app-new/v1/user/report-behavior")
    suspend fun reportUserBehavior(@FieldMap params: Map<String, Any>): ApiResponse<Unit>

    //上报 (type 区分上报内容)
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun submitUserReport(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * Unlike the calls above, the whole answer is read into GVDataObject rather than ApiResponse,
     * and the path has no api/ prefix. The map goes into the query string.
     */
    @GET("video/is_exam")
    suspend fun getExamStatus(@QueryMap params: Map<String, Any>): GVDataObject<Any>

    /** 许愿: the game a user who passed the wish exam asks for (same service as video/is_exam). */
    @FormUrlEncoded
    @POST("video/vow")
    suspend fun submitVow(@FieldMap params: Map<String, Any>): GVDataObject<Any>
}

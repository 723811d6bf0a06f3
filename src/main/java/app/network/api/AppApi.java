package app.network.api;

import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity;
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus;
import com.torvenix.pellanix.appcenter.data.bean.home.HomeSearchLabel;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.download.bean.AppListInfo;
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import o.e3.m_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * App接口
 */
@m_2
public interface AppApi {
    /**
     * Each method ends in a Continuation, so it is called as a Kotlin suspend function. Paths have
     * no leading slash and resolve against the Retrofit base URL; a leading slash would drop the
     * base URL's path.
     */
    @GET("api/app-surround/v1/gift-bag/get-by-order")
    @Nullable
    Object getDalviVelGiftBag(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<DalviVelGiftBagEntity>> continuation);

    // 0元tab显示
    @GET("api/app-new/v1/app-data/get-tab-status")
    @Nullable
    Object getZeroYuanTabStatus(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<ZeroYuanTabStatus>> continuation);

    /**
     * 获取游戏标签
     */
    @GET("api/app-new/v1/tag/fuzzySearch")
    @Nullable
    Object fuzzySearchLabels(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<List<HomeSearchLabel>>> continuation);

    /**
     * pageCode fills {pageCode} and is URL-encoded. The same path is parsed as BmIndicatorEntity
     * here and in LayoutApi, but as DataHomeContentBean in HomeApi.
     */
    @GET("api/layout/pages/{pageCode}")
    @Nullable
    Object getLayoutPage(@Path("pageCode") @NotNull String pageCode,
            @NotNull Continuation<ApiResponse<BmIndicatorEntity>> continuation);

    /**
     * Retrofit throws on a null key or value in a QueryMap, so leave absent parameters out rather
     * than putting null. Object values are sent through toString().
     */
    @GET("api/layout/v1/data-multi-tab/get-by-code")
    @Nullable
    Object getMultiTabByCode(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<List<TagListEntity>>> continuation);

    @GET("api/layout/v1/data-multi-tab/get-by-parentId")
    @Nullable
    Object getChildMultiTab(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<List<BmIndicatorChildEntity>>> continuation);

    //热门搜索词
    @GET("api/app-new/v1/search-hot-word/page-words")
    @Nullable
    Object getHotWords(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<List<HotWordsInfo>>> continuation);

    //搜索词列表-文本
    @GET("api/app-new/v1/search-hot-word/text-word")
    @Nullable
    Object getTextHotWords(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<List<HotWordsInfo>>> continuation);

    //搜索列表
    @GET("api/search/v1/app/fuzzySearch")
    @Nullable
    Object fuzzySearchApps(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<List<FuzzySearchInfo>>> continuation);

    // 搜索
    @GET("api/app/v1/app/search")
    @Nullable
    Object searchApps(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<List<AppListInfo>>> continuation);

    /**
     * VIP特权数据
     */
    @GET("taurus/api/vip/allPrivilege")
    @Nullable
    Object getVipPrivilege(@QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<ApiResponse<VipPricilegeBean>> continuation);


    /**
     * 搜索过滤条件
     */
    @GET("api/app-new/v1/game-tag/list")
    @Nullable
    Object getGameTagList(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<FilterCriteriaCollectionEntity>> continuation);


    /**
     * 搜索过滤条件
     */
    @GET("api/app-new/v1/custom-category/list")
    @Nullable
    Object getCustomCategories(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<List<GameCategoryEntity>>> continuation);


    /**
     * 搜索结果
     */
    @GET("api/app-new/v1/app-data/list")
    @Nullable
    Object getAppDataList(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> continuation);

    /**
     * 搜索结果
     */
    @GET("api/app-new/v1/app/list-by-rule")
    @Nullable
    Object getAppsByRule(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> continuation);

    /**
     * Returns the same List<AppInfoEntity> shape as getAppDataList and getAppsByRule.
     */
    @GET("api/app-new/v1/app/searchByKeyword")
    @Nullable
    Object searchAppsByKeyword(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<List<AppInfoEntity>>> continuation);

    // 领取代金券
    @FormUrlEncoded
    @POST("api/taurus/v1/voucher/app/receive")
    @Nullable
    Object receiveVoucher(@FieldMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<?>> continuation);

    //上报搜索
    @FormUrlEncoded
    @POST("api/app-new/v1/app/report-search")
    @Nullable
    Object reportSearch(@FieldMap @NotNull Map<String, Object> params,
            @NotNull Continuation<ApiResponse<String>> continuation);

    /**
     * Uses a different path prefix and wrapper. The body is parsed into GVDataObject, not
     * ApiResponse, so ApiResponse handling does not apply.
     */
    @GET("video/is_exam")
    @Nullable
    Object getExamStatus(@QueryMap @NotNull Map<String, Object> params,
            @NotNull Continuation<GVDataObject<Object>> continuation);
}

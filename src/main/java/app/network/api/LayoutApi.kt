/*
 * Two Retrofit suspend endpoints: one fetches a layout page by code, the other lists tagged data;
 * both are parsed into ApiResponse.
 */
package app.network.api

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 新版布局页面
 */
@JvmSuppressWildcards
interface LayoutApi {

    /**
     * Same path as HomeApi.getHomeLayoutPage, but it sends no query and parses into a different
     * type.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getLayoutPage(@Path("pageCode") pageCode: String): ApiResponse<BmIndicatorEntity>

    @GET("api/app-new/v1/data/list-by-tag-id")
    suspend fun listDataByTagId(@QueryMap param: Map<String, String>): ApiResponse<MutableList<TagListEntity>>
}

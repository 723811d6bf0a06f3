package app.home.api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * @description:首页内容api
 */
@JvmSuppressWildcards
interface HomePageApi {

    /**页面内容获取
     * @param pageCode 页面编码
     * @param queryMap 查询参数
     * @return
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getPageLayout(@Path("pageCode") pageCode: String?, @QueryMap queryMap: Map<String, String>): ApiResponse<DataHomeContentBean>
}

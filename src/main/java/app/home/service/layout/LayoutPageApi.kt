/*
 * Retrofit calls on the page-layout endpoint. Both fetch a page by its code and differ only in the
 * type the answer is parsed into.
 */
package app.home.service.layout

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface LayoutPageApi {

    /**
     * Extra queries travel as URL parameters.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getLayoutContent(@Path(value = "pageCode") pageCode: String?, @QueryMap queries: Map<String, String>): ApiResponse<DataHomeContentBean>

    /**
     * Only the page code shapes this request.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getLayoutIndicators(@Path(value = "pageCode") pageCode: String?): ApiResponse<BmIndicatorEntity>
}

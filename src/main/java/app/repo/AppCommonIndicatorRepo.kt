/*
 * Serves tag lists and tab indicator lists as Flows. Tag lists come from a LayoutApi call wrapped
 * by the inherited requestFlow, while tab indicators are handed off to HomeLayoutApiModule with
 * only the page code.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import app.network.api.LayoutApi
import app.home.service.layout.HomeLayoutApiModule
import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.flow.Flow

class AppCommonIndicatorRepo : BaseHttpFlowRepo() {
    private val retrofit = ApiDomainRetrofit.getInstance()
    /**
     * This service is bound to the API-domain Retrofit instance and backs getTagsList.
     */
    private val apiService: LayoutApi = retrofit.getApiService(LayoutApi::class.java)
    private val layoutRetrofit = BmLayoutDomainRetrofit.getInstance()
    private val layoutApiService: LayoutApi = layoutRetrofit.getApiService(LayoutApi::class.java)

    /**
     * The caller's map goes to listDataByTagId unchanged, and requestFlow turns that call into the
     * returned Flow.
     */
    suspend fun getTagsList(map: MutableMap<String, String>): Flow<List<TagListEntity>?> = requestFlow {
        apiService.listDataByTagId(map)
    }
    //获取TAB指示器列表
    suspend fun getTabIndicatorList(pageCode: String): Flow<BmIndicatorEntity?> = HomeLayoutApiModule.getTabIndicatorList(pageCode)
}

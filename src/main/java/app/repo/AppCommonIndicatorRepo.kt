package app.repo

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.network.AppCommonIndicatorApiService
import app.home.service.layout.HomeLayoutApiModule
import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.flow.Flow

class AppCommonIndicatorRepo : BaseHttpFlowRepo() {
    private val retrofit = ApiDomainRetrofit.getInstance<ApiDomainRetrofit>()
    private val apiService: AppCommonIndicatorApiService = retrofit.getApiService(AppCommonIndicatorApiService::class.java)
    private val layoutRetrofit = BmLayoutDomainRetrofit.getInstance()
    private val layoutApiService: AppCommonIndicatorApiService = layoutRetrofit.getApiService(AppCommonIndicatorApiService::class.java)

    /**
     * The map is passed as is to listDataByTagId inside requestFlow, so callers receive a Flow
     * whose list may be null.
     */
    suspend fun getTagsList(map: MutableMap<String, String>): Flow<List<TagListEntity>?> = requestFlow {
        apiService.listDataByTagId(map)
    }
    //获取TAB指示器列表
    suspend fun getTabIndicatorList(pageCode: String): Flow<BmIndicatorEntity?> = HomeLayoutApiModule.getLayoutPage(pageCode)
}

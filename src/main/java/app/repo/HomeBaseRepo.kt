/*
 * Repository for home-screen network calls. Most methods wrap a HomeApi call in the inherited
 * request helper, and two hand off to HomeLayoutApiModule. It uses two HomeApi services: a
 * per-instance one built from the layout-domain Retrofit for layout pages, and a companion one
 * built from the API-domain Retrofit for reports, ads, product lists and app lists. The companion
 * functions skip request and return cold flows that run their call on Dispatchers.IO when
 * collected.
 */
package app.repo

import app.base.vm.BaseHttpFlowRepo
import app.home.service.layout.HomeLayoutApiModule
import app.network.api.HomeApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.downframework.data.entity.ResetAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class HomeBaseRepo : BaseHttpFlowRepo() {
    /**
     * Layout-domain client, used only to build apiService for the getHomeLayoutPage calls below.
     */
    private val retrofit = BmLayoutDomainRetrofit.getInstance()
    private val apiService = retrofit.getApiService(HomeApi::class.java)

    suspend fun getHomeData(type : String, params : Map<String, String>) = HomeLayoutApiModule.getHomeTabPageData(type, params)

    suspend fun getDownloadReport(params: Map<String, @JvmSuppressWildcards Any>) = request {
        apiDomainService.reportDownloadInfo(params)
    }

    suspend fun getInfiniteAdvList(params: Map<String, String>) = request {
        apiDomainService.getAdvList(params)
    }
    /**
     * Uses the same tab-page call as getHomeData, with the type fixed to "special-topic".
     */
    suspend fun getInfiniteTopicsList(params: Map<String, String>) = HomeLayoutApiModule.getHomeTabPageData("special-topic", params)

    suspend fun getCompetitiveProductList(params: Map<String, String>) = request {
        apiDomainService.listCompetitiveProducts(params)
    }

    /**
     * getHotClassifyList, getNewGameStarting and getAmwayWallList all send the same
     * getHomeLayoutPage request. Only the pageCode and params passed by the caller differ.
     */
    suspend fun getHotClassifyList(pageCode: String?, params: Map<String, String>) = request {
        apiService.getHomeLayoutPage(pageCode, params)
    }
    
    suspend fun getNewGameStarting(pageCode: String?, params: Map<String, String>) = request {
        apiService.getHomeLayoutPage(pageCode, params)
    }
    
    suspend fun getAnotherAppDataList(params: Map<String, String>) = request {
        apiDomainService.listAppData(params)
    }
    
    suspend fun competitiveProductReport(body : RequestBody) = request {
        apiDomainService.addCompetitiveInstall(body)
    }
    
    suspend fun getAmwayWallList(pageCode : String?, params: Map<String, String>) = request {
        apiService.getHomeLayoutPage(pageCode, params)
    }
    
    companion object {
        /**
         * Kept in the companion, so every repository instance and both companion functions share
         * this one service.
         */
        private val apiDomainRetrofit = ApiDomainRetrofit.getInstance1()
        private val apiDomainService = apiDomainRetrofit.getApiService(HomeApi::class.java)

        fun listAppPackageInfo(params: Map<String, String>): Flow<HashMap<String, List<AppListInfo?>?>?> {
            return flow {
                emit(apiDomainService.listAppsByPackageNames(params))
            }.flowOn(Dispatchers.IO)
        }

        /**
         * Unlike listAppPackageInfo, this emits only resp.data(), and emits null when the response
         * is null. No call is made until the flow is collected.
         */
        suspend fun listResetUrlLinkAppInfo(params: Map<String, String>): Flow<List<ResetAppInfo?>?> {
            return flow {
                val resp = apiDomainService.listNewestAppPackages(params)
                val data = resp?.data()
                emit(data)
            }.flowOn(Dispatchers.IO)
        }

    }

}

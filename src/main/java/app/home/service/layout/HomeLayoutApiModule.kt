/*
 * Fetches home-page layout data through one shared Retrofit service: the content of a single tab
 * page and the list of tab indicators. Both public calls pass their request to flowWrapper. The
 * request runs only when the returned Flow is collected, on the IO dispatcher, and the Flow emits
 * just the response's data.
 */
package app.home.service.layout

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * home 布局数据请求
 */
class HomeLayoutApiModule {

    companion object {
        private val retrofit: BmLayoutDomainRetrofit = BmLayoutDomainRetrofit.getInstance()

        /**
         * Built once, when the companion object is first used, and shared by both requests.
         */
        private val apiService: LayoutPageApi = retrofit.getApiService(LayoutPageApi::class.java)

        /**
         * 获取首页各tab页的布局内容
         */
        suspend fun getHomeTabPageData(
            pageCode: String?,
            params: Map<String, String>,
        ): Flow<DataHomeContentBean?> {
            return flowWrapper { apiService.getLayoutContent(pageCode, params) }
        }

        /**
         * 获取tab列表接口
         */
        suspend fun getTabIndicatorList(pageCode: String?): Flow<BmIndicatorEntity?> {
            return flowWrapper { apiService.getLayoutIndicators(pageCode) }
        }


        /**
         * A null response or null data emits a single null, and any exception thrown by the
         * request reaches the collector.
         */
        private suspend fun <T> flowWrapper(block: suspend () -> ApiResponse<T>?): Flow<T?> {
            return flow {
                emit(block.invoke()?.data())
            }.flowOn(Dispatchers.IO)
        }


    }

}

package app.repo

import app.base.vm.BaseHttpFlowRepo
import app.home.service.layout.HomeLayoutApiModule
import app.network.api.HomeApiService
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.flow.Flow

/**
 * 页面内容数据仓库，负责页面内容的加载
 * 使用Kotlin的协程和Flow机制
 */
class PageRepository : BaseHttpFlowRepo() {
    // 布局域名的Retrofit实例，用于构建API请求
    val layoutDomain: BmLayoutDomainRetrofit = BmLayoutDomainRetrofit.getInstance()

    /**
     * Must stay below layoutDomain, because property initializers run in source order and this
     * one reads that property.
     */
    val apiService: HomeApiService = layoutDomain.getApiService(HomeApiService::class.java)

    /**
     * Delegates to HomeLayoutApiModule rather than the properties above; ModChooseGameRepository
     * makes the same call with a fixed page name.
     */
    suspend fun loadPageContent(pageId: String, queries: Map<String, String>): Flow<DataHomeContentBean?> {
        // 通过companion对象加载页面内容
        return HomeLayoutApiModule.getHomeTabPageData(pageId, queries)
    }
}

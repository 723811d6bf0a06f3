/*
 * Serves the online-play page's three requests. The indicator and page-content calls go straight
 * to HomeLayoutApiModule and return its Flows unchanged. The app list goes through this repo's own
 * AppApi service inside request, so only getCommonList uses the service field.
 */
package app.repo

import app.base.vm.BaseHttpFlowRepo
import app.home.service.layout.HomeLayoutApiModule
import app.network.api.AppApi
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow

/**
 * 在线玩（H5 游戏）页面的请求：分类指示器、推荐页内容与游戏列表
 */
class PlayOnlineRepo : BaseHttpFlowRepo() {
    /**
     * Resolved from the ApiDomainRetrofit singleton when the repo is constructed, and read only by
     * getCommonList.
     */
    private val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java)

    /** 页面的分类指示器 */
    suspend fun fetchIndicator(pageCode: String): Flow<BmIndicatorEntity?> =
        HomeLayoutApiModule.getTabIndicatorList(pageCode)

    /** 布局页内容 */
    suspend fun getHomeContent(pageCode: String, params: Map<String, String>): Flow<DataHomeContentBean?> =
        HomeLayoutApiModule.getHomeTabPageData(pageCode, params)

    /** 通用的应用数据列表 */
    fun getCommonList(params: Map<String, Any>): Flow<MutableList<AppInfoEntity>?> =
        request { apiService.getAppDataList(params) }
}

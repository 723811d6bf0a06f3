/*
 * Forwards search requests to AppApi, one endpoint for each method. Each call is wrapped in the
 * inherited request helper, which produces the Flow that the method returns. The caller's
 * parameter map is passed on unchanged. The two fuzzySearch overloads take maps that erase to the
 * same JVM type, so JvmName gives one of them a different JVM name to avoid a signature clash.
 */
package app.repo

import app.base.vm.BaseHttpFlowRepo
import app.network.api.AppApi
import com.torvenix.pellanix.appcenter.data.bean.home.HomeSearchLabel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import kotlinx.coroutines.flow.Flow

/**
 * 搜索相关请求：关键词联想、热词、搜索结果、合集列表与搜索上报
 */
class BmSearchRepo : BaseHttpFlowRepo() {
    /**
     * Created once, when the repository is constructed, and shared by all its methods.
     */
    private val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java)

    /** 按关键词搜索游戏 */
    fun getAppSearchList(params: Map<String, Any>): Flow<MutableList<AppInfoEntity>?> =
        request { apiService.searchAppsByKeyword(params) }

    /** 标签联想 */
    @JvmName("fuzzySearchLabels")
    fun fuzzySearch(params: Map<String, Any>): Flow<MutableList<HomeSearchLabel>?> =
        request { apiService.fuzzySearchLabels(params) }

    /** 游戏名联想 */
    fun fuzzySearch(params: Map<String, String>): Flow<MutableList<FuzzySearchInfo>?> =
        request { apiService.fuzzySearchApps(params) }

    /** 热门搜索词 */
    fun getKeyWords(params: Map<String, String>): Flow<MutableList<HotWordsInfo>?> =
        request { apiService.getHotWords(params) }

    /** 通用的应用数据列表 */
    fun getCommonList(params: Map<String, Any>): Flow<MutableList<AppInfoEntity>?> =
        request { apiService.getAppDataList(params) }

    /** 上报没有结果的搜索词 */
    fun reportUnSearch(params: Map<String, Any>): Flow<String?> =
        request { apiService.reportSearch(params) }
}

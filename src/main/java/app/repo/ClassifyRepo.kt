/*
 * Fetches the custom game-category list: the params map goes to the API service's custom-category
 * call, and request, inherited from BaseHttpFlowRepo, hands the result back as a Flow.
 */
package app.repo

import app.base.vm.BaseHttpFlowRepo
import app.network.api.AppApi
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow

/**
 * 游戏分类请求
 */
class ClassifyRepo : BaseHttpFlowRepo() {
    /**
     * Resolved once per repo from the ApiDomainRetrofit singleton.
     */
    private val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java)

    /** 自定义分类列表 */
    fun fetchCustomCategory(params: Map<String, Any>): Flow<MutableList<GameCategoryEntity>?> =
        request { apiService.getCustomCategories(params) }
}

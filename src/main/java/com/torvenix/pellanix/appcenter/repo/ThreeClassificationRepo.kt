/*
 * Wraps app-center HTTP endpoints for categories, tags, app lists and behavior reports behind one
 * Retrofit service. Some methods hand the call to the inherited request helper. Others return cold
 * flows that call the service, take data() and emit it once, running upstream on the IO
 * dispatcher.
 */
package com.torvenix.pellanix.appcenter.repo

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import app.network.api.AppApi
import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ThreeClassificationRepo : BaseHttpFlowRepo() {
    /**
     * Built once per repository instance and shared by every method below.
     */
    private val apiService = ApiDomainRetrofit.getInstance1().getApiService(AppApi::class.java)

    //获取游戏分类标签
    suspend fun gameTagList(map: MutableMap<String, Any>) = request {
        apiService.getGameTagList(map)
    }

    /**
     * The flow is cold, so the network call runs only when collected and repeats on each
     * collection.
     */
    suspend fun getClassifyByParentId(map: Map<String, Any>) = flow {
        // If this call throws, the exception reaches the collector instead of an emitted value.
        val list = apiService.getChildMultiTab(map).data()
        emit(list)
    }.flowOn(Dispatchers.IO)

    //通用的应用数据列表请求
    suspend fun getCommonList(map: Map<String, Any>) = flow {
        val list = apiService.getAppDataList(map).data()
        emit(list)
    }.flowOn(Dispatchers.IO)

    suspend fun getGameListByRule(map: MutableMap<String, Any>) = request {
        apiService.getAppsByRule(map)
    }

    suspend fun getTabByCode(map: Map<String, Any>) = flow {
        val list = apiService.getMultiTabByCode(map).data()
        emit(list)
    }.flowOn(Dispatchers.IO)

    suspend fun customCategory(map: MutableMap<String, Any>) = request {
        apiService.getCustomCategories(map)
    }

    //上报用户行为
    suspend fun reportBehavior(map: MutableMap<String, Any>) = request {
        apiService.reportUserBehavior(map)
    }
}

package com.torvenix.pellanix.appcenter.vm

import app.base.vm.BasePageLoadViewModel
import com.torvenix.pellanix.appcenter.repo.ThreeClassificationRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

/**
 * A page-by-page list of games chosen by tag, category and sort rule. loadGames sets the filter;
 * each page asks for the games by rule with that filter.
 */
class CommonGameListVM : BasePageLoadViewModel<AppInfoEntity>() {

    private val repo by lazy { ThreeClassificationRepo() }
    private var params: MutableMap<String, Any> = HashMap()

    fun loadGames(params: Map<String, Any>) {
        this.params = HashMap(params)
    }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        params["pageNum"] = page
        params["pageSize"] = PAGE_SIZE
        return repo.getGameListByRule(params)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}

package com.torvenix.pellanix.appcenter.vm.homepage

import app.base.vm.PageLoadViewModel
import app.repo.AppRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The games of one column (栏目模板), page by page.
 */
class ColumnTemplateVM : PageLoadViewModel<AppInfoEntity>() {

    private val repo by lazy { AppRepo() }

    /** The column's query (dataId, pageSize ...); each load adds the page number. */
    private var params: Map<String, Any> = emptyMap()

    fun loadRequest(params: Map<String, Any>) {
        this.params = params
    }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        val map = params.mapValues { it.value.toString() }.toMutableMap()
        map["pageNum"] = page.toString()
        return repo.getAppColumnList(map).map { list -> list?.filterNotNull() }
    }
}

/*
 * Each page request sends dataId, pageNum and pageSize as strings in the common params.
 */
package com.torvenix.pellanix.appcenter.vm.newgame

import app.base.vm.PageLoadViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

/**
 * 新游首发列表：按页请求新游列表（dataId 为链接带来的栏目 id）。
 */
class NewTourLaunchVM : PageLoadViewModel<AppInfoEntity?>() {
    var dataId: String? = "0"
    private val repo: AppRepo by lazy { AppRepo() }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity?>?> {
        val params = RequestParams.commonParams(context)
        // A null dataId is sent as an empty string; the default is "0".
        params["dataId"] = dataId ?: ""
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()
        return repo.getNewTourBookingList(params)
    }
}

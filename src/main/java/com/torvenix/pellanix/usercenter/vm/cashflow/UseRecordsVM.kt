/*
 * Gives the paging base class pages of usage records from MineRepo, ten per page.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import app.usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import kotlinx.coroutines.flow.Flow

/**
 * 一张平台币卡的使用记录（分页），按卡的 relationId 查询。
 */
class UseRecordsVM : BasePageLoadViewModel<UseRecordsBean>() {
    private val repo by lazy { MineRepo() }

    /**
     * Set before the first load; null is sent as an empty string.
     */
    var relationId: String? = null

    override suspend fun loadRequest(): Flow<List<UseRecordsBean>?> {
        val params = RequestParams.getObjectParams(context)
        params["relationId"] = relationId ?: ""
        // For page 3 the request asks for pageNum 3 with pageSize 10.
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.userRecord(params)
    }
}

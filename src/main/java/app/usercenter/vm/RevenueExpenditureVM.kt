/*
 * Builds each page request for the platform-coin income and expense list. It starts from the
 * common RequestParams, adds the inherited page number and a page size fixed at 10, and sends it
 * through MineRepo.flowingList when the paging base class calls loadRequest.
 */
package app.usercenter.vm

import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import app.usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import kotlinx.coroutines.flow.Flow

/**
 * 平台币收支明细（分页）。requestParams 是明细页的 transFlag（0 全部，其余只要收入或支出）。
 */
class RevenueExpenditureVM : BasePageLoadViewModel<FlowingInfo>() {
    private val repo by lazy { MineRepo() }

    var requestParams: Int = 0

    override suspend fun loadRequest(): Flow<List<FlowingInfo>?> {
        val params = RequestParams.getObjectParams(context)
        // A value of 0 means all records, so transFlag is left out of the request instead of being
        // sent as 0.
        if (requestParams != 0) params["transFlag"] = requestParams
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.flowingList(params)
    }
}

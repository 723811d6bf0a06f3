/*
 * Supplies the paging base class with each coupon-list page request. It uses the common
 * RequestParams plus the inherited page number and a page size fixed at 10, and sends it through
 * MineRepo.voucherList.
 */
package app.usercenter.vm.cashflow

import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import app.usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow

/**
 * 平台券的分页列表（代金券列表接口）。
 */
class PlatformCouponVM : BasePageLoadViewModel<CashCouponBean>() {
    private val repo by lazy { MineRepo() }

    override suspend fun loadRequest(): Flow<List<CashCouponBean>?> {
        val params = RequestParams.getObjectParams(context)
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.voucherList(params)
    }
}

/*
 * Gives the paging base class pages of vouchers from MineRepo.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import app.usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow

/**
 * 全部代金券的分页列表；flag 为卡券包传来的领取状态（"1" 可使用），随请求发送。
 */
class AllCashCouponVM : BasePageLoadViewModel<CashCouponBean>() {
    private val repo by lazy { MineRepo() }

    private var flag: String? = null

    /**
     * Call before the first load; the flag is sent only when it is not null.
     */
    fun setFlag(flag: String?) {
        this.flag = flag
    }

    override suspend fun loadRequest(): Flow<List<CashCouponBean>?> {
        val params = RequestParams.getObjectParams(context)
        flag?.let { params["flag"] = it }
        // page comes from the base class; for page 2 the request carries pageNum 2 and pageSize
        // 10.
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.voucherList(params)
    }
}

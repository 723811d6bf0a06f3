/*
 * Loads one page of game-exclusive cash coupons. The base class supplies the context and page
 * number; this class adds a page size of 10 and returns the repository's flow.
 */
package app.usercenter.cashflow2

import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import app.usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow

/**
 * 游戏专属券的分页列表（按来源列出代金券的接口）。
 */
class GameExclusiveCouponVM : BasePageLoadViewModel<CashCouponBean>() {
    /**
     * Created on the first load, so a view model that never loads creates no repository.
     */
    private val repo by lazy { MineRepo() }

    override suspend fun loadRequest(): Flow<List<CashCouponBean>?> {
        val params = RequestParams.getObjectParams(context)
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.vouchersBySource(params)
    }
}

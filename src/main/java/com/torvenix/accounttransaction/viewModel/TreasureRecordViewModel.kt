/*
 * Loads the treasure draw records ten to a page, using the base view model's current page number.
 * It hands the repository's flow straight back to the base class.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.TreasureRecordBean
import kotlinx.coroutines.flow.Flow

/** The user's treasure draws (夺宝记录), a page at a time. */
class TreasureRecordViewModel : BasePageLoadViewModel<TreasureRecordBean>() {

    /**
     * The repository instance is fetched once, when the view model is created, and reused for
     * every page.
     */
    private val repo = AccountTransactionRepo.getInstance()

    override suspend fun loadRequest(): Flow<List<TreasureRecordBean>?> {
        val params = RequestParams.commonParams(context)
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.getTreasureRecord(params)
    }
}

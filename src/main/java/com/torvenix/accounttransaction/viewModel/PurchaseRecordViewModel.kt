/*
 * Loads the purchase records page by page, ten to a page, for the base page-load view model. It
 * passes the current page number to the repository and returns the repository's flow unchanged.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import kotlinx.coroutines.flow.Flow

/**
 * The super-value accounts the signed-in user bought, page by page.
 */
class PurchaseRecordViewModel : BasePageLoadViewModel<SuperValueAccountBean>() {

    override suspend fun loadRequest(): Flow<List<SuperValueAccountBean>?> {
        // These params come from getObjectParams rather than the commonParams used by the other
        // list view models.
        val params = RequestParams.getObjectParams(context)
        params["pageNum"] = page
        params["pageSize"] = 10
        return AccountTransactionRepo.getInstance().getPurchaseRecordList(params)
    }
}

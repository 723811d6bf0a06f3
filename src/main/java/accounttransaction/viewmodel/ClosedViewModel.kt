package accounttransaction.viewmodel

import accounttransaction.http.AccountTransactionRepo
import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.InAuditBean
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in seller's closed listings (taken off the shelf, cancelled or expired), page by page.
 */
class ClosedViewModel : BasePageLoadViewModel<InAuditBean>() {

    override suspend fun loadRequest(): Flow<List<InAuditBean>?> {
        val params = RequestParams.getObjectParams(context)
        params["pageNum"] = page
        params["pageSize"] = 10
        return AccountTransactionRepo.getInstance().closed(params)
    }
}

/*
 * Loads a paged list of in-audit items and handles two side actions: fetching report reasons and
 * cancelling a sale. The base class drives paging through loadRequest, while the other requests
 * run in viewModelScope, route failures to handleError and publish through LiveData.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.InAuditBean
import accounttransaction.http.AccountTransactionRepo
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InAuditViewModel : BasePageLoadViewModel<InAuditBean>() {

    val repo: AccountTransactionRepo = AccountTransactionRepo.getInstance()

    private val cancelSaleLiveData = MutableLiveData<Int>()

    val reportReason = MutableLiveData<MutableList<ReportReasonEntity>?>()

    fun reason() {
        val params = RequestParams.commonParams(context)
        params["module"] = "ACCOUNT_TRANSACTION"

        viewModelScope.launch {
            repo
                .reaSonList(params)
                .catch { handleError(it) }
                .collect { reportReason.value = it }
        }
    }

    override suspend fun loadRequest(): Flow<List<InAuditBean>?> {
        val params = RequestParams.commonParams(context)
        // page comes from the base class, so each call requests whichever page it is loading.
        params["pageNum"] = page
        return repo.inAudit(params)
    }


    /**
     * Every call returns the same LiveData, which gets the given position, e.g. 3, only when the
     * cancel succeeds.
     */
    fun cancelSale(map: MutableMap<String, Any>, position: Int): LiveData<Int> {
        viewModelScope.launch {
            repo.cancelSale(map)
                .catch { handleError(it) }
                .collect { cancelSaleLiveData.value = position }
        }
        return cancelSaleLiveData
    }


}

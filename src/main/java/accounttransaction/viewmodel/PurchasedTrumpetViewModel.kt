/*
 * Loads a paged list of InAuditBean rows plus two summary labels for one screen, with both
 * filtered by the same type value. refresh first emits on cancelAllTimers, then runs the base
 * refresh, then fetches the statistics. loadRequest builds each page request from the current page
 * and type.
 */
package accounttransaction.viewmodel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BasePageLoadViewModel
import app.util.DeviceInfoUtil
import app.util.MoneyFormatter
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.InAuditBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PurchasedTrumpetViewModel : BasePageLoadViewModel<InAuditBean>() {

    private val repo = AccountTransactionRepo.getInstance()
    val tvGetEightCoins = MutableLiveData<String>()
    var tvPurchaseTrumpetLabel = MutableLiveData<String>()
    val tvRecyclingTrumpetCount = MutableLiveData<String>()
    val cancelAllTimers = MutableLiveData<Unit>()
    /**
     * Set this before calling refresh. Both the statistics request and every page request read it
     * when they run, so a change only takes effect on the next load.
     */
    var type = 0
    private fun alreadyPurchasedStatistics() {
        viewModelScope.launch {
            val params = RequestParams.commonParams(context)
            params.put("type", type)
            repo.alreadyPurchasedStatistics(params)
                .catch { handleError(it) }
                .collect {
                    // If the response or its count is null, the label gets an empty string rather
                    // than the text "null".
                    tvGetEightCoins.value = it?.totalChildUserId?.toString() ?: ""
                    // The formatted expense amount is always shown with a leading minus sign.
                    tvRecyclingTrumpetCount.value =
                        "-${MoneyFormatter.formatCentsAsInteger(it?.totalExpensesAmount)}"
                }
        }
    }

    override fun refresh() {
        // Observers are notified before the base reload and the statistics request start.
        cancelAllTimers.value = Unit
        super.refresh()
        alreadyPurchasedStatistics()
    }

    override suspend fun loadRequest(): Flow<List<InAuditBean>?> {
        val params = RequestParams.commonParams(context)
        params.put("pageNum", page)
        // The page size is fixed at 10, while page comes from the base class.
        params.put("pageSize", 10)
        params.put("type", type)
        return repo.alreadyPurchased(DeviceInfoUtil.getDeviceId(context), params)
    }
}

/*
 * Backs a paged list of sold-item records plus two summary figures, all fetched through a shared
 * repository singleton. A refresh first signals observers to cancel timers, then reloads the list
 * through the base paging class and re-fetches the statistics. Results reach the UI only through
 * LiveData fields.
 */
package accounttransaction.viewmodel

import accounttransaction.http.AccountTransactionRepo
import app.base.vm.BasePageLoadViewModel
import app.util.MoneyFormatter
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.InAuditBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AlreadySoldViewModel : BasePageLoadViewModel<InAuditBean>() {

    val repo = AccountTransactionRepo.getInstance()
    val tvRecyclingTrumpetCount   = MutableLiveData<String>()
    val tvGetEightCoins      = MutableLiveData<String>()
    val redSuccess = MutableLiveData<Unit>()
    val cancelAllTimers = MutableLiveData<Unit>()
    override fun refresh() {
        // Emitted before the reload so observers can stop timers tied to the old list items.
        cancelAllTimers.value = Unit
        super.refresh()
        alreadySoldStatistics()
    }

    fun alreadySoldStatistics() {
        viewModelScope.launch {
            val params = RequestParams.commonParams(context)

            repo.alreadySoldStatistics(params)
                .catch {
                    // Failures go to the base handler, leaving both summary fields unchanged.
                    handleError(it)
                }
                .collect { bean ->
                    tvRecyclingTrumpetCount.value = bean?.totalChildUserId.toString()
                    // totalIncomeAmount is passed as a possibly null cents value to the formatter
                    // for a two-decimal string.
                    tvGetEightCoins.value = MoneyFormatter.formatCentsAsTwoDecimals(bean?.totalIncomeAmount)
                }
        }
    }
    // List接口
    override suspend fun loadRequest(): Flow<List<InAuditBean>?> {
        val params = RequestParams.commonParams(context)
        // page comes from the base class, so each call requests whichever page the paging logic is
        // on.
        params.put("pageNum",page)
        return repo.alreadySold(params)
    }

    fun ordersSellerRead(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Errors are only printed, so redSuccess fires only for emissions from the read call.
            repo.ordersSellerRead(map)
                .catch { it.printStackTrace() }
                .collect {
                    redSuccess.value = Unit
                }
        }
    }

}

/*
 * Supplies a paged list of RecoveryRecordBean rows and a separate statistics object. Neither
 * refresh nor loadRequest here calls recordStatistics, so the screen has to call it itself and
 * observe recordStatisticsLiveData.
 */
package accounttransaction.viewmodel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.RecoveryRecordBean
import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RecoveryRecordViewModel : BasePageLoadViewModel<RecoveryRecordBean>() {

    val repo = AccountTransactionRepo.getInstance()

    val recordStatisticsLiveData = MutableLiveData<RecoveryRecordStatisticsBean>()


    fun recordStatistics() {
        viewModelScope.launch {
            val params = RequestParams.getCommonParams(context)
            repo.recordStatistics(params)
                .catch {
                    // A failed request posts null, so observers must handle a null value.
                    recordStatisticsLiveData.value = null
                }
                .collect {
                    recordStatisticsLiveData.value = it
                }
        }
    }

    override suspend fun loadRequest(): Flow<List<RecoveryRecordBean>?> {
        val params = RequestParams.getCommonParams(context)
        // The page number is sent as a string, and no page size or type is sent.
        params.put("pageNum", page.toString())
        return repo.recoveryRecord(params)
    }
}

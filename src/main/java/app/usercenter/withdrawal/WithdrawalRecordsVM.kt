/*
 * Backs a paged list of withdrawal records, plus a summary total, marking records as read and
 * cancelling a withdrawal. The base class pages through loadRequest, and the other methods each
 * collect one repository flow in viewModelScope. Results reach observers through LiveData or the
 * key-value store, and errors are caught inside each flow.
 */
package app.usercenter.withdrawal

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.PageLoadViewModel
import app.usercenter.repo.MineRepo
import app.util.KvStore
import app.ui.util.RequestParams
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawalRecordsVM : PageLoadViewModel<WithdrawalRecordEntity>() {
    /**
     * Built on first use and shared by every request here.
     */
    val repo: MineRepo by lazy { MineRepo() }

    val totalWithdrawalAmount: MutableLiveData<TotalWithdrawalAmountEntity> = MutableLiveData()
    val cancelSuccess: MutableLiveData<Boolean> = MutableLiveData()

    override suspend fun loadRequest(): Flow<MutableList<WithdrawalRecordEntity>?> {
        return repo.withdrawalRecordList(RequestParams.commonParams(context).apply {
            put("pageNum", page.toString())
            // Page size is fixed at 10, and page comes from the base class.
            put("pageSize", "10")
        })
    }

    fun withdrawalRead(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.withdrawalRead(map)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // Clears the stored unread count on each emission; a failed flow only prints
                    // its trace.
                    KvStore.putValue("withdrawal_unread_num", 0)
                    Log.i("Demo.Lee", "已读~~~")
                }
        }
    }

    fun withdrawalRecordSummary() {
        val map = RequestParams.commonParams(context)
        viewModelScope.launch {
            repo.withdrawalRecordSummary(map)
                .catch {
                    it.printStackTrace()
                    handleError(it)
                }
                .collect {
                    totalWithdrawalAmount.postValue(it)
                }
        }
    }

    fun withdrawalCancel(map: MutableMap<String, Any>){
        viewModelScope.launch {
            repo.withdrawalCancel(map).catch {
                handleError(it)
            }
                .collect {
                    // Posts true on each emission and never posts false, since failures go to
                    // handleError instead.
                    cancelSuccess.postValue(true)
                }
        }
    }


}

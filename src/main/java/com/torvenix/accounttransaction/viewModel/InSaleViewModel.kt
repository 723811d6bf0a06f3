/*
 * Loads a paged list of InAuditBean items and runs four actions on them through
 * AccountTransactionRepo: changing a price, pulling items off shelves, fetching report reasons and
 * changing a bargain. Each action launches in viewModelScope and collects the repo's Flow.
 * Failures go to handleError, and each emitted value is posted to that action's own LiveData for
 * observers. The list query is supplied to the base class through loadRequest.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BasePageLoadViewModel
import app.util.DeviceInfoUtil
import app.ui.util.RequestParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InSaleViewModel : BasePageLoadViewModel<InAuditBean>() {

    val repo: AccountTransactionRepo = AccountTransactionRepo.getInstance()

    val reportReason = MutableLiveData<List<ReportReasonEntity>>()
    val goodsBargain = MutableLiveData<Unit>()
    val cancelTransactionSuccess = MutableLiveData<Boolean>()
    val modifyPriceLiveData = MutableLiveData<Unit>()

    /**
     * Adds the current page and a fixed page size of 10 to the common params, then passes that map
     * with the channel value to repo.inSale.
     */
    override suspend fun loadRequest(): Flow<List<InAuditBean>?> = with(RequestParams.commonParams(context)) {
        put("pageNum", page)
        put("pageSize", 10)
        repo.inSale(DeviceInfoUtil.getChannelForMode(context), this)
    }

    // 修改价格
    fun modifyPrice(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.modifyPrice(map)
                .catch { handleError(it) }
                .collect {
                    modifyPriceLiveData.value = Unit
                }
        }
    }

    // 下架
    fun pullOffShelves(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.pullOffShelves(map)
                .catch { handleError(it) }
                .collect {
                    // Set to true for each value emitted; a failure goes to handleError and leaves
                    // this LiveData unchanged.
                    cancelTransactionSuccess.value = true
                }
        }
    }

    // 举报原因列表
    fun reason() {
        with(RequestParams.commonParams(context)) {
            put("module", "ACCOUNT_TRANSACTION")
            viewModelScope.launch {
                // this@with is the params map holding the module key, not the coroutine scope that
                // a bare this would mean inside launch.
                repo.reaSonList(this@with)
                    .catch { handleError(it) }
                    .collect {
                        reportReason.value = it
                    }
            }
        }
    }

    // 修改议价
    fun modifyBargain(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.modifyBargain(map)
                .catch { handleError(it) }
                .collect {
                    // Posts Unit once per value the flow emits, so observers learn only that the
                    // change succeeded.
                    goodsBargain.value = Unit
                }
        }
    }
}

/*
 * Loads an account-transaction detail screen and runs its seller actions. setParams copies intent
 * extras into the fields and then calls loadDetail, so the fields are filled before any request.
 * loadDetail either asks the goods-status endpoint for the current status and order number or,
 * when transactionIn is set, uses the intent's values. selectRequest then picks a details endpoint
 * by status and publishes the result through viewObservable, goodsScreenshotsList and
 * loadSuccessLiveData. Each action method launches one request, routes errors to handleError and
 * signals success on its own LiveData.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import accounttransaction.detail.TransactionDetailViewModel as TransactionDetailObservable
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import accounttransaction.viewmodel.AtBaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class TransactionDetailViewModel : AtBaseViewModel() {
    /**
     * When true, status and orderNo from the intent are used directly; when false they are first
     * refreshed from the goods-status endpoint.
     */
    var transactionIn = false
    var detectLeakage = false
    var goodsId = ""
    /**
     * selectRequest switches on this string; "1" to "8" are handled and any other value fails the
     * load.
     */
    var status = ""  //状态
    var paySuccess = ""
    var orderNo = ""
    var multiple = ""
    var goodsScreenshotsList = MutableLiveData<List<ImageBean>?>()
    private val mRepo = transactionApi
    val viewObservable = TransactionDetailObservable()
    val reportReason = MutableLiveData<List<ReportReasonEntity>?>()
    //账户详情加载是否成功
    val loadSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Both cancelSale and pullOffShelves set this to true, so observers cannot tell which of the
     * two succeeded.
     */
    val cancelTransactionSuccess = MutableLiveData<Boolean>()
    val modifyPriceLiveData = MutableLiveData<Unit>()
    val goodsBargain = MutableLiveData<Unit>()

    fun loadDetail() {
        // If transactionIn is false and goodsId is empty, no request is made and
        // loadSuccessLiveData is not set.
        if (!transactionIn) {
            if (!TextUtils.isEmpty(goodsId)) {
                val p = RequestParams.getObjectParams(getContext())
                p["id"] = goodsId
                requestGoodStatus(p)
            }
        } else {
            request()
        }
    }

    //获取举报理由列表
    fun reason() {
        val params = RequestParams.getObjectParams(getContext())
        params["module"] = "ACCOUNT_TRANSACTION"
        // This runs in its own coroutine, so when selectRequest calls it, the reason list loads
        // alongside the details request rather than before it.
        viewModelScope.launch {
            transactionApi.reaSonList(params).catch {
                handleError(it)
            }.collect {
                reportReason.value = it
            }
        }
    }

    private fun request() {
        viewModelScope.launch { selectRequest() }
    }

    //取消出售
    fun cancelSale(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            mRepo.cancelSale(map).catch {
                handleError(it)
            }.collect {
                cancelTransactionSuccess.value = true
            }
        }
    }

    //申请议价
    fun modifyBargain(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            transactionApi.modifyBargain(map).catch {
                handleError(it)
            }.collect {
                goodsBargain.value = Unit
            }
        }
    }

    //修改价格
    fun modifyPrice(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            transactionApi.modifyPrice(map).catch {
                handleError(it)
            }.collect {
                modifyPriceLiveData.value = Unit
            }
        }
    }

    //立即下架
    fun pullOffShelves(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            mRepo.pullOffShelves(map).catch {
                handleError(it)
            }.collect {
                cancelTransactionSuccess.value = true
            }
        }
    }

    private fun requestGoodStatus(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Flow catch only covers errors from goodsStatus itself; selectRequest, called in
            // collect, handles its own errors.
            mRepo.goodsStatus(map).catch {
                handleError(it)
                loadSuccessLiveData.value = false
            }.collect {
                // A null status response is dropped: status and orderNo keep their intent values,
                // and no details request or load result follows.
                if (it != null) {
                    // These are overwritten before selectRequest so that it picks the endpoint
                    // from the server's state; a null status becomes "" and falls to the else
                    // branch.
                    status = it.status ?: ""
                    orderNo = it.orderNo ?: ""
                    selectRequest()
                }
            }
        }
    }

    fun setParams(intent: Intent?) {
        // A null intent leaves every field at its default and skips loading.
        if (null == intent) {
            return
        }
        goodsId = intent.getStringExtra("id") ?: ""
        status = intent.getStringExtra("status") ?: ""
        orderNo = intent.getStringExtra("orderNo") ?: ""
        paySuccess = intent.getStringExtra("paySuccess") ?: ""
        multiple = intent.getStringExtra("multiple") ?: ""
        transactionIn = intent.getBooleanExtra("transactionIn", false)
        detectLeakage = intent.getBooleanExtra("detectLeakage", false)
        loadDetail()
    }

    private suspend fun selectRequest() {
        val p = RequestParams.getObjectParams(getContext())
        val stateFlow: Flow<TransactionDetailsBean?>
        // The load fails early only when both keys are empty; otherwise each branch sends just its
        // own key: orderNo for statuses 1, 4, 7 and 8, and id for the rest.
        if (TextUtils.isEmpty(goodsId) && TextUtils.isEmpty(orderNo)) {
            loadSuccessLiveData.value = false
        } else {
            //根据状态选择详情接口，未知状态按失败处理
            when (status) {
                "4", "7", "8" -> {
                    p["orderNo"] = orderNo
                    stateFlow = mRepo.alreadySoldDetails(p)
                }
                "2" -> {
                    // Statuses 2 and 3 also set the cancel-transaction label and fetch report
                    // reasons; status 6 uses the same audit endpoint as 3 without them.
                    viewObservable.setStatusLabel(getContext().getString(R.string.cancel_transaction))
                    reason()
                    p["id"] = goodsId
                    stateFlow = mRepo.inSaleDetails(p)
                }
                "1" -> {
                    p["orderNo"] = orderNo
                    stateFlow = mRepo.alreadyPurchasedDetails(p)
                }
                "5" -> {
                    p["id"] = goodsId
                    stateFlow = mRepo.closedDetails(p)
                }
                "3" -> {
                    viewObservable.setStatusLabel(getContext().getString(R.string.cancel_transaction))
                    reason()
                    p["id"] = goodsId
                    stateFlow = mRepo.inAuditDetails(p)
                }
                "6" -> {
                    p["id"] = goodsId
                    stateFlow = mRepo.inAuditDetails(p)
                }
                else -> {
                    // This flow throws at once, so unknown statuses go through the same catch
                    // below and end with loadSuccessLiveData false.
                    stateFlow = flow{throw Exception()}
                }
            }
            stateFlow.catch {
                loadSuccessLiveData.value = false
                handleError(it)
            }.collect {
                // detailsBean is set before applyStatus runs with the status that chose the
                // endpoint; a null bean is stored as is and still reports success.
                viewObservable.detailsBean = it
                viewObservable.applyStatus(getContext(),status)
                goodsScreenshotsList.value = it?.goodsScreenshotsList
                loadSuccessLiveData.value = true
            }
        }
    }

}

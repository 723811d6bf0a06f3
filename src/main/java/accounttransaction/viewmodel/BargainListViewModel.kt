/*
 * Pages through the expected-price entries for one goods item, ten per page, through a
 * PagingRequestController whose results are exposed as bargainListLiveData. The controller's
 * request lambda reads goodsId when it runs, so loadBargainList must set it before refreshing.
 * loadMore then reuses the same id.
 */
package accounttransaction.viewmodel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.base.vm.PagingRequestController
import app.base.vm.PagingResult
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.BargainDetailBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BargainListViewModel : BaseViewModel() {

    /**
     * Stays 0 until loadBargainList sets it.
     */
    private var goodsId: Long = 0

    private val _bargainPagingController = PagingRequestController(
            viewModelScope, pageSize = 10) {
        // Copies the controller's params into a new map and adds the current goodsId.
        AccountTransactionRepo.getInstance().expectPriceList(it.toMutableMap().apply { put("id", goodsId) })
    }

    val bargainListLiveData: LiveData<PagingResult<BargainDetailBean>> =
            _bargainPagingController.pagingResultLiveData

    fun sellerReadExpectMsg(ids: String) {
        viewModelScope.launch {
            val map = RequestParams.commonParams(BaseApplication.getContext())
            map["ids"] = ids
            // Failures are only printed, and the result is discarded.
            AccountTransactionRepo.getInstance().expectMsgRead(map, "seller-read")
                    .catch { it.printStackTrace() }
                    .collect {  }
        }
    }

    fun loadBargainList(goodsId: Long) {
        // Set before refresh because the request lambda reads this field.
        this.goodsId = goodsId
        _bargainPagingController.refresh()
    }

    fun loadMoreBargain() {
        _bargainPagingController.loadMore()
    }

}

/*
 * Runs three treasure requests against transactionApi in viewModelScope, each built from common
 * params plus goodsNo. Results go into LiveData for observers. Detail and pre-purchase failures
 * pass through handleError and then post null. Purchase failures post a message to
 * buyErrorLiveData instead. Callers set goodsNo before calling, but only getTreasureDetail skips
 * the request when it is null or empty.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TreasureDetailViewModel : AtBaseViewModel() {
    /**
     * All three requests read this; buyTreasure and readyToBuyTreasure send an empty string when
     * it is null.
     */
    var goodsNo: String? = null
    val treasureDetailLiveData = MutableLiveData<TreasureDetailBean?>()
    val goodsInfoLiveData = MutableLiveData<TreasureBuyBean?>()
    val buyErrorLiveData = MutableLiveData<String?>()

    // 购买返回的结果
    val buySuccessLiveData = MutableLiveData<String?>()
    fun buyTreasure(buyNum: Int) {
        viewModelScope.launch {
            val map = RequestParams.commonParams(getContext())
            // The buy request sends the number under "goodsNo", while the other two send it under
            // "id".
            map["goodsNo"] = goodsNo ?: ""
            map["buyNum"] = buyNum
            transactionApi.buyTreasure(map)
                    .catch { e ->
                        if (e is ApiException) {
                            buyErrorLiveData.value = e.errorMsg
                        } else {
                            buyErrorLiveData.value = "夺宝失败,其他异常"
                        }
                    }
                    .collect {
                        buySuccessLiveData.value = it
                    }
        }
    }

    fun getTreasureDetail() {
        viewModelScope.launch {
            if (goodsNo.isNullOrEmpty()) {
                // No value is posted here, so observers keep the previous detail.
                return@launch
            }
            val map = RequestParams.commonParams(getContext())
            map["id"] = goodsNo ?: ""
            transactionApi.getTreasureDetail(map)
                    .catch { e ->
                        handleError(e)
                        treasureDetailLiveData.value = null
                    }
                    .collect {
                        treasureDetailLiveData.value = it
                    }
        }
    }

    fun readyToBuyTreasure() {
        viewModelScope.launch {
            val map = RequestParams.commonParams(getContext())
            map["id"] = goodsNo ?: ""
            transactionApi.readyToBuyTreasure(map)
                    .catch { e ->
                        handleError(e)
                        goodsInfoLiveData.value = null
                    }
                    .collect {
                        goodsInfoLiveData.value = it
                    }
        }
    }
}

/*
 * Loads voucher details for display: voucherDetails launches a coroutine in viewModelScope that
 * collects the repository flow into couponDetails, so observers receive each emitted bean, or null
 * once loading fails.
 */
package app.usercenter.cashflow2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 代金券详情
 */
class VoucherDetailsVM: BaseViewModel() {
    val repo by lazy { MineRepo() }
    //代金券详情对象
    val couponDetails = MutableLiveData<CashCouponDetailsBean?>()



    /**
     * 获取代金券详情数据
     */
    fun voucherDetails(map:Map<String,Any>) {
        viewModelScope.launch {
            repo
                .voucherDetails(map)
                .catch { cause ->
                    handleError(cause)
                    // Only upstream errors reach this catch, and writing null notifies observers
                    // of the failure.
                    couponDetails.value = null
                }
                .collect { data ->
                    couponDetails.value = data
                }


        }
    }
}

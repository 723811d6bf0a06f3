/*
 * Loads the voucher list and emits only its content list, once per call.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun voucherList(
    data: Map<String, Any>, flowCollector: FlowCollector<MutableList<CashCouponBean>?>
){
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)
    val response = apiService.listVouchers(data)
    // The ?. operator makes list null when data() returns null, so the collector then receives
    // null rather than an empty list.
    val list = response.data()?.content
    flowCollector.emit(list)
}

/*
 * Fetches voucher details by passing the map to getVoucherDetails on the Taurus-domain service.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun voucherDetails(
    data: Map<String, Any>, flowCollector: FlowCollector<CashCouponDetailsBean?>
) {
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)
    val response = apiService.getVoucherDetails(data)
    // Emits response.data() once; the collector accepts null, so callers must handle a missing
    // details bean.
    flowCollector.emit(response.data())
}

/*
 * Requests the voucher count by sending the map to getVoucherCount on the Taurus-domain service.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取代金券数量
 */
suspend fun voucherCount(
    data: Map<String, Any>, flowCollector: FlowCollector<VouchersCountBean?>
) {
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)
    val response = apiService.getVoucherCount(data)
    // Emits response.data() exactly once per call; because the collector type is nullable,
    // downstream code must handle null.
    flowCollector.emit(response.data())
}

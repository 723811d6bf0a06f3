/*
 * Fetches the pay channel configuration through getChannelConfiguration on the Taurus-domain
 * service.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun getPayChannelSwitch(
    data: Map<String, String>, flowCollector: FlowCollector<PayAisleInfoBean>
) {
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)
    val response = apiService.getChannelConfiguration(data)
    // The response is emitted whole as a PayAisleInfoBean, without a data() unwrap, and the
    // non-null collector type rules out emitting null.
    flowCollector.emit(response)
}

/*
 * Looks up the latest status of one payment order through the Taurus-domain Retrofit service. The
 * unwrapped result bean is emitted once into the caller's flow collector.
 */
package app.usercenter.repo

import app.api.service.PayApi
import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询支付订单最新状态。
 *
 * 走 Taurus 域名 + [PayApi.queryPayOrder]。
 */
internal class QueryOrderFetcher(private val orderId: String) {
    suspend fun fetch(collector: FlowCollector<PayResultBean>) {
        // The PayApi type on the left compiles only because the UserCenterService proxy is a
        // PayApi subtype, so queryPayOrder is available on it.
        val service: PayApi = TaurusDomainRetrofit.getInstance1()
            .getApiService(UserCenterService::class.java)
        // orderId is the only input, and the order is identified without any extra params map.
        collector.emit(service.queryPayOrder(orderId).data())
    }
}

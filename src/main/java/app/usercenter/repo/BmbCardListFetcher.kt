/*
 * Loads a page of the user's coin cards and emits only that page's content list into the caller's
 * collector.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import kotlinx.coroutines.flow.FlowCollector

/** 我的八门币券列表网络请求。 */
internal class BmbCardListFetcher(private val params: Map<String, Any>) {
    suspend fun fetch(collector: FlowCollector<List<BmCardBean>?>) {
        // This request uses the Taurus-domain Retrofit instance, not the API domain.
        val service = TaurusDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
        val pageInfo = service.listBmbCards(params).data()
        // If the unwrapped page is null, null is emitted, which the nullable collector type
        // allows.
        collector.emit(pageInfo?.content)
    }
}

/*
 * Singleton repository that turns payment and account HTTP calls into coroutine Flows. It holds
 * two Retrofit services from separate domain clients: one for pay channels, order creation and
 * query, and user extension data, and the other for paying and cancelling orders. Most methods
 * pass the call to the inherited request helper, while getChannel and bmbpayV2 build their own
 * flow that emits the raw response on Dispatchers.IO.
 */
package accounttransaction.http

import com.torvenix.accounttransaction.bean.BmBiAccoutBean
import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class BuyNowRepo private constructor() : BaseHttpFlowRepo() {
    private val apiService: AccountApi =
        TaurusDomainRetrofit.instance.getApiService(
            AccountApi::class.java
        )
    private val cashFlowService: TransactionApiService =
        ApiDomainRetrofit.instance.getApiService(
            TransactionApiService::class.java
        )


    companion object {
        // SYNCHRONIZED makes concurrent first callers share one instance, and with the private
        // constructor, instance is the only way to get the repository.
        private val lazyInstance: Lazy<BuyNowRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BuyNowRepo()
        }

        val instance: BuyNowRepo
            get() = lazyInstance.value
    }

    /**
     * The flow is cold, so listPayChannels runs on each collection, not on this call; flowOn runs
     * it on Dispatchers.IO.
     */
    suspend fun getChannel(params: HashMap<String, String>) = flow {
        val response = apiService.listPayChannels(params)
        emit(response)
    }.flowOn(Dispatchers.IO)


    suspend fun queryOrder(orderNo: String): Flow<PayResultBean?> = request { apiService.queryPayOrder(orderNo) }

    /**
     * As with getChannel, nothing is sent until the flow is collected, and the createPayOrder
     * result is emitted as returned instead of going through request.
     */
    suspend fun bmbpayV2(params: HashMap<String, String>) = flow {
        val response = apiService.createPayOrder(params)
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun payOrder(map: Map<String, Any>): Flow<SdkPayOrderBean.ContentBean?> = request{ cashFlowService.payOrder(map) }

    suspend fun getBmBiAccount(): Flow<BmBiAccoutBean?> = request { apiService.fetchUserExtend() }

    suspend fun cancelOrder(map: Map<String, Any>): Flow<String?> = request { cashFlowService.cancelPay(map) }
}

/*
 * Exposes account-verification and payment HTTP calls through one shared repository instance. Most
 * calls go through the inherited request helper on services built once from ApiDomainRetrofit,
 * while the channel and order queries build flows on TaurusDomainRetrofit that run on the IO
 * dispatcher.
 */
package app.oss.repo

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import app.api.service.AccountVerifyApi
import app.api.service.PayApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The private constructor forces callers through getInstance, so the two service fields below are
 * built only once.
 */
class AtCommonRepo private constructor() : BaseHttpFlowRepo() {

    private val apiService = ApiDomainRetrofit.getInstance().getApiService(AccountVerifyApi::class.java)

    private val payService = ApiDomainRetrofit.getInstance().getApiService(PayApi::class.java)


    /**
     * 获取系统配置
     */
    suspend fun getSystemConfig(map: MutableMap<String, Any>) = request {
        apiService.getSystemConfig(map)
    }

    /**
     * 切换商品配置
     */
    suspend fun switchGoodsConfig(map: MutableMap<String, Any>) = request {
        apiService.switchGoodsConfig(map)
    }

    /***
     * 开关-账号交易验证
     */
    suspend fun enableAccountTransactionVerify(map: MutableMap<String, Any>) = request {
        apiService.modifyVerification(map)
    }

    /***
     * 获取当前商品列表
     *
     */
    suspend fun getTransactionList(path:String ,map: Map<String, String>) = request {
        apiService.getGoodsInfo(path,map)
    }

    /**
     * 获取支持方式
     */
    suspend fun getChannel(params: Map<String, String>) = flow {
        // The flow is cold, so the service lookup and request happen each time a collector starts,
        // on the dispatcher set by flowOn.
        emit(
            TaurusDomainRetrofit.getInstance1().getApiService(PayApi::class.java).listPayChannels(params)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * 查询当前订单
     */
    suspend fun queryOrder(order: String) = flow {
        // Unlike getChannel, this emits the result of data() on the response rather than the
        // response itself.
        emit(
            TaurusDomainRetrofit.getInstance1().getApiService(PayApi::class.java).queryPayOrder(order).data()
        )
    }.flowOn(Dispatchers.IO)

    /**
     * 支付详情
     */
    suspend fun buyFromOrder(params: Map<String, Any>) = request {
        payService.buyFromOrder(params)
    }

    companion object{
        /**
         * SYNCHRONIZED makes concurrent first callers share a single instance.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AtCommonRepo()
        }

        fun getInstance() = lazyInstance
    }
}

/*
 * Exposes the task and bean-reward endpoints as suspend calls: each method hands its caller-built
 * parameter map to one method of a TaskApi service and wraps that call in the inherited request
 * helper, returning a Flow of the nullable response type. A single shared instance is reached
 * through getInstance, so all callers share one service object.
 */
package rebate.api

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.valrito.bean.EarnBeansCenterInfo
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo
import com.torvenix.pellanix.valrito.bean.UserCardInfo
import kotlinx.coroutines.flow.Flow

/**
 * description:赚取巴豆空间接口类
 **/
class EarnBeanApiRepo private constructor() : BaseHttpFlowRepo() {
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls build only one instance, and the private
         * constructor keeps other code from making more.
         */
        private val repoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EarnBeanApiRepo()
        }

        fun getInstance(): EarnBeanApiRepo {
            return repoLazy.value
        }
    }

    /**
     * Built once when the instance is constructed, before any request method runs.
     */
    private val apiService = ApiDomainRetrofit.instance.getApiService(TaskApi::class.java)

    //获取赚取巴豆列表
    suspend fun earnBeansInfo(map: MutableMap<String, Any>): Flow<EarnBeansCenterInfo?> =
        request {
            apiService.getTaskList(map)
        }

    //获取用户巴豆
    suspend fun getBamenPeas(map: MutableMap<String, Any>): Flow<BamenPeasBean?> = request {
        apiService.getUserBmd(map)
    }

    //签到
    suspend fun userSign(map: MutableMap<String, String>): Flow<Any?> = request {
        apiService.signTask(map)
    }

    //领取加倍金额
    suspend fun doubleReceipt(map: MutableMap<String, String>): Flow<Unit?> = request {
        apiService.receiveTaskMorePoint(map)
    }

    //领取金额
    suspend fun receivePoint(map: MutableMap<String, String>): Flow<ReceiveAmountInfo?> = request {
        apiService.receiveTaskPoint(map)
    }

    //广告上报
    suspend fun advReport(map: Map<String, String>): Flow<String?> = request {
        apiService.reportAd(map)
    }

    //累积领取
    suspend fun accumulateReceive(map: MutableMap<String, String>): Flow<ReceiveAmountInfo?> = request {
        apiService.accumulateReceive(map)
    }
    //获取用户卡片信息
    suspend fun getUserCardInfo(map: MutableMap<String, Any>): Flow<UserCardInfo?> = request {
        apiService.getUserCardInfo(map)
    }
}

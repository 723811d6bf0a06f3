/*
 * Exposes the rebate, application and reward endpoints through one shared repository. Most methods
 * pass the caller's parameter map to a RebateApi call and wrap it in the request helper inherited
 * from BaseHttpFlowRepo. That RebateApi service comes from ApiDomainRetrofit. modifyContact is the
 * exception: it gets RebateApi from BmUserDomanRetrofit and returns a cold flow instead of going
 * through request.
 */
package rebate.api

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The private constructor means the only instance is the one exposed through the companion's
 * instance property.
 */
class RebateApiRepo private constructor() : BaseHttpFlowRepo() {

    /**
     * Created once, when the singleton is constructed, and then reused by every request-based
     * method.
     */
    private val apiService: RebateApi =
        ApiDomainRetrofit.instance.getApiService(RebateApi::class.java)

    companion object {
        // SYNCHRONIZED locking ensures that only one repository is built, even if several threads
        // read instance at the same moment.
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RebateApiRepo()
        }

        val instance: RebateApiRepo
            get() = instanceLazy
    }

    suspend fun requestApplySubmit(map: MutableMap<String, Any>) = request {
        apiService.saveApplication(map)
    }

    suspend fun requestReApplySubmit(params: MutableMap<String, Any>) = request {
        apiService.reapply(params)
    }

    /**游戏申请 返利码*/
    suspend fun getRebateGiftCodeData(map: MutableMap<String, Any>) = request {
        apiService.getRebatePropsInfo(map)
    }

    /**游戏申请 可用返利*/
    suspend fun getRebateApplyData(map: MutableMap<String, Any>) = request(){
        apiService.getRebateList(map)
    }

    /**游戏申请 游戏信息*/
    suspend fun getRebateApplyGameInfo(map: MutableMap<String, Any>) = request(){
        apiService.getApplicationInfo(map)
    }

    /**游戏申请 游戏信息*/
    suspend fun getRebateRecordGameInfo(params: MutableMap<String, Any>) = request(){
        apiService.getRebateApplication(params)
    }

    /**修改游戏申请时的修改人信息*/
    suspend fun modifyContact(map: Map<String, Any>) = flow{
        // This call uses the BmUserDomanRetrofit service, not apiService, so contact changes go to
        // that separate domain. It runs only when the flow is collected, and not when
        // modifyContact returns.
        val response = BmUserDomanRetrofit.instance1.getApiService(RebateApi::class.java).modifyContact(map)
        // Only the payload from response.data() is emitted. Because of flowOn, both the call and
        // the emit run on Dispatchers.IO, whatever the collector's dispatcher is.
        emit(response.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 广告申请列表
     * @param map MutableMap<String, Any>
     */
    suspend fun canApply(map: MutableMap<String, Any>) = request {
        apiService.listApplication(map)
    }

    /**
     * 礼品领取的cdk列表
     * @param map MutableMap<String, Any>
     */
    suspend fun bridaLiaList(map: MutableMap<String, Any>) = request {
        apiService.listBridaLia(map)
    }

    /**可用的返利游戏*/
    suspend fun groupApplication(map: MutableMap<String, Any>) = request {
        apiService.getGroupApplication(map)
    }

    /**
     * 忽略提醒的接口
     */
    suspend fun ignoreRemind(map: MutableMap<String, Any>) = request {
        apiService.ignoreRemind(map)
    }

    /**
     * 奖励详情的接口
     */
    suspend fun rewardDetails(map: MutableMap<String, Any>) = request {
        apiService.listApplicationReward(map)
    }

    /**查询指定用户指定游戏下申请的账号角色信息*/
    suspend fun getApplyGameRole(map: MutableMap<String, Any>) = request {
        apiService.getApplyGameRole(map)
    }

    /**
     * 报名记录接口
     */
    suspend fun applicationRecord(map: MutableMap<String, Any>) = request {
        apiService.getApplicationRecord(map)
    }


    /**批量进行申请返利的奖励金额*/
    suspend fun batchApplyReward(map: MutableMap<String, Any>) =  request {
        apiService.batchApplyReward(map)
    }

}

/*
 * Checks whether cards are merged by sending the map to checkMergeCard on the Taurus-domain
 * service, then emits response.data().
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import kotlinx.coroutines.flow.FlowCollector

/*
 * 判断是否合卡
 * */
suspend fun checkMergeCard(mergeCard:Map<String,Any>, flowCollector: FlowCollector<CheckMergeCardBean?>){
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)
    val response = apiService.checkMergeCard(mergeCard)
    // The collector type is nullable, so this emission may carry null.
    flowCollector.emit(response.data())
}

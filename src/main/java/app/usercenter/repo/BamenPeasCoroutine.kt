/*
 * Fetches a BamenPeasBean by passing the request map to getUserBmd and emits one value,
 * response.data(), which the nullable collector type allows to be null.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

suspend fun getBamenPeas(
    data: Map<String, String>, flowCollector: FlowCollector<BamenPeasBean?>
){
    val apiService = ApiDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)
    val response = apiService.getUserBmd(data)
    flowCollector.emit(response.data())
}

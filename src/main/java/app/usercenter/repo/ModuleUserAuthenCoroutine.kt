/*
 * Checks module user authentication by sending the map to checkModuleUser through the
 * BmUserDomanRetrofit service.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun getModuleUserAuthentication(
    data: Map<String, String>, flowCollector: FlowCollector<ModuleUserAuthenBean?>
){
    val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserCenterService::class.java)
    val response = apiService.checkModuleUser(data)
    // Emits the unwrapped data() once; the nullable collector type lets downstream code receive
    // null.
    flowCollector.emit(response.data())
}

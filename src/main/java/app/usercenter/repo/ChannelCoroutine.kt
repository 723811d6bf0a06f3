/*
 * Lists pay channels for the given parameters and emits the response object itself, with no data()
 * unwrap.
 */
package app.usercenter.repo

import app.api.service.PayApi
import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun getChannel(
    params: Map<String, String>,
    flowCollector: FlowCollector<JokePayChannelBean>
) {
    val apiService: PayApi = TaurusDomainRetrofit.getInstance().getApiService(
        UserCenterService::class.java
    )
    val response = apiService.listPayChannels(params)
    // The collector's type is non-null JokePayChannelBean, so this single emission always carries
    // a value.
    flowCollector.emit(response)
}

package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one GameVouchersBean per call, using the without-login exclusive list call on the Taurus
 * domain client.
 */
internal suspend fun FlowCollector<GameVouchersBean>.fetchExclusiveList(params: Map<String, Any>) {
    val response = TaurusDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
        .getExclusiveVouchersWithoutLogin(params)
    emit(response.data())
}

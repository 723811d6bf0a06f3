/*
 * Loads exclusive vouchers through TaurusDomainRetrofit rather than ApiDomainRetrofit, by two
 * routes that emit the same bean: a cold Flow class for the app vouchers call and a collector
 * extension for the call named without login.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class ExclusiveListFetcher(private val params: Map<String, @JvmSuppressWildcards Any>) {

    fun fetch(): Flow<GameVouchersBean> = flow {
        val api = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        emit(api.getAppExclusiveVouchers(params).data())
    }
}

/**
 * Emits into the caller's collector instead of returning a Flow, so it can only run inside a flow
 * builder or collect block.
 */
internal suspend fun FlowCollector<GameVouchersBean>.fetchExclusiveList(params: Map<String, Any>) {
    val response = TaurusDomainRetrofit.getInstance()
        .getApiService(AppApiService::class.java)
        .getExclusiveVouchersWithoutLogin(params)
    emit(response.data())
}

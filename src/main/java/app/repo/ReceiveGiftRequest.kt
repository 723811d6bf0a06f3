/*
 * Requests recharge-gift details when its Flow is collected: params go unchanged to
 * getRechargeBagDetails and the unwrapped entity is emitted once. Each collection repeats the
 * request.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ReceiveGiftRequest(private val params: Map<String, @JvmSuppressWildcards Any>) {
    fun fetch(): Flow<RechargeGiftDetailsEntity> = flow {
        val api = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val response = api.getRechargeBagDetails(params)
        emit(response.data())
    }
}

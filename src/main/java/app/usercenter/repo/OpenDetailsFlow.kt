/*
 * Wraps one VIP open-details request as a cold Flow: each collection calls getVipOpenDetails with
 * the map and emits its data() once.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun openDetailsFlow(map: Map<String, Any>): Flow<OpenDetails> = flow {
    emit(
        TaurusDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
            .getVipOpenDetails(map).data()
    )
}

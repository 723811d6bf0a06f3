/*
 * Builds a cold flow that, on each collection, calls getVipPrivileges through the
 * TaurusDomainRetrofit service and emits one value.
 */
package app.repo

import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取所有特权

fun allPrivilege(params: Map<String, Any>): Flow<VipPrivilegeEntity> = flow{
    // Any error from the request or from data() reaches the collector, since nothing here catches
    // it.
    emit(TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getVipPrivileges(params).data())
}

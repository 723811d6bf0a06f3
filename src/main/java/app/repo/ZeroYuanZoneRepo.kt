/*
 * Each method wraps one backend request in a cold Flow that, when collected, gets an API service
 * from a Retrofit holder, calls one endpoint with the caller's parameter map, unwraps the response
 * with data() and emits that single value, which may be null. Because of flowOn(Dispatchers.IO),
 * the request runs on the IO dispatcher while the value reaches the collector in its own context.
 * No state is shared between calls, and nothing is sent until the Flow is collected.
 */
package app.repo

import app.network.api.AppApi
import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ZeroYuanZoneRepo {

    /**
     * Only this method and receiveVouchers use TaurusDomainRetrofit; the other four use
     * ApiDomainRetrofit.
     */
    suspend fun allPrivilege(params: Map<String, String>): Flow<VipPricilegeBean?> = flow {
        val api = TaurusDomainRetrofit.getInstance1()
            .getApiService(AppApi::class.java)
        val entity = api.getVipPrivilege(params).data()
        // One emission per collection, so collecting the same Flow twice sends the request twice.
        emit(entity)
    }.flowOn(Dispatchers.IO)

    suspend fun getCdk(params: Map<String, Any>): Flow<AppBridaLiaEntity?> = flow {
        // Unlike its neighbours, this uses getInstance() and AppApiService rather than
        // getInstance1() and AppApi.
        val api = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val entity = api.getAppCdk(params).data()
        emit(entity)
    }.flowOn(Dispatchers.IO)


    // common list
    suspend fun getCommonList(
        params: Map<String, Any>
    ): Flow<List<AppInfoEntity>?> = flow {
        val api = ApiDomainRetrofit.getInstance1()
            .getApiService(AppApi::class.java)
        val entities = api.getAppDataList(params).data()
        emit(entities)
    }.flowOn(Dispatchers.IO)

    suspend fun getZeroYuanTabStatus(params: Map<String, Any>): Flow<ZeroYuanTabStatus?> = flow {
        val api = ApiDomainRetrofit.getInstance1()
            .getApiService(AppApi::class.java)
        val entity = api.getZeroYuanTabStatus(params).data()
        emit(entity)
    }.flowOn(Dispatchers.IO)

    suspend fun dalviVelGiftBag(params: Map<String, Any>): Flow<DalviVelGiftBagEntity?> = flow {
        val api = ApiDomainRetrofit.getInstance1().getApiService(AppApi::class.java)
        val entity = api.getDalviVelGiftBag(params).data()
        emit(entity)
    }.flowOn(Dispatchers.IO)

    /**
     * The star-projected Flow gives callers an untyped value, which they must cast before use.
     */
    suspend fun receiveVouchers(
        params: Map<String, Any>,
    ): Flow<*> = flow {
        val api = TaurusDomainRetrofit.getInstance1().getApiService(AppApi::class.java)
        val entity = api.receiveVoucher(params).data()
        emit(entity)
    }.flowOn(Dispatchers.IO)


}

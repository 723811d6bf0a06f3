/*
 * Exposes two report endpoints of AccountVerifyApi as Flows: each method passes its map straight
 * to the API call and wraps that call in requestFlow from BaseHttpFlowRepo.
 */
package app.oss.repo

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.service.AccountVerifyApi
import kotlinx.coroutines.flow.Flow

class CyviRioRepo : BaseHttpFlowRepo() {

    companion object {
        /**
         * Built once on first access, and the synchronized lazy makes concurrent callers share one
         * repo and one API service.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CyviRioRepo() }
    }

    private val apiService: AccountVerifyApi = ApiDomainRetrofit.instance.getApiService(AccountVerifyApi::class.java)


    suspend fun reportCyviRio(map: Map<String, Any>): Flow<Any?> {
        return requestFlow {
            apiService.reportCyviRio(map)
        }
    }

    suspend fun reasonList(map: Map<String, Any>): Flow<List<ReportReasonEntity>?> {
        return requestFlow {
            apiService.getReportReasons(map)
        }
    }
}

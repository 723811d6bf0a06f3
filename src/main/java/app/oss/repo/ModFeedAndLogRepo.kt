/*
 * Singleton repository that passes caller-built parameter maps to three AccountVerifyApi calls,
 * each run through the inherited request wrapper.
 */
package app.oss.repo

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.service.AccountVerifyApi

class ModFeedAndLogRepo private constructor() : BaseHttpFlowRepo() {
    /**
     * Created once per repository instance, so all callers of the singleton share this service
     * object.
     */
    private val apiService = ApiDomainRetrofit.instance.getApiService(
        AccountVerifyApi::class.java
    )


    suspend fun listRewardRecord(map: Map<String, Any>) = request {
        apiService.submitUserReport(map)
    }

    suspend fun reasonList(map: Map<String, Any>) = request {
        apiService.getReportReasons(map)
    }

    suspend fun error_app_log(map: Map<String, Any>) = request {
        apiService.reportException(map)
    }


    companion object {
        /**
         * SYNCHRONIZED lets only one thread run the initializer, so concurrent first accesses
         * build a single repository.
         */
        private val lazyInstance: Lazy<ModFeedAndLogRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ModFeedAndLogRepo()
        }

        val instance by lazyInstance
    }
}

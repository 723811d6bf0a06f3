/*
 * Requests the user's ad-management activity list from the API-domain Retrofit service, using the
 * given query params.
 */
package app.usercenter.repo

import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse

/** 广告管理列表（活动列表）网络请求。 */
internal class AdManageListFetcher(private val params: Map<String, Any>) {
    /**
     * Unlike the other fetchers in this package, this one returns the raw ApiResponse instead of
     * emitting, so the caller handles unwrapping and errors.
     */
    suspend fun fetch(): ApiResponse<MutableList<BmActivityEntity>> {
        val service = ApiDomainRetrofit.getInstance1().getApiService(UserCenterService::class.java)
        return service.listUserAdManage(params)
    }
}

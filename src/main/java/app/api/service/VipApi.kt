package app.api.service

import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The Continuation makes this a suspend call. Entries in params become query parameters and must
 * not be null.
 */
@JvmSuppressWildcards
interface VipApi {
    /**
     * 获取全部 VIP 特权
     *
     * @param params      请求参数 Map
     * @param $completion 协程 Continuation
     * @return ApiResponse<VipPricilegeBean>
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun getVipPrivileges(@QueryMap params: Map<String, String>): ApiResponse<VipPricilegeBean>


}

package accounttransaction.http

import retrofit2.http.GET


@JvmSuppressWildcards
interface AccountApi : app.api.service.PayApi {

    /**
     * This is a Kotlin suspend call, and the response is delivered through $completion. The path
     * is resolved against Retrofit's base URL.
     */
    @GET(value = "taurus/api/user/getUserExtend")
    suspend fun fetchUserExtend(): com.torvenix.pellanix.basecommons.network.ApiResponse<com.torvenix.accounttransaction.bean.BmBiAccoutBean>
}

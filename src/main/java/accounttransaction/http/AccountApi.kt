package accounttransaction.http

import app.download.okhttp.UserInfoCache
import retrofit2.http.GET
import retrofit2.http.Query


@JvmSuppressWildcards
interface AccountApi : app.api.service.PayApi {

    /**
     * This is a Kotlin suspend call, and the response is delivered through $completion. The path
     * is resolved against Retrofit's base URL. The signed-in user's token names whose balance it is.
     */
    @GET(value = "taurus/api/user/getUserExtend")
    suspend fun fetchUserExtend(@Query("token") token: String = UserInfoCache.getUserInfo()?.token ?: ""): com.torvenix.pellanix.basecommons.network.ApiResponse<com.torvenix.accounttransaction.bean.BmBiAccoutBean>
}

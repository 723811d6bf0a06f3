package accounttransaction.http;

@kotlin.jvm.JvmSuppressWildcards
public abstract interface AccountApi extends app.api.service.PayApi {
    
    /**
     * This is a Kotlin suspend call, and the response is delivered through $completion. The path
     * is resolved against Retrofit's base URL.
     */
    @org.jetbrains.annotations.Nullable
    @retrofit2.http.GET(value = "taurus/api/user/getUserExtend")
    public abstract java.lang.Object fetchUserExtend(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<com.torvenix.pellanix.basecommons.network.ApiResponse<com.torvenix.accounttransaction.bean.BmBiAccoutBean>> $completion);
}

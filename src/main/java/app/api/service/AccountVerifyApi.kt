/*
 * Declares the trading-verification, goods and reporting endpoints as Retrofit suspend calls. GET
 * calls send their map as query parameters, and the form-encoded POST calls send theirs as body
 * fields. Each relative path is resolved against the base URL.
 */
package app.api.service

import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 网络请求接口类
 */
@JvmSuppressWildcards
interface AccountVerifyApi {



    //获取商品最新信息
    @GET("api/account-trans/v2/goods-info/{path}/latest")
    suspend fun getGoodsInfo(@Path("path") path: String, @QueryMap map: Map<String, String>): ApiResponse<MutableList<AtHomeBean>>


    //获取举报类目数据
    @GET("api/platform/v1/common/reason/list")
    suspend fun getReportReasons(@QueryMap map: Map<String, Any>): ApiResponse<MutableList<ReportReasonEntity>>


    @FormUrlEncoded
    @POST("api/account-trans/v1/user-verification/modify-verification")
    suspend fun modifyVerification(@FieldMap map: Map<String, Any>): ApiResponse<Any>


    @FormUrlEncoded
    @POST("api/account-trans/v1/user-verification/switch-goods-config")
    suspend fun switchGoodsConfig(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * The reply is parsed as AccountTransactionVerifyBean.
     */
    @GET("api/account-trans/v1/user-verification/get-system-config")
    suspend fun getSystemConfig(@QueryMap map: Map<String, Any>): ApiResponse<AccountTransactionVerifyBean>

    @FormUrlEncoded
    @POST("api/platform/v1/report/tip-off")
    suspend fun reportCyviRio(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    //异常上报
    @POST("api/temporary/v1/exception/report")
    @FormUrlEncoded
    suspend fun reportException(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * Unlike the other POST calls here, this one types its reply body as String.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun submitUserReport(@FieldMap map: Map<String, Any>): ApiResponse<String>



}

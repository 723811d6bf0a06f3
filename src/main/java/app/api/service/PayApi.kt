package app.api.service

import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.ProductOrderInfoEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The trailing Continuation makes each method a suspend call; its type argument fixes how the body
 * is parsed. createPayOrder and listPayChannels parse the body straight into their own bean, not
 * ApiResponse, so a wrapped response would not map onto them. The "taurus/" paths resolve against
 * the same base URL as the "api/" paths.
 */
@JvmSuppressWildcards
interface PayApi {


    /**
     * 创建支付订单
     *
     * @param map 请求参数 Map
     * @return SdkPayOrderBean
     */
    @POST("taurus/api/bmb/pay/order/v3")
    @FormUrlEncoded
    suspend fun createPayOrder(@FieldMap map: Map<String, String>): SdkPayOrderBean


    /**
     * 查询订单信息
     *
     * @param orderNo     订单号
     * @param $completion 协程 Continuation
     * @return ApiResponse<PayResultBean>
     */
    @GET("taurus/api/sdk/queryOrder")
    suspend fun queryPayOrder(@Query("orderNo") orderNo: String): ApiResponse<PayResultBean>

    /**
     * 汉化购买下单
     *
     * @param map 请求参数 Map
     * @return ApiResponse<ProductOrderInfoEntity>
     */
    @POST("api/platform/v1/sinicization/buy-from-order")
    @FormUrlEncoded
    suspend fun buyFromOrder(@FieldMap map: Map<String, Any>): ApiResponse<ProductOrderInfoEntity>

    /**
     * 获取可用支付渠道列表
     *
     * @param queryMap    请求参数 Map
     * @param $completion 协程 Continuation
     * @return JokePayChannelBean
     */
    @GET("taurus/api/paychannel/list")
    suspend fun listPayChannels(@QueryMap queryMap: Map<String, String>): JokePayChannelBean
}

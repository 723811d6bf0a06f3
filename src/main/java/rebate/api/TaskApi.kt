package rebate.api

import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.valrito.bean.EarnBeansCenterInfo
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo
import com.torvenix.pellanix.valrito.bean.UserCardInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 任务中心 (赚八门豆) 接口: 任务列表、领取任务奖励、签到、用户八门豆、广告上报、基金卡
 */
@JvmSuppressWildcards
interface TaskApi {

    /**
     * 查询任务列表
     */
    @GET("api/task/v2/task-info/list")
    suspend fun getTaskList(@QueryMap map: Map<String, Any>): ApiResponse<EarnBeansCenterInfo>

    /**
     * 领取普通奖励
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/receive-task-point")
    suspend fun receiveTaskPoint(@FieldMap map: Map<String, Any>): ApiResponse<ReceiveAmountInfo>

    /**
     * 领取额外奖励
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/receive-task-more-point")
    suspend fun receiveTaskMorePoint(@FieldMap map: Map<String, Any>): ApiResponse<Unit>

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("api/task/v1/sign-task/sign")
    suspend fun signTask(@FieldMap map: Map<String, Any>): ApiResponse<Unit>

    /**
     * 累计领奖
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    suspend fun accumulateReceive(@FieldMap map: Map<String, String>): ApiResponse<ReceiveAmountInfo>

    /**
     * 查询用户豆数量
     */
    @GET("api/bmd-mall/v1/user-bmd/get")
    suspend fun getUserBmd(@QueryMap map: Map<String, Any>): ApiResponse<BamenPeasBean>

    /**
     * 广告上报
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    suspend fun reportAd(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 查询用户卡片信息
     */
    @GET("api/activity-new/v1/fund-card/get-user-card-info")
    suspend fun getUserCardInfo(@QueryMap map: Map<String, Any>): ApiResponse<UserCardInfo>
}

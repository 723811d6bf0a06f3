/*
 * Declares the Retrofit service for game rebate applications, activity rewards, gift codes and the
 * contact change. Reads are GETs whose query map becomes URL parameters. Writes are form-encoded
 * POSTs whose field map becomes the request body, which is why each @FieldMap method also carries
 * @FormUrlEncoded. Every call is a suspend function returning the ApiResponse wrapper, so callers
 * must run it in a coroutine. Paths are relative and resolve against the client's base URL; they
 * sit under api/platform, api/app-surround and, for modifyContact, v1/api.
 */
package rebate.api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean
import com.torvenix.pellanix.valrito.bean.RebateApplyBean
import com.torvenix.pellanix.valrito.bean.RebateApplyGameInfosBean
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.valrito.bean.RebateAvailableListInfo
import com.torvenix.pellanix.valrito.bean.RebateGiftCodeBean
import com.torvenix.pellanix.valrito.bean.RebateRecordGameInfosBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> as Map<String, Object> in the Java signatures that Retrofit reads by
 * reflection, instead of the wildcard value type Kotlin would otherwise emit for a parameter of
 * the non-final type Any. Retrofit throws when a query or field map holds a null key or value.
 * With a suspend method and a body type, a non-2xx HTTP status throws instead of returning an
 * ApiResponse.
 */
@JvmSuppressWildcards
interface RebateApi {

    /**
     * 查询返利申请
     */
    @GET("api/platform/v1/rebate-application/get")
    suspend fun getRebateApplication(@QueryMap map: Map<String, Any>): ApiResponse<RebateRecordGameInfosBean>

    /**
     * 标记游戏已提醒
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/ignore-remind")
    suspend fun ignoreRemind(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 修改联系方式
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 申请记录
     */
    @GET("api/app-surround/v1/game-activity/application-record")
    suspend fun getApplicationRecord(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateApplyRecordNewBean>>

    /**
     * 游戏角色信息
     */
    @GET("api/app-surround/v1/game-activity/get-apply-game-role")
    suspend fun getApplyGameRole(@QueryMap map: Map<String, Any>): ApiResponse<GameCharacterInformationBean>

    /**
     * 再次申请
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/reapply")
    suspend fun reapply(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 返利申请列表
     */
    @GET("api/app-surround/v1/game-activity/list-application")
    suspend fun listApplication(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateApplyRecordNewBean>>

    /**
     * 保存申请
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/save")
    suspend fun saveApplication(@FieldMap map: Map<String, Any>): ApiResponse<Any>


    /**
     * 申请信息详情
     */
    @GET("api/platform/v1/rebate-application/application-info")
    suspend fun getApplicationInfo(@QueryMap map: Map<String, Any>): ApiResponse<RebateApplyGameInfosBean>

    /**
     * 分组游戏返利
     */
    @GET("api/app-surround/v2/game-activity/group-application")
    suspend fun getGroupApplication(@QueryMap map: Map<String, Any>): ApiResponse<RebateAvailableListInfo>

    /**
     * 返利申请列表
     */
    @GET("api/platform/v1/rebate-application/list")
    suspend fun getRebateList(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateApplyBean>>

    /**
     * 返利奖励列表
     */
    @GET("api/app-surround/v1/game-activity/list-application-reward")
    suspend fun listApplicationReward(@QueryMap map: Map<String, Any>): ApiResponse<List<RewardDetailsEntity>>

    /**
     * 道具返利信息
     */
    @GET("api/platform/v1/rebate-props/list-info")
    suspend fun getRebatePropsInfo(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateGiftCodeBean>>

    /**
     * 礼包码列表
     */
    @GET("api/app-surround/v1/game-activity/list-gift-cdk")
    suspend fun listBridaLia(@QueryMap map: Map<String, Any>): ApiResponse<List<BridaLiaEntity>>

    /**
     * 批量申请奖励
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/batch-apply-reward")
    suspend fun batchApplyReward(@FieldMap map: Map<String, Any>): ApiResponse<String>


}

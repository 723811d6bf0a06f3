package rebate.api;

import com.torvenix.pellanix.basecommons.bean.BamenPeasBean;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.valrito.bean.EarnBeansCenterInfo;
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo;
import com.torvenix.pellanix.valrito.bean.UserCardInfo;

import java.util.Map;

import ext.annotation.nullness.MaybeNull;
import ext.annotation.nullness.NeverNull;
import ktx.KotlinUnit;
import ktx.coroutine.SuspendCallback;
import ktx.platform.NoWildcards;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

@NoWildcards
public interface TaskApi {

    /**
     * 查询任务列表
     */
    @GET("api/task/v2/task-info/list")
    @MaybeNull
    public Object getTaskList(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<EarnBeansCenterInfo>> type);

    /**
     * 领取普通奖励
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/receive-task-point")
    @MaybeNull
    public Object receiveTaskPoint(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<ReceiveAmountInfo>> type);

    /**
     * 领取额外奖励
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/receive-task-more-point")
    @MaybeNull
    public Object receiveTaskMorePoint(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<KotlinUnit>> type);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("api/task/v1/sign-task/sign")
    @MaybeNull
    public Object signTask(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<KotlinUnit>> type);

    /**
     * 累计领奖
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    @MaybeNull
    public Object accumulateReceive(@FieldMap @NeverNull Map<String, String> map, @NeverNull SuspendCallback<ApiResponse<ReceiveAmountInfo>> type);

    /**
     * 查询用户豆数量
     */
    @GET("api/bmd-mall/v1/user-bmd/get")
    @MaybeNull
    public Object getUserBmd(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<BamenPeasBean>> type);

    /**
     * 广告上报
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    @MaybeNull
    public Object reportAd(@FieldMap @NeverNull Map<String, String> map, @NeverNull SuspendCallback<ApiResponse<String>> type);

    /**
     * 查询用户卡片信息
     */
    @GET("api/activity-new/v1/fund-card/get-user-card-info")
    @MaybeNull
    public Object getUserCardInfo(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<UserCardInfo>> type);


}

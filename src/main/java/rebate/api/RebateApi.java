package rebate.api;

import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaEntity;
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity;
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean;
import com.torvenix.pellanix.valrito.bean.RebateApplyBean;
import com.torvenix.pellanix.valrito.bean.RebateApplyGameInfosBean;
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean;
import com.torvenix.pellanix.valrito.bean.RebateAvailableListInfo;
import com.torvenix.pellanix.valrito.bean.RebateGiftCodeBean;
import com.torvenix.pellanix.valrito.bean.RebateRecordGameInfosBean;

import java.util.List;
import java.util.Map;

import ext.annotation.nullness.MaybeNull;
import ext.annotation.nullness.NeverNull;
import ktx.coroutine.SuspendCallback;
import ktx.platform.NoWildcards;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

@NoWildcards
public interface RebateApi {

    /**
     * 查询返利申请
     */
    @GET("api/platform/v1/rebate-application/get")
    @MaybeNull
    public Object getRebateApplication(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<RebateRecordGameInfosBean>> type);

    /**
     * 标记游戏已提醒
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/ignore-remind")
    @MaybeNull
    public Object ignoreRemind(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<String>> type);

    /**
     * 修改联系方式
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    @MaybeNull
    public Object modifyContact(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<String>> type);

    /**
     * 申请记录
     */
    @GET("api/app-surround/v1/game-activity/application-record")
    @MaybeNull
    public Object getApplicationRecord(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<RebateApplyRecordNewBean>>> type);

    /**
     * 游戏角色信息
     */
    @GET("api/app-surround/v1/game-activity/get-apply-game-role")
    @MaybeNull
    public Object getApplyGameRole(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<GameCharacterInformationBean>> type);

    /**
     * 再次申请
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/reapply")
    @MaybeNull
    public Object reapply(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<Object>> type);

    /**
     * 返利申请列表
     */
    @GET("api/app-surround/v1/game-activity/list-application")
    @MaybeNull
    public Object listApplication(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<RebateApplyRecordNewBean>>> type);

    /**
     * 保存申请
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/save")
    @MaybeNull
    public Object saveApplication(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<Object>> type);


    /**
     * 申请信息详情
     */
    @GET("api/platform/v1/rebate-application/application-info")
    @MaybeNull
    public Object getApplicationInfo(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<RebateApplyGameInfosBean>> type);

    /**
     * 分组游戏返利
     */
    @GET("api/app-surround/v2/game-activity/group-application")
    @MaybeNull
    public Object getGroupApplication(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<RebateAvailableListInfo>> type);

    /**
     * 返利申请列表
     */
    @GET("api/platform/v1/rebate-application/list")
    @MaybeNull
    public Object getRebateList(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<RebateApplyBean>>> type);

    /**
     * 返利奖励列表
     */
    @GET("api/app-surround/v1/game-activity/list-application-reward")
    @MaybeNull
    public Object listApplicationReward(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<RewardDetailsEntity>>> type);

    /**
     * 道具返利信息
     */
    @GET("api/platform/v1/rebate-props/list-info")
    @MaybeNull
    public Object getRebatePropsInfo(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<RebateGiftCodeBean>>> type);

    /**
     * 礼包码列表
     */
    @GET("api/app-surround/v1/game-activity/list-gift-cdk")
    @MaybeNull
    public Object listBridaLia(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<BridaLiaEntity>>> type);

    /**
     * 批量申请奖励
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/batch-apply-reward")
    @MaybeNull
    public Object batchApplyReward(@FieldMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<String>> type);


}

package app.usercenter.api;

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean;
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean;
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity;
import com.torvenix.pellanix.basecommons.bean.BmShareInfo;
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo;
import com.torvenix.pellanix.basecommons.bean.RedPointInfo;
import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean;
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity;
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean;
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean;
import com.torvenix.pellanix.usercenter.bean.BamenPeas;
import com.torvenix.pellanix.usercenter.bean.ContentBean;
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity;
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.OpenDetails;
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo;
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean;
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean;
import com.torvenix.pellanix.usercenter.bean.UserInfoBean;
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo;
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean;
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo;
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity;
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity;
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity;
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity;

import app.api.service.PayApi;

import java.util.List;
import java.util.Map;

import o.e3.m_2;
import o.y2.d_2;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import s.d.a.e_2;

/**
 * Every path here has no leading slash, so Retrofit resolves it against the base URL and keeps any
 * path prefix the base URL carries. A path starting with "/" would replace that prefix. Endpoints
 * are also inherited from PayApi.
 */
@m_2
public interface UserCenterService extends PayApi {
   @GET("taurus/api/bmbCard/flowingList")
   @e_2
   Object listBmbCardFlows(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<ModelPageInfo<UseRecordsBean>>> continuation);

   @GET("taurus/api/bmbCard/userDetails")
   @e_2
   Object getBmbCardDetails(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<BmCardBean>> continuation);

   @GET("api/bmd-mall/v1/user-bmd/get")
   @e_2
   Object getUserBmd(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<BamenPeasBean>> continuation);

   @GET("api/taurus/v1/user/getUserExtendMore")
   @e_2
   Object getUserExtendMore(@s.d.a.d_2 d_2<ApiResponse<BamenPeas>> continuation);

   @e_2
   @POST("ssproject/testDemo")
   Object postTestDemo(@Query("param") @s.d.a.d_2 String param, @s.d.a.d_2 d_2<ApiResponse<UserInfoBean>> continuation);

   @GET("taurus/api/user/getUserExtend")
   @e_2
   Object getUserExtend(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<BamenPeas>> continuation);

   @GET("api/achievement/v1/achievement-task/accumulated-task/user-task-list")
   @e_2
   Object listUserAccumulatedTasks(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<AchievementTaskLevelBean>>> continuation);

   @GET("api/achievement/v1/user-achievement/list-details")
   @e_2
   Object listAchievementDetails(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<AchievementDetailsEntity>>> continuation);

   @GET("api/achievement/v1/user-achievement/my-achievement")
   @e_2
   Object getMyAchievement(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<MyAchievementEntity>> continuation);

   @GET("api/achievement/v1/achievement-task/accumulated-task/level-list")
   @e_2
   Object listAccumulatedLevels(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<List<AchievementWayBean>>> continuation);

   @GET("api/achievement/v1/achievement-task/list")
   @e_2
   Object listAchievementTasks(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<LeadingTheWayEntity>> continuation);

   @FormUrlEncoded
   @POST("api/achievement/v1/achievement-task/monthly-task/draw")
   @e_2
   Object drawMonthlyAchievement(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<MonthlyAchievementEntity>> continuation);

   @FormUrlEncoded
   @POST("api/achievement/v1/achievement-task/accumulated-task/draw")
   @e_2
   Object drawAccumulatedAchievement(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<AccumulatedAchievementEntity>> continuation);

   @GET("api/taurus/v2/cardVoucher/query-voucher-count")
   @e_2
   Object getVoucherCount(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<VouchersCountBean>> continuation);

   @GET("api/taurus/v1/vip-privilege/list")
   @e_2
   Object listVipPrivileges(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<Map<String, List<VipPrivilegeContentBean>>>> continuation);

   @GET("api/taurus/v1/vip/new-rule-upgrade-tips")
   @e_2
   Object getVipUpgradeTips(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<UpgradeTipsBean>> continuation);

   @GET("api/taurus/v1/vip-privilege/open-details")
   @e_2
   Object getVipOpenDetails(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<OpenDetails>> continuation);

   /**
    * Both the merge and its check return only a server payload. Nothing here connects the two
    * calls or controls their order, so any sequencing belongs to the caller.
    */
   @FormUrlEncoded
   @POST("api/taurus/v1/user-card/merge-card")
   @e_2
   Object mergeCard(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @FormUrlEncoded
   @POST("api/taurus/v1/user-card/check-merge-card")
   @e_2
   Object checkMergeCard(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<CheckMergeCardBean>> continuation);

   @GET("taurus/api/voucher/details")
   @e_2
   Object getVoucherDetails(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<CashCouponDetailsBean>> continuation);

   @GET("api/taurus/v2/cardVoucher/list-voucher-by-source")
   @e_2
   Object listVouchersBySource(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<CashCouponBean>>> continuation);

   @GET("taurus/api/cardVoucher/voucherList")
   @e_2
   Object listVouchers(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<ModelPageInfo<CashCouponBean>>> continuation);

   @GET("taurus/api/cardVoucher/bmbCardList")
   @e_2
   Object listBmbCards(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<ModelPageInfo<BmCardBean>>> continuation);

   @GET("taurus/api/cardVoucher/allList")
   @e_2
   Object getAllCardVouchers(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<CardWrapBean>> continuation);

   @GET("api/platform/v1/user-item/list")
   @e_2
   Object listUserItems(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<List<ContentBean>>> continuation);

   @GET("taurus/api/channelSwitch/info")
   @e_2
   Object getChannelSwitchInfo(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<ChannelBean>>> continuation);

   /**
    * Unlike most methods, the body is parsed straight into MsgInfo with no ApiResponse envelope.
    * Code that reads it must not expect ApiResponse's fields.
    */
   @GET("bbs/select_user_speech_state")
   @e_2
   Object getUserSpeechState(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<MsgInfo> continuation);

   @GET("api/platform/v1/user-ad-manage/list")
   @e_2
   Object listUserAdManage(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<BmActivityEntity>>> continuation);

   /**
    * The body maps directly onto PayAisleInfoBean with no ApiResponse wrapper. The same endpoint
    * family's "info" call above does use the wrapper, so the two types are not interchangeable.
    */
   @GET("taurus/api/channelSwitch/configuration")
   @e_2
   Object getChannelConfiguration(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<PayAisleInfoBean> continuation);

   @GET("api/taurus/v1/withdrawal/get-unread-num")
   @e_2
   Object getUnreadWithdrawalNum(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @FormUrlEncoded
   @POST("api/taurus/v1/withdrawal/read")
   @e_2
   Object markWithdrawalRead(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @GET("api/taurus/v1/withdrawal/page-info")
   @e_2
   Object getWithdrawalPageInfo(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<WithdrawalInfoEntity>> continuation);

   /**
    * The withdrawal and payment-account writes below are all form POSTs that return only an
    * ApiResponse<String>. Any structured result has to be fetched afterwards through the matching
    * list or summary GET.
    */
   @FormUrlEncoded
   @POST("api/taurus/v1/withdrawal/apply")
   @e_2
   Object applyWithdrawal(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @GET("api/taurus/v1/withdrawal/record-summary")
   @e_2
   Object getWithdrawalSummary(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<TotalWithdrawalAmountEntity>> continuation);

   @GET("api/taurus/v1/withdrawal/record-list")
   @e_2
   Object listWithdrawalRecords(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<WithdrawalRecordEntity>>> continuation);

   @FormUrlEncoded
   @POST("api/taurus/v1/withdrawal/check-apply-qualification")
   @e_2
   Object checkApplyQualification(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @GET("api/taurus/v1/payment-account/list")
   @e_2
   Object listPaymentAccounts(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<PaymentAccountEntity>>> continuation);

   @FormUrlEncoded
   @POST("api/taurus/v1/payment-account/add")
   @e_2
   Object addPaymentAccount(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @FormUrlEncoded
   @POST("api/taurus/v1/payment-account/remove")
   @e_2
   Object removePaymentAccount(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @GET("api/platform/v2/function-number/list")
   @e_2
   Object listFunctionNumbers(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<List<RedNumberInfo>>> continuation);

   @GET("api/platform/v2/function-badge/list")
   @e_2
   Object listFunctionBadges(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<List<RedPointInfo>>> continuation);

   @FormUrlEncoded
   @POST("api/platform/v1/function-badge/cancel")
   @e_2
   Object cancelFunctionBadge(@FieldMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @GET("api/platform/v1/share-content/get")
   @e_2
   Object getShareContent(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<BmShareInfo>> continuation);

   @FormUrlEncoded
   @POST("api/app-surround/v1/user-favorite/batch-collect")
   @e_2
   Object batchCollectFavorites(@FieldMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @FormUrlEncoded
   @POST("api/taurus/v1/withdrawal/cancel")
   @e_2
   Object cancelWithdrawal(@FieldMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<String>> continuation);

   @GET("api/bmd-mall/v1/user-bmd-statement/list")
   @e_2
   Object listBmdStatements(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<BamenBeanRecordInfo>>> continuation);

   @GET("api/taurus/v2/bmb-income-expend/list")
   @e_2
   Object listBmbIncomeExpend(@QueryMap @s.d.a.d_2 Map<String, Object> params, @s.d.a.d_2 d_2<ApiResponse<List<FlowingInfo>>> continuation);

   // Empty relative path: the request goes to the base URL itself.
   @e_2
   @GET("")
   Object getUpdateVersion(@s.d.a.d_2 d_2<ApiResponse<UpdateVersionBean>> continuation);

   /**
    * Retrofit adds query parameters in declaration order, so the map entries come before
    * appVersion. If the map also holds an "appVersion" key, both values are sent rather than one
    * replacing the other. The int is sent in decimal form, for example 123 becomes appVersion=123.
    */
   @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
   @e_2
   Object getGameDownloadSwitch(@QueryMap @s.d.a.d_2 Map<String, String> params, @Query("appVersion") int appVersion, @s.d.a.d_2 d_2<ApiResponse<AntiAddictionBean>> continuation);

   /**
    * The total arrives boxed as Integer inside the envelope, so it may be absent. Unboxing it
    * directly into an int would throw on a missing value.
    */
   @GET("api/new-message/v1/user-message/unread-total-num")
   @e_2
   Object getUnreadMessageTotal(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<Integer>> continuation);

   @GET("api/user/v2/user-authentication/module/check-user")
   @e_2
   Object checkModuleUser(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<ModuleUserAuthenBean>> continuation);

   @GET("api/task/v1/task-info/list")
   @e_2
   Object listTaskInfo(@QueryMap @s.d.a.d_2 Map<String, String> params, @s.d.a.d_2 d_2<ApiResponse<TaskCenterInfo>> continuation);
}

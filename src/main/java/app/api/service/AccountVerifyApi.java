package app.api.service;

import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;
import com.torvenix.pellanix.basecommons.network.ApiResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口类
 */
public interface AccountVerifyApi {



    //获取商品最新信息
    @GET("api/account-trans/v2/goods-info/{path}/latest")
    @Nullable
    Object getGoodsInfo(@Path("path") @NotNull String path, @QueryMap @NotNull Map<String, String> map, @NotNull Continuation<ApiResponse<List<AtHomeBean>>> continuation);


    //获取举报类目数据
    @GET("api/platform/v1/common/reason/list")
    @Nullable
    Object getReportReasons(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<List<ReportReasonEntity>>> continuation);


    /**
     * Form-encoded POST, so the map goes in the request body, each value sent as its toString().
     * Retrofit rejects a null key or value in the map. The body is read as ApiResponse<Object>, so
     * callers can only check its status fields.
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/user-verification/modify-verification")
    @Nullable
    Object modifyVerification(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Object>> continuation);


    @FormUrlEncoded
    @POST("api/account-trans/v1/user-verification/switch-goods-config")
    @Nullable
    Object switchGoodsConfig(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Object>> continuation);

    @GET("api/account-trans/v1/user-verification/get-system-config")
    @Nullable
    Object getSystemConfig(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<AccountTransactionVerifyBean>> continuation);

    /**
     * Uses the same "api/platform/v1/report" prefix as submitUserReport, but its body is typed as
     * ApiResponse<Object>.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/report/tip-off")
    @Nullable
    Object reportCyviRio(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Object>> continuation);

    //异常上报
    @POST("api/temporary/v1/exception/report")
    @FormUrlEncoded
    @Nullable
    Object reportException(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * Unlike the other reports, the data field is parsed as a String.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    @Nullable
    Object submitUserReport(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<String>> continuation);



}

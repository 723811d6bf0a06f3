package app.msgcenter.api;

import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.msgcenter.bean.UserMessageListEntity;

import java.util.List;
import java.util.Map;

import o.Unit;
import o.e3.JvmSuppressWildcards;
import o.y2.Continuation;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import s.d.a.NotNull;
import s.d.a.Nullable;

/**
 * GET endpoints send the map as query parameters. POST endpoints are form-encoded, so the map goes
 * in the body as fields.
 */
@JvmSuppressWildcards
public interface MessageApi {
    @GET(value = "api/new-message/v1/user-message/list")
    @Nullable
    Object getMessageList(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<UserMessageListEntity>> continuation);

    @Nullable
    @FormUrlEncoded
    @POST(value = "api/new-message/v1/user-message/read-by-type")
    Object readByType(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Unit>> continuation);

    /**
     * The unread count comes back as a bare Integer inside ApiResponse.
     */
    @Nullable
    @GET(value = "api/new-message/v1/user-message/unread-total-num")
    Object getUnreadTotalNum(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Integer>> continuation);

    /**
     * Marks one message read. readByType marks a whole category instead.
     */
    @Nullable
    @FormUrlEncoded
    @POST(value = "api/new-message/v1/user-message/read-by-id")
    Object readById(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<Unit>> continuation);

    @GET(value = "api/new-message/v1/user-message/sub-list")
    @Nullable
    Object getMessageSubList(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<ApiResponse<List<UserMessageEntity>>> continuation);
}

package app.circle;

import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.downframework.data.entity.AppCircleInfoEntity;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The Continuation parameter makes this a Kotlin suspend call through Retrofit. Each map entry
 * becomes a query parameter of the GET request.
 */
public interface CircleApi {
    /**
     * 批量获取应用信息
     *
     */
    @GET("api/app-new/v1/app/getExtByIds")
    @Nullable
    Object getAppExtByIds(@NotNull @QueryMap Map<String, String> map,
                          @NotNull Continuation<? super ApiResponse<List<AppCircleInfoEntity>>> continuation);
}

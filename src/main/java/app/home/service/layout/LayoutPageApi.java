package app.home.service.layout;

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.basecommons.network.ApiResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Both endpoints request the same page path; they differ only in query parameters and in the
 * response type the body is decoded into.
 */
public interface LayoutPageApi {

    @GET("api/layout/pages/{pageCode}")
    @Nullable
    Object getLayoutContent(@Path(value = "pageCode") @Nullable String pageCode,
                            @QueryMap @NotNull Map<String, String> queries,
                            @NotNull Continuation<? super ApiResponse<DataHomeContentBean>> $completion);

    /**
     * Sends no query map and reads the result as BmIndicatorEntity.
     */
    @GET("api/layout/pages/{pageCode}")
    @Nullable
    Object getLayoutIndicators(@Path(value = "pageCode") @Nullable String pageCode,
                               @NotNull Continuation<? super ApiResponse<BmIndicatorEntity>> $completion);
}

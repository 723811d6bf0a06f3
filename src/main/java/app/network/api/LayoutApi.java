package app.network.api;

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity;
import com.torvenix.pellanix.basecommons.network.ApiResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 新版布局页面
 */
public interface LayoutApi {

    /**
     * Same path and result type as AppApi.getLayoutPage. The "? super" continuation also accepts a
     * coroutine expecting a supertype.
     */
    @GET("api/layout/pages/{pageCode}")
    @Nullable
    Object getLayoutPage(@Path("pageCode") @NotNull String pageCode,
            @NotNull Continuation<? super ApiResponse<BmIndicatorEntity>> continuation);

    /**
     * Map values are Strings here. A null key or value makes Retrofit throw before sending.
     */
    @GET("api/app-new/v1/data/list-by-tag-id")
    @Nullable
    Object listDataByTagId(@QueryMap @NotNull Map<String, String> param,
            @NotNull Continuation<? super ApiResponse<List<TagListEntity>>> continuation);
}

package app.repo;

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean;
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit;

import app.base.vm.BaseHttpFlowRepo;
import app.home.service.layout.HomeLayoutApiModule;
import app.network.api.HomeApiService;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * 页面内容数据仓库，负责页面内容的加载
 * 使用Kotlin的协程和Flow机制
 */
public final class PageRepository extends BaseHttpFlowRepo {
    // 布局域名的Retrofit实例，用于构建API请求
    @NotNull
    public final BmLayoutDomainRetrofit layoutDomain = BmLayoutDomainRetrofit.Companion.getInstance();
    /**
     * Must stay below layoutDomain, because field initializers run in source order and this one
     * reads that field.
     */
    @NotNull
    public final HomeApiService apiService = layoutDomain.getApiService(HomeApiService.class);

    /**
     * Delegates to HomeLayoutApiModule rather than the fields above; ModChooseGameRepository makes
     * the same call with a fixed page name.
     */
    @Nullable
    public final Object loadPageContent(
            @NotNull String pageId,
            @NotNull Map<String, String> queries,
            @NotNull Continuation<? super Flow<DataHomeContentBean>> $completion
    ) {
        // 通过companion对象加载页面内容
        return HomeLayoutApiModule.Companion.loadPageContent(
                pageId,
                queries,
                $completion
        );
    }
}

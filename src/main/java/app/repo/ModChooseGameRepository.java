package app.repo;

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean;

import app.base.vm.BaseHttpFlowRepo;
import app.home.service.layout.HomeLayoutApiModule;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * 模组选游戏页面仓库
 */
public final class ModChooseGameRepository extends BaseHttpFlowRepo {


    /**
     * 加载 newModChooseGame 页面内容
     *
     * @param queries 查询参数Map
     * @param $completion 协程续体，用于返回结果
     * @return 挂起函数返回类型，实际结果由协程续体返回
     */
    @Nullable
    public final Object loadNewModChooseGame(
            @NotNull Map<String, String> queries,
            @NotNull Continuation<? super Flow<DataHomeContentBean>> $completion
    ) {
        // 通过companion对象加载页面内容
        return HomeLayoutApiModule.Companion.loadPageContent(
                "newModChooseGame",
                queries,
                $completion
        );
    }

}

package app.repo

import app.base.vm.BaseHttpFlowRepo
import app.home.service.layout.HomeLayoutApiModule
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import kotlinx.coroutines.flow.Flow

/**
 * 模组选游戏页面仓库
 */
class ModChooseGameRepository : BaseHttpFlowRepo() {

    /**
     * 加载 newModChooseGame 页面内容
     *
     * @param queries 查询参数Map
     */
    suspend fun loadNewModChooseGame(queries: Map<String, String>): Flow<DataHomeContentBean?> {
        // 通过companion对象加载页面内容
        return HomeLayoutApiModule.getHomeTabPageData("newModChooseGame", queries)
    }
}

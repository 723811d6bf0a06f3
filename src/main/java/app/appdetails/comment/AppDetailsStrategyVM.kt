package app.appdetails.comment

import app.base.vm.PageLoadViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo
import kotlinx.coroutines.flow.Flow

/**
 * The detail page's strategy tab: the game's guides (appId), a page at a time.
 */
class AppDetailsStrategyVM : PageLoadViewModel<StrategyListInfo>() {

    private val repo by lazy { AppRepo() }

    var appId = 0

    override suspend fun loadRequest(): Flow<List<StrategyListInfo>?> {
        val params: MutableMap<String, Any> = HashMap(RequestParams.getCommonParams(context))
        params["appId"] = appId
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.getStrategyList(params)
    }
}

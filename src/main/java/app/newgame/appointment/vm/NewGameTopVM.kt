/*
 * Builds the same paged request as the new-game start list, but takes dataId from the public
 * dataId field, which callers may change. The field is read on every load, so a change takes
 * effect from the next page requested.
 */
package app.newgame.appointment.vm

import app.base.vm.PageLoadViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 新游top榜：按页请求链接带来的榜单栏目（dataId）的新游。
 */
class NewGameTopVM : PageLoadViewModel<AppInfoEntity>() {
    var dataId: String? = "0"
    private val repo: AppRepo by lazy { AppRepo() }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        val params = RequestParams.commonParams(context)
        // A null dataId is sent as an empty string, not left out.
        params["dataId"] = dataId ?: ""
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()
        return repo.getNewTourBookingList(params).map { it?.filterNotNull() }
    }
}

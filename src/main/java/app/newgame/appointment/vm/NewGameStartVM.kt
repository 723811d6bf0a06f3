/*
 * Builds one page request for the new-game list and returns the repository's flow for it. The
 * request holds the common parameters, a fixed dataId of "0", the current page number and 10 items
 * per page.
 */
package app.newgame.appointment.vm

import app.base.vm.PageLoadViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 新游首发：按页请求全部新游（dataId 0）。
 */
class NewGameStartVM : PageLoadViewModel<AppInfoEntity>() {
    private val repo: AppRepo by lazy { AppRepo() }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        val params = RequestParams.commonParams(context)
        params["dataId"] = "0"
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()
        // Null entries are dropped from each emitted list, and a null list is passed on as null.
        return repo.getNewTourBookingList(params).map { it?.filterNotNull() }
    }
}

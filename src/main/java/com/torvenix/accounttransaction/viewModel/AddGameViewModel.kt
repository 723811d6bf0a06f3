/*
 * Loads pages of ten games for the base page-load view model. With no keyword it asks for the
 * user's own game list; with one, it runs a search. Each page that comes back marks gameStatus and
 * is also published to gameList. search() starts over from the first page through refresh(), so
 * the keyword must be set first.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.MutableLiveData
import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.GameEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 我玩过的游戏（分页）；关键字不为空时按关键字搜索。
 * [isWantSell] 卖号选游戏为 true，小号回收为 false
 */
open class AddGameViewModel : BasePageLoadViewModel<GameEntity>() {

    val repo: AccountTransactionRepo = AccountTransactionRepo.getInstance()
    var isWantSell = false
    val keyword = MutableLiveData<String>()
    val gameList = MutableLiveData<List<GameEntity>>()
    // 1 once a page has come back
    var gameStatus = 0
    var isRefresh = false
    // sent with the list request when set (> 0)
    var sysFlag = 0
    var status = 0

    fun search() {
        refresh()
    }

    override suspend fun loadRequest(): Flow<List<GameEntity>?> {
        val params = RequestParams.commonParams(context)
        params["pageNum"] = page
        params["pageSize"] = 10
        // sysFlag and status are sent only when they are above 0, so leaving them at 0 omits them
        // from the request.
        if (sysFlag > 0) params["sysFlag"] = sysFlag
        if (status > 0) params["status"] = status
        val key = keyword.value
        // Both a null keyword and an empty one fall back to the user's own games.
        val flow = if (key.isNullOrEmpty()) {
            repo.myGameList(params)
        } else {
            params["keyword"] = key
            repo.searchGame(params)
        }
        return flow.map { list ->
            gameStatus = 1
            // Null entries are dropped. A null page still sets gameList to an empty list but
            // returns null to the pager.
            val games = list?.filterNotNull()
            gameList.value = games ?: emptyList()
            games
        }
    }
}

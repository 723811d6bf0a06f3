/*
 * Gives the paging base class the achievement level list.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import app.base.vm.BasePageLoadViewModel
import app.ui.util.RequestParams
import app.usercenter.repo.AchievementLevelListFetcher
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 全部成就之路：累计成就的等级列表（一次返回全部，不分页）
 */
class AllAchievementVM : BasePageLoadViewModel<AchievementWayBean>() {

    override suspend fun loadRequest(): Flow<List<AchievementWayBean>?> =
        flow<List<AchievementWayBean>?> {
            // The fetcher gets this flow's collector to emit into, and flowOn moves that work to
            // the IO dispatcher. page is not sent, so every load gets the same list.
            AchievementLevelListFetcher(RequestParams.getCommonParams(context)).fetch(this)
        }.flowOn(Dispatchers.IO)
}

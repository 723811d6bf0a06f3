package com.torvenix.pellanix.appcenter.vm.appsharedetails

import app.base.vm.BasePageLoadViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.download.bean.ShareRewardBean
import kotlinx.coroutines.flow.Flow

/**
 * The tips players gave the sharer of a game, newest page by page (10 a page).
 */
class RewardRecordVM : BasePageLoadViewModel<ShareRewardBean>() {

    private val repo by lazy { AppRepo() }

    /** The shared game whose tips are listed; set before the first load. */
    var targetId: Long = -1L

    override suspend fun loadRequest(): Flow<List<ShareRewardBean>?> {
        val params = RequestParams.getObjectParams(context)
        params["targetId"] = targetId
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.listRewardRecord(params)
    }
}

package com.torvenix.pellanix.appcenter.repo

import app.base.vm.BaseHttpFlowRepo
import app.home.service.layout.HomeLayoutApiModule
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import kotlinx.coroutines.flow.Flow

/** 官方单机等按页面代码配置的布局页 */
class OfficialStandAloneRepo : BaseHttpFlowRepo() {

    /** 布局页的一页模板 */
    suspend fun loadPageContent(pageCode: String, params: Map<String, String>): Flow<DataHomeContentBean?> =
        HomeLayoutApiModule.getHomeTabPageData(pageCode, params)
}

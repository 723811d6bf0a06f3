package app.msgcenter.api

import app.base.vm.BaseHttpFlowRepo
import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit

/**
 * 消息中心请求：标记消息（首页公告弹窗）已读
 */
class MessageCenterRepo private constructor() : BaseHttpFlowRepo() {
    private val service = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)

    /** 标记一条消息已读（type、targetId） */
    suspend fun setMsgReadIdState(map: Map<String, Any>) = request { service.markMessageReadById(map) }

    companion object {
        private val INSTANCE by lazy { MessageCenterRepo() }

        @JvmStatic
        fun getLazyInstance(): MessageCenterRepo = INSTANCE
    }
}

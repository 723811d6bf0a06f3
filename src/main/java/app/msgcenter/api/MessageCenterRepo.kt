/*
 * Gives one shared repo that sends the unread-count and mark-read calls of MessageApi through
 * BaseHttpFlowRepo's request helper.
 */
package app.msgcenter.api

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit

/**
 * 消息中心请求：未读消息总数，标记消息（首页公告弹窗）已读
 */
class MessageCenterRepo private constructor() : BaseHttpFlowRepo() {
    private val service = ApiDomainRetrofit.getInstance().getApiService(MessageApi::class.java)

    /** 未读消息总数 */
    suspend fun getUnreadTotalNum(map: Map<String, Any>) = request { service.getUnreadTotalNum(map) }

    /** 标记一条消息已读（type、targetId） */
    suspend fun setMsgReadIdState(map: Map<String, Any>) = request { service.readById(map) }

    companion object {
        /**
         * A Kotlin lazy delegate is synchronized by default, so concurrent first calls still build
         * only one repo.
         */
        private val INSTANCE by lazy { MessageCenterRepo() }

        @JvmStatic
        fun getLazyInstance(): MessageCenterRepo = INSTANCE
    }
}

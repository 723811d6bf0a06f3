/*
 * Exposes invite and income HTTP endpoints as suspend functions, each running one InviteApi call
 * through the inherited request helper and returning its result as a Flow. One lazily created
 * instance holds the Retrofit service, built once from ApiDomainRetrofit; callers' maps are
 * forwarded as the request parameters.
 */
package rebate.api

import app.core.base.config.AppConfig
import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.valrito.bean.FriendBean
import com.torvenix.pellanix.valrito.bean.IncomeDetailsEntity
import com.torvenix.pellanix.valrito.bean.InvitingBean
import kotlinx.coroutines.flow.Flow

class WelfareNetRepo private constructor() : BaseHttpFlowRepo() {

    companion object {
        /**
         * Synchronized lazy init makes concurrent first accesses build just one repo, and the
         * private constructor leaves this as the only way to obtain it.
         */
        val instance: WelfareNetRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WelfareNetRepo()
        }
    }

    /*  HTTP_____________________________________________________________________________________________________________*/
    private val apiService: InviteApi = ApiDomainRetrofit.instance.getApiService(InviteApi::class.java)

    suspend fun statistics(): Flow<Any?> {
        // The absolute URL is the configured API_DOMAIN value plus a fixed path, sent through the
        // generic getUrl call, so its result stays untyped.
        val url = AppConfig.getValue("API_DOMAIN") + "v3571/api/userInvitation/count"
        return request { apiService.getUrl(url) }
    }

    /**
     * 收益明细
     */
    suspend fun incomeStatement(map: MutableMap<String, Any>): Flow<List<IncomeDetailsEntity>?> {
        return request { apiService.getIncomeStatement(map) }
    }

    /*邀请*/
    suspend fun invitingInfo(map: MutableMap<String, Any>): Flow<FriendBean?> {
        return request({ apiService.getInviteInfo(map) })
    }

    suspend fun invitingShare(map: MutableMap<String, Any>): Flow<InvitingBean?> {
        return request({ apiService.getShareInfo(map) })
    }

    /**
     * 查看我的好友
     */
    suspend fun inviteFriends(map: MutableMap<String, Any>): Flow<List<IncomeDetailsEntity>?> {
        return request { apiService.getFriends(map) }
    }
}

/*
 * Exposes home-screen network requests as cold Kotlin Flows, each wrapping one HomeApi call. Most
 * methods call apiDomainService through requestFlow from BaseHttpFlowRepo. getIDCardNumber and
 * received build their flow directly and switch upstream work to Dispatchers.IO with flowOn. No
 * request is sent until a caller collects the returned flow, and each new collection sends it
 * again.
 */
package app.repo

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import app.network.api.HomeApi
import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.bean.task.TaskReceiveInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeRecommendRepo : BaseHttpFlowRepo(){

    private val retrofit = BmLayoutDomainRetrofit.getInstance()
    private val apiService = retrofit.getApiService(HomeApi::class.java)

    private val apiDomainRetrofit = ApiDomainRetrofit.getInstance1()
    private val apiDomainService = apiDomainRetrofit.getApiService(HomeApi::class.java)

    /**
     * The same HomeApi interface is bound to three Retrofit holders. The field a method
     * is called on decides which domain receives the request.
     */
    private val userDomainService = BmUserDomanRetrofit.getInstance1().getApiService(HomeApi::class.java)

    /**
     * Only this method goes through the user-domain service.
     */
    suspend fun getIDCardNumber(params: Map<String, Any>): Flow<BmUserIDInfo?> {
        return flow {
            val responseBody = userDomainService.getRealName(params)
            // The safe call emits null when getRealName returns null, rather than failing;
            // otherwise it emits the body's data().
            emit(responseBody?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getBallInfo(
        params: Map<String, String>
    ): Flow<SuspensionBallInfo?> {
        return requestFlow {
            apiDomainService.getFloatBallInfo(params)
        }
    }

    suspend fun getInfiniteAppList(params: MutableMap<String, String>): Flow<MutableList<AppInfoEntity?>?> {
        return requestFlow {
            apiDomainService.listAppData(params)
        }
    }

    suspend fun getReceiveInfo(params: MutableMap<String, String>): Flow<TaskReceiveInfo?> {
        return requestFlow {
            apiDomainService.getReceiveInfo(params)
        }
    }

    /**
     * Unlike its neighbours, this skips requestFlow and emits whatever getReceivedActivityRecord
     * returns, so a null response reaches the collector unchanged.
     */
    suspend fun received(
        params: MutableMap<String, String>
    ): Flow<BmHomeActivityInfo?> {
        return flow {
            emit(apiDomainService.getReceivedActivityRecord(params))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun userSignInfo(params: MutableMap<String, String>): Flow<UserSignInfo?> {
        return requestFlow {
            apiDomainService.getUserSignInfo(params)
        }
    }

    suspend fun floatBall(params: MutableMap<String, String>): Flow<SuspensionBallInfo?> {
        return requestFlow {
            apiDomainService.getNewUserFloatBall(params)
        }
    }

    /**
     * The flow is typed Any?, so callers get the report result without a specific type.
     */
    suspend fun gameUnInstallReport(params: MutableMap<String, String>): Flow<Any?> {
        return requestFlow {
            apiDomainService.addUninstallRecord(params)
        }
    }
}

/*
 * Exposes web-page network calls, each wrapped in a cold flow that makes one request and emits the
 * result of data() on the response exactly once. The calls are split between two services of the
 * same interface: one built from the user-domain Retrofit client and one from the API-domain
 * client. flowOn(Dispatchers.IO) runs each request off the collector's dispatcher. Nothing is sent
 * until the returned flow is collected, and an exception from a call propagates to the collector.
 */
package web.view.repo

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import com.torvenix.pellanix.webmodule.network.WebViewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WebViewRepo: BaseHttpFlowRepo(){
    // 域名的接口
    private val retrofit = BmUserDomanRetrofit.getInstance1()
    /**
     * Bound to the user-domain client; used by the WeChat bind, authentication and third-party
     * configuration calls.
     */
    private val userDomainApiService: WebViewApiService = retrofit.getApiService(WebViewApiService::class.java)

    private val apiDomainRetrofit = ApiDomainRetrofit.getInstance1()
    /**
     * Same interface bound to the API-domain client; used by the activity, H5 URL, share content
     * and share report calls.
     */
    private val apiDomainApiService: WebViewApiService = apiDomainRetrofit.getApiService(WebViewApiService::class.java)

    //微信绑定游戏
    suspend fun weChatBindAction(params: Map<String, String>): Flow<Any?> {
        return flow {
            // The request is sent only on collection, and each new collect sends it again.
            val response = userDomainApiService.changeWechatBind(params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }
    //活动弹窗
    suspend fun getActivity(params: Map<String, Any>): Flow<ActivityContentInfo?> {
        return flow {
            val response = apiDomainApiService.getActivity(params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }


    //获取活动h5
    suspend fun getH5Url( params:  HashMap<String,String>): Flow<H5UrlInfo?> {
        return flow {
            val response = apiDomainApiService.getH5Url(params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }

    //用户鉴权
    suspend fun userAuthentication(params: Map<String, String>): Flow<Any?> {
        return flow {
            // Calls bindWechat on the user-domain service, while weChatBindAction uses
            // changeWechatBind instead.
            val response = userDomainApiService.bindWechat(params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }

    //活动分享
    suspend fun getContent(activityCode: String): Flow<ActivityShareInfo?> {
        return flow {
            // The activity code is passed through as the only argument.
            val response = apiDomainApiService.getActivityContent(activityCode)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }

    //活动页面上报
    suspend fun shareReport(params: Map<String, String>): Flow<String?> {
        return flow {
            val response = apiDomainApiService.reportShare(params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }

    //第三方配置求助接口
    suspend fun configuration(type: String, params: Map<String, String>): Flow<ConfigurationInformationInfo?> {
        return flow {
            // The type is passed to the service separately from the params map.
            val response = userDomainApiService.getThirdPartyConfiguration(type, params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }


}

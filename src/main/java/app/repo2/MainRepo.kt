/*
 * Wraps the main area's remote endpoints in suspend functions. Each function binds one call to one
 * of several service proxies, which are built when the repo is created from domain-specific
 * Retrofit holders. Most functions hand the call as a lambda to the inherited request helper. A
 * few instead return a cold Flow that emits the raw response on the IO dispatcher. Callers pass
 * their query maps straight through, because the repo adds no parameters of its own. Which proxy
 * field a method uses decides which host its request reaches.
 */
package app.repo2

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.SandBoxBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipStatusBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo

import app.base.vm.BaseHttpFlowRepo
import app.api.service.AppConfigApi
import app.common.api.ApiService
import app.usercenter.api.UserApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Beyond the service proxies, which are resolved once at construction, the repo keeps no state of
 * its own, so its methods need no particular call order.
 */
class MainRepo : BaseHttpFlowRepo() {
    /**
     * This layout-domain holder backs both layoutDomainApiService and configService, so ApiService
     * and AppConfigApi calls made through them share one host.
     */
    private val retrofit = BmLayoutDomainRetrofit.instance
    private val layoutDomainApiService = retrofit.getApiService(ApiService::class.java)

    // api 请求域名
    private val apiDomainRetrofit = ApiDomainRetrofit.instance1
    private val apiDomainApiService = apiDomainRetrofit.getApiService(ApiService::class.java)
    // 用户中心请求域名
    private val userDomainRetrofit = BmUserDomanRetrofit.instance1
    private val userDomainApiService = userDomainRetrofit.getApiService(UserApi::class.java)
    /**
     * AppConfigApi bound to the layout domain; advOpen depends on this binding for its layout
     * page.
     */
    private val configService = retrofit.getApiService(AppConfigApi::class.java)
    /**
     * The same AppConfigApi interface bound to the api domain instead; getCommonSingleConfig uses
     * this one, so swapping it with configService changes the host the config request reaches.
     */
    private val configApiService = apiDomainRetrofit.getApiService(AppConfigApi::class.java)
    // 会员成长体系相关 API
    private val taurusService = TaurusDomainRetrofit.instance.getApiService(ApiService::class.java)

    /**
     * The only call routed through layoutDomainApiService, and it takes no parameters.
     */
    suspend fun getExitDialog() = request { layoutDomainApiService.getZksyExitPage() }
    /**
     * Goes through configService, so the layout page comes from the layout domain rather than the
     * api domain used by the reporting calls next to it.
     */
    suspend fun advOpen(map: MutableMap<String, String>) = request { configService.getLayoutPage(map) }
    suspend fun advReport(map: Map<String, String>) = request { apiDomainApiService.reportAd(map) }
    suspend fun startReport(map: MutableMap<String, String>) =
        request { apiDomainApiService.reportStartApp(map) }

    suspend fun vipCustomerInfo(map: MutableMap<String, @JvmSuppressWildcards String>) =
        request { apiDomainApiService.getLastUnreadNotice(map) }

    suspend fun getVipStatus(map: MutableMap<String, String>) = request { apiDomainApiService.getVipStatus(map) }

    suspend fun getReturningBeans(map: Map<String, String>) = request { apiDomainApiService.getAccountTransConfig(map) }

    suspend fun receiveGiftBag(map: MutableMap<String, String>) =
        request { apiDomainApiService.receiveGiftBag(map) }

    suspend fun getCustomerInfo(map: MutableMap<String, String>) =
        request { apiDomainApiService.getVipCustomerInfo(map) }

    /**
     * Not wrapped in request: the call runs only when the flow is collected, on Dispatchers.IO,
     * and any exception it throws propagates to the collector.
     */
    suspend fun getModuleUserAuthentication(params: Map<String, String>) =
        flow { emit(apiDomainApiService.getModuleUserAuthentication(params)) }.flowOn(Dispatchers.IO)

    suspend fun recurringUser(map: Map<String, String>) =
        request { apiDomainApiService.getLostUserInfo(map) }

    /**
     * Only queries the qualification; activating it is a separate call, and that call returns a
     * flow rather than going through request.
     */
    suspend fun newbieExpireWelfare(map: MutableMap<String, String>) =
        request { apiDomainApiService.getNewUserQualification(map) }
    //领取活动资格
    suspend fun receiveNewbieExpireWelfare(map: MutableMap<String, String>)  =
        flow { emit(apiDomainApiService.activateNewUserQualification(map)) }.flowOn(Dispatchers.IO)

    // 新人福利
    suspend fun rewardInfo(map: MutableMap<String, String>) =
        request { apiDomainApiService.getNewUserRewardInfo(map) }

    suspend fun recommendPopUp(map: MutableMap<String, String>) =
        request { apiDomainApiService.getRecommendPopUp(map) }

    /**
     * The method names do not match the endpoints. This one calls getConfigListByKeys.
     */
    suspend fun getVowSwitch(map: Map<String, String>) =
       request { apiDomainApiService.getConfigListByKeys(map) }

    //累计领取
    suspend fun accumulateReceive(map: MutableMap<String, String>) =
        request { apiDomainApiService.accumulateReceive(map) }

    /**
     * Whether the newbie welfare can still be received.
     */
    suspend fun checkReceive(map: Map<String, String>) =
        request { apiDomainApiService.checkNewUserReceive(map) }

    // 开关
    suspend fun gameSwitch(map: MutableMap<String, @JvmSuppressWildcards String>) =
        request { apiDomainApiService.getSandboxSwitch(map) }

    /**
     * Sends a single key rather than a map, through the api-domain AppConfigApi proxy.
     */
    suspend fun getCommonSingleConfig(key: String) =
        request { configApiService.getConfigByKey(key) }

    suspend fun checkSandboxEnvironment(map: MutableMap<String, String>) =
        request { apiDomainApiService.checkSandboxBlacklist(map) }

    suspend fun commentLimit(map: Map<String, String>) =
        request { apiDomainApiService.getCommentLimitCondition(map) }

    //检查升级
    suspend fun checkAppVersion(packageName: String, channel: String, versionNo: Int, map: Map<String, String>) =
        flow { emit(apiDomainApiService.getPackageVersion(packageName, channel, versionNo, map)) }.flowOn(Dispatchers.IO)

    /**
     * appVersion travels as its own argument of the service call, beside the map rather than
     * inside it.
     */
    suspend fun antiAddictionSwitch(map: MutableMap<String, String>, appVersion: Int) =
        request { apiDomainApiService.getAntiIndulgenceSwitch(map, appVersion) }

    suspend fun getMyAppointmentList(map: MutableMap<String, String>) = request { apiDomainApiService.getUserSubscribedDownloadList(map) }

    suspend fun errorInfo(map: MutableMap<String, String>) = request { apiDomainApiService.getSystemErrorInfo(map) }

    /**
     * Reports an update, unlike checkAppVersion, which only queries the package version as a flow.
     */
    suspend fun versionUpdateReport(map: MutableMap<String, String>) = request { apiDomainApiService.reportVersionUpdate(map) }
    /**
     * This call and receiveUpGradeReward are the only ones sent through taurusService; every other
     * map-based call here targets the api or layout domain.
     */
    suspend fun upGradeData(map: Map<String, String>) = request { taurusService.getVipUpgradeData(map) }
    suspend fun receiveUpGradeReward(map: Map<String, String>) = request { taurusService.receiveVipUpgradeReward(map) }
    suspend fun getAppColumnList(map: MutableMap<String, String>) = request { apiDomainApiService.getAppDataList(map) }

    //APP详情信息
    suspend fun getAppInfo(map: MutableMap<String, String>) = request { apiDomainApiService.getApkAppInfo(map) }

    /**
     * The repo keeps no cached copy of any result, so every invocation of this or any other method
     * issues a fresh call through its proxy.
     */
    suspend fun accumulatePopUp(map: MutableMap<String, String>) = request { apiDomainApiService.getAccumulatePopUp(map) }
}

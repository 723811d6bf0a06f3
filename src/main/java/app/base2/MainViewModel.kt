/*
 * Backs the main screen with server requests and cached configuration: each public method builds a
 * parameter map, launches a coroutine in viewModelScope and collects one flow from MainRepo or
 * MessageCenterRepo. A flow's catch step handles only failures raised upstream of collect. The
 * result then goes into a LiveData created for that call and returned, into one of the shared
 * LiveData or plain fields below, or into preference stores. The private ErrorHandler and
 * FlowCollector classes near the end hold the failure and success logic for several of these
 * calls, while cacheCommonSwitch and cacheCommonSwitchTwo turn URL-encoded JSON switch values into
 * entries in CopywritingPrefs, KvStore, AppConfig and the switch and showGameComment LiveData.
 */
package app.base2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.base.ContextHolder
import app.repo2.MainRepo
import app.core.base.config.AppConfig
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.download.okhttp.CommonUtils
import com.torvenix.pellanix.common.utils.UserCache
import app.download.okhttp.NetworkUtils
import app.downloader.DownloadManager
import app.msgcenter.api.MessageCenterRepo
import com.lidroid.xutils.exception.DbException
import app.util.CopywritingPrefs
import app.util.DeviceInfoUtil
import app.util.FileUtils
import app.util.JsonHelper
import app.util.KvStore
import app.ui.util.RequestParams
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.CloseServiceNotice
import com.torvenix.downframework.service.BMDownloadService
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.base.vm.BaseApplication
import app.util.AntiAddictionUtils
import app.util.ConfigUtils
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo
import kotlinx.coroutines.flow.FlowCollector

class MainViewModel : BaseViewModel() {

    /**
     * Created on first use, so building the view model does not build MainRepo; every request
     * method except setMsgReadIdState goes through this single instance.
     */
    private val repo: MainRepo by lazy { MainRepo() }

    /**
     * Only setMsgReadIdState reads from this message repository.
     */
    private val messageRepo = MessageCenterRepo.getLazyInstance()

    val showUpdateDialog = MutableLiveData<File>()

    var recurringUser: BmRecurringUserEntity? = null
    /**
     * Written by AccumulatePopUpCollector on each accumulatePopUp answer, and set to null when
     * that answer is null.
     */
    var commentRewardBean: CommentRewardBean? = null

    var expireWelfare: BmNewbieExpireWelfare? = null

    val isShowVip = MutableLiveData<Boolean>()

    val vipCustomerInfo = MutableLiveData<VipCustomerBean?>()  //vip信息

    var newVipCustomerInfo: CommonActivityInfo? = null  //vip升级信息

    /**
     * Shared result of getAppInfoByIdentification; failed lookups leave its value as it was.
     */
    val appInfo = MutableLiveData<AppInfoEntity?>()

    /**
     * Written only by recommendPopUp, and only when a logged-in user is cached.
     */
    val recommendPopInfo = MutableLiveData<RecommendPopBean?>()

    /**
     * Posted by the comment_guide_content block of cacheCommonSwitch, with null when the duration
     * entry is absent.
     */
    val showGameComment = MutableLiveData<Int?>()  //游戏评论蒙层引导内容：推荐弹窗频率

    /**
     * A plain ArrayList that the collectors append to: AccumulatePopUpCollector adds 1 and
     * CheckAppVersionCollector adds 6. Nothing in this class removes entries, so calling
     * accumulatePopUp twice leaves 1 in the list twice. The collectors run on viewModelScope's
     * main dispatcher, which keeps these appends on one thread.
     */
    val dialogInfoList: MutableList<Int> = ArrayList<Int>() //当前展示过的弹窗信息 控制弹窗的优先级

    /**
     * Gets a value on both paths of checkAppVersion. On success the collector's result arrives
     * with requestSuccess set to true, and on failure the error handler sets UpdateVersion(false).
     * Observers therefore get an answer unless the collector itself throws.
     */
    val checkVer = MutableLiveData<UpdateVersion>()  //版本号升级信息

    /**
     * Shared result of getVowSwitch. cacheCommonSwitch posts true only when
     * anniversary_icon_switch decodes to a map whose switch entry is "on", and false on every
     * other path through that block.
     */
    val switch = MutableLiveData<Boolean>()

    /**
     * Shared result of the rewardInfo method, so all observers see the latest answer from any
     * caller.
     */
    val rewardInfo = MutableLiveData<BmNewUserWelfare?>()

    /**
     * Set to Unit by AntiAddictionSwitchCollector after it has saved or cleared the anti-addiction
     * values, for both null and non-null answers. AntiAddictionSwitchErrorHandler does not set it.
     */
    val getUserRealNameInfo = MutableLiveData<Unit>()


    /**
     * Returns a fresh LiveData on each call, so each caller observes only its own request.
     * ErrorInfoCollector sets the value on success; on failure handleError runs and the LiveData
     * keeps no value.
     */
    fun errorInfo(map: MutableMap<String, String>): MutableLiveData<SystemAbnormalityEntity?> {
        val systemAbnormalityEntityData = MutableLiveData<SystemAbnormalityEntity?>()
        viewModelScope.launch {
            repo.errorInfo(map)
                .catch { ErrorInfoErrorHandler(this@MainViewModel).invoke(this, it) }
                .collect(ErrorInfoCollector(systemAbnormalityEntityData))
        }
        return systemAbnormalityEntityData
    }

    /**
     * Uses the same per-call pattern with postValue. On failure handleError runs and the returned
     * LiveData stays without a value.
     */
    fun upGradeData(map: MutableMap<String, String>): MutableLiveData<VipUnreadSumBean?> {
        val data = MutableLiveData<VipUnreadSumBean?>()
        viewModelScope.launch {
            repo.upGradeData(map)
                .catch { handleError(it) }
                .collect { data.postValue(it) }
        }
        return data
    }

    //TODO 无需上报报错，所以不需要处理
    fun getCustomerInfo(map: MutableMap<String, String>) {
        // The empty catch swallows failures; only successful answers, which may be null, are
        // posted to the shared vipCustomerInfo.
        viewModelScope.launch {
            repo.getCustomerInfo(map)
                .catch { }
                .collect { vipCustomerInfo.postValue(it) }
        }
    }

    fun antiAddictionSwitch() {
        // Takes the common request parameters from the application context and sends the app's
        // version code as a separate argument. On success the collector stores the anti-addiction
        // settings and then signals getUserRealNameInfo. On failure the error handler sets the
        // stored switch to false and the task state to an empty string.
        val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
        viewModelScope.launch {
            repo.antiAddictionSwitch(map, DeviceInfoUtil.getVersionCode(ContextHolder.getAppContext()))
                .catch { AntiAddictionSwitchErrorHandler().invoke(this, it) }
                .collect(AntiAddictionSwitchCollector())
        }
    }


    /**
     * Hands the answer to ReturningBeansSaver.saveReturnConfig and returns or posts nothing here.
     * Failures go to ReturningBeansErrorHandler together with this view model.
     */
    fun getReturningBeans(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.getReturningBeans(map)
                .catch { ReturningBeansErrorHandler(this@MainViewModel).invoke(this, it) }
                .collect { ReturningBeansSaver.saveReturnConfig(it) }
        }
    }

    /**
     * Forwards only the data part of each answer to ModuleAuthCollector; failures go to
     * moduleAuthErrorHandler together with this view model.
     */
    fun getModuleUserAuthentication(params: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.getModuleUserAuthentication(params)
                .catch { moduleAuthErrorHandler(this@MainViewModel, it) }
                .collect { ModuleAuthCollector.emit(it.data) }
        }
    }

    /**
     * Returns a new LiveData on each call. It gets a value only if the flow emits, and handleError
     * takes any failure.
     */
    fun getExitDialog(): MutableLiveData<AdvContentData> {
        val adv = MutableLiveData<AdvContentData>()
        viewModelScope.launch {
            repo.getExitDialog()
                .catch { handleError(it) }
                .collect { adv.postValue(it) }
        }
        return adv
    }

    // TODO 无需上报报错，所以不需要处理
    fun getVipStatus(map: MutableMap<String, String>) {
        // Builds a new VipStatusHandler bound to this view model for each emitted value. Failures
        // go to VipStatusErrorHandler, which gets no reference to the view model.
        viewModelScope.launch {
            repo.getVipStatus(map)
                .catch { VipStatusErrorHandler().invoke(this, it) }
                .collect { VipStatusHandler(this@MainViewModel).handleVipStatus(it) }
        }
    }

    /**
     * Fetches one common config entry selected by key. Success goes to CustomerServiceCollector,
     * which is built with viewModelScope rather than with this view model; failure goes to
     * customerServiceErrorHandler together with this view model.
     */
    fun getCustomerService(key: String) {
        viewModelScope.launch {
            repo.getCommonSingleConfig(key)
                .catch { customerServiceErrorHandler(this@MainViewModel, it) }
                .collect(CustomerServiceCollector(viewModelScope))
        }
    }

    fun gameSwitch() {
        // Sends only the common parameters. As in getCustomerService, the collector is given
        // viewModelScope, and failures go to gameSwitchErrorHandler.
        val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
        viewModelScope.launch {
            repo.gameSwitch(map)
                .catch { gameSwitchErrorHandler(it) }
                .collect(GameSwitchCollector(viewModelScope))
        }
    }

    fun newbieExpireWelfare(map: MutableMap<String, String>): MutableLiveData<Unit> {
        val answered = MutableLiveData<Unit>()
        viewModelScope.launch {
            // The result is kept in a plain field; the returned LiveData is set once the answer
            // (or its failure) has been handled.
            repo.newbieExpireWelfare(map)
                .catch { NewbieExpireWelfareErrorHandler().invoke(this, it) }
                .collect { NewbieExpireWelfareHandler(this@MainViewModel).handleNewbieWelfare(it) }
            // Runs once collect returns, which happens after the flow completes normally or after
            // catch has handled an upstream failure. Observers are therefore told the request
            // finished in both cases; an exception thrown inside the collector skips this line.
            answered.postValue(Unit)
        }
        return answered
    }

    /**
     * Returns a per-call LiveData that receives the activation result, which may be null; a
     * failure reaches only handleError.
     */
    fun receiveNewbieExpireWelfare(map: MutableMap<String, String>): MutableLiveData<BmNewbieExpireWelfareActiveEntity?> {
        val mutableLiveData = MutableLiveData<BmNewbieExpireWelfareActiveEntity?>()
        viewModelScope.launch {
            repo.receiveNewbieExpireWelfare(map)
                .catch { handleError(it) }
                .collect { mutableLiveData.postValue(it) }
        }
        return mutableLiveData
    }

    /**
     * 领取vip等级对应的奖励
     */
    fun receiveUpGradeReward(map: MutableMap<String, String>) {
        // Sends the reward request and discards the result. The empty collect is still needed,
        // because collecting is what starts the flow.
        viewModelScope.launch {
            repo.receiveUpGradeReward(map)
                .catch { handleError(it) }
                .collect { }
        }
    }

    fun rewardInfo(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.rewardInfo(map)
                .catch { handleError(it) }
                .collect { rewardInfo.postValue(it) }
        }
    }

    /**
     * Neither path changes state: VersionUpdateReportCollector only logs success and
     * VersionUpdateReportErrorHandler only logs failure.
     */
    fun versionUpdateReport(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.versionUpdateReport(map)
                .catch { VersionUpdateReportErrorHandler().invoke(this, it) }
                .collect(VersionUpdateReportCollector)
        }
    }

    /**
     * Marks messages as read through the message repository, passing the map unchanged and
     * discarding the result after collection.
     */
    fun setMsgReadIdState(map: Map<String, Any>) {
        viewModelScope.launch {
            messageRepo.setMsgReadIdState(map)
                .catch { handleError(it) }
                .collect { }
        }
    }


    /**
     * 获取VIP信息
     */
    fun getVipCustomerInfo() {
        // Starts from the common parameters and then adds the pop-up type and position code from
        // AppConfig. These two entries overwrite any common parameters with the same names.
        val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
        map["type"] = AppConfig.POP_UP_TYPE.toString()
        map["positionCode"] = AppConfig.appPopUpKey
        viewModelScope.launch {
            repo.vipCustomerInfo(map)
                .catch { VipCustomerInfoErrorHandler().invoke(this, it) }
                .collect { VipCustomerInfoHandler(this@MainViewModel).handleVipInfo(it) }
        }
    }


    /**
     * Works like getVowSwitch but for the second group of switches. The keys entry selects which
     * switches the server returns, and cacheCommonSwitchTwo applies a non-null answer. Nothing is
     * returned or posted here.
     */
    fun getVowSwitchTwo(context: Context, key: String) {
        val map = RequestParams.getCommonParams(context)
        map["keys"] = key
        viewModelScope.launch {
            repo.getVowSwitch(map)
                .catch { handleError(it) }
                .collect { if (it != null) cacheCommonSwitchTwo(context, it) }
        }
    }

    /**
     * 检查版本升级
     */
    fun checkAppVersion(
        packageName: String,
        channel: String,
        versionNo: Int,
        map: MutableMap<String, String>
    ) {
        // The collector receives the answer on the main dispatcher and sets checkVer directly;
        // CheckAppVersionCollector also handles a null answer.
        viewModelScope.launch {
            repo.checkAppVersion(packageName, channel, versionNo, map)
                .catch { CheckAppVersionErrorHandler(this@MainViewModel).invoke(this, it) }
                .collect(CheckAppVersionCollector(this@MainViewModel))
        }
    }

    /**
     * Returns the shared switch LiveData, the same instance on every call, so a later call's
     * result also reaches earlier observers. Only the anniversary_icon_switch block inside
     * cacheCommonSwitch posts to it. A null answer or a failure leaves its value unchanged.
     */
    fun getVowSwitch(context: Context, key: String): MutableLiveData<Boolean> {
        val map = RequestParams.getCommonParams(context)
        map["keys"] = key
        viewModelScope.launch {
            repo.getVowSwitch(map)
                .catch { handleError(it) }
                .collect { if (it != null) cacheCommonSwitch(context, it) }
        }
        return switch
    }

    /**
     * Returns a per-call LiveData that gets the status on success and null on failure. A null
     * value can therefore mean either a failed request or an empty answer.
     */
    fun checkReceive(map: MutableMap<String, String>): MutableLiveData<BmReceiveStatus?> {
        val data = MutableLiveData<BmReceiveStatus?>()
        viewModelScope.launch {
            repo.checkReceive(map)
                .catch { CheckReceiveErrorHandler(data).invoke(this, it) }
                .collect(CheckReceiveCollector(data))
        }
        return data
    }

    /**
     * Sends only the common parameters. A success stores the reward bean and appends 1 to
     * dialogInfoList, while a failure is only printed.
     */
    fun accumulatePopUp() {
        val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
        viewModelScope.launch {
            repo.accumulatePopUp(map)
                .catch { AccumulatePopUpErrorHandler().invoke(this, it) }
                .collect(AccumulatePopUpCollector())
        }
    }

    fun accumulateReceive() {
        // When the sandbox_environment flag is set, the user sees a toast and no request is made;
        // this check runs before any parameters are built.
        if (CopywritingPrefs.getBoolean("sandbox_environment")) {
            ToastHelper.showToast("设备异常，请更换设备领取")
            return
        }
        val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
        viewModelScope.launch {
            repo.accumulateReceive(map)
                .catch { AccumulateReceiveErrorHandler(this@MainViewModel).invoke(this, it) }
                .collect(AccumulateReceiveCollector)
        }
    }

    fun recommendPopUp() {
        val userCache = UserCache.getCurrentUser()
        // Only a logged-in user triggers the request. With no cached user, or a user who is not
        // logged in, recommendPopInfo keeps its previous value. Failures are swallowed by the
        // empty catch.
        if (userCache != null && userCache.isLogin()) {
            val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
            viewModelScope.launch {
                repo.recommendPopUp(map)
                    .catch { }
                    .collect { recommendPopInfo.postValue(it) }
            }
        }
    }

    /**
     * Passes this view model to both the collector and the error handler, which decide what gets
     * written.
     */
    fun recurringUser(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.recurringUser(map)
                .catch { RecurringUserErrorHandler(this@MainViewModel).invoke(this, it) }
                .collect(RecurringUserCollector(this@MainViewModel))
        }
    }


    /**
     * CommentLimitCollector stores the comment authority list on success; handleError takes any
     * failure.
     */
    fun commentLimit(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.commentLimit(map)
                .catch { CommentLimitErrorHandler(this@MainViewModel).invoke(this, it) }
                .collect(CommentLimitCollector)
        }
    }

    /**
     * 当前游戏的预约游戏的预约列表
     */
    fun getMyAppointmentList(): MutableLiveData<List<AutomaticDownloadEntity?>?> {
        val mutableLiveData = MutableLiveData<List<AutomaticDownloadEntity?>?>()
        val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
        viewModelScope.launch {
            repo.getMyAppointmentList(map)
                .catch {
                    handleError(it)
                    // Posting null after handleError means the observer receives a value on
                    // failure as well. Success posts the list, which may itself be null.
                    mutableLiveData.postValue(null)
                }
                .collect { mutableLiveData.postValue(it) }
        }
        return mutableLiveData
    }

    fun stopDownloadService() {
        // Does its work only when DownloadManager.context is set; without a context there is no
        // manager and the method does nothing.
        val context = DownloadManager.context
        val manager: DownloadManager? = if (context != null) {
            BMDownloadService.getDownloadManager(context)
        } else {
            null
        }
        // The first pass runs only on a mobile network. Every task whose appstatus is not 2 and
        // whose state is 0, 1 or 2 gets setIs4GDownload(false) and then stopTask. A DbException
        // for one task is printed and the loop moves on to the next task.
        val mobileNetwork = NetworkStatus.isMobileNetwork()
        var hasRunningTask = false
        //暂停所有未完成的任务
        if (mobileNetwork && manager != null) {
            val list: List<AppInfo>? = manager.getAllTasks()
            if (list != null && !list.isEmpty()) {
                for (info in list) {
                    if (info.appstatus != 2 && (info.state == 0 || info.state == 2 || info.state == 1)) {
                        try {
                            info.setIs4GDownload(false)
                            manager.stopTask(info)
                        } catch (e: DbException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        //没有进行中的任务时关闭下载服务
        if (manager != null) {
            // Fetches the task list again after the stops. If any task still has an appstatus
            // other than 2 and a state of 0, 1 or 2, the service is left running; otherwise a
            // CloseServiceNotice is posted on the default EventBus. For example, tasks with
            // (appstatus 2, state 1) and (appstatus 0, state 3) both fail the test, so the notice
            // is posted. A null or empty list posts nothing.
            val list: List<AppInfo>? = manager.getAllTasks()
            if (list != null && !list.isEmpty()) {
                for (info in list) {
                    if (info.appstatus != 2 && (info.state == 0 || info.state == 2 || info.state == 1)) {
                        hasRunningTask = true
                        break
                    }
                }
                if (!hasRunningTask) {
                    EventBus.getDefault().post(CloseServiceNotice())
                }
                return
            }
        }
    }

    /**
     * Applies the first group of server switches. Each block checks one field of
     * commonSwitchContent and URL-decodes its value as UTF-8; most blocks then parse the text with
     * Gson into a string-to-string map. A parse failure is printed and yields a null map, which
     * the checks below treat like a missing key. Blocks differ in how they handle an empty field,
     * a missing key or a thrown exception: some write a default, others keep the value stored
     * earlier.
     */
    internal fun cacheCommonSwitch(context: Context, commonSwitchContent: CommonSwitchContent) {
        Log.i("Switch.Trace", "commonSwitch = " + Gson().toJson(commonSwitchContent))
        //商城配置信息
        if (!ObjectUtils.isEmpty(commonSwitchContent.bamen_mall_config)) {
            // The empty catch swallows any failure here, including decoding. The three URLs are
            // only ever overwritten and never cleared, so an empty or broken value keeps the
            // previous AppConfig URLs.
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.bamen_mall_config?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                if (map != null && map.containsKey("bmbMallUrl") && !TextUtils.isEmpty(map.get("bmbMallUrl"))) {
                    // replace collapses every pair of slashes, so a value such as x//y is stored
                    // as x/y.
                    AppConfig.COIN_MALL_URL = map.get("bmbMallUrl")?.replace("//", "/")
                }
                if (map != null && map.containsKey("bmdMallUrl") && !TextUtils.isEmpty(map.get("bmdMallUrl"))) {
                    AppConfig.BEAN_MALL_URL = map.get("bmdMallUrl")?.replace("//", "/")
                }
                if (map != null && map.containsKey("cardIntroduction") && !TextUtils.isEmpty(map.get("cardIntroduction"))) {
                    AppConfig.CARD_INTRODUCTION_URL = map.get("cardIntroduction")?.replace("//", "/")
                }
            } catch (e: Exception) {
            }
        }
        //游戏加速独立开关
        if (!ObjectUtils.isEmpty(commonSwitchContent.speed_up_config)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.speed_up_config?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // Writes the switch text to CopywritingPrefs and also to the bm_speed file through
                // FileUtils. When the key is absent or empty, neither copy changes.
                if (map != null && map.containsKey("switch") && !TextUtils.isEmpty(map.get("switch"))) {
                    CopywritingPrefs.putString("bm_speed_mod", map.get("switch"))
                    FileUtils.writeFilesDirFile(context, "bm_speed", map.get("switch"))
                }
            } catch (e: Exception) {
            }
        }
        //新手任务
        if (!ObjectUtils.isEmpty(commonSwitchContent.experience_task_switch)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.experience_task_switch?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // task_switch becomes true only when the switch entry is exactly "on". "ON", a
                // missing key, a parse failure, an exception or an empty field all store false.
                if (map != null && map.containsKey("switch") && "on" == map.get("switch")) {
                    CopywritingPrefs.putBoolean("task_switch", true)
                } else {
                    CopywritingPrefs.putBoolean("task_switch", false)
                }
            } catch (e: Exception) {
                CopywritingPrefs.putBoolean("task_switch", false)
            }
        } else {
            CopywritingPrefs.putBoolean("task_switch", false)
        }

        //账号注销
        if (!ObjectUtils.isEmpty(commonSwitchContent.account_written_off_config)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.account_written_off_config?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // When switch is on, the url entry is stored, and that entry may be null if the
                // map has no url key. Otherwise the preference is set to null. An exception or an
                // empty field keeps the stored value.
                if (map != null && map.containsKey("switch") && "on" == map.get("switch")) {
                    CopywritingPrefs.putString(
                        "account_written_off_config",
                        map.get("url")
                    )
                } else {
                    CopywritingPrefs.putString("account_written_off_config", null)
                }
            } catch (e: Exception) {
            }
        }

        //账号回收广告位(登出)
        if (!ObjectUtils.isEmpty(commonSwitchContent.bamen_account_recycle_adv)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.bamen_account_recycle_adv?.value, "UTF-8"
                )
                // Stores the decoded text as it is, without JSON parsing; a decode failure or an
                // empty field stores null.
                CopywritingPrefs.putString("bamen_account_recycle_adv", decode)
            } catch (e: Exception) {
                CopywritingPrefs.putString("bamen_account_recycle_adv", null)
            }
        } else {
            CopywritingPrefs.putString("bamen_account_recycle_adv", null)
        }

        //修改价格时长配置
        if (ObjectUtils.isNotEmpty(commonSwitchContent.modify_price_time_limit)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.modify_price_time_limit?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // Stores any timeLimit entry without checking its content, and a missing key
                // stores null. An exception or an empty field keeps the old value.
                if (map != null && map.containsKey("timeLimit")) {
                    CopywritingPrefs.putString(
                        "modify_price_time_limit",
                        map.get("timeLimit")
                    )
                } else {
                    CopywritingPrefs.putString("modify_price_time_limit", null)
                }
            } catch (e: Exception) {
            }
        }

        //bi兑换券数量大于等于(登录)
        if (ObjectUtils.isNotEmpty(commonSwitchContent.biu_tag_num)) {
            try {
                val content = URLDecoder.decode(
                    commonSwitchContent.biu_tag_num?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        content,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // Follows the same rule as the price time limit: the biuTagNum entry is stored
                // unchecked, a missing key stores null, and an empty field or an exception keeps
                // the old value.
                if (map != null && map.containsKey("biuTagNum")) {
                    CopywritingPrefs.putString("biu_tag_num", map.get("biuTagNum"))
                } else {
                    CopywritingPrefs.putString("biu_tag_num", null)
                }
            } catch (e: Exception) {
            }
        }
        //版权维护提示
        if (ObjectUtils.isNotEmpty(commonSwitchContent.infringement_remind)) {
            // Handles the two reminder texts independently. A map with only game_remind stores
            // that text and sets report_remind to null.
            try {
                val content = URLDecoder.decode(
                    commonSwitchContent.infringement_remind?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        content,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                //游戏提示
                if (map != null && map.containsKey("game_remind")) {
                    CopywritingPrefs.putString("game_remind", map.get("game_remind"))
                } else {
                    CopywritingPrefs.putString("game_remind", null)
                }
                //举报提示
                if (map != null && map.containsKey("report_remind")) {
                    CopywritingPrefs.putString("report_remind", map.get("report_remind"))
                } else {
                    CopywritingPrefs.putString("report_remind", null)
                }
            } catch (e: Exception) {
            }
        }

        //周年庆icon
        if (ObjectUtils.isNotEmpty(commonSwitchContent.anniversary_icon_switch)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.anniversary_icon_switch?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // This flag is posted rather than stored, so it lives only in the switch LiveData.
                // If several posts happen before the main thread runs, LiveData delivers only the
                // last one.
                if (map != null && map.containsKey("switch") && "on" == map.get("switch")) {
                    switch.postValue(true)
                } else {
                    switch.postValue(false)
                }
            } catch (e: Exception) {
                switch.postValue(false)
            }
        } else {
            switch.postValue(false)
        }

        //月卡
        if (ObjectUtils.isNotEmpty(commonSwitchContent.in_card_description)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.in_card_description?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // Checks for a non-null content entry rather than using containsKey. Unlike
                // several blocks above, an exception here also resets the preference to null.
                if (map != null && map.get("content") != null) {
                    CopywritingPrefs.putString(
                        "in_card_description",
                        map.get("content")
                    )
                } else {
                    CopywritingPrefs.putString("in_card_description", null)
                }
            } catch (e: Exception) {
                CopywritingPrefs.putString("in_card_description", null)
            }
        }


        //真游认证服务信息
        if (ObjectUtils.isNotEmpty(commonSwitchContent.app_cpc_auth_config)) {
            // Each pass through this block writes both identifiers, each to its map value or to
            // null, and an exception sets both to null. An empty field leaves them untouched.
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.app_cpc_auth_config?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                if (map != null && map.containsKey("appId")) {
                    CopywritingPrefs.putString("real_game_appId", map.get("appId"))
                } else {
                    CopywritingPrefs.putString("real_game_appId", null)
                }
                if (map != null && map.containsKey("modAppId")) {
                    CopywritingPrefs.putString("real_game_modAppId", map.get("modAppId"))
                } else {
                    CopywritingPrefs.putString("real_game_modAppId", null)
                }
            } catch (e: Exception) {
                CopywritingPrefs.putString("real_game_appId", null)
                CopywritingPrefs.putString("real_game_modAppId", null)
            }
        }


        //获取存档上传配置信息
        if (ObjectUtils.isNotEmpty(commonSwitchContent.cloud_archive_upload)) {
            // Only the parse is wrapped in a try here. When encryptionSwitch is present,
            // NetworkUtils.setSdkConfig gets true for "on" and false for any other value. When the
            // key is absent, the SDK config is left unchanged.
            val decode = URLDecoder.decode(
                commonSwitchContent.cloud_archive_upload?.value, "UTF-8"
            )
            val map: Map<String?, String>? = try {
                JsonHelper.getGson().fromJson<Map<String?, String>?>(
                    decode,
                    object : TypeToken<Map<String?, String>?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace() //解析异常
                null
            }
            if (map != null && map.containsKey("encryptionSwitch")) {
                if ("on" == map.get("encryptionSwitch")) {
                    NetworkUtils.setSdkConfig(true)
                } else {
                    NetworkUtils.setSdkConfig(false)
                }
            }
        }

        //mod_update_content
        if (ObjectUtils.isNotEmpty(commonSwitchContent.mod_update_content_410)) {
            // Stores the content entry when it is non-null and null otherwise; an exception or an
            // empty field keeps the old text.
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.mod_update_content_410?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                if (map != null && map.get("content") != null) {
                    CopywritingPrefs.putString(
                        "mod_update_content_410",
                        map.get("content")
                    )
                } else {
                    CopywritingPrefs.putString("mod_update_content_410", null)
                }
            } catch (e: Exception) {
            }
        }


        //vip_center_open_way
        if (ObjectUtils.isNotEmpty(commonSwitchContent.vip_center_open_way)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.vip_center_open_way?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // vip_center_open_way is true only when showSwitch is "on"; every other path,
                // including an empty field, stores false.
                if (map != null && map.containsKey("showSwitch") && "on" == map.get("showSwitch")) {
                    CopywritingPrefs.putBoolean("vip_center_open_way", true)
                } else {
                    CopywritingPrefs.putBoolean("vip_center_open_way", false)
                }
            } catch (e: Exception) {
                CopywritingPrefs.putBoolean("vip_center_open_way", false)
            }
        } else {
            CopywritingPrefs.putBoolean("vip_center_open_way", false)
        }


        //vip_day
        if (ObjectUtils.isNotEmpty(commonSwitchContent.vip_day)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.vip_day?.value, "UTF-8"
                )
                // Stores the decoded JSON text unparsed under json_vip_day. A failure or an empty
                // field stores an empty string, not null.
                CopywritingPrefs.putString("json_vip_day", decode)
            } catch (e: Exception) {
                CopywritingPrefs.putString("json_vip_day", "")
            }
        } else {
            CopywritingPrefs.putString("json_vip_day", "")
        }
        //mod_float_ball_speed_switch
        if (ObjectUtils.isNotEmpty(commonSwitchContent.mod_float_ball_speed_switch)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.mod_float_ball_speed_switch?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // Looks up the map with the key that DeviceInfoUtil.getKey(context) returns, so
                // each device reads its own entry. For example, if getKey returns K and the map is
                // {K: off}, "off" is stored; {K: on}, or a map with no K entry, stores an empty
                // string.
                if (map != null && map.containsKey(DeviceInfoUtil.getKey(context))
                    && "off" == map.get(DeviceInfoUtil.getKey(context))
                ) {
                    CopywritingPrefs.putString("mod_float_ball_speed_switch", "off")
                } else {
                    CopywritingPrefs.putString("mod_float_ball_speed_switch", "")
                }
            } catch (e: Exception) {
                CopywritingPrefs.putString("mod_float_ball_speed_switch", "")
            }
        } else {
            CopywritingPrefs.putString("mod_float_ball_speed_switch", "")
        }
        //comment_guide_content
        if (ObjectUtils.isNotEmpty(commonSwitchContent.comment_guide_content)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.comment_guide_content?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }

                if (map != null && map.get("guideContent") != null) {
                    CopywritingPrefs.putString(
                        "comment_guide_content",
                        map.get("guideContent")
                    )
                } else {
                    CopywritingPrefs.putString("comment_guide_content", null)
                }
                // Parses recommendPopUpDuration with Integer.parseInt and posts it to
                // showGameComment, or posts null when the entry is absent; for example, "30" posts
                // 30. A value such as "abc" throws NumberFormatException. The catch below then
                // resets comment_guide_content to null, although it was stored a few lines
                // earlier, and showGameComment is not posted.
                var recommendPopUpDuration: Int? = null
                if (map != null && map.get("recommendPopUpDuration") != null) {
                    val s = map.get("recommendPopUpDuration")
                    recommendPopUpDuration = Integer.parseInt(s)
                }
                showGameComment.postValue(recommendPopUpDuration)
            } catch (e: Exception) {
                CopywritingPrefs.putString("comment_guide_content", null)
            }
        }
        if (ObjectUtils.isNotEmpty(commonSwitchContent.pay_wallet_rule)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.pay_wallet_rule?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // The voucher switch is "on" only when superpositionVoucherSwitch is "on", both
                // time keys are present and the current time lies inside the window. Every other
                // path stores an empty string, including a time that fails to parse.
                if (map != null && map.containsKey("superpositionVoucherSwitch")
                    && "on" == map.get("superpositionVoucherSwitch")
                ) {
                    if (map.containsKey("superpositionVoucherStartTime")
                        && map.containsKey("superpositionVoucherEndTime")
                    ) {
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        val startTime = LocalDateTime.parse(map.get("superpositionVoucherStartTime"), formatter)
                        // Formats the current time and parses it back with the same pattern. This
                        // drops fractions of a second, so the comparison works at whole-second
                        // precision, like the configured bounds.
                        val nowTime = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter)
                        val endTime = LocalDateTime.parse(map.get("superpositionVoucherEndTime"), formatter)
                        Log.i(
                            "Switch.Trace",
                            "superpositionVoucherEndTime startTime=$startTime, nowTime=$nowTime, endTime=$endTime"
                        )
                        //当前时间处于开始与结束时间之间才开启
                        val started = startTime.isBefore(nowTime) || startTime.isEqual(nowTime)
                        // Both bounds are inclusive: a start time equal to the current second
                        // counts as started, and an end time equal to it counts as not yet ended.
                        val notEnded = endTime.isAfter(nowTime) || endTime.isEqual(nowTime)
                        if (started && notEnded) {
                            CopywritingPrefs.putString(
                                "superposition_voucher_switch",
                                "on"
                            )
                            Log.i("Switch.Trace", "superpositionVoucherEndTime set On")
                            // Copies the window bounds to AppConfig only when the switch is turned
                            // on; when it is off they keep whatever was set before.
                            AppConfig.SUPERPOSITION_VOUCHER_START_TIME =
                                map.get("superpositionVoucherStartTime")
                            AppConfig.SUPERPOSITION_VOUCHER_END_TIME =
                                map.get("superpositionVoucherEndTime")
                        } else {
                            CopywritingPrefs.putString("superposition_voucher_switch", "")
                        }
                    } else {
                        CopywritingPrefs.putString("superposition_voucher_switch", "")
                    }
                } else {
                    CopywritingPrefs.putString("superposition_voucher_switch", "")
                }
            } catch (e: Exception) {
                CopywritingPrefs.putString("superposition_voucher_switch", "")
            }
        } else {
            CopywritingPrefs.putString("superposition_voucher_switch", "")
        }
    }

    /**
     * Applies the second group of switches, decoding and parsing in the same way as
     * cacheCommonSwitch but writing mostly to KvStore and AppConfig. Some blocks store the decoded
     * text directly, one parses a set of strings, and three blocks sit inside the
     * speed_sandbox_function check.
     */
    internal fun cacheCommonSwitchTwo(context: Context, commonSwitchContent: CommonSwitchContent) {
        Log.i("Switch.Trace", "commonSwitch2 = " + Gson().toJson(commonSwitchContent))
        //pcdn配置
        if (ObjectUtils.isNotEmpty(commonSwitchContent.pcdn_config)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.pcdn_config?.value, "UTF-8"
                )
                // Stores the decoded text, or an empty string when that text or the field is
                // empty. A decode exception keeps the stored value.
                if (!TextUtils.isEmpty(decode)) {
                    KvStore.putValue("pcdn_config", decode)
                } else {
                    KvStore.putValue("pcdn_config", "")
                }
            } catch (e: Exception) {
            }
        } else {
            KvStore.putValue("pcdn_config", "")
        }
        if (ObjectUtils.isNotEmpty(commonSwitchContent.speed_sandbox_page)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.speed_sandbox_page?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // Stores selectGameJumpUrl when it is non-null. A missing entry or an exception
                // stores null, while an empty field keeps the old value.
                if (map != null && map.get("selectGameJumpUrl") != null) {
                    CopywritingPrefs.putString("speed_sandbox_page", map.get("selectGameJumpUrl"))
                } else {
                    CopywritingPrefs.putString("speed_sandbox_page", null)
                }
            } catch (e: Exception) {
                CopywritingPrefs.putString("speed_sandbox_page", null)
            }
        }
        // Stores the decoded text without parsing; a failure or an empty field stores an empty
        // string.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.platform_currency_withdrawal)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.platform_currency_withdrawal?.value, "UTF-8"
                )
                KvStore.putValue("platform_currency_withdrawal", decode)
            } catch (e: Exception) {
                KvStore.putValue("platform_currency_withdrawal", "")
            }
        } else {
            KvStore.putValue("platform_currency_withdrawal", "")
        }
        if (ObjectUtils.isNotEmpty(commonSwitchContent.mod_online_action_time_limit)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.mod_online_action_time_limit?.value, "UTF-8"
                )
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                // Writes reportSwitch and intervalTime only when they are present and never resets
                // them here, so a later answer without them keeps the earlier values.
                if (map != null && map.containsKey("reportSwitch")) {
                    Log.w("sw", "mod_online_action_time_limit == " + map.get("reportSwitch"))
                    KvStore.putValue("mod_online_switch", map.get("reportSwitch"))
                }
                if (map != null && map.containsKey("intervalTime")) {
                    Log.w("sw", "mod_online_action_time_limit ==== " + map.get("intervalTime"))
                    KvStore.putValue("mod_online_switch_time", map.get("intervalTime"))
                }
            } catch (e: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(commonSwitchContent.speed_sandbox_function)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.speed_sandbox_function?.value, "UTF-8"
                )
                Log.w("sw", "speed_sandbox === $decode")
                val map: Map<String?, String>? = try {
                    JsonHelper.getGson().fromJson<Map<String?, String>?>(
                        decode,
                        object : TypeToken<Map<String?, String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                    null
                }
                //地址变化时重置对应开关
                if (map != null && map.containsKey("bit64Url")
                    && KvStore.getString("speed_sandbox_function_64") != map.get("bit64Url")
                ) {
                    // Writes a URL only when it differs from the one already in KvStore, and then
                    // sets the matching switch to false. For example, with u1 stored, receiving u2
                    // stores u2 and turns the switch off. Receiving u1 again changes nothing, so
                    // the switch keeps its current value.
                    Log.w("sw", "speed_sandbox_function_64:" + map.get("bit64Url"))
                    KvStore.putValue("speed_sandbox_function_64", map.get("bit64Url"))
                    KvStore.putValue("speed_sandbox_function_64_switch", false)
                }
                if (map != null && map.containsKey("bit32Url")
                    && KvStore.getString("speed_sandbox_function_32") != map.get("bit32Url")
                ) {
                    Log.w("sw", "speed_sandbox_function_32:" + map.get("bit32Url"))
                    KvStore.putValue("speed_sandbox_function_32", map.get("bit32Url"))
                    KvStore.putValue("speed_sandbox_function_32_switch", false)
                }
                if (map != null && map.containsKey("feedbackDuration")) {
                    KvStore.putValue("feedbackDuration", map.get("feedbackDuration"))
                    // Stores feedbackDuration twice: as raw text in KvStore, and as an integer in
                    // AppConfig.FEEDBACK_DURATION, parsed by CommonUtils.parseIntOr with 5 as its
                    // second argument. When the key is absent, KvStore gets "0" while AppConfig
                    // keeps its earlier value.
                    AppConfig.FEEDBACK_DURATION = CommonUtils.parseIntOr(map.get("feedbackDuration"), 5)
                } else {
                    KvStore.putValue("feedbackDuration", "0")
                }
                // scoreDuration follows the same rule, with "0" stored when the key is absent, but
                // has no AppConfig copy. adPackageSize updates AppConfig only when it is present.
                if (map != null && map.containsKey("scoreDuration")) {
                    KvStore.putValue("scoreDuration", map.get("scoreDuration"))
                } else {
                    KvStore.putValue("scoreDuration", "0")
                }
                if (map != null && map.containsKey("adPackageSize")) {
                    AppConfig.AD_PACKAGE_SIZE = CommonUtils.parseIntOr(map.get("adPackageSize"), 5)
                }
            } catch (e: Exception) {
            }
            // This block and the next two sit inside the speed_sandbox_function check.
            // google_download, score_authority_config and icp_configuration are therefore applied
            // only when that field is non-empty. Each block writes its single entry only when the
            // key is present and never clears it.
            if (ObjectUtils.isNotEmpty(commonSwitchContent.google_download)) {
                try {
                    val decode = URLDecoder.decode(
                        commonSwitchContent.google_download?.value, "UTF-8"
                    )
                    Log.w("sw", "google_download === $decode")
                    val map: Map<String?, String>? = try {
                        JsonHelper.getGson().fromJson<Map<String?, String>?>(
                            decode,
                            object : TypeToken<Map<String?, String>?>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace() //解析异常
                        null
                    }
                    if (map != null && map.containsKey("downloadUrl")) {
                        val downloadUrl = map.get("downloadUrl")
                        Log.w("sw", "google_download === $downloadUrl")
                        KvStore.putValue("google_download_url", downloadUrl)
                    }
                } catch (e: Exception) {
                }
            }
            if (ObjectUtils.isNotEmpty(commonSwitchContent.score_authority_config)) {
                try {
                    val decode = URLDecoder.decode(
                        commonSwitchContent.score_authority_config?.value, "UTF-8"
                    )
                    val map: Map<String?, String>? = try {
                        JsonHelper.getGson().fromJson<Map<String?, String>?>(
                            decode,
                            object : TypeToken<Map<String?, String>?>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace() //解析异常
                        null
                    }
                    if (map != null && map.containsKey("score_authority_list_bamen")) {
                        val scoreAuthorityList = map.get("score_authority_list_bamen")
                        KvStore.putValue("score_authority_list_bamen", scoreAuthorityList)
                    }
                } catch (e: Exception) {
                }
            }
            //ICP备案配置信息
            if (ObjectUtils.isNotEmpty(commonSwitchContent.icp_configuration)) {
                try {
                    val decode = URLDecoder.decode(
                        commonSwitchContent.icp_configuration?.value, "UTF-8"
                    )
                    val map: Map<String?, String>? = try {
                        JsonHelper.getGson().fromJson<Map<String?, String>?>(
                            decode,
                            object : TypeToken<Map<String?, String>?>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace() //解析异常
                        null
                    }
                    if (map != null && map.containsKey("queryJumpLink")) {
                        KvStore.putValue("query_jump_link", map.get("queryJumpLink"))
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Parses the decoded text as a JSON array into a set of strings. If parsing fails, the set
        // stays null and null is passed to KvStore. A decode failure or an empty field stores an
        // empty string instead.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.special_discount_search_word)) {
            try {
                val decode = URLDecoder.decode(
                    commonSwitchContent.special_discount_search_word?.value, "UTF-8"
                )
                var set: Set<String>? = null
                try {
                    set = JsonHelper.getGson().fromJson<Set<String>?>(
                        decode,
                        object : TypeToken<Set<String>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace() //解析异常
                }
                KvStore.putValue("special_discount_search_word", set)
            } catch (e: Exception) {
                KvStore.putValue("special_discount_search_word", "")
            }
        } else {
            KvStore.putValue("special_discount_search_word", "")
        }
    }

    /**
     * Adds identification to the common parameters to look up app details. Failures are swallowed,
     * and only successful answers reach the shared appInfo.
     */
    fun getAppInfoByIdentification(identification: String) {
        val map = RequestParams.getCommonParams(ContextHolder.getAppContext())
        map["identification"] = identification

        viewModelScope.launch {
            repo.getAppInfo(map)
                .catch { }
                .collect { appInfo.postValue(it) }
        }
    }

    /**
     * gson将String数据集合转换为List
     */
    private fun <T> jsonToArrayList(gsonString: String?, cls: Class<T>?): MutableList<T> {
        // Parses in two steps: the JSON array text becomes a list of JsonObject, and each element
        // is then converted to cls with a new Gson. For example, an array of two objects yields a
        // list of two T in the same order.
        val type = object : TypeToken<ArrayList<JsonObject>>() {}.type
        val list: ArrayList<JsonObject> = Gson().fromJson<ArrayList<JsonObject>>(
            gsonString,
            type
        )
        val arrayList = ArrayList<T>()
        for (jsonObject in list) {
            arrayList.add(Gson().fromJson<T>(jsonObject, cls))
        }
        return arrayList
    }


    /**
     * Gives a common shape to the failure handlers called from catch: each receives the flow
     * collector that catch exposes as this, plus the thrown error.
     */
    private interface ErrorHandler<T> {
        suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable)
    }

    /**
     * Forwards the failure to the view model's handleError; the LiveData returned by errorInfo
     * receives no value.
     */
    private class ErrorInfoErrorHandler(private val viewModel: MainViewModel) :
        ErrorHandler<SystemAbnormalityEntity> {
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
            viewModel.handleError(throwable)
        }
    }
    private class StringMapTypeToken : TypeToken<Map<String, String>>()
    /**
     * Sets value rather than calling postValue. This relies on collection running on
     * viewModelScope's main dispatcher, because setting a LiveData's value off the main thread
     * throws.
     */
    private class ErrorInfoCollector(private val observableString: MutableLiveData<SystemAbnormalityEntity?>) :
        FlowCollector<SystemAbnormalityEntity?> {
        override suspend fun emit(value: SystemAbnormalityEntity?) {
            observableString.value = value
        }

    }

    private class CheckAppVersionErrorHandler(private val viewModel: MainViewModel) :
        ErrorHandler<UpdateVersion> {
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
            viewModel.handleError(throwable)
            // Publishes UpdateVersion(false) on failure, so observers of checkVer still receive a
            // result after handleError has run.
            viewModel.checkVer.value = UpdateVersion(false)
        }
    }
    private class CheckAppVersionCollector(private val viewModel: MainViewModel
                                           ) : FlowCollector<UpdateVersion?> {
        override suspend fun emit(version: UpdateVersion?) {
            // An empty answer is a successful check without a new version.
            val value = version ?: UpdateVersion()
            value.requestSuccess = true
            // Each successful check appends 6 to dialogInfoList before checkVer is set, so
            // observers of checkVer already see that entry.
            viewModel.dialogInfoList.add(6)
            viewModel.checkVer.value = value
        }

    }

    private class CheckReceiveErrorHandler(private val receiveStatus: MutableLiveData<BmReceiveStatus?>) :
        ErrorHandler<BmReceiveStatus> {
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
            throwable.printStackTrace()
            // Null marks a failure here, the same value an empty answer produces in
            // CheckReceiveCollector.
            receiveStatus.value = null
        }
    }

    /**
     * Sets the value directly, null included, on the main dispatcher that viewModelScope uses.
     */
    private class CheckReceiveCollector(private val receiveStatus: MutableLiveData<BmReceiveStatus?>) :
        FlowCollector<BmReceiveStatus?> {
        override suspend fun emit(value: BmReceiveStatus?) {
            receiveStatus.value = value
        }

    }


    /**
     * Passes the failure to handleError; no toast is shown on this path.
     */
    private class AccumulateReceiveErrorHandler(private val viewModel: MainViewModel) :
        ErrorHandler<ReceiveAmountInfo> {
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
           viewModel.handleError(throwable)
        }
    }

    private object AccumulateReceiveCollector : FlowCollector<ReceiveAmountInfo?> {
        override suspend fun emit(value: ReceiveAmountInfo?) {
            // The toast appears only for a non-null answer and shows the received amount; a null
            // answer is ignored without a message.
            if(value != null) {
                //领取成功，+$amount八门豆
                ToastHelper.showSingleToast(
                    BaseApplication.getAppContext(),
                       "领取成功，+ ${value.amount}八门豆" )
            }
        }
    }

    /**
     * Only prints the failure; commentRewardBean and dialogInfoList keep their state.
     */
    private class AccumulatePopUpErrorHandler() :
        ErrorHandler<CommentRewardBean> {
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Declared inner so that this@MainViewModel reaches the enclosing instance. The bean is stored
     * even when null, and every emission appends 1 to dialogInfoList.
     */
    private inner class AccumulatePopUpCollector() : FlowCollector<CommentRewardBean?> {
        override suspend fun emit(value: CommentRewardBean?) {
            this@MainViewModel.commentRewardBean = value
            this@MainViewModel.dialogInfoList.add(1)
        }

    }

    /**
     * Holds no state, so one object serves every versionUpdateReport call; the answer text itself
     * is ignored.
     */
    private object VersionUpdateReportCollector: FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            //上报成功
            Log.i("Better.Tan", "上报成功")
        }
    }

    /**
     * 版本更新上报 错误
     */
    private  class VersionUpdateReportErrorHandler(): ErrorHandler<String> {
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
            //请求失败
            throwable.printStackTrace()
            // Besides the stack trace, only an ApiException with a non-empty errorMsg is logged
            // with its message.
            if (throwable is ApiException) {
                if (!TextUtils.isEmpty(throwable.errorMsg)) {
                    Log.i("Better.Tan", "上报失败:" + throwable.errorMsg)
                }
            }
        }
    }

    /**
     * 获取独立游戏防沉迷 错误
     */
    private class AntiAddictionSwitchErrorHandler() : ErrorHandler<AntiAddictionBean> {
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
            throwable.printStackTrace()
            // A failure turns the stand-alone game anti-addiction switch off and clears the task
            // state, the same values the collector writes for a null answer. getUserRealNameInfo
            // is not signalled on this path.
            ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", false)
            ConfigUtils.saveString("stand_alone_game_anti_addiction_switch_task_state", "")
        }

    }

    /**
     * 获取独立游戏防沉迷
     */
    private inner class AntiAddictionSwitchCollector() : FlowCollector<AntiAddictionBean?> {
        override suspend fun emit(value: AntiAddictionBean?) {
            val antiAddictionBean = value
            if (antiAddictionBean != null) {
                // Overwrites gameDownloadSwitch with modStartSwitch before the bean is saved, so
                // the saved copy holds that value in both fields.
                antiAddictionBean.gameDownloadSwitch = antiAddictionBean.modStartSwitch
                AntiAddictionUtils.saveAntiAddictionInfo(antiAddictionBean)
                Log.i(
                    "Better.Tan",
                    "downloadLocationSwitch=" + antiAddictionBean.downloadLocationSwitch + ", modStartSwitch="
                            + antiAddictionBean.modStartSwitch + "#" + antiAddictionBean.countdownSwitch + "#" + antiAddictionBean.countdown
                            + ", task_state=" + antiAddictionBean.taskState + ", bmdCount=" + antiAddictionBean.bmdCount
                )
                //独立游戏防沉迷 开关
                if (!TextUtils.isEmpty(antiAddictionBean.downloadLocationSwitch) && "on" == antiAddictionBean.downloadLocationSwitch) {
                    // The switch is true only when downloadLocationSwitch is exactly "on", and
                    // false for null, empty or any other text. The copy text below falls back to
                    // an empty string in the same way.
                    ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", true)
                } else {
                    ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", false)
                }
                //独立游戏防沉迷 文案
                if (!TextUtils.isEmpty(antiAddictionBean.content)) {
                    ConfigUtils.saveString("anti_addiction_copywriting", antiAddictionBean.content)
                } else {
                    ConfigUtils.saveString("anti_addiction_copywriting", "")
                }
                //独立游戏防沉迷 状态
                ConfigUtils.saveString(
                    "stand_alone_game_anti_addiction_switch_task_state",
                    antiAddictionBean.taskState.toString()
                )
                //独立游戏防沉迷 八门豆
                ConfigUtils.saveString(
                    "stand_alone_game_anti_addiction_switch_bmd_count",
                    antiAddictionBean.bmdCount.toString()
                )
            } else {
                // A null answer turns the switch off, empties the task state and calls
                // saveAntiAddictionInfo(null). The copywriting text and the bean count saved by an
                // earlier answer are left unchanged on this path.
                ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", false)
                ConfigUtils.saveString("stand_alone_game_anti_addiction_switch_task_state", "")
                //清空
                AntiAddictionUtils.saveAntiAddictionInfo(null)
            }
            // Set after both branches, so observers learn the settings are in place before they
            // read them. The value is set directly because collection runs on the main dispatcher.
            getUserRealNameInfo.value = Unit
        }
    }



    /**
     * 获取评论间隔时间限制
     */
    object CommentLimitCollector:FlowCollector<CommentLimitInfo?> {
        /**
         * A public object, so the same collector serves every commentLimit call. A null answer
         * stores null under comment_authority_list, replacing any earlier list.
         */
        override suspend fun emit(value: CommentLimitInfo?) {
            val beanCommentLimitInfo = value
            ConfigUtils.saveString(
                "comment_authority_list",
                beanCommentLimitInfo?.comment_authority_list
            )

        }

    }

    /**
     * 获取评论间隔时间限制 错误
     */
    private class CommentLimitErrorHandler(private val viewModel: MainViewModel) :
        ErrorHandler<CommentLimitInfo> {
        /**
         * Delegates to handleError; comment_authority_list keeps its previous value on failure.
         */
        override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
            viewModel.handleError(throwable)
        }
    }
}

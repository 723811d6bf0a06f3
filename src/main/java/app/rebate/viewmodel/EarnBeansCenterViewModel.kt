/*
 * Drives an earn-beans center screen: it loads task and check-in state, performs check-ins with
 * one automatic retry, and claims task rewards. Results reach the UI through MutableLiveData
 * fields and through the shared SignInViewModel held in observable. Loading and check-in are
 * linked through autoCheckIn: when it is set, the next successful getEarnBeansInfo triggers
 * signStatus. A successful check-in refreshes the balance and task info again. Every request runs
 * in viewModelScope, so all work is cancelled when the ViewModel is cleared.
 */
package app.rebate.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.BmLog
import app.util.ConfigUtils
import app.util.JsonHelper
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.valrito.bean.EarnBeansCenterInfo
import com.torvenix.pellanix.valrito.bean.TaskSignInfo
import com.torvenix.pellanix.valrito.bean.UserCardInfo
import rebate.api.EarnBeanApiRepo
import page.viewmodel.SignInViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder

class EarnBeansCenterViewModel : BaseViewModel() {

    private val context: Application = BaseApplication.baseApplication
    private val repo: EarnBeanApiRepo = EarnBeanApiRepo.getInstance()

    /**
     * Set to true only by signSuccess. Once set, signImmediately skips the request and posts false
     * to signSuccessDialogLiveData.
     */
    var mFlag = false
    /**
     * Copied from the taskSign of the last successful getEarnBeansInfo. It stays 0 if sign runs
     * before any load has finished.
     */
    private var taskId: Int = 0
    private var mSignFailureTimes = 0
    /**
     * With a limit of 1, a failed check-in is retried at most once before giving up.
     */
    private val MAX_FAILURE_TIMES = 1
    /**
     * Consecutive check-in days reported by the server. signSuccess shows and stores this value
     * plus one.
     */
    private var signDate: Int = 0

    var mTaskSign: TaskSignInfo? = null

    /**
     * Read only by collarReceipt as the id to double-claim. It must be assigned from outside
     * before that call.
     */
    var mCurrTaskId =0
    var mGetBeanNum =0
    /**
     * When true, the next successful earn-beans load starts a check-in. signSuccess and signError
     * reset it, so the refresh after a check-in does not sign again.
     */
    var autoCheckIn = false

    /**
     * Overwritten by each config entry handled in getAnniversaryInfo. When both entries are
     * present, the comment-activity value wins.
     */
    var serverCurrentTimeMillis = 0L//校验服务器时间标志

    val loadEarnBeanLiveData = MutableLiveData<EarnBeansCenterInfo>()
    val signSuccessDialogLiveData = MutableLiveData<Boolean>()
    val doubleReceiptDialogLiveData = MutableLiveData<Unit>()
    val userCardLiveData = MutableLiveData<UserCardInfo>()
    val observable = SignInViewModel()

    val isShowAnniversary = MutableLiveData<Map<String, String>>()
    val isShowCommentActivity = MutableLiveData<Map<String, String>>()

    /**
     * Trace: the first failure sees a count of 0 below 1, waits 500 ms, raises the count to 1 and
     * calls sign again. A second failure sees 1 >= 1, resets the count to 0 and stops, so the next
     * manual attempt gets a fresh retry.
     */
    private fun signError() {
        autoCheckIn = false
        if(mSignFailureTimes >= MAX_FAILURE_TIMES) {
            mSignFailureTimes = 0
            return
        }
        viewModelScope.launch {
            delay(500L)
            mSignFailureTimes++
            sign()
        }
    }

    private fun signImmediately() {
        if (!mFlag) {
            sign()
        } else {
            signSuccessDialogLiveData.value = false
        }
    }

    /**
     * Updates local state before the server refresh so the button and streak text change at once.
     * For example, a signDate of 4 shows a 5-day streak.
     */
    private fun signSuccess() {
        mFlag = true
        autoCheckIn = false
        mSignFailureTimes = 0

        observable.isAutoSignEnabled = true
        observable.isSignEnabled = false
        observable.signButtonText = context.getString(R.string.str_already_signed)
        observable.streakText = context.getString(R.string.continuous_sign, (signDate +1).toString())

        // Both calls run asynchronously. The later earn-beans response replaces mTaskSign and
        // signDate with server values.
        getBamenPeas()
        getEarnBeansInfo()

        signSuccessDialogLiveData.value = true
        // Mutates the cached TaskSignInfo in place, so holders of the previously posted object
        // also see the new day and status.
        mTaskSign?.continueSignDay = (signDate +1)
        mTaskSign?.taskStatus = 1
    }

    fun getEarnBeansInfo() {
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(context)
            repo.earnBeansInfo(map)
                .catch { c ->
                    handleError(c)
                    // Posting null tells observers that loading failed, so they must accept a null
                    // value.
                    loadEarnBeanLiveData.value = null
                }
                .collect { result ->
                    result?.taskSign?.let {
                        mTaskSign = it
                        signDate = it.continueSignDay
                        taskId = it.taskId
                    }
                    loadEarnBeanLiveData.value = result

                    // This is the path that turns a requested auto check-in into an actual sign
                    // request once taskId is known.
                    if (autoCheckIn) {
                        signStatus()
                    }
                }
        }
    }

    fun getBamenPeas() {
        // Logged-out users get no request. The tip is filled with AppConfig.DEFAULT_INT_VALUE
        // instead.
        if (UserInfoCache.getUserInfo()?.loginStatus == true) {
            viewModelScope.launch {
                val map = RequestParams.getObjectParams(context)
                repo.getBamenPeas(map)
                    .catch {  }
                    .collect { bean ->
                        bean?.let {
                            UserInfoCache.CachedIdentifiers.bamenPeas = it.amount
                            setBmdCount(it.amount)
                        }
                    }
            }
        } else {
            setBmdCount(AppConfig.DEFAULT_INT_VALUE)
        }
    }

    fun getUserCardInfo() {
        // There is no else branch, so for logged-out users userCardLiveData keeps whatever it last
        // held.
        if (UserInfoCache.getUserInfo()?.loginStatus == true) {
            val map = RequestParams.getObjectParams(context)
            viewModelScope.launch {
                repo.getUserCardInfo(map)
                    .catch {
                        it.printStackTrace()
                        userCardLiveData.value = null
                    }
                    .collect { info ->
                        userCardLiveData.value = info
                    }
            }
        }
    }

    fun getAnniversaryInfo() {
        viewModelScope.launch {
            flow {
                val api = ApiDomainRetrofit.instance.getApiService(AppConfigApi::class.java)
                // Both switches come from a single request, using comma-separated keys.
                val keys = "new_task_reward_increase_activity,bmd_center_comment_activity"
                val resp = api.getConfigListByKeys(keys)
                emit(resp?.data())
            }
                .catch { /* ignore */ }
                .collect { data: CommonSwitchContent? ->
                    // new_task_reward_increase_activity
                    data?.new_task_reward_increase_activity?.let { param ->
                        try {
                            serverCurrentTimeMillis = param.serverCurrentTimeMillis
                            // Each config value is URL-decoded first and then parsed as a flat
                            // JSON object of string pairs. A missing entry, a decode error or a
                            // parse error all post null to the matching LiveData.
                            val json = URLDecoder.decode(param.value, "UTF-8")
                            val map = try {
                                val type = object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type
                                JsonHelper.gson.fromJson<Map<String, String>>(json, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            isShowAnniversary.value = map
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isShowAnniversary.value = null
                        }
                    } ?: run { isShowAnniversary.value = null }

                    // bmd_center_comment_activity
                    data?.bmd_center_comment_activity?.let { param ->
                        try {
                            serverCurrentTimeMillis = param.serverCurrentTimeMillis
                            val json = URLDecoder.decode(param.value, "UTF-8")
                            val map = try {
                                val type = object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type
                                JsonHelper.gson.fromJson<Map<String, String>>(json, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            isShowCommentActivity.value = map
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isShowCommentActivity.value = null
                        }
                    } ?: run { isShowCommentActivity.value = null }
                }
        }
    }

    fun sign() {
        // While this config switch is enabled, a toast is shown and no request is made.
        if (ConfigUtils.isEnabled("sandbox_environment")) {
            ToastHelper.showToast("设备异常，请更换设备")
            return
        }
        viewModelScope.launch {
            val map = RequestParams.getCommonParams(context)
            // Uses the taskId field from the latest load, not mCurrTaskId.
            map["taskId"] = taskId.toString()
            repo.userSign(map)
                .catch { e ->
                    // Handle specific error code if using ApiException
                    if (e is ApiException && e.statusCode == 21401003) {
                        EventBus.getDefault().post(SignSuccessEvent(true))
                    }
                    signError()
                }
                .collect { result ->
                    BmLog.logWarnText("devlog", "签到成功")
                    signSuccess()
                    EventBus.getDefault().post(SignSuccessEvent(true))
                }
        }
    }

    /**
     * Records an analytics event on every call, including calls that signImmediately turns into a
     * no-op because mFlag is set.
     */
    fun signStatus() {
        TalkingDataBuilder.onEventWithParam(context, "福利中心_去完成", "签到")
        signImmediately()
    }

    private fun setBmdCount(amount: Int) {
        // The formatted string resource is converted to a Spanned, so it may contain markup.
        observable.tipText = CommonUtils.INSTANCE.toSpanned(context.getString(R.string.str_earn_bean_bmd, amount.toString()))
    }

    fun receivePoint(taskId: Int) {
        if (ConfigUtils.isEnabled("sandbox_environment")) {
            ToastHelper.showToast("设备异常，请更换设备领取")
            return
        }
        viewModelScope.launch {
            // This endpoint takes the task under the key id, while accumulateReceive sends taskId.
            val map = RequestParams.getCommonParams(context).apply { this["id"] = taskId.toString() }
            repo.receivePoint(map)
                .catch { c -> handleError(c) }
                .collect { result ->
                    result?.let {
                        getBamenPeas()
                        ToastHelper.showSingleToast(context, "领取成功，+ ${it.amount}八门豆")
                    }
                    getEarnBeansInfo()
                }
        }
    }

    fun collarReceipt() {
        viewModelScope.launch {
            // Sends mCurrTaskId. When the request succeeds, only the dialog signal is posted, and
            // no balance or task refresh follows.
            val map = RequestParams.getCommonParams(context).apply { this["id"] = mCurrTaskId.toString() }
            repo.doubleReceipt(map)
                .catch { c ->
                    handleError(c)
                }
                .collect { data ->
                    doubleReceiptDialogLiveData.value = Unit
                }
        }
    }

    fun accumulateReceive(taskId: Int) {
        if (ConfigUtils.isEnabled("sandbox_environment")) {
            ToastHelper.showToast("设备异常，请更换设备领取")
            return
        }
        viewModelScope.launch {
            // Follows the same flow as receivePoint: a non-null result refreshes the balance and
            // shows a toast, and task info is always reloaded.
            val map = RequestParams.getCommonParams(context).apply { this["taskId"] = taskId.toString() }
            repo.accumulateReceive(map)
                .catch { c -> handleError(c) }
                .collect { result ->
                    result?.let {
                        getBamenPeas()
                        ToastHelper.showSingleToast(context, "领取成功，+ ${it.amount}八门豆")
                    }
                    getEarnBeansInfo()
                }
        }
    }

    /**
     * The map is sent exactly as given. Success and failure are only logged, and nothing is posted
     * to the UI.
     */
    fun advReport(map: Map<String, String>) {
        viewModelScope.launch {
            repo.advReport(map)
                .catch { c ->
                    c.printStackTrace()
                    if (c is ApiException && !TextUtils.isEmpty(c.errorMsg)) {
                        BmLog.logDebug("上报失败~" + c.errorMsg)
                    } else {
                        BmLog.logDebug("上报失败~")
                    }
                }
                .collect {
                    BmLog.logDebug("上报成功~")
                }
        }
    }
}

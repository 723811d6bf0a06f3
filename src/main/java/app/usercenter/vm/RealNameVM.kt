/*
 * Backs a real-name verification form. Its LiveData fields hold the name, ID number, phone and SMS
 * code, plus flags for the progress dialog, the phone section and the code button. setRealType
 * picks the mode: type 1 shows the phone section and needs an SMS code, while type 2 hides it.
 * getCode asks the repository to send a code and then starts the handler's countdown. submit
 * checks the fields and sends the request, then reports success through realNameAuthSuccess.
 * getIDCardNumber fills the form from saved data, and moduleUserAuthentication writes the adult
 * status into two caches.
 */
package app.usercenter.vm

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Message
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.usercenter.repo.LoginRepo
import app.util.AntiAddictionUtils
import app.util.PackageInfoUtils
import app.util.ConfigUtils
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RealNameVM : BaseViewModel() {

    private val context: Application = BaseApplication.getApplication()

    private val repo = LoginRepo()

    /**
     * Defaults to 2, so until setRealType runs, submit sends no phone or SMS code.
     */
    var mType = 2

    val tvRealType = MutableLiveData<Spanned>()
    val linearPhoneVisible = MutableLiveData(false)

    val etUserPhone = MutableLiveData<String>()
    val etUserName = MutableLiveData<String>()
    val etUserCardId = MutableLiveData<String>()
    val etVerificationCode = MutableLiveData<String>()

    val showProcessDialog = MutableLiveData<Boolean>()

    val tvGetCode = MutableLiveData<Spanned>(CommonUtils.INSTANCE.toSpanned("获取验证码"))
    val tvGetCodeEnable = MutableLiveData(true)
    /**
     * Seconds left on the resend countdown. The handler counts it down and puts it back to 60 when
     * it reaches zero.
     */
    private var time = 60
    /**
     * Stored by setRealType and sent as "moduleCode" by submit, or as an empty string when null.
     */
    var moduleCode: String? = null

    val realNameAuthSuccess = MutableLiveData<Boolean>()

    val isModGame = MutableLiveData<Boolean>()

    // 倒计时：每秒刷新一次获取验证码按钮，结束后恢复可点击
    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        // The first message comes from getCode with no delay, so time drops to 59 at once. Each
        // message then posts the next one a second later. The message that brings time to 0 resets
        // it to 60 and re-enables the button, so the button stays disabled for about 59 seconds.
        // Because the handler is built with no Looper argument, it runs on the Looper of the
        // thread that creates this view model.
        override fun handleMessage(msg: Message) {
            time--
            tvGetCode.value = CommonUtils.INSTANCE
                .toSpanned("<font color='#ff0000'>${time}s后</font>" + "<font color='#000000'>重新获取</font>")
            tvGetCodeEnable.value = false
            if (time > 0) {
                sendMessageDelayed(obtainMessage(), 1000)
            } else {
                time = 60
                tvGetCode.value =
                    CommonUtils.INSTANCE.toSpanned(context.getString(R.string.get_identifying_code))
                tvGetCodeEnable.value = true
            }
        }
    }

    /**
     * Only updates LiveData. mType decides the phone section here and which fields submit checks
     * and sends. A type other than 1 or 2 leaves the section's visibility unchanged.
     */
    fun setRealType(moduleCode: String, mType: Int) {
        this.mType = mType
        this.moduleCode = moduleCode
        tvRealType.value =
            CommonUtils.INSTANCE.toSpanned(context.getString(R.string.real_type_tips))
        if (TextUtils.equals("common_real_name_type", moduleCode)
            || TextUtils.equals("community_real_name_type", moduleCode)
            || TextUtils.equals("treasure_real_name_type", moduleCode)
        ) {
            when (mType) {
                1 -> {
                    linearPhoneVisible.value = true
                }
                2 -> {
                    linearPhoneVisible.value = false
                }
            }
        } else {
            when (mType) {
                1 -> {
                    linearPhoneVisible.value = true
                }
                2 -> {
                    linearPhoneVisible.value = false
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun submit(view: View) {
        // Checks run in order and stop at the first empty field with a toast. The phone and code
        // are checked only in type 1.
        if (TextUtils.isEmpty(etUserName.value)) {
            ToastHelper.showToast("请输入您的真实姓名")
            return
        }
        if (TextUtils.isEmpty(etUserCardId.value)) {
            ToastHelper.showToast("请输入身份证号")
            return
        }
        var smsCaptcha: String? = null
        if (mType == 1) {
            if (TextUtils.isEmpty(etUserPhone.value)) {
                ToastHelper.showToast("手机号不能为空")
                return
            }
            smsCaptcha = etVerificationCode.value
            if (TextUtils.isEmpty(smsCaptcha)) {
                ToastHelper.showToast("验证码不能为空")
                return
            }
        }

        // 判断是否获取游戏ID
        var appId: String? = if (isModGame.value == true) {
            ConfigUtils.getConfigValue("real_game_modAppId")
        } else {
            ConfigUtils.getConfigValue("real_game_appId")
        }
        if (TextUtils.isEmpty(appId)) {
            appId = AppConfig.DEFAULT_APP_ID.toString()
        }

        // The progress dialog is closed in both catch and collect, so it closes whether the
        // request fails or succeeds.
        showProcessDialog.value = true
        viewModelScope.launch {
            val map = RequestParams.commonParams(context)
            map["realName"] = etUserName.value ?: ""
            map["iDCardNumber"] = etUserCardId.value ?: ""
            // Phone and captcha are added for any type other than 2. In that case smsCaptcha was
            // only read from the form when mType is 1.
            if (mType != 2) {
                map["phone"] = etUserPhone.value ?: ""
                map["smsCaptcha"] = smsCaptcha ?: ""
            }
            val token = UserInfoCache.getCurrentUser()?.token ?: ""
            map["token"] = token
            // 传入产品标识
            map["productCode"] = "pellanix"
            map["moduleCode"] = moduleCode ?: ""
            map["appId"] = appId
            repo.realName(map).catch { e ->
                if (e is ApiException) {
                    ToastHelper.showSingleToast(e.errorMsg)
                }
                showProcessDialog.value = false
            }.collect {
                // Uses postValue while the dialog flag uses value. The observer sees success after
                // this collector returns.
                realNameAuthSuccess.postValue(true)
                showProcessDialog.value = false
            }
        }
    }

    /**
     * Only checks that the phone is not empty. The number's format is not checked here.
     */
    fun getCode(view: View) {
        if (TextUtils.isEmpty(etUserPhone.value)) {
            ToastHelper.showToast("手机号不能为空")
            return
        }
        val map = RequestParams.commonParams(context)
        map["mobile"] = etUserPhone.value ?: ""
        map["identityType"] = "pellanix"
        map["imei"] = DeviceUtil.getImei(context)
        showProcessDialog.value = true
        viewModelScope.launch {
            repo.send2Mobile(map).catch { e ->
                if (e is ApiException) {
                    ToastHelper.showToast(e.errorMsg)
                } else {
                    ToastHelper.showToast("发送失败")
                }
                showProcessDialog.value = false
            }.collect {
                    // Starts the countdown once the send succeeds. The first tick runs at once,
                    // not after a second.
                    handler.sendMessage(handler.obtainMessage())
                    showProcessDialog.value = false
                    ToastHelper.showResToast(R.string.send_identifying_code_to_tel_success)
            }
        }
    }

    /**
     * Errors are dropped without a message. The form is filled only when the repository returns a
     * non-null record, and it overwrites whatever the user typed.
     */
    fun getIDCardNumber() {
        viewModelScope.launch {
            val map = RequestParams.commonParams(context)
            val token = UserInfoCache.getCurrentUser()?.token ?: ""
            map["token"] = token
            repo.getIDCardNumber(map)
                .catch { }
                .collect { info ->
                    if (info != null) {
                        etUserCardId.value = info.idCardNumber
                        etUserName.value = info.realName
                    }
                }
        }
    }

    /**
     * 模块用户认证状态查询
     */
    fun moduleUserAuthentication(mModuleCode: String) {
        viewModelScope.launch {
            val map = RequestParams.getCommonParams(context)
            val token = UserInfoCache.getCurrentUser()?.token ?: ""
            map["token"] = token
            map["packageName"] = PackageInfoUtils.getProcessTag(context)
            // An empty module code leaves "moduleCode" out of the request.
            if (!TextUtils.isEmpty(mModuleCode)) {
                map["moduleCode"] = mModuleCode
            }
            repo.getModuleUserAuthentication(map)
                .catch { e ->
                    e.printStackTrace()
                    // On failure, adult status -1 goes into both SystemUserCache and the
                    // anti-addiction info.
                    SystemUserCache.companion.putCommonAdultStatus(-1)
                    val asScale = AntiAddictionUtils.getAntiAddictionInfo()
                    // commonRealNameStatus is set to 1 on both paths, whether the query fails or
                    // succeeds.
                    asScale?.commonRealNameStatus = 1
                    asScale?.commonAdultStatus = -1
                    AntiAddictionUtils.saveAntiAddictionInfo(asScale)
                }.collect {
                    val asScale = AntiAddictionUtils.getAntiAddictionInfo()
                    asScale?.commonRealNameStatus = 1
                    // A null result is handled like a failure: the adult status is stored as -1 in
                    // both places.
                    if (it != null) {
                        SystemUserCache.companion.putCommonAdultStatus(it.adultStatus)
                        asScale?.commonAdultStatus = it.adultStatus
                    } else {
                        SystemUserCache.companion.putCommonAdultStatus(-1)
                        asScale?.commonAdultStatus = -1
                    }
                    AntiAddictionUtils.saveAntiAddictionInfo(asScale)
                }
        }
    }

    override fun onCleared() {
        // Removes any pending countdown message so the handler stops writing to this view model's
        // LiveData after it is cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}

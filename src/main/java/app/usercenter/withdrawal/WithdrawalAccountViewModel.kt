/*
 * Backs a form that binds an Alipay withdrawal account. Field LiveData for name, ID number,
 * account, confirmation, phone and SMS code feed bindAccount, which may bind the phone first and
 * then submits through paymentAccountAdd. getCode checks an unregistered phone before send2Mobile,
 * and a successful send starts a Handler countdown that drives the code button's label and enabled
 * state. getIDCardNumber fills userInfo, which paymentAccountAdd uses to replace masked ('*') name
 * and ID values with full ones, so that swap only happens if the lookup finished first.
 */
package app.usercenter.withdrawal

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.UserAuthApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache as SystemUserCache
import app.usercenter.repo.LoginRepo
import app.usercenter.repo.MineRepo
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WithdrawalAccountViewModel : BaseViewModel() {
    private val application: Application = BaseApplication.getApplication()
    private var userInfo: BmUserIDInfo? = null
    /**
     * Seconds left before another code may be requested; each handler tick takes one off, and the
     * value returns to 60 once it reaches zero.
     */
    private var countdownSeconds = 60


    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Starting from 60, the first tick shows 59, and on the tick that reaches 0 the label
            // is replaced at once, so the user sees 59 down to 1 with the button disabled.
            countdownSeconds--
            tvGetCode.value = CommonUtils.INSTANCE.toSpanned("<font color='#ff0000'>" + countdownSeconds + "s后</font><font color='#000000'>重新获取</font>")
            tvGetCodeEnable.value = false
            // Re-posts itself every 1000 ms while time remains. The chain stops when the
            // count reaches zero or the view model is cleared.
            if (countdownSeconds > 0) {
                sendMessageDelayed(obtainMessage(), 1000)
            } else {
                countdownSeconds = 60
                tvGetCode.value = CommonUtils.INSTANCE.toSpanned(application.getString(R.string.get_identifying_code))
                tvGetCodeEnable.value = true
            }
        }
    }
    override fun onCleared() {
        // Drops any pending tick so the countdown chain does not run after the view model is gone.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    val repo: MineRepo by lazy { MineRepo() }
    val loginRepo: LoginRepo by lazy { LoginRepo() }
    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserAuthApi::class.java)

    val showProcessDialog = MutableLiveData<Boolean>()
    val addSuccess = MutableLiveData<Unit>()
    val userRealName = MutableLiveData<BmUserIDInfo?>()
    private val realName = MutableLiveData<String>()
    private val idCardNumber = MutableLiveData<String>()
    private val account = MutableLiveData<String>()
    private val confirmAccount = MutableLiveData<String>()
    private val phone = MutableLiveData<String>()
    private val smsCode = MutableLiveData<String>()
    /**
     * The countdown later restores the label from the string resource rather than from this
     * literal.
     */
    val tvGetCode = MutableLiveData<Spanned>(CommonUtils.INSTANCE.toSpanned("获取验证码"))
    val tvGetCodeEnable = MutableLiveData<Boolean>(true)

    /**
     * These getters expose the private field LiveData so views can read and write them; the
     * validation and request methods below read their current values.
     */
    fun getEtUserName() = realName
    fun getEtUserCardId() = idCardNumber
    fun getEtUserAccount() = account
    fun getEtUserAccountConfirm() = confirmAccount
    fun getEtUserPhone() = phone
    fun getEtVerificationCode() = smsCode

    fun getIDCardNumber(map: Map<String, Any>) {
        viewModelScope.launch {
            val flow = flow<BmUserIDInfo?> {
                val response = apiService.getRealName(map)
                emit(response?.data() as BmUserIDInfo?)
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    this@WithdrawalAccountViewModel.handleError(e)
                }

            // The result is stored only in userInfo and never published; on error handleError runs
            // and userInfo keeps its previous value.
            flow.collect { info ->
                userInfo = info
            }
        }
    }


    fun getUserRealNameInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            val flow = flow {
                val response = apiService.getEncryptedRealName(map)
                emit(response?.data() as BmUserIDInfo?)
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    this@WithdrawalAccountViewModel.handleError(e)
                    // Posting null on failure lets observers of userRealName see that the lookup
                    // ended without data.
                    userRealName.postValue(null)
                }

            flow.collect { info ->
                userRealName.postValue(info)
            }
        }
    }

    //发送手机号验证码
    fun send2Mobile(context: Context) {
        val map = RequestParams.getCommonParams(context)
        val tel = phone.value ?: ""
        // A number containing '*' is a masked display, so the cached full number is sent instead,
        // or an empty string if none is cached.
        map["mobile"] = if (tel.contains("*")) {
            SystemUserCache.CachedIdentifiers.getInstance()?.tel ?: ""
        } else tel

        map["identityType"] = "pellanix"
        map["imei"] = DeviceUtil.getImei(context)
        // Both the catch and collect branches below clear this flag, so the dialog closes whether
        // the send fails or succeeds.
        showProcessDialog.setValue(true)

        viewModelScope.launch {
            loginRepo.send2Mobile(map)
                .catch { e ->
                    if (e is ApiException) {
                        ToastHelper.showToast(e.errorMsg)
                    } else {
                        ToastHelper.showToast("发送失败")
                    }
                    showProcessDialog.setValue(false)
                }
                .collect {
                    // The countdown starts only after the server accepted the send.
                    handler.sendMessage(handler.obtainMessage())
                    showProcessDialog.setValue(false)
                    ToastHelper.showResToast(R.string.send_identifying_code_to_tel_success)
                }
        }
    }

    //检查手机号是否有效
    private fun checkPhone(map: Map<String, Any>, context: Context) {
        viewModelScope.launch {
            loginRepo.checkPhone(map)
                .catch { e ->
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                        ToastHelper.showToast(e.errorMsg)
                    } else {
                        ToastHelper.showToast(BaseApplication.getApplication().getString(R.string.network_err))
                    }
                }
                .collect {
                    // Only a successful check goes on to send the code; a failure stops at a
                    // toast.
                    send2Mobile(context)
                }
        }
    }

    //发送验证码
    fun getCode(view: View) {
        if (TextUtils.isEmpty(phone.value)) {
            ToastHelper.showToast("手机号不能为空")
            return
        }
        // With no cached phone the server checks the number first and then sends the code; with
        // one, the code is sent directly.
        if (TextUtils.isEmpty(SystemUserCache.CachedIdentifiers.getInstance()?.tel)) {
            val checkPhoneParams = RequestParams.getCommonParams(view.context)
            checkPhoneParams["phone"] = phone.value ?: ""
            checkPhone(checkPhoneParams, view.context)
        } else {
            send2Mobile(view.context)
        }
    }

    //绑定手机号
    private fun bindPhone(map: Map<String, Any>, context: Context) {
        viewModelScope.launch {
            loginRepo.bindPhone(map)
                .catch { e ->
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                        ToastHelper.showToast(e.errorMsg)
                    } else {
                        ToastHelper.showToast(BaseApplication.getApplication().getString(R.string.network_err))
                    }
                }
                .collect { user ->
                    SystemUserCache.CachedIdentifiers.updatePhone(phone.value)
                    // The account submission runs only after the phone is bound and cached; a bind
                    // failure ends the flow with a toast.
                    paymentAccountAdd()

                }
        }
    }
    fun bindAccount(view:View) {
        if (TextUtils.isEmpty(realName.value)) {
            ToastHelper.showToast("请输入您的真实姓名")
            return
        }
        if (TextUtils.isEmpty(idCardNumber.value)) {
            ToastHelper.showToast("请输入身份证号")
            return
        }
        if (TextUtils.isEmpty(account.value)) {
            ToastHelper.showToast("请输入提现账户")
            return
        }
        // Fails when the confirmation is empty or differs from the account in any character,
        // letter case included.
        if (TextUtils.isEmpty(confirmAccount.value) || confirmAccount.value!=account.value) {
            ToastHelper.showToast("确认账号与提现账号不一致")
            return
        }
        if (!TextUtils.isEmpty(phone.value)) {
            if (!TextUtils.isEmpty(smsCode.value)) {
                // Without a cached phone, bindPhone runs first and then chains into
                // paymentAccountAdd; otherwise submission is immediate.
                if (TextUtils.isEmpty(SystemUserCache.CachedIdentifiers.getInstance()?.tel)){
                    val commonParams = RequestParams.getCommonParams(view.context)
                    commonParams["token"] = SystemUserCache.CachedIdentifiers.getInstance()?.token.toString()
                    commonParams["phone"] = phone.value ?: ""
                    commonParams["smsCaptcha"] = smsCode.value ?: ""
                    bindPhone(commonParams, view.context)
                }else{
                    paymentAccountAdd()
                }

            } else {
                ToastHelper.showToast("验证码不能为空")
            }
        } else {
            ToastHelper.showToast("手机号不能为空")
        }

    }

    private fun paymentAccountAdd() {
        showProcessDialog.setValue(true)
        val params = RequestParams.getCommonParams(application)
        params["paymentMode"] = "alipay"
        // If userInfo is loaded and the name shown is masked, e.g. 'A*', the full name from
        // userInfo is sent; otherwise the field is sent as typed.
        params["realName"] = if ((userInfo != null) && (realName.value?.contains("*") == true)) {
            if (userInfo?.realName.isNullOrEmpty()) "" else (userInfo?.realName ?: "")
        } else {
            realName.value ?: ""
        }
        // Same rule as the name: a masked ID number is replaced by userInfo's value only when
        // userInfo exists, otherwise an empty string stands in for a missing value.
        params["idCardNumber"] = if ((userInfo != null) && (idCardNumber.value?.contains("*") == true)) {
            if (userInfo?.idCardNumber.isNullOrEmpty()) "" else (userInfo?.idCardNumber ?: "")
        } else {
            idCardNumber.value ?: ""

        }
        params["account"] = account.value ?: ""
        // The code entered by the user is sent again here, so on the bindPhone path the same code
        // goes with both requests.
        params["smsCaptcha"] = smsCode.value ?: ""

        viewModelScope.launch {
            repo.paymentAccountAdd(params)
                .catch { e ->
                    showProcessDialog.setValue(false)
                    handleError(e)
                }
                .collect { result ->
                    showProcessDialog.setValue(false)
                    // Completion is signalled with Unit; the dialog has already been closed on
                    // this path.
                    addSuccess.postValue(Unit)

                }
        }
    }
}

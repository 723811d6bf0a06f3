/*
 * Drives a withdrawal-account screen: it loads the user's payment accounts, removes an account,
 * sends a verification code to the cached user's phone, and checks a code the user enters. Each
 * action launches a coroutine in viewModelScope, collects a repository flow, and reports through
 * LiveData. Removal calls paymentAccountList() again so observers see the refreshed list. Failed
 * code requests show toasts and post nothing.
 */
package app.usercenter.withdrawal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import app.usercenter.repo.LoginRepo
import app.usercenter.repo.MineRepo
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawalAccountManageVM : BaseViewModel() {
    val repo: MineRepo by lazy { MineRepo() }
    val loginRepo: LoginRepo by lazy { LoginRepo() }
    /**
     * Holds null after a failed load, so observers must tell null apart from an empty list.
     */
    val paymentAccountList = MutableLiveData<List<PaymentAccountEntity>?>()

    val checkSuccess = MutableLiveData<Unit>()

    // 是否发送成功验证码
    val verificationCodeSent = MutableLiveData<Unit>()


    fun paymentAccountRemove(map: Map<String, Any>) {
        viewModelScope.launch {
            // On failure, handleError runs and the list is not reloaded; only a successful
            // emission triggers the refresh.
            repo.paymentAccountRemove(map).catch {
                handleError(it)
            }.collect {
                // reload the list after an account was removed
                paymentAccountList()
            }
        }
    }

    fun paymentAccountList() {
        val params = RequestParams.commonParams(BaseApplication.getInstance())
        // Only the first page of at most 20 accounts is requested.
        params["pageNum"] = 1
        params["pageSize"] = 20
        viewModelScope.launch {
            repo.paymentAccountList(params).catch {
                paymentAccountList.postValue(null)
            }.collect {
                paymentAccountList.postValue(it)
            }
        }
    }

    fun send2Mobile() {
        viewModelScope.launch {
            val params: MutableMap<String, Any> =
                RequestParams.commonParams(BaseApplication.getInstance())
            val telOrEmail =
                UserInfoCache.getCurrentUser()?.tel ?: ""
            params["mobile"] = telOrEmail
            params["identityType"] = "pellanix"
            params["imei"] = DeviceUtil.getImei(BaseApplication.getInstance())
            loginRepo.send2Mobile(params).catch {
                // The server's message is shown only when the network is available and the error
                // is an ApiException; otherwise a fixed failure text is shown.
                if (NetworkUtils.isNetworkAvailable() && it is ApiException) {

                    ToastHelper.showToast(it.errorMsg)
                } else {
                    ToastHelper.showToast("发送失败")
                }
            }.collect {
                verificationCodeSent.postValue(Unit)
            }
        }
    }


    /**
     * 校验验证码
     * @param telOrEmail 手机或邮箱
     * @param code 验证码
     */
    fun checkVerifyCode(telOrEmail: String, code: String) {
        viewModelScope.launch {
            loginRepo.checkIdentifyingCode(telOrEmail, code).catch {
                if (NetworkUtils.isNetworkAvailable() && it is ApiException) {
                    ToastHelper.showToast(it.errorMsg)
                } else {
                    ToastHelper.showToast("\u7f51\u7edc\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u5019\u518d\u8bd5.")
                }
            }.collect {
                // Only a successful check posts, so observers get no event on failure.
                checkSuccess.postValue(Unit)
            }
        }
    }
}

/*
 * Runs three phone verification requests (send a code, check a code, unbind the phone) and reports
 * how each one ends through two shared LiveData values. Each method launches in viewModelScope and
 * collects a flow from LoginRepo. On failure it shows a toast and posts a request code to
 * failLiveData; on success it posts the same code to successLiveData. The codes are 1 for send, 2
 * for check and 13 for unbind.
 */
package app.usercenter.identify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.NetworkUtils
import app.usercenter.repo.LoginRepo
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 验证码viewModel
 */
class IdentifyingCodeVM : BaseViewModel() {
    private val loginRepo = LoginRepo()
    /**
     * Both LiveData values are shared by all three requests, so observers must compare the posted
     * code to tell which request finished.
     */
    val successLiveData = MutableLiveData<Int>()
    val failLiveData = MutableLiveData<Int>()
    /**
     * Toasts use the Application context, which outlives any screen.
     */
    private val context: Application = BaseApplication.getApplication()

    /**
     * 验证验证码
     */
    fun checkIdentifyingCode(tel: String, identifyingCode: String) {
        // viewModelScope runs on the main dispatcher, so assigning .value directly is allowed.
        viewModelScope.launch {
            loginRepo.checkIdentifyingCode(tel, identifyingCode)
                .catch {
                    // The server's errorMsg is shown only for an ApiException while the network is
                    // up; any other error, even while online, shows network_err.
                    if (NetworkUtils.isNetworkAvailable() && it is ApiException) {
                        ToastHelper.showToast(context, it.errorMsg)
                    } else {
                        ToastHelper.showResToast(context, R.string.network_err)
                    }
                    failLiveData.value = 2
                }.collect {
                    // This fires once per emitted item; a flow that completes without emitting
                    // leaves both LiveData values unchanged.
                    successLiveData.value = 2
                }
        }
    }

    /**
     * 获取验证码
     */
    fun send2Mobile(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            loginRepo.send2Mobile(map)
                .catch {
                    if (NetworkUtils.isNetworkAvailable() && it is ApiException) {
                        ToastHelper.showToast(context, it.errorMsg)
                    } else {
                        ToastHelper.showResToast(context, R.string.network_err)
                    }
                    failLiveData.value = 1
                }.collect {
                    // Only the send request shows a toast on success.
                    ToastHelper.showResToast(
                        context,
                        R.string.send_identifying_code_to_tel_success
                    )
                    successLiveData.value = 1
                }
        }
    }

    /**
     * 解绑
     */
    fun unbindPhone(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            loginRepo.unbindPhone(map)
                .catch {
                    if (NetworkUtils.isNetworkAvailable() && it is ApiException) {
                        ToastHelper.showToast(context, it.errorMsg)
                    } else {
                        ToastHelper.showResToast(context, R.string.network_err)
                    }
                    failLiveData.value = 13
                }.collect {
                    successLiveData.value = 13
                }
        }
    }
}

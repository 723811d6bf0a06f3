/*
 * Sends a verification code to the cached user's mobile and checks a code entered for a phone
 * number or email. Each method launches in viewModelScope and collects a flow from transactionApi.
 * On error it shows a toast, using the server's message only when the network is up and the error
 * is an ApiException and fixed text otherwise, then posts the step constant to failLiveData. On
 * success it posts the same constant to successLiveData, so observers tell the two requests apart
 * by value.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AtVerifyCodeViewModel : AtBaseViewModel() {

    /**
     * Step tags posted as the value of both LiveData fields.
     */
    companion object {
        const val STATUS_SENT = 1
        const val STATUS_VERIFIED = 2
    }

    /**
     * Holds STATUS_SENT or STATUS_VERIFIED, naming which request succeeded.
     */
    val successLiveData = MutableLiveData<Int>()
    val failLiveData = MutableLiveData<Int>()

    /**
     * Checks the code against telOrEmail and reports STATUS_VERIFIED on either LiveData.
     */
    fun checkVerifyCode(telOrEmail: String, code: String) {
        viewModelScope.launch {
            transactionApi.checkIdentifyingCode(telOrEmail, code)
                    .catch {
                        if (NetworkUtils.isNetworkConnected()
                                && it is ApiException) {
                            ToastHelper.showToast(it.errorMsg)
                        } else {
                            ToastHelper.showToast("网络开小差了,请稍候再试.")
                        }
                        failLiveData.value = STATUS_VERIFIED
                    }.collect {
                        successLiveData.value = STATUS_VERIFIED
                    }
        }
    }

    fun send2Mobile() {
        viewModelScope.launch {
            val map = RequestParams.commonParams(getContext())
            // With no cached user or no phone, an empty mobile is still sent.
            val mobile: String = UserInfoCache.getInstance()?.tel ?: ""
            map.put("mobile", mobile)
            map.put("identityType", "pellanix")
            map["imei"] = DeviceUtil.getImei(BaseApplication.getContext())
            transactionApi.send2Mobile(map)
                    .catch {
                        if (NetworkUtils.isNetworkConnected() && it is ApiException) {
                            ToastHelper.showToast(getContext(), it.errorMsg)
                        } else {
                            ToastHelper.showToast(getContext(), "发送失败")
                        }
                        // Posted after the toast, so observers run once the message is queued.
                        failLiveData.value = STATUS_SENT
                    }.collect {
                        successLiveData.value = STATUS_SENT
                    }
        }
    }

}

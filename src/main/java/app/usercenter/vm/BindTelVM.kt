/*
 * ViewModel for the phone-binding screen: it checks the phone and code fields, calls the LoginRepo
 * flows and reports results through LiveData. getCode checks the phone (showProgress 4),
 * send2Mobile sends the code (1), and bindTel or moreBinding submit the binding (12). Failures put
 * text in fail: the server's ApiException message when it has one, otherwise a fallback string.
 * success fires once local validation passes, before any request, so it does not mean the server
 * accepted anything.
 */
package app.usercenter.vm

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import app.usercenter.repo.LoginRepo
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BindTelVM : BaseViewModel() {
    /**
     * Application context taken at construction; moreBinding uses it instead of the passed view's
     * context.
     */
    val context: Application = BaseApplication.getBaseApplication()

    // 1: 验证码已发送, 4: 手机号校验通过, 12: 绑定/更换成功
    val showProgress = MutableLiveData<Int>()

    val code = MutableLiveData<String>()
    val fail = MutableLiveData<String>()

    val telPhone = MutableLiveData<String>()
    val telError = MutableLiveData<String>()
    /**
     * Validation sets this to false in the same step that fills telError, so false goes with an
     * error being shown.
     */
    val telErrorVisibility = MutableLiveData(true)
    val codeError = MutableLiveData<String>()
    val codeErrorVisibility = MutableLiveData(true)
    val success = MutableLiveData<Unit>()

    /**
     * Created on first use by whichever request runs first, then shared by all requests.
     */
    val repo by lazy { LoginRepo() }

    /**
     * 绑定手机号码
     */
    private fun bindPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.bindPhone(map)
                .catch {
                    handleError(it)
                    // Example: an ApiException with errorMsg "busy" shows "busy"; an ApiException
                    // with an empty message, or any other exception, shows network_err.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        fail.value = it.errorMsg
                    } else {
                        fail.value = BaseApplication.getBaseApplication().getString(R.string.network_err)
                    }
                }
                .collect {

                    // Set once per item the flow emits, so a flow that completes with no item
                    // leaves showProgress unchanged.
                    showProgress.value = 12
                }
        }
    }

    /**
     * Public, unlike checkPhone and bindPhone; nothing in this class calls it, so the caller
     * decides when the code is sent.
     */
    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.send2Mobile(map)
                .catch {
                    handleError(it)
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        fail.value = it.errorMsg
                    } else {
                        fail.value = BaseApplication.getBaseApplication().getString(R.string.network_err)
                    }
                }
                .collect {
                    showProgress.value = 1
                }
        }
    }

    /**
     * 校验手机号
     */
    private fun checkPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.checkPhone(map)
                .catch {
                    handleError(it)
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        fail.value = it.errorMsg
                    } else {
                        fail.value = BaseApplication.getBaseApplication().getString(R.string.network_err)
                    }
                }
                .collect {
                    // getCode reaches only this check, so this value means the number passed and
                    // no code has been sent yet.
                    showProgress.value = 4
                }
        }
    }

    /**
     * 提交绑定手机号
     */
    fun bindTel(view: View) {
        TalkingDataBuilder
            .onEventWithParam(view.context, "我的_设置", "绑定手机号_确定")
        // The code is checked before the phone, so when both are empty only the code error appears
        // and no request is made.
        if (TextUtils.isEmpty(code.value)) {
            codeError.value = view.context.getString(R.string.empty_identifying_code)
            codeErrorVisibility.value = false
            return
        }
        if (TextUtils.isEmpty(telPhone.value)) {
            telError.value = view.context.getString(R.string.empty_tel)
            telErrorVisibility.value = false
            return
        }
        success.value = Unit
        val map = RequestParams.commonParams(view.context)
        val p = UserInfoCache.getUserInfo()
        // With no cached user the template gives the text null, whereas moreBinding falls back to
        // an empty string.
        map["token"] = "${p?.token}"
        map["phone"] = telPhone.value.toString()
        map["smsCaptcha"] = code.value.toString()
        bindPhone(map)
    }


    /**
     * 发送验证码校验
     */
    fun getCode(view: View) {
        if (TextUtils.isEmpty(telPhone.value)) {
            telError.value = view.context.getString(R.string.empty_tel)
            telErrorVisibility.value = false
            return
        }
        // Clears nothing; it only tells observers that the phone field passed the empty check.
        success.value = Unit
        val map = RequestParams.commonParams(view.context)
        map["phone"] = telPhone.value.toString()
        checkPhone(map)
    }

    /**
     * 根据验证码更换绑定的手机号
     */
    fun moreBinding(view: View) {
        TalkingDataBuilder
            .onEventWithParam(context, "我的_设置", "绑定手机号_确定")
        if (TextUtils.isEmpty(code.value)) {
            codeError.value = context.getString(R.string.empty_identifying_code)
            codeErrorVisibility.value = false
            return
        }
        if (TextUtils.isEmpty(telPhone.value)) {
            telError.value = context.getString(R.string.empty_tel)
            telErrorVisibility.value = false
            return
        }
        success.value = Unit
        // The map is built inside the coroutine, so the cached user and field values are read when
        // it starts.
        viewModelScope.launch {
            val map = RequestParams.commonParams(context)
            val p = UserInfoCache.getUserInfo()
            map["token"] = p?.token ?: ""
            // The old number comes from the cached user's tel, or is empty when no user is cached.
            map["oldPhone"] = UserInfoCache.getUserInfo()?.tel ?: ""
            map["newPhone"] = telPhone.value ?: ""
            map["smsCaptcha"] = code.value ?: ""
            repo.moreBinding(map)
                .catch {
                    // handleError is not called here, unlike the other requests.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        fail.value = it.errorMsg
                    } else {
                        // Without an API message, the text depends on connectivity:
                        // update_tel_failure when a network is available, network_err when none
                        // is.
                        fail.value = if (NetworkUtils.isNetworkAvailable()) {
                            context.getString(R.string.update_tel_failure)
                        } else {
                            context.getString(R.string.network_err)
                        }

                    }
                }
                .collect {
                    showProgress.value = 12
                }
        }
    }

}

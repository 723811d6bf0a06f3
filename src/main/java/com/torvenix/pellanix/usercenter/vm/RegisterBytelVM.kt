/*
 * Drives a phone registration screen by launching one coroutine per request in viewModelScope,
 * collecting a LoginRepo flow and reporting the outcome through shared LiveData. On success each
 * request method posts its own step code, 1 to 4, to success. On failure it posts a Message whose
 * what carries that same code, so one observer can tell which step ended.
 * getUserNameRegisterSwitch reads a remote config entry and posts whether username registration is
 * allowed for this install's channel, and it falls back to true whenever the lookup or parsing
 * fails.
 */
package com.torvenix.pellanix.usercenter.vm

import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.usercenter.repo.LoginRepo
import app.util.DeviceInfoUtil
import app.util.JsonHelper
import app.util.ToastHelper
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class RegisterBytelVM : BaseViewModel() {

    val context = BaseApplication.getApplication()

    /**
     * Step code of the last completed request: 1 from send2Mobile, 2 from checkIdentifyingCode, 3
     * from registerPhone, 4 from checkPhone.
     */
    val success = MutableLiveData<Int>()

    /**
     * The Message's what matches the success code of the failing method. Its obj is a String for
     * codes 1 to 3 but an Int status code, or -1, for code 4, so observers must branch on what
     * before casting obj.
     */
    val fail = MutableLiveData<Message>()

    /**
     * True unless the config lists this install's channel code. Every failure path also sets true.
     */
    val userNameRegisterSwitch = MutableLiveData<Boolean>()

    val repo: LoginRepo by lazy { LoginRepo() }

    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.send2Mobile(map)
                .catch {
                    val msg = Message().also { msg ->
                        msg.what = 1
                        // The server's message is used only for an ApiException with a non-empty
                        // errorMsg. Any other throwable falls back to the generic network_err
                        // string.
                        if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                            msg.obj = it.errorMsg
                        } else {
                            msg.obj = BaseApplication.getApplication()
                                .getString(R.string.network_err)
                        }
                    }
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher, so catch and collect execute on the main thread.
                    fail.value = msg
                }.collect {
                    // The emitted payload is ignored. Each emission just reposts the step code.
                    success.value = 1
                }
        }
    }

    fun checkIdentifyingCode(tel: String, identifyingCode: String) {
        viewModelScope.launch {
            repo.checkIdentifyingCode(tel, identifyingCode)
                .catch {
                    val msg = Message().also { msg ->
                        msg.what = 2
                        if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                            msg.obj = it.errorMsg
                        } else {
                            msg.obj = BaseApplication.getApplication().getString(R.string.network_err)
                        }
                    }
                    fail.value = msg
                }.collect {
                    success.value = 2
                }
        }
    }

    fun registerPhone(map: Map<String, String>) {
        viewModelScope.launch {
            repo.registerPhone(map)
                .catch {
                    val msg = Message().also { msg ->
                        msg.what = 3
                        if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                            msg.obj = it.errorMsg
                        } else {
                            msg.obj = BaseApplication.getApplication().getString(R.string.network_err)
                        }
                    }
                    fail.value = msg
                }.collect {
                    success.value = 3
                }
        }
    }

    fun checkPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.checkPhone(map)
                .catch {
                    val msg = Message().also { msg ->
                        msg.what = 4
                        // For ApiException, obj holds the numeric statusCode rather than text, so
                        // the screen can branch on it.
                        if (it is ApiException) {
                            msg.obj = it.statusCode
                            // Status 20902002 produces no toast. Any other ApiException status
                            // shows errorMsg, or network_err when that is empty.
                            if (it.statusCode != 20902002) {
                                if (!TextUtils.isEmpty(it.errorMsg)) {
                                    ToastHelper.showToast(it.errorMsg)
                                } else {
                                    ToastHelper.showToast(BaseApplication.getApplication().getString(R.string.network_err))
                                }
                            }
                        } else {
                            // Non-API failures post -1 without showing a toast.
                            msg.obj = -1
                        }
                    }
                    fail.value = msg
                }.collect {
                    success.value = 4
                }
        }
    }

    fun getUserNameRegisterSwitch(code: String) {
        viewModelScope.launch {
            flow {
                var data: CommonSingleConfig? = null
                val response = ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java)
                    .getConfigByKey(code)
                // A null response emits null, which the collector treats as registration allowed.
                if (response != null) data = response.data() as CommonSingleConfig?
                emit(data)
            }.catch {
                // Any failure while fetching the config leaves username registration enabled.
                userNameRegisterSwitch.value = true
            }.collect {
                if (it != null) {
                    val name = it.value
                    // The config value is URL-encoded JSON. A decode failure yields null, Gson
                    // then returns null for it, and map stays null.
                    val decodeName = try {
                        URLDecoder.decode(name, "UTF-8")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    var map: Map<String, String>? = null
                    try {
                        map = JsonHelper.gson.fromJson<Map<String, String>>(decodeName, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Comma-separated channel codes. With "a,b", channel "b" gives false and
                    // channel "c" gives true. Entries are compared exactly, so "a, b" would not
                    // match "b".
                    val usernameStatisticsNos = map?.get("usernameStatisticsNos")

                    if (usernameStatisticsNos != null) {
                        // Username registration is switched off for the channels listed in the config
                        val channelCode = DeviceInfoUtil.getChannelCode(BaseApplication.getApplication())
                        userNameRegisterSwitch.value = !usernameStatisticsNos.split(",").contains(channelCode)
                    } else {
                        userNameRegisterSwitch.value = true
                    }
                } else {
                    userNameRegisterSwitch.value = true
                }
            }
        }
    }

}

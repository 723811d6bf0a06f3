/*
 * Wraps LoginRepo flows for a registration screen and turns each result into LiveData updates
 * inside viewModelScope. Some calls return a new LiveData for each invocation, which the caller
 * observes. byTokenGetUserInfo and registerName publish to shared fields instead. Errors go to
 * handleError from the base class, except in registerName, which packs them into a Message on
 * fail.
 */
package app.usercenter.vm

import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.base.vm.BaseApplication
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import app.usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RegistByNameVM : BaseViewModel() {

    /**
     * Created on first use, so the repository is built only when a call needs it.
     */
    private val repo by lazy { LoginRepo() }

    val bmNewUserInfoLD = MutableLiveData<BmNewUserInfo?>()

    val success = MutableLiveData<Int>()
    val fail = MutableLiveData<Message?>()

    /**
     * Each call returns its own LiveData, and on error it stays unset because only handleError
     * runs.
     */
    fun checkUser(params: Map<String, String>) = MutableLiveData<Int?>().also {
        viewModelScope.launch {
            repo.checkUser(params)
                .catch { e -> this@RegistByNameVM.handleError(e) }
                .collect { bean -> it.value = bean }
        }
    }

    fun byTokenGetUserInfo(params: Map<String, String>) {
        viewModelScope.launch {
            repo.byTokenGetUserInfo(params)
                .catch { e -> this@RegistByNameVM.handleError(e) }
                .collect { bean -> bmNewUserInfoLD.value = bean }
        }
    }

    fun newLogin(params: Map<String, String>) = MutableLiveData<BmUserInfo?>().also {
        viewModelScope.launch {
            repo.newLogin(params)
                .catch { e ->
                    this@RegistByNameVM.handleError(e)
                    // Null is posted so observers learn the request ended without a result, unlike
                    // checkUser.
                    it.value = null
                }.collect { bean ->
                    it.value = bean
                }
        }
    }

    fun oneKeyRegister(params: Map<String, String>) = MutableLiveData<OnekeyRegisterEntity?>().also {
        viewModelScope.launch {
            repo.oneKeyRegister(params)
                .catch { e ->
                    this@RegistByNameVM.handleError(e)
                    it.value = null
                }.collect { bean ->
                    it.value = bean
                }
        }
    }

    /**
     * Success and failure both carry the value 3, as the success value and as Message.what, so
     * observers can match the two outcomes.
     */
    fun registerName(params: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.registerName(params)
                .catch { e ->
                    val msg = Message().apply {
                        this.what = 3
                        // An ApiException with a non-empty errorMsg supplies the text. Any other
                        // error, or a blank message, falls back to the network_err string
                        // resource.
                        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                            this.obj = e.errorMsg
                        } else {
                            this.obj = BaseApplication.baseApplication.getString(R.string.network_err)
                        }
                    }
                    // Assigned through value, which relies on viewModelScope running on the main
                    // dispatcher by default.
                    this@RegistByNameVM.fail.value = msg
                }.collect { bean ->
                    this@RegistByNameVM.success.value = 3
                }
        }
    }
}

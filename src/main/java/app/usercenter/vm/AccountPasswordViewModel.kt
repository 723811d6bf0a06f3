/*
 * Runs account-password changes and re-login requests through LoginRepo flows in viewModelScope
 * and publishes each outcome to LiveData that observers read. On failure it shows a toast, using
 * the ApiException message when that message is non-empty and a fixed fallback otherwise, then
 * posts false or null so observers still get a result.
 */
package app.usercenter.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.usercenter.repo.LoginRepo
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AccountPasswordViewModel : BaseViewModel() {
    /**
     * Application context used for every toast here; it outlives any single screen.
     */
    private val context: Application = BaseApplication.getApplication()
    private val userLogin = MutableLiveData<BmUserInfo?>()
    /**
     * True after each value the modify flow emits, false after a caught error.
     */
    private val modifyStatus = MutableLiveData<Boolean>()
    private val repo = LoginRepo()

    fun getUserLogin() = userLogin

    fun getModifyStatus() = modifyStatus

    fun getContext() = context

    fun getRepo() = repo

    /**
     * 修改账号密码
     */
    fun modifyUsernamePassword(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.modifyUsernamePassword(map)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastHelper.showToast(context, it.errorMsg)
                    } else {
                        ToastHelper.showToast(context, "设置失败")
                    }
                    // A flow that completes without emitting leaves this LiveData unchanged.
                    modifyStatus.value = false
                }.collect { modifyStatus.value = true }
        }
    }

    fun newLogin(params: Map<String, String>) {
        viewModelScope.launch {
            repo.newLogin(params)
                .catch { e ->
                    e.printStackTrace()
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                        ToastHelper.showToast(context, e.errorMsg)
                    } else {
                        ToastHelper.showToast(context, "重新登录失败")
                    }
                    // Null here marks a failed re-login; a successful one posts the emitted user
                    // info.
                    userLogin.value = null
                }.collect { bmUserInfo ->
                    userLogin.value = bmUserInfo
                }
        }
    }
}

/*
 * Runs LoginRepo flows in viewModelScope for code-based login and turns their results into
 * LiveData for the UI. setPassword and smsCaptcha each return a new LiveData per call, while
 * send2Mobile reports through the shared success and fail fields. Every error path calls
 * handleError first, then posts a fallback value.
 */
package app.usercenter.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.base.vm.BaseApplication
import app.usercenter.repo.LoginRepo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CodeLoginVM : BaseViewModel() {
    /**
     * Created only on first use.
     */
    private val repo by lazy { LoginRepo() }

    //验证码发送成功时为 1
    val success = MutableLiveData<Int>()

    //错误信息
    val fail = MutableLiveData<String>()

    fun setPassword(params: Map<String, Any>) = MutableLiveData<String>().apply {
        viewModelScope.launch {
            repo.setPassword(params)
                .catch {
                    handleError(it)
                    // Observers tell the outcome by string: "fail" on an error, "success" for each
                    // emitted item.
                    value = "fail"
                }
                .collect {
                    value = "success"
                }
        }
    }

    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.send2Mobile(map)
                .catch {
                    handleError(it)
                    // A server message is shown only for an ApiException with a non-empty
                    // errorMsg; any other error shows the generic network_err text.
                    fail.value = if (it is ApiException && !TextUtils.isEmpty(it.errorMsg))
                        it.errorMsg
                    else
                        BaseApplication.getContext().getString(R.string.network_err)

                }
                .collect {
                    success.value = 1
                }
        }
    }

    fun smsCaptcha(map: Map<String, String>) = MutableLiveData<BmUserInfo>().apply {
        viewModelScope.launch {
            // toMutableMap passes a new mutable copy, so the caller's map is not changed.
            repo.smsCaptcha(map.toMutableMap())
                .catch {
                    handleError(it)
                    // Null tells observers the login failed.
                    value = null
                }
                .collect {
                    value = it
                }
        }
    }
}

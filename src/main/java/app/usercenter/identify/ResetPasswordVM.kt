/*
 * Sends a password reset through LoginRepo inside viewModelScope and reports the outcome through
 * resetLiveData, which observers read as 6 on success or null on failure.
 */
package app.usercenter.identify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ResetPasswordVM : BaseViewModel() {
    val context: Application
    val repo: LoginRepo
    val resetLiveData = MutableLiveData<Int>()
    init {
        context = BaseApplication.getInstance()
        repo = LoginRepo()
    }

    fun resetPassword(map: Map<String, Any>, mStatus: String) {
        viewModelScope.launch {
            repo.resetPassword(map, mStatus)
                .catch {
                    handleError(it)
                    // viewModelScope runs on the main thread, so setting the value directly is
                    // allowed here.
                    resetLiveData.value = null
                }.collect {
                    // Runs for every emitted item, so several emissions post 6 several times.
                    resetLiveData.value = 6
                }
        }
    }
}

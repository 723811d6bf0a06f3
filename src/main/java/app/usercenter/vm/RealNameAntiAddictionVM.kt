/*
 * Fetches the signed-in user's verified identity record through LoginRepo and publishes each
 * emitted value to userIdInfo. A failing flow goes to handleError, and userIdInfo is not set.
 */
package app.usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.usercenter.repo.LoginRepo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 实名防沉迷页面: 查询已认证的姓名和身份证号
 */
class RealNameAntiAddictionVM : BaseViewModel() {

    private val repo = LoginRepo()

    val userIdInfo = MutableLiveData<BmUserIDInfo?>()

    fun requestUserIdInfo(map: Map<String, Any>) {
        // viewModelScope runs on the main dispatcher, so collect can assign userIdInfo.value
        // directly. The request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repo.getIDCardNumber(map)
                .catch { handleError(it) }
                .collect { userIdInfo.value = it }
        }
    }
}

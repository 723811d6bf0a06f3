/*
 * Looks up a user record through the repository using a caller-built query map and hands the
 * result back as LiveData.
 */
package app.usercenter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.usercenter.repo.UserInfoRepo
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AccountLookupViewModel : BaseViewModel() {

    private val repo = UserInfoRepo.instance

    /**
     * Each call makes a new LiveData and starts its own collection, so observers must hold the
     * instance this call returns.
     */
    fun lookupUserInfo(map: MutableMap<String, Any>): LiveData<BmNewUserInfo?> {
        val liveData = MutableLiveData<BmNewUserInfo?>()

        // Runs on the main dispatcher and is cancelled when the ViewModel is cleared, so setting
        // value directly is allowed.
        viewModelScope.launch {
            // On failure, handleError gets the error and the returned LiveData stays empty.
            repo.getUserInfoByNameOrTel(map)
                .catch { handleError(it) }
                .collect { liveData.value = it }
        }

        // Returned at once, before the flow emits anything.
        return liveData
    }
}

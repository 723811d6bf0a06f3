/*
 * Loads an AdvListEntity from a lazily built HomeBaseRepo. Each call launches a coroutine in
 * viewModelScope that collects the repo's flow, and it returns at once a LiveData that this
 * collection fills later.
 */
package app.center.vm.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import app.repo.HomeBaseRepo
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 精品界面
 */
class HomeBoutiqueVM : HomeBaseVM() {

    private val repo by lazy { HomeBaseRepo() }

    fun getInfiniteAdvList(params: MutableMap<String, String>): MutableLiveData<AdvListEntity?> {
        val liveData = MutableLiveData<AdvListEntity?>()
        viewModelScope.launch {
            repo.getInfiniteAdvList(params)
                .catch {
                    handleError(it)
                    // Observers get null after a failure, so a null value means the load failed
                    // rather than that it is still pending.
                    liveData.value = null
                }
                .collect {
                    liveData.value = it
                }
        }

        return liveData
    }
}

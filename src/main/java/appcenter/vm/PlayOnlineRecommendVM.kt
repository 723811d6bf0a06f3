/*
 * Turns two repository flows into LiveData for callers. Each call launches a coroutine in
 * viewModelScope that collects the flow into a new MutableLiveData. That LiveData is returned at
 * once and filled later, with null posted when the flow fails.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.repo.PlayOnlineRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PlayOnlineRecommendVM : BaseViewModel() {
    private val repo by lazy { PlayOnlineRepo() }


    /**
     * Every call starts its own request and returns a separate LiveData, so observers must watch
     * the instance this call returns.
     */
    fun getHomeData(params: Map<String, String>): MutableLiveData<DataHomeContentBean?> {
        var data = MutableLiveData<DataHomeContentBean?>()
        viewModelScope.launch {
            repo.getHomeContent("appH5gameHome", params)
                .catch { e ->
                    handleError(e)
                    // Null tells observers the request failed, after handleError has received the
                    // exception.
                    data.value = null
                }
                .collect { us ->
                    data.value = us
                }
        }
        // The value is still unset here, because the coroutine fills it later.
        return data
    }

    fun getCommonList(params: Map<String, Any>): MutableLiveData<List<AppInfoEntity>?> {
        var data = MutableLiveData<List<AppInfoEntity>?>()
        viewModelScope.launch {
            // This flow's errors never reach handleError, so null is the only sign of failure.
            repo.getCommonList(params)
                .catch { e ->
                    data.value = null
                }
                .collect { us ->
                    data.value = us
                }
        }
        return data
    }
    
}

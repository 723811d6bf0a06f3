/*
 * Exposes three repository flows to the UI as LiveData: each method returns a fresh LiveData at
 * once and fills it from a viewModelScope coroutine. A failure goes to handleError and sets null,
 * so observers must read null as a failed load.
 */
package appcenter.vm

import app.base.vm.BaseViewModel
import com.torvenix.pellanix.appcenter.repo.ThreeClassificationRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class ThreeClassificationVM : BaseViewModel() {

    /**
     * Created on first use and shared by all three methods.
     */
    private val repo by lazy { ThreeClassificationRepo() }

    fun getInfiniteAppList(params: MutableMap<String, Any>): MutableLiveData<MutableList<AppInfoEntity>?> {
        // New per call, so each call needs its own observer.
        val liveData = MutableLiveData<MutableList<AppInfoEntity>?>()
        // viewModelScope runs on the main dispatcher, which setting value directly needs, and is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // catch sees only errors from the repository flow, not from collect.
            repo.getCommonList(params).catch {
                handleError(it)
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }

    fun getClassifyByParentId(params: Map<String, Any>): MutableLiveData<MutableList<BmIndicatorChildEntity>?> {
        val liveData = MutableLiveData<MutableList<BmIndicatorChildEntity>?>()
        viewModelScope.launch {
            repo.getClassifyByParentId(params).catch {
                handleError(it)
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }

    fun getTabByCode(params: Map<String, Any>): MutableLiveData<MutableList<TagListEntity>?> {
        val liveData = MutableLiveData<MutableList<TagListEntity>?>()
        viewModelScope.launch {
            // As above, a null value means the tab request failed.
            repo.getTabByCode(params).catch {
                handleError(it)
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }
}

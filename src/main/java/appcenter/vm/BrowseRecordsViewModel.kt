/*
 * Loads one page of browse history from AppRepo and publishes it through liveData, with null
 * published when the request fails. Each request call starts its own coroutine in viewModelScope,
 * so the work stops when the ViewModel is cleared.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BrowseRecordsViewModel: BaseViewModel() {
    private val repoLazy = lazy { AppRepo() }
    val repo by repoLazy
    var page = 1
    val liveData = MutableLiveData<List<BrowseHistoryEntity>>()

    fun request() {
        val params = RequestParams.getCommonParams(BaseApplication.getInstance())
        params["pageSize"] = "10"
        // The page number is only read here, so callers must change page between calls to load a
        // different page.
        params["pageNum"] = "$page"
        viewModelScope.launch {
            repo.getBrowseHistoryList(params)
                .catch {
                    it.printStackTrace()
                    liveData.value = null
                }
                .collect { liveData.value = it }
        }
    }
}

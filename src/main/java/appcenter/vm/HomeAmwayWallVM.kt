/*
 * Fetches a home-page app list through the repository and publishes the first template's entries
 * to observers of data. A failed load publishes null, so observers must handle null.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.repo.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeAmwayWallVM : BaseViewModel() {
    var data = MutableLiveData<List<BmHomeAppInfoEntity>>()

    private val repo by lazy { HomeBaseRepo() }

    fun getAmwayWallData(pageCode: String?, map: Map<String, String>){
        viewModelScope.launch {
            repo.getAmwayWallList(pageCode, map)
                .catch {
                    it.printStackTrace()
                    // This catch sees only upstream errors, and the flow then ends, so collect
                    // never runs for that request.
                    data.value = null
                }
                .collect {
                    // Only the first template's entries are shown
                    data.value = it?.templates?.getOrNull(0)?.data
                }
        }
    }
}

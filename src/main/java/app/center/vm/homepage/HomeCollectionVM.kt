/*
 * Loads a DataHomeContentBean through a lazily built HomeBaseRepo, collecting its flow in
 * viewModelScope so the work stops when the ViewModel is cleared. The returned LiveData starts
 * with no value and is set later.
 */
package app.center.vm.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.repo.HomeBaseRepo
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeCollectionVM : HomeBaseVM() {

    private val repo by lazy { HomeBaseRepo() }

    fun getInfiniteTopicsList(params: MutableMap<String, String>): MutableLiveData<DataHomeContentBean?> {
        // Each call makes its own LiveData, so repeated calls do not share results.
        val liveData = MutableLiveData<DataHomeContentBean?>()
        viewModelScope.launch {
            repo.getInfiniteTopicsList(params)
                .catch {
                    handleError(it)
                    liveData.value = null
                }
                .collect {
                    liveData.value = it
                }
        }
        return liveData
    }
}

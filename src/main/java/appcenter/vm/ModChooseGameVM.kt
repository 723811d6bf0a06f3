package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.repo.ModChooseGameRepo
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ModChooseGameVM : BaseViewModel() {

    private val repo by lazy {
        ModChooseGameRepo()
    }

    /**
     * Each call returns its own LiveData, and the load is cancelled when the ViewModel is cleared.
     */
    fun getModChooseGameData(params: Map<String, String>) =
        MutableLiveData<DataHomeContentBean?>().also { result ->
            viewModelScope.launch {
                repo.loadNewModChooseGame(params)
                    .catch {
                        it.onError()
                        // Null signals a failed load to the observer.
                        result.value = null
                    }
                    .collect {
                        result.value = it
                    }
            }
        }
}

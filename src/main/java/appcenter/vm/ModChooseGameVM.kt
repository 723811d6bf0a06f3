/*
 * Loads the content for choosing a mod game into a new LiveData on each call, which a coroutine in
 * the view model's scope fills from the repository flow.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.repo.ModChooseGameRepository
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ModChooseGameVM : BaseViewModel() {

    private val repo by lazy {
        ModChooseGameRepository()
    }

    fun getModChooseGameData(params: Map<String, String>) =
        MutableLiveData<DataHomeContentBean?>().also { result ->
            viewModelScope.launch {
                repo.loadNewModChooseGame(params)
                    .catch {
                        handleError(it)
                        // Null tells observers that the load failed, after the base class has
                        // handled the error.
                        result.value = null
                    }
                    .collect {
                        result.value = it
                    }
            }
        }
}

/*
 * Loads time-limited tasks into shared LiveData. limitTask collects the repository flow in
 * viewModelScope, posts each emitted list to timeLimit, and posts the error message to
 * errorLiveData on failure.
 */
package app.viewmodel.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.repo.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TimeLimitTaskVM : BaseViewModel() {


    private val repo by lazy { AppRepo() }

    /**
     * Both holders are shared across every limitTask call. Each emission replaces the previous
     * value, whichever request produced it.
     */
    val errorLiveData = MutableLiveData<String>()
    val timeLimit = MutableLiveData<MutableList<LimitTaskInfo>>()

    fun limitTask(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.limitTask(map)
                .catch {
                    it.printStackTrace()
                    errorLiveData.value = it.message
                }
                .collect {
                    timeLimit.value = it
                }
        }
    }
}

/*
 * Fetches one entity from the repository and exposes it through a new LiveData for each call. On
 * failure, the error goes to handleError and the LiveData receives null.
 */
package app.openservice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.repo.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OpenServiceTodayVM: BaseViewModel(){

    private val repo by  lazy {
        AppRepo()
    }

    //查询今天开服
    fun getOpenServiceTodayList( map: MutableMap<String, Any>): MutableLiveData<OpenServiceTodayEntity?> {

        val liveData = MutableLiveData<OpenServiceTodayEntity?>()

        viewModelScope.launch {

            val requestFlow = repo.getOpenServiceTodayList(map)

            requestFlow.catch { e ->
                handleError(e)
                liveData.value = null
            }.collect {
                // Each emission overwrites the previous value; the main dispatcher of
                // viewModelScope permits the direct set.
                liveData.value = it
            }
        }

        return liveData
    }
}

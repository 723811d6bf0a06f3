/*
 * Loads two lists from the repository and hands each to the UI through LiveData. Each call creates
 * a new LiveData and launches a coroutine in viewModelScope that collects the repository flow.
 * Observers must attach to the returned instance, and the coroutine is cancelled when the
 * ViewModel is cleared.
 */
package app.openservice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.repo.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OpenServiceListVM: BaseViewModel() {

    /**
     * Created on first use and shared by both request methods.
     */
    private val repo by  lazy {
        AppRepo()
    }

    fun getOpenServiceDateTab( map: MutableMap<String, Any>): MutableLiveData<MutableList<OpenServiceTimeEntity?>?> {

        val liveData = MutableLiveData<MutableList<OpenServiceTimeEntity?>?>()

        viewModelScope.launch {

            val requestFlow = repo.getOpenServiceDateTab(map)

            requestFlow.catch { e ->
                handleError(e)
                // After handleError sees the exception, null tells observers the request failed.
                liveData.value = null
            }.collect {
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                liveData.value = it
            }
        }

        return liveData
    }

    fun getOpenServiceList( map: MutableMap<String, Any>): MutableLiveData<MutableList<AppInfoEntity?>?> {

        val liveData = MutableLiveData<MutableList<AppInfoEntity?>?>()

        viewModelScope.launch {

            val requestFlow = repo.getOpenServiceList(map)

            requestFlow.catch { e ->
                handleError(e)
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }

        return liveData
    }

}

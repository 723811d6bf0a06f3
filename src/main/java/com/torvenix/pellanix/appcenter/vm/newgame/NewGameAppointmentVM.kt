/*
 * Both methods share one pattern and differ only in the AppApi call. The caller's params go to the
 * API unchanged, and the request runs in viewModelScope. The LiveData is returned before the
 * request finishes, so the caller must observe it to get the answer.
 */
package com.torvenix.pellanix.appcenter.vm.newgame

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseHttpFlowRepo
import app.base.vm.BaseViewModel
import app.network.api.AppApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 新游预约: book or cancel a new game's launch appointment. Each call returns its own LiveData,
 * set to the server's answer, or to null when the request failed.
 */
class NewGameAppointmentVM : BaseViewModel() {

    private val repo = BaseHttpFlowRepo()

    private val api: AppApi by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java) }

    fun getNewGameAppointment(params: Map<String, Any>): MutableLiveData<String?> {
        // A new LiveData for each call, so answers from separate calls never land on the same
        // object.
        val liveData = MutableLiveData<String?>()
        viewModelScope.launch {
            repo.request { api.subscribeNewGame(params) }
                .catch { handleError(it); liveData.value = null }
                .collect { liveData.value = it }
        }
        return liveData
    }

    fun cancelNewGameAppointment(params: Map<String, Any>): MutableLiveData<String?> {
        val liveData = MutableLiveData<String?>()
        viewModelScope.launch {
            repo.request { api.cancelNewGameSubscription(params) }
                .catch { handleError(it); liveData.value = null }
                .collect { liveData.value = it }
        }
        return liveData
    }
}

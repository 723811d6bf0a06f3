/*
 * Bridges two repository flows to LiveData: each call launches a coroutine in the view model's
 * scope, collects the flow, and posts each emitted value, or reports the error through handleError
 * and posts null.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ActivityCenterVM : BaseViewModel() {
    /**
     * Created on first use, then shared by both requests.
     */
    private val repo by lazy { AppRepo() }

    fun activityList(map: Map<String, String>): MutableLiveData<MutableList<ActivityEntity>?> {
        val result = MutableLiveData<MutableList<ActivityEntity>?>()
        viewModelScope.launch {
            repo.activityList(map)
                .catch {
                    handleError(it)
                    // Observers get null as the failure signal, distinct from any successful list.
                    result.postValue(null)
                }
                .collect {
                    result.postValue(it)
                }
        }
        // Returned before the coroutine emits, so results arrive asynchronously; each call yields
        // a new LiveData to observe.
        return result
    }

    fun redPointCancel(map: Map<String, String>): MutableLiveData<String?> {
        val result = MutableLiveData<String?>()
        viewModelScope.launch {
            repo.redPointCancel(map)
                .catch {
                    handleError(it)
                    result.postValue(null)
                }
                .collect {
                    result.postValue(it)
                }
        }
        return result
    }

}

package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BasePageLoadViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 我的预约: the paged list of reserved games, and cancelling a reservation.
 */
class MyAppointmentViewModel : BasePageLoadViewModel<AppInfoEntity>() {
    private val repo by lazy { AppRepo() }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        val params = RequestParams.getObjectParams(context)
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.getMyAppointmentList(params)
    }

    /** Cancels the reservation of the game in map ("appId"); the answer arrives on the returned data. */
    fun getAppointmentStatus(map: Map<String, Any>): MutableLiveData<String?> {
        val result = MutableLiveData<String?>()
        viewModelScope.launch {
            repo.getNewGameAppointmentCancel(map)
                .catch { handleError(it) }
                .collect { result.value = it }
        }
        return result
    }
}

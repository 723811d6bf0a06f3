/*
 * Wraps two repository requests as LiveData: each call makes a new LiveData, collects the
 * repository flow into it in viewModelScope, and passes failures to handleError.
 */
package com.torvenix.pellanix.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import app.repo2.MainRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GameFreeVM : BaseViewModel() {

    /**
     * Created on first use and shared by both requests.
     */
    private val repo by lazy { MainRepo() }

    //领取礼包
    fun receiveGiftBag(map: MutableMap<String, String>): MutableLiveData<GiftInfoEntity> {
        val liveData = MutableLiveData<GiftInfoEntity>()
        // Runs on the main dispatcher, so setting value directly is allowed; collection stops when
        // the ViewModel is cleared.
        viewModelScope.launch {
            repo.receiveGiftBag(map)
                .catch { handleError(it) }
                .collect { liveData.value = it }
        }
        // Returned before data arrives; if the flow fails first, it never gets a value.
        return liveData
    }

    fun getAppColumnList(map: MutableMap<String, String>): MutableLiveData<List<AppInfoEntity>> {
        val liveData = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            repo.getAppColumnList(map)
                .catch { handleError(it) }
                .collect { liveData.value = it }
        }
        // Each call sends a new request and returns a separate LiveData.
        return liveData
    }

}

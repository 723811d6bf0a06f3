/*
 * Sends a share request and reports the outcome on two LiveData: isShareYes receives Unit for each
 * value the repository flow emits, and isShareNo receives a message when the flow fails.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppListVM : BaseViewModel() {
    val isShareNo = MutableLiveData<String>()

    val isShareYes = MutableLiveData<Unit>()

    val repo by lazy {
        AppRepo()
    }

    fun shareableApp(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.shareableApp(map)
                .catch {
                    it.printStackTrace()
                    // An ApiException with non-empty errorMsg passes that text on; any other error
                    // posts an empty string, so observers still learn the request failed.
                    if ((it is ApiException) && !TextUtils.isEmpty(it.errorMsg)) {
                        isShareNo.value = it.errorMsg
                    } else {
                        isShareNo.value = ""
                    }
                }
                .collect {
                    isShareYes.value = Unit
                }
        }
    }
}

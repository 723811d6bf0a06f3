/*
 * Fetches the tag list for the configured app id and exposes it as LiveData: getGameTags builds
 * request params, collects the repository flow in the view model scope, and posts either each
 * emitted list or null on failure.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import app.ui.util.RequestParams
import app.core.base.config.AppConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AddTagsVM : BaseViewModel() {
    val repo by lazy {
        AppRepo()
    }

    val gameTagsInfo = MutableLiveData<List<GameTagsInfo>?>()

    fun getGameTags() {
        val map: MutableMap<String, Any> = RequestParams.getObjectParams(BaseApplication.getContext())

        // Set after the common params, so it replaces any id that map already holds.
        map["id"] = AppConfig.appId

        viewModelScope.launch {
            repo.getGameTags(map)
                .catch {
                    // Any error in the flow clears the value to null.
                    gameTagsInfo.value = null
                }
                .collect {
                    gameTagsInfo.value = it
                }
        }
    }

}

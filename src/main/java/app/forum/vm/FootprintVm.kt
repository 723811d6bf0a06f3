/*
 * Reports a footprint for a location, tagged with the device's inner code, through ForumRepo on
 * viewModelScope; failures go to handleError, and FootprintCollector discards the emitted
 * responses.
 */
package app.forum.vm

import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.base.vm.BaseApplication
import app.forum.repo.ForumRepo
import app.util.DeviceUtil
import app.ui.util.RequestParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FootprintVm : BaseViewModel() {

    private var forumRepo = ForumRepo()

    fun footprint(location: Int) {
        val params = RequestParams.getObjectParams(BaseApplication.getContext())
        params["location"] = location
        params["innerDeviceCod"] = DeviceUtil.helper.getInnerDeviceCode(BaseApplication.getContext())
        // The request is cancelled along with the ViewModel.
        viewModelScope.launch {
            forumRepo.postFootprint(params)
                .catch { t ->
                    handleError(t)
                }
                .collect(FootprintCollector)
        }
    }
}

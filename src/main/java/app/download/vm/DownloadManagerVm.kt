/*
 * Fetches extension info for given ids and publishes it through LiveData: getExtInfos adds the ids
 * to the common request params and collects the repository flow in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared.
 */
package app.download.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.ui.util.RequestParams
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import com.torvenix.downframework.repo.DownloadManagerRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DownloadManagerVm : ViewModel() {
    private val repo by lazy { DownloadManagerRepo() }
    val extInfo = MutableLiveData<List<AppCircleInfoEntity?>?>()
    fun getExtInfos(ids: String) {
        val params = RequestParams.getCommonParams(BaseApplication.getAppContext())
        params["ids"] = ids
        viewModelScope.launch {
            repo.getExtByIds(params)
                .catch { e ->
                    Log.i("Dev.Trace", "getExtInfos failed")
                    // Upstream failures are only logged, and nothing is emitted, so extInfo keeps
                    // its previous value.
                    e.printStackTrace()
                }
                .collect {
                    Log.i("Dev.Trace", "getExtInfos finished")
                    // viewModelScope runs on the main dispatcher, so assigning value directly is
                    // allowed here.
                    extInfo.value = it
                }
        }
    }
}

/*
 * Fetches a page of bills into a LiveData, which a coroutine in the view model's scope fills from
 * the repository flow.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyBillVM : BaseViewModel() {

    private val repo by lazy {
        AppRepo()
    }

    /**
     * Each call returns a new LiveData and starts a separate load, so observers must use the
     * instance that is returned.
     */
    fun billList(map: Map<String, Any>) = MutableLiveData<ModelPageInfo<BillBean>?>().also { result ->
        viewModelScope.launch {
            repo.billList(map)
                .catch {
                    it.printStackTrace()
                    result.value = null
                }
                .collect {
                    result.value = it
                }
        }
    }
}

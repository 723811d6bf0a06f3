/*
 * Fetches stand-alone page content by page code and hands it back through a LiveData created for
 * each request.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.repo.OfficialStandAloneRepo
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OfficialStandAloneVM : BaseViewModel() {
    private val repo: OfficialStandAloneRepo by lazy { OfficialStandAloneRepo() }

    fun getStandAloneData(
        pageCode: String,
        params: Map<String, String>
    ): MutableLiveData<DataHomeContentBean> {
        // Each call makes a new LiveData, so the caller must observe this returned instance, and
        // earlier calls keep their own.
        val livedata = MutableLiveData<DataHomeContentBean>()
        viewModelScope.launch {
            repo.loadPageContent(pageCode, params)
                .catch {
                    handleError(it)
                    // Null marks a failed load for whoever observes this instance.
                    livedata.value = null
                }
                .collect {
                    livedata.value = it
                }
        }
        return livedata
    }



}

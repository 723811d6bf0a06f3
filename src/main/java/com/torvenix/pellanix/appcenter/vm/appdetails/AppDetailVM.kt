package com.torvenix.pellanix.appcenter.vm.appdetails

import androidx.lifecycle.viewModelScope
import app.base.vm.BaseHttpFlowRepo
import app.base.vm.BaseViewModel
import app.network.api.AppApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 应用详情的数据: here the report of an installed helper package's version (type 8), sent once
 * the home page has started.
 */
class AppDetailVM : BaseViewModel() {

    private val repo = BaseHttpFlowRepo()

    private val api: AppApi by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java) }

    fun reportPackageInfo(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.request { api.submitUserReport(params) }
                .catch { handleError(it) }
                .collect { }
        }
    }
}

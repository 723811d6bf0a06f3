/*
 * Supplies paged app lists for a zone to a page-loading base view model, and also fetches a CDK
 * result and VIP privilege data into LiveData. loadRequest adds this class's fields and the
 * current page to the common request params and returns the repository flow. allPrivilege stores
 * its params so refreshPrivilege can send them again.
 */
package com.torvenix.pellanix.appcenter.vm.dalvivel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity
import app.repo.ZeroYuanZoneRepo
import app.base.vm.BaseApplication
import app.base.vm.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiException
import app.ui.util.RequestParams
import app.util.ToastHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DalviVelColumnVM : BasePageLoadViewModel<AppInfoEntity>() {

    //专区id
    var dataId = 0
    var filterUserPlayed = 0
    val bridaLia = MutableLiveData<AppBridaLiaEntity>()
    val vipPrivilegeBean = MutableLiveData<VipPricilegeBean?>()
    var searchKeyword: String = ""

    private val repo by lazy {
        ZeroYuanZoneRepo()
    }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        val headers = RequestParams.commonParams(context)
        // dataId and filterUserPlayed go in as Int values, while page number and size are
        // converted to strings first.
        headers["dataId"] = dataId
        headers["pageNum"] = page.toString()
        // page size of 10 items
        headers["pageSize"] = 10.toString()
        // An empty keyword leaves the parameter out of the request entirely.
        if (!TextUtils.isEmpty(searchKeyword)) headers["searchKeyword"] = searchKeyword
        headers["filterUserPlayed"] = filterUserPlayed

        return repo.getCommonList(headers)
    }

    fun getCdk(map: Map<String, Any>){
        viewModelScope.launch {
            // On failure bridaLia is not updated; an ApiException shows its own message and any
            // other error shows the network error string.
            repo.getCdk(map).catch {
                it.printStackTrace()
                if (it is ApiException) {
                    ToastHelper.showToast(BaseApplication.getAppContext(),it.errorMsg)
                } else {
                    ToastHelper.showResToast(BaseApplication.getAppContext(), R.string.network_err)
                }
            }.collect {
                bridaLia.value = it
            }
        }
    }

    // The params of the last privilege request, sent again by refreshPrivilege.
    private var privilegeParam: Map<String, String>? = null

    fun allPrivilege(param: Map<String, String>) {
        privilegeParam = param
        // Params are saved even when logged out, but then no request runs and vipPrivilegeBean
        // keeps its old value.
        if (UserInfoCache.getInstance()?.loginStatus == true) {
            viewModelScope.launch {
                repo.allPrivilege(param).catch {
                    // A failed request sets the value to null, so observers see no privilege.
                    vipPrivilegeBean.value = null
                }.collect {
                    vipPrivilegeBean.value = it
                }
            }
        }
    }

    fun refreshPrivilege() {
        // Does nothing until allPrivilege has been called at least once.
        privilegeParam?.let { allPrivilege(it) }
    }
}

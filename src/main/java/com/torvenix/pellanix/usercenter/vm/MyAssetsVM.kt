/*
 * Loads the user's BamenPeasBean into bamenPeasLiveData through UserInfoRepo and sends errors to
 * handleError.
 */
package com.torvenix.pellanix.usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.SystemUserCache
import app.ui.util.RequestParams
import app.usercenter.repo.UserInfoRepo
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 我的资产：用户的八门豆（未登录时不请求）
 */
class MyAssetsVM : BaseViewModel() {
    private val repo = UserInfoRepo.instance

    /** 八门豆；请求失败时不变 */
    val bamenPeasLiveData = MutableLiveData<BamenPeasBean?>()

    fun fetchBamenPeas() {
        // A missing cached user counts as signed out, and then the LiveData keeps its value. A
        // null result from the request is stored as null.
        if (SystemUserCache.getSystemUserCache()?.loginStatus != true) return
        viewModelScope.launch {
            repo.earnBeansInfo(RequestParams.getObjectParams(BaseApplication.getContext()))
                .catch { handleError(it) }
                .collect { bamenPeasLiveData.value = it }
        }
    }
}

/*
 * Fetches VIP gift bag details and a user's VIP status as repository flows collected in
 * viewModelScope, and publishes each result through its own LiveData for the screen to observe. A
 * failed detail load publishes null, while a failed VIP check leaves its LiveData unchanged and
 * shows a toast instead.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ToastHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VipGiftDetailsVM : BaseViewModel() {



    /**
     * Observers must handle null, which marks a failed detail request.
     */
    private val vipGiftDetails = MutableLiveData<GiftBagEntity?>()

    private val checkVip = MutableLiveData<BmUserVipStatusInfo>()

    /**
     * Created on first request, not at construction.
     */
    private val repo by lazy { AppRepo() }

    fun vipGiftDetail(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.vipGiftDetail(map)
                .catch {
                    it.printStackTrace()
                    vipGiftDetails.value = null
                }
                .collect {
                    // Each emission replaces the previous value.
                    vipGiftDetails.value = it
                }
        }
    }

    fun checkVip(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.checkVip(map)
                .catch {
                    it.printStackTrace()
                    // An ApiException with a non-empty errorMsg shows the server's text; any other
                    // failure shows the generic busy message.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastHelper.showToast(
                            BaseApplication.getContext(),
                            it.errorMsg
                        )
                    } else {
                        ToastHelper.showResToast(
                            BaseApplication.getContext(),
                            R.string.the_system_busy
                        )
                    }
                }
                .collect {
                    checkVip.value = it
                }
        }
    }


    /**
     * Exposes the mutable holder itself, so callers can also set values.
     */
    fun getCheckVip(): MutableLiveData<BmUserVipStatusInfo> = checkVip

    fun getVipGiftDetails(): MutableLiveData<GiftBagEntity?> = vipGiftDetails
}

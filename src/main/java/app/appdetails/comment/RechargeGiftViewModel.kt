/*
 * Exposes two repository flows to the UI through LiveData: rechargeBagList sets rechargeGift to
 * the loaded list, and receiveGift sets giftDetails to the claim result. Each call runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. The repo is created on first
 * use.
 */
package app.appdetails.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.repo.AppRepo
import app.util.ToastHelper
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RechargeGiftViewModel : BaseViewModel() {

    val rechargeGift = MutableLiveData<MutableList<RechargeGiftListEntity>?>()

    /**
     * 礼包领取
     */
    val giftDetails = MutableLiveData<RechargeGiftDetailsEntity?>()

    /**
     * 接收礼物异常
     */
    val error = MutableLiveData<Unit>()

    private val repo by lazy { AppRepo() }

    fun receiveGift(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.receiveGift(map)
                    .catch {
                        it.printStackTrace()
                        // An ApiException with a non-empty message is toasted and signalled
                        // through error, leaving giftDetails unchanged; any other failure posts
                        // null to giftDetails instead.
                        if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                            ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                            // Observers only learn that a claim failed, not why.
                            error.value = Unit
                        } else {
                            giftDetails.value = null
                        }
                    }
                    .collect {
                        giftDetails.value = it
                    }
        }
    }

    /**
     * 获取充值礼包列表
     */
    fun rechargeBagList(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.rechargeBagList(map).catch {
                it.printStackTrace()
                // A failed load posts null, unlike an empty list from a successful one.
                rechargeGift.value = null
            }.collect {
                rechargeGift.value = it
            }
        }
    }
}

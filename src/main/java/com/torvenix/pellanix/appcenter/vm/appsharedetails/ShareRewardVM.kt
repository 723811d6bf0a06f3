/*
 * Fetches share-reward information and a reward comment, and claims a share reward, by collecting
 * AppRepo flows in viewModelScope. Each result goes to its own LiveData. Failed lookups post null,
 * and a failed claim posts false.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ToastHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ShareRewardVM: BaseViewModel() {

    /**
     * Null means the lookup failed, so observers must handle it as well as a loaded bean.
     */
    val rewardInfo = MutableLiveData<RewardInformationBean?>()

    val rewardStatus = MutableLiveData<Boolean>()

    val aRewardBean = MutableLiveData<ARewardBean?>()

    /**
     * Created on first use, so all three calls share one repository.
     */
    val repo by lazy { AppRepo() }

    fun getRewardComment(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getRewardComment(map).catch {
                it.printStackTrace()
                aRewardBean.value = null
            }.collect {
                aRewardBean.value = it
            }
        }
    }

    /**
     * 获取 分享奖励 信息
     */
    fun getRewardInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getRewardInfo(map).catch {
                it.printStackTrace()
                rewardInfo.value = null
            }.collect {
                rewardInfo.value = it
            }
        }
    }


    /**
     * 领取分享奖励
     */
    fun userReward(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.userReward(map).catch {
                it.printStackTrace()
                // Only an ApiException with a non-empty message shows a toast. Other failures just
                // post false.
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                }
                rewardStatus.value = false
            }.collect {
                // The emitted value is ignored and any emission counts as success. A flow that
                // completes empty leaves the status unchanged.
                rewardStatus.value = true
            }
        }
    }

}

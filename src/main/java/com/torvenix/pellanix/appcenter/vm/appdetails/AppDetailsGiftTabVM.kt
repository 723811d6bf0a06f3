/*
 * Loads the gift tab content and clears a red dot for an app details screen through a repository,
 * publishing results as LiveData for the view to observe. Each request runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsGiftTabVM : BaseViewModel() {

    // 页面内容
    val giftTabLiveData = MutableLiveData<GiftTabEntity>()

    // 红点状态
    val redPointLiveData = MutableLiveData<Int>()

    // 懒加载的数据仓库
    private val repo by lazy { AppRepo() }

    // 清除红点
    fun cancelRedPoint(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.redPointCancel(map).catch { it.printStackTrace() }.collect {
                // Posts a View visibility value so the observer hides the red dot; on error
                // nothing is posted.
                redPointLiveData.value = View.GONE
            }
        }
    }

    // 获取游戏礼包数量
    fun requestGiftTab(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.bagCount(map).catch {
                it.printStackTrace()
                // Observers receive null on failure and must handle it.
                giftTabLiveData.value = null
            }.collect {
                giftTabLiveData.value = it
            }
        }
    }
}

/*
 * Loads the total unread message count into msgNum; a null count becomes 0 and errors go to
 * handleError.
 */
package com.torvenix.pellanix.usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.msgcenter.api.MessageCenterRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * “我的”标签与首页消息图标的未读消息数
 */
class MineRedMsgVM : BaseViewModel() {
    private val repo = MessageCenterRepo.getLazyInstance()

    /** 未读消息数；请求失败时不变 */
    val msgNum = MutableLiveData<Int>()

    fun getMsgNum(map: Map<String, Any>) {
        // Runs in viewModelScope, so a pending request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            repo.getUnreadTotalNum(map)
                .catch { handleError(it) }
                .collect { msgNum.value = it ?: 0 }
        }
    }
}

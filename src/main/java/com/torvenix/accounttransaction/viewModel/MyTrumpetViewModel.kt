/*
 * Sends bind, removal and lookup requests for sub-accounts through the inherited repository,
 * reports each outcome on its own LiveData, and turns a game list into tree nodes. Each request
 * method builds a map from the common parameters, launches a coroutine in viewModelScope and
 * collects the returned flow. Errors go to handleError first. The bind and lookup paths then post
 * false or null, while removal posts nothing on failure.
 */
package com.torvenix.accounttransaction.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.constant.CommonConstants
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import accounttransaction.viewmodel.TrumpetSelectBean
import accounttransaction.viewmodel.TrumpetViewModel
import app.ui.util.RequestParams
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 小号列表
 * [position] 选择的游戏列表的position
 */
class MyTrumpetViewModel : TrumpetViewModel() {

    /**
     * Pairs the looked-up sub-account data with the list position that asked for it; null means
     * the lookup failed.
     */
    val trumpetLiveData = MutableLiveData<TrumpetSelectBean?>()
    val gameBindChildLiveData = MutableLiveData<Boolean>()//绑定
    val removeTrumpetLD = MutableLiveData<Unit>()

    fun gameBindChild(childId: String) {
        viewModelScope.launch {
            val params = RequestParams.commonParams(context)
            // Uses the stored access token when it is non-empty, else the cached user's token,
            // else an empty string.
            params["token"] = if (TextUtils.isEmpty(AppConfig.accessToken())) {
                UserInfoCache.getInstance()?.token ?: ""
            } else {
                AppConfig.accessToken()
            }
            params["childUserId"] = childId
            repo.gameBindChild(params)
                .catch {
                    handleError(it)
                    // Observers get false only after handleError has run, and true once per item
                    // the flow emits.
                    gameBindChildLiveData.value = false
                }.collect {
                    gameBindChildLiveData.value = true
                }
        }
    }

    fun removeTrumpet(childUserIds: String){
        // Unlike the other requests, the parameters are built on the calling thread before the
        // coroutine starts.
        val params = RequestParams.commonParams(context)
        params["token"] = if (TextUtils.isEmpty(AppConfig.accessToken())) {
            UserInfoCache.getInstance()?.token ?: ""
        } else {
            AppConfig.accessToken()
        }
        params["childUserIds"] = childUserIds
        viewModelScope.launch {
            repo.removeTrumpet(params)
                .catch {
                    handleError(it)
                }.collect {
                    // Posts once per emitted item; a failed removal leaves observers uninformed.
                    removeTrumpetLD.value = Unit
                }
        }
    }

    fun convert(gameList: List<GameEntity?>): List<BaseNode> {
        val nodeList = ArrayList<BaseNode>()
        for (entity in gameList) {
            if (entity == null) continue
            val node = TrumpetOneEntity(ArrayList())
            node.icon = entity.icon
            node.gameId = entity.gameId.toInt()
            node.gameName = entity.gameName
            node.numberOfChildUser = entity.numberOfChildUser//当前小号数量
            node.sysFlag = entity.showHide// 是否隐藏
            node.status = entity.state

            // Only entries whose bindGameId equals 1 become nodes, so the list [bound, null,
            // unbound] yields one node.
            if (entity.bindGameId == 1L) {//绑定该游戏
                nodeList.add(node)
            }
        }
        return nodeList
    }

    fun selectTrumpet(gameId: Int, position: Int) {
        viewModelScope.launch {
            val params = RequestParams.commonParams(context)

            // This request sends no token field, unlike binding and removal.
            params["taurusGameId"] = gameId
            params["type"] = CommonConstants.trumpetType
            repo.selectTrumpet(params)
                .catch {
                    handleError(it)
                    trumpetLiveData.value = null
                }.collect {
                    // A null result posts nothing, so observers keep the previous value.
                    if (null == it) return@collect
                    trumpetLiveData.value = TrumpetSelectBean(it, position)
                }
        }
    }


}

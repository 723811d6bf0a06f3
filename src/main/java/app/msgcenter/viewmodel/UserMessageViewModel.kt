/*
 * Loads pages of user messages and sends read marks for the message fragments. loadRequest fills
 * type, the page and a fixed page size of 10, then picks the sub-list or the main list by sub.
 * Both read calls set readStateLiveData to true on success and pass errors to handleError.
 */
package app.msgcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BasePageLoadViewModel
import app.msgcenter.api.MessageApi
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 消息中心的分页列表：type 1回复和赞 2通知 3系统消息；二级列表（sub 为 true）取 sub-list，
 * 分类 targetId 作 subType 发出。另有按类型、按条标记已读。
 */
class UserMessageViewModel : BasePageLoadViewModel<UserMessageEntity>() {

    private val service = ApiDomainRetrofit.getInstance().getApiService(MessageApi::class.java)

    /**
     * The type stays 0 until a fragment sets it in initViewModel.
     */
    var type = 0

    /** 二级列表（MsgSubListActivity）取 sub-list */
    var sub = false

    /** 二级列表的分类id */
    var targetId: String? = null

    /** 当前页的数据（与 loadLiveData 同一个） */
    val dataLiveData get() = loadLiveData

    /** 标记已读成功后发出 */
    val readStateLiveData = MutableLiveData<Boolean>()

    /**
     * The shared parameters go into the map before the flow starts; subType is added inside, per
     * branch.
     */
    override suspend fun loadRequest(): Flow<List<UserMessageEntity>?> {
        val map = RequestParams.getObjectParams(context)
        map["type"] = type
        map["pageNum"] = page
        map["pageSize"] = 10
        return flow {
            if (sub) {
                // A null targetId sends the number 0; otherwise the category id string is sent.
                map["subType"] = targetId ?: 0
                emit(service.getMessageSubList(map).data())
            } else {
                map["subType"] = 0
                // The main list wraps its items, so null data emits null.
                emit(service.getMessageList(map).data()?.list)
            }
        }.flowOn(Dispatchers.IO)
    }

    /** 按类型全部标为已读 */
    fun setMsgReadTypeState(map: Map<String, Any>) {
        // catch comes before collect, so a failed call never sets readStateLiveData. flowOn moves
        // only the request onto IO; collect runs in viewModelScope on the main thread, where
        // setting value is allowed.
        viewModelScope.launch {
            flow { emit(service.readByType(map).data()) }
                .flowOn(Dispatchers.IO)
                .catch { handleError(it) }
                .collect { readStateLiveData.value = true }
        }
    }

    /** 二级列表全部标为已读 */
    fun msgReadType(map: Map<String, Any>) = setMsgReadTypeState(map)

    /** 一条消息标为已读（type、targetId） */
    fun setMsgReadIdState(map: Map<String, Any>) {
        // This works like setMsgReadTypeState but calls readById for one message.
        viewModelScope.launch {
            flow { emit(service.readById(map).data()) }
                .flowOn(Dispatchers.IO)
                .catch { handleError(it) }
                .collect { readStateLiveData.value = true }
        }
    }
}

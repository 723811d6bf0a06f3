/*
 * Forwards each request map to an AppRepo, collects the returned flow in viewModelScope, and hands
 * the emitted values to LiveData. The two batch methods share the batchCancel field and set it to
 * true on each emission. Each query method makes a new LiveData, starts the coroutine and returns
 * the LiveData at once, so the value arrives only when the flow emits. Failures go to
 * handleException, except in collectList and myPlayList, which print the stack trace and set null.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyCollectVM:BaseViewModel() {

    /**
     * Shared by batchCancelCollection and batchCancelPlay, so an observer cannot tell which call
     * produced a given true.
     */
    val batchCancel = MutableLiveData<Boolean>()

    /**
     * Built on first access, then reused by every method.
     */
    private val repo: AppRepo by lazy {
        AppRepo()
    }

    fun batchCancelCollection(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.batchCancelCollection(map)
                .catch { handleException(it) }
                .collect {
                    // viewModelScope runs on the main dispatcher, so value is set directly instead
                    // of through postValue.
                    batchCancel.value=true
                }
        }
    }
    fun batchCancelPlay(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.batchCancelPlay(map)
                .catch { handleException(it) }
                .collect {
                    batchCancel.value=true
                }
        }
    }

    fun cancelCollect(map: Map<String, String>): MutableLiveData<String?> {
        // A new instance on each call; callers must observe the returned one, and it stays unset
        // if the flow fails or emits nothing.
        val temp = MutableLiveData<String?>()
        viewModelScope.launch {
            repo.cancelCollect(map)
                .catch { handleException(it) }
                .collect {
                    temp.value=it
                }
        }
        return temp
    }

    fun collectList(map: Map<String, Any>): MutableLiveData<MutableList<AppInfoEntity>?> {
        val temp = MutableLiveData<MutableList<AppInfoEntity>?>()
        viewModelScope.launch {
            repo.collectList(map)
                .catch {  it.printStackTrace()
                    // Observers see null on failure, the same as if the repo emitted null.
                    temp.value=null; }
                .collect {
                    temp.value=it
                }
        }
        return temp
    }

    fun getAppShareList(map: Map<String, Any>): MutableLiveData<MutableList<AppInfoEntity>?> {
        val temp = MutableLiveData<MutableList<AppInfoEntity>?>()
        viewModelScope.launch {
            repo.getAppShareList(map)
                .catch { handleException(it) }
                .collect {
                    temp.value=it
                }
        }
        return temp
    }

    fun myComment(map: Map<String, Any>): MutableLiveData<MutableList<CommentListInfo>?> {
        val temp = MutableLiveData<MutableList<CommentListInfo>?>()
        viewModelScope.launch {
            repo.myComment(map)
                .catch { handleException(it) }
                .collect {
                    temp.value=it
                }
        }
        return temp
    }

    fun myPlayList(map: Map<String, Any>): MutableLiveData<MutableList<AppInfoEntity>?> {
        val temp = MutableLiveData<MutableList<AppInfoEntity>?>()
        viewModelScope.launch {
            repo.myPlayList(map)
                .catch {  it.printStackTrace()
                    // Same null-on-failure rule as in collectList.
                    temp.value=null; }
                .collect {
                    temp.value=it
                }
        }
        return temp
    }

}

/*
 * Sends praise requests and fetches comment lists through repository flows launched in
 * viewModelScope, passing failures to handleError. Each specialComments call returns its own
 * LiveData, which is later set to the emitted list or to null on error.
 */
package app.thematic.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @desc: 热门专题评论列表
 */
class ThematicCommentVM : BaseViewModel() {

    private val repo: AppRepo by lazy { AppRepo() }

    /**
     * 热门专题点赞
     */
    fun specialPraise(map: Map<String, String>) {
        // The empty collect only runs the flow, and any response is ignored.
        viewModelScope.launch {
            repo.specialPraise(map)
                .catch { handleError(it) }
                .collect { }
        }
    }

    /**
     * 热门专题评论列表
     */
    fun specialComments(map: Map<String, String>): MutableLiveData<List<CommentListInfo>?> {
        val liveData = MutableLiveData<List<CommentListInfo>?>()
        viewModelScope.launch {
            repo.specialComments(map.toMutableMap())
                .catch {
                    handleError(it)
                    // Null tells observers that the load failed.
                    liveData.value = null
                }
                .collect { liveData.value = it }
        }
        // Returned before the request finishes, so the value arrives asynchronously.
        return liveData
    }
}

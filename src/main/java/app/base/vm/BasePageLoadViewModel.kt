/*
 * Drives a paged list load: refresh resets page to 1 and loadMore advances it, and both call load,
 * which collects the subclass's loadRequest flow in viewModelScope. Results and failures go to
 * separate LiveData streams depending on whether page is 1, and a failed later page is retried
 * without advancing.
 */
package app.base.vm

import android.app.Application
import app.base.ContextHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

abstract class BasePageLoadViewModel<T> : BaseViewModel() {

    //初始化 Application
    val context: Application = ContextHolder.getApplication()
    // set when a load-more request failed, so the next loadMore retries the same page
    private var isLoadMoreFail = false

    //分页数据
    val loadLiveData = MutableLiveData<List<T>>()
    //页面加载状态
    val errorLiveData = MutableLiveData<String>()
    val emptyLiveData = MutableLiveData<Unit>()
    val loadMoreEndLiveData = MutableLiveData<Unit>()
    val loadMoreFailLiveData = MutableLiveData<Unit>()
    val hasMoreLiveData = MutableLiveData<Boolean>()
    /**
     * Page 1 is handled as a full-page load for error and empty states; any higher page is handled
     * as a load-more.
     */
    var page = 1

    /**
     * 刷新
     */
    open fun refresh() {
        page = 1
        load()

    }


    open fun loadMore() {
        // After a failure the page stays put, so a failed page 3 is requested again as 3, not 4.
        if (!isLoadMoreFail) {
            page++
        }
        load()
    }

    fun load() {
        viewModelScope.launch {
            loadRequest()
                .catch {
                    it.printStackTrace()
                    // A first-page failure posts a message; a later-page failure only signals
                    // load-more failure and sets the retry flag.
                    if (page == 1) {
                        if (it is ApiException) {
                            errorLiveData.value = it.errorMsg
                        } else {
                            errorLiveData.value = context.getString(R.string.the_system_busy)
                        }
                    } else {
                        isLoadMoreFail = true
                        loadMoreFailLiveData.value = Unit
                    }
                }
                .collect {
                    // Any emission clears the retry flag, so the next loadMore advances the page.
                    isLoadMoreFail = false
                    if (page == 1) {
                        if (it.isNullOrEmpty()) {
                            emptyLiveData.value = Unit
                        } else {
                            loadLiveData.value = it
                        }
                    } else {
                        if (it.isNullOrEmpty()) {
                            loadMoreEndLiveData.value = Unit
                        } else {
                            loadLiveData.value = it
                        }
                    }
                    it?.let {
                        // Ten or more items means more may follow; a null emission leaves
                        // hasMoreLiveData unchanged.
                        hasMoreLiveData.postValue(it.size >= 10)
                    }
                }
        }
    }

    /**
     * A null or empty list maps to the empty state on page 1 and to the end state on later pages.
     */
    abstract suspend fun loadRequest(): Flow<List<T>?>
}

/*
 * Pages a list from flows supplied by subclasses and publishes first pages, appended pages, errors
 * and a has-more flag through LiveData. refresh resets page to 1 and loadMore advances it; both
 * then collect loadRequest in viewModelScope, where the current page decides which LiveData
 * receives the result.
 */
package accounttransaction.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

abstract class BaseListViewModel<T> : AtBaseViewModel() {
    protected val res: Resources = context.resources
    val loadLiveData = MutableLiveData<List<T>>()
    val loadMoreLiveData = MutableLiveData<List<T>>()
    val errorLiveData = MutableLiveData<String?>()
    val hasMoreLiveData = MutableLiveData<Boolean>()

    private var loadMoreFailed = false
    var page = 1
    private var pageSize = 10

    open fun loadMore() {
        if (!loadMoreFailed) {
            page++
        }
        requestLoad()
    }

    open fun refresh() {
        page = 1
        requestLoad()
    }

    private fun requestLoad() {
        viewModelScope.launch {
            loadRequest().catch {
                it.printStackTrace()
                // a failed load-more keeps the page number for the next retry
                if (page != 1) {
                    loadMoreFailed = true
                }
                errorLiveData.value = it.message
            }.collect { list ->
                if(list != null){
                    // Page 1 replaces the whole list, while a later page goes to loadMoreLiveData
                    // only when it is non-empty.
                    if (page == 1) {
                        loadMoreFailed = false
                        loadLiveData.value = list
                    } else {
                        loadMoreFailed = false
                        if (list.isNotEmpty()) {
                            loadMoreLiveData.value = list
                        }
                    }
                    // A full page means more may remain: with pageSize 10, 10 items gives true and
                    // 7 items gives false.
                    hasMoreLiveData.value = list.size >= pageSize
                }

            }
        }
    }

    /**
     * A null emission changes no LiveData, not even the has-more flag.
     */
    abstract suspend fun loadRequest(): Flow<List<T>?>
}

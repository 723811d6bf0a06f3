/*
 * Drives paged loading: refresh or loadMore sets the page number, then load builds request
 * parameters with pageNum and pageSize, launches the request flow in the given scope and posts a
 * PagingResult with a numeric state to the LiveData. A failed later page sets a flag so the next
 * loadMore retries that page instead of advancing.
 */
package app.base.vm

import androidx.lifecycle.MutableLiveData
import app.base.ContextHolder
import app.ui.util.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.torvenix.pellanix.basecommons.network.ApiException

class PagingRequestController<T>(
    private val scope: CoroutineScope,
    private val pageSize: Int = 10,
    private val request: suspend (map: Map<String, Any>) -> Flow<List<T>?>?,
) {

    /**
     * Set when a page after the first fails; loadMore reads it to keep page unchanged, and any
     * successful emission clears it.
     */
    private var isLoadMoreFail = false

    val pagingResultLiveData = MutableLiveData<PagingResult<T>>()

    var page = 1

    private fun load() {
        scope.launch {
            val params = RequestParams.getObjectParams(
                ContextHolder.getAppContext()
            )
            params["pageNum"] = page
            params["pageSize"] = pageSize
            request.invoke(params)?.catch {
                it.printStackTrace()
                val pagingResult = PagingResult<T>(1)
                // A first-page failure gets state 1 plus the ApiException message when there is
                // one; a later-page failure gets state 3 and no message.
                if (page == 1) {
                    // first page failed
                    pagingResult.state = 1
                    if (it is ApiException) {
                        pagingResult.msg = it.errorMsg
                    }
                } else {
                    isLoadMoreFail = true
                    // loading a further page failed
                    pagingResult.state = 3
                }
                pagingResultLiveData.value = pagingResult
            }?.collect {
                // states: 0 first page loaded, 5 first page empty, 2 more loaded, 4 no more data
                val type = if (page == 1) {
                    isLoadMoreFail = false
                    if (it.isNullOrEmpty()) {
                        5
                    } else {
                        0
                    }
                } else {
                    isLoadMoreFail = false
                    if (it.isNullOrEmpty()) {
                        4
                    } else {
                        2
                    }
                }
                pagingResultLiveData.value = PagingResult(type, it)
            }
        }
    }

    fun loadMore() {
        // Example: page 3 failed, so page stays 3 and load asks for it again; after it succeeds,
        // the next call requests page 4.
        if (!isLoadMoreFail) {
            page++
        }
        load()
    }

    fun refresh() {
        // Only page is reset; isLoadMoreFail stays as it was until a successful emission clears
        // it.
        page = 1
        load()
    }

}

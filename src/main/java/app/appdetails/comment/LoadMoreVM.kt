package app.appdetails.comment

import app.base.vm.BaseViewModel

/**
 * Base of the view models whose lists load page by page: it keeps whether the next page may be
 * asked for.
 */
open class LoadMoreVM(protected val networkUtil: NetworkUtil) : BaseViewModel() {

    /** True while the list may load more: set after a page has loaded or failed. */
    var isLoadingMore = false
        private set

    fun setLoadingMore(loadingMore: Boolean) {
        isLoadingMore = loadingMore
    }
}

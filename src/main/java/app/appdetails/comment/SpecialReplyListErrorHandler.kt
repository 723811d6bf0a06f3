/*
 * Handles reply-list errors by page: on page 1 only an ApiException's errorMsg is toasted, while
 * later pages clear loading-more and mark the list ended.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.network.ApiException

class SpecialReplyListErrorHandler (private val vm : CommentDetailsVM) {
    fun handle(exception : Throwable) {
        exception.printStackTrace()
        if (vm.pageIndex == 1) {
            if (exception is ApiException) {
                vm.toastLiveData.value = exception.errorMsg
            }
        } else {
            vm.setLoadingMore(false)
            vm.replyEndLiveData.value = Unit
        }
    }
}

/*
 * Routes each reply-list result by vm.pageIndex: the first page publishes a non-null result or a
 * failure toast, while later pages publish a non-empty list or signal the end. Loading-more is
 * cleared in both branches.
 */
package app.appdetails.comment

import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import app.core.base.config.AppConfig
import kotlinx.coroutines.flow.FlowCollector

class SpecialReplyListCollector (private val vm : CommentDetailsVM) : FlowCollector<CommentReplyInfo?> {
    override suspend fun emit(value: CommentReplyInfo?) {
        // Page 1 still publishes a non-null result whose list is empty.
        if (vm.pageIndex == 1) {
            vm.setLoadingMore(false)
            if (value != null) {
                vm.replyListLiveData.value = value
            } else {
                vm.toastLiveData.value = "数据加载失败，请稍后再试~"
            }
        } else {
            vm.setLoadingMore(false)
            // A null result or list counts as AppConfig.COMMON_ZERO, so it ends paging instead of
            // appending.
            if ((value?.replyList?.size ?: AppConfig.COMMON_ZERO) > AppConfig.COMMON_ZERO) {
                vm.replyListLiveData.value = value
            } else {
                vm.replyEndLiveData.value = Unit
            }
        }
    }
}

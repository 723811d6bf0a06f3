package app.appdetails.comment

import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import app.config.AppConfig
import kotlinx.coroutines.flow.FlowCollector

class SpecialReplyListCollector (private val vm : CommentDetailsVM) : FlowCollector<CommentReplyInfo?> {
    override suspend fun emit(value: CommentReplyInfo?) {
        // Page 1 treats a null result as a load failure.
        if (vm.page == 1) {
            vm.setLoading(false)
            if (value != null) {
                vm.replyLiveData.value = value
            } else {
                vm.replyErrorLiveData.value = "数据加载失败，请稍后再试~"
            }
        } else {
            vm.setLoading(false)
            // A null result or list counts as AppConfig.emptySize, so it ends paging instead of
            // appending.
            if ((value?.replyList?.size ?: AppConfig.emptySize) > AppConfig.emptySize) {
                vm.replyLiveData.value = value
            } else {
                vm.noMoreLiveData.value = Unit
            }
        }
    }
}

/*
 * Stores each CommonActivityInfo emitted by the notice-unread flow into
 * viewModel.commonActivityInfo, replacing the previous value.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import kotlinx.coroutines.flow.FlowCollector

class NoticeUnreadCollector(
    private val viewModel: AppDetailViewModel
) : FlowCollector<CommonActivityInfo> {

    override suspend fun emit(value: CommonActivityInfo) {
        onNoticeUnread(value)
    }

    /**
     * The parameter is nullable, but emit only ever passes the non-null flow value.
     */
    private suspend fun onNoticeUnread(info: CommonActivityInfo?) {
        viewModel.commonActivityInfo.value = info
    }
}

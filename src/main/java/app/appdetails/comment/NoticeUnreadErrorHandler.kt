/*
 * Handles notice-unread failures by printing the stack trace only, leaving commonActivityInfo
 * unchanged.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import kotlinx.coroutines.flow.FlowCollector

class NoticeUnreadErrorHandler {

    suspend fun invoke(collector: FlowCollector<CommonActivityInfo>, throwable: Throwable) {
        throwable.printStackTrace()
    }
}

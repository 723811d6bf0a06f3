/*
 * Flow error callback for the newbie-expiry welfare request that prints the stack trace and leaves
 * the collector unused.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import kotlinx.coroutines.flow.FlowCollector

class NewbieExpireWelfareErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        cause: Throwable
    ) {
        cause.printStackTrace()
    }
}

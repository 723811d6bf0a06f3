/*
 * Flow error callback for the newbie welfare receipt request; it holds the shared MainViewModel so
 * a failure takes that model's common error path instead of being logged locally.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import kotlinx.coroutines.flow.FlowCollector

class ReceiveNewbieWelfareErrorHandler(private val mainViewModel: MainViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BmNewbieExpireWelfareActiveEntity>,
        cause: Throwable
    ) {
        // Reported through handleError. Nothing reaches the collector.
        mainViewModel.handleError(cause)
    }
}

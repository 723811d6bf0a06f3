/*
 * Sends share info failures to the view model's handleError without touching shareInfoLiveData.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import kotlinx.coroutines.flow.FlowCollector

class ShareInfoErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<BmShareInfo>, error: Throwable) {
        viewModel.handleError(error)
    }
}

/*
 * Passes any batch collect failure to the view model's handleError, leaving batchCollectLiveData
 * unchanged.
 */
package app.usercenter.vm

import kotlinx.coroutines.flow.FlowCollector

class BatchCollectErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<String>, error: Throwable) {
        viewModel.handleError(error)
    }
}

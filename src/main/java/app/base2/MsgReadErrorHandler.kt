package app.base2

import kotlinx.coroutines.flow.FlowCollector

class MsgReadErrorHandler(private val viewModel: MainViewModel) {
    /**
     * Routed to the view model's handleError.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit?>, e: Throwable) {
        viewModel.handleError(e)
    }
}

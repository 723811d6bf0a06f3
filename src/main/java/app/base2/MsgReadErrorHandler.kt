package app.base2

import kotlinx.coroutines.flow.FlowCollector

class MsgReadErrorHandler(private val viewModel: MainViewModel) {
    /**
     * Routed to handleErrorTwo, unlike the other handlers, which use handleError.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit?>, e: Throwable) {
        viewModel.handleErrorTwo(e)
    }
}

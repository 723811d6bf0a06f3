/*
 * Passes any failure from the set-message-read flow straight to viewModel.handleError, with no
 * logging here.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

class SetMsgReadErrorHandler(
    private val viewModel: AppDetailViewModel
) {

    suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}

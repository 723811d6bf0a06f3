/*
 * Sends any error from the expected-price flow to the view model's handleError; the (collector,
 * throwable) signature fits a Flow catch lambda.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 期望降价错误处理
 */
internal class ExpectedPriceErrorHandler(private val viewModel: CommodityDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) = with(viewModel) {
        handleError(e)
    }
}

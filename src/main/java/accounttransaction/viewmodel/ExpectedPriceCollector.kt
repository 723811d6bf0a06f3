/*
 * Turns the view model's price-reminder state on for every emitted value; the cancel collector is
 * the one that sets it false.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 期望降价通知
 */
internal class ExpectedPriceCollector(private val viewModel: CommodityDetailsViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.priceRemindState.value = true
    }
}

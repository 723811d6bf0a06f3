/*
 * Turns the view model's price-reminder state off on every emitted value, whatever the value is,
 * null included.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 取消提降价通知
 */
internal class CancelPriceRemindCollector(private val viewModel: CommodityDetailsViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.priceRemindState.value = false
    }
}

/*
 * On each emitted value, ignoring its content, starts the view model's recommendation request for
 * the current goodsId, passed as a string.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 相关推广点击处理
 */
internal class ClickRecommendCollector(private val viewModel: CommodityDetailsViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.httpRecommend("${viewModel.goodsId}")
    }
}

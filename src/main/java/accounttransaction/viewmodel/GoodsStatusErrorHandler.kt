/*
 * Handles a failed goods-status flow by passing the error to the view model's handleError and then
 * calling the caller's onComplete.
 */
package accounttransaction.viewmodel

import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 错误处理
 */
internal class GoodsStatusErrorHandler(
    private val viewModel: CommodityDetailsViewModel,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<TradingCommodityInfo?>, e: Throwable) = with(viewModel) {
        handleError(e)
        // If handleError throws, this line is never reached.
        onComplete()
    }
}

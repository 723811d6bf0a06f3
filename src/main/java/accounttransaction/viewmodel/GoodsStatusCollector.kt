/*
 * Sends each emitted trading commodity status to one of two callbacks from the caller: onStatus
 * gets the info when one arrives, and onEmpty runs on null.
 */
package accounttransaction.viewmodel

import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 交易商品状态回调
 */
internal class GoodsStatusCollector(
    private val onStatus: (info: TradingCommodityInfo) -> Unit,
    private val onEmpty: () -> Unit,
) : FlowCollector<TradingCommodityInfo?> {
    override suspend fun emit(value: TradingCommodityInfo?) {
        handleGoodsStatus(value)
    }

    private suspend fun handleGoodsStatus(args: TradingCommodityInfo?) {
        // Null is the only case routed to onEmpty; any non-null info reaches onStatus.
        if (args != null) {
            onStatus(args)
        } else {
            onEmpty()
        }
    }
}

/*
 * Sends any error from the commodity-details request to the view model's handleError, leaving
 * shopDetails unchanged.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.CommodityBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 商品详情错误处理
 */
internal class ShopDetailsErrorHandler(private val viewModel: CommodityDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<CommodityBean?>, e: Throwable) = with(viewModel) {
        handleError(e)
    }
}

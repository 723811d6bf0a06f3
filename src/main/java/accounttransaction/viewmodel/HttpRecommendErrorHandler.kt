/*
 * Sends any error from the recommendation request to the view model's handleError, leaving
 * httpRecommendState unchanged.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 相关推荐错误处理
 */
internal class HttpRecommendErrorHandler(private val viewModel: CommodityDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<GoodsRecommendBean?>, e: Throwable) = with(viewModel) {
        handleError(e)
    }
}

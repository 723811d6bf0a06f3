/*
 * Stores each emitted recommendation bean in the view model's httpRecommendState, where observers
 * of that state read it.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 相关推荐存储
 */
internal class HttpRecommendCollector(private val viewModel: CommodityDetailsViewModel) : FlowCollector<GoodsRecommendBean?> {
    override suspend fun emit(value: GoodsRecommendBean?) {
        storeRecommend(value)
    }

    private suspend fun storeRecommend(args: GoodsRecommendBean?) {
        // A null emission is stored as it is and replaces any earlier recommendation.
        viewModel.httpRecommendState.value = args
    }
}

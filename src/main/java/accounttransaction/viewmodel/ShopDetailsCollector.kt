/*
 * Stores each emitted commodity bean in the view model's shopDetails state, which is where the
 * details screen data is kept.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.CommodityBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 商品详情存储
 */
internal class ShopDetailsCollector(private val viewModel: CommodityDetailsViewModel) : FlowCollector<CommodityBean?> {
    override suspend fun emit(value: CommodityBean?) {
        storeShopDetails(value)
    }

    private suspend fun storeShopDetails(args: CommodityBean?) {
        // Null is stored as it is and replaces any earlier details.
        viewModel.shopDetails.value = args
    }
}

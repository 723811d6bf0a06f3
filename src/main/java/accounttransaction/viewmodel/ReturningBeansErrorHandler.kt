/*
 * Sends any error from the returning-beans config request to the view model's handleError; the key
 * in ConfigUtils stays as it was.
 */
package accounttransaction.viewmodel

import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * 返还豆配置错误处理
 */
internal class ReturningBeansErrorHandler(private val viewModel: CommodityDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<CommonSingleConfig>, e: Throwable) = with(viewModel) {
        handleError(e)
    }
}

/*
 * Passes welfare flow failures to the view model's handleError and does not use the collector
 * argument.
 */
package app.base2

import com.torvenix.pellanix.bean.BmNewUserWelfare
import kotlinx.coroutines.flow.FlowCollector

class RewardInfoErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BmNewUserWelfare?>, e: Throwable) {
        viewModel.handleError(e)
    }
}

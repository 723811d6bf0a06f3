/*
 * Sends VIP unread summary flow failures to the view model's handleError and does not use the
 * collector argument.
 */
package app.base2

import com.torvenix.pellanix.bean.VipUnreadSumBean
import kotlinx.coroutines.flow.FlowCollector

class UpgradeDataErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(collector: FlowCollector<VipUnreadSumBean?>, e: Throwable) {
        viewModel.handleError(e)
    }
}

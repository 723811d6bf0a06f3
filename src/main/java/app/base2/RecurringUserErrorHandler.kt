/*
 * Forwards any recurring-user flow failure to the view model's handleError; its collector
 * parameter accepts any element type.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import kotlinx.coroutines.flow.FlowCollector

class RecurringUserErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        viewModel.handleError(e)
    }
}

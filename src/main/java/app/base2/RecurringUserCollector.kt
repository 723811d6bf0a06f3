/*
 * Stores each emitted recurring-user entity on the view model, null included, then adds 3 to its
 * dialogInfoList.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import kotlinx.coroutines.flow.FlowCollector

class RecurringUserCollector(private val viewModel: MainViewModel) : FlowCollector<BmRecurringUserEntity?> {
    override suspend fun emit(value: BmRecurringUserEntity?) {
        viewModel.recurringUser = value
        // Runs after the assignment on every emission, whether or not the value is null.
        viewModel.dialogInfoList.add(3)
    }
}

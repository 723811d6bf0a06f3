/*
 * Forwards any failure of the returning-beans config request to MainViewModel.handleError and
 * emits nothing to the collector.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import kotlinx.coroutines.flow.FlowCollector

class ReturningBeansErrorHandler(private val mainViewModel: MainViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        mainViewModel.handleError(cause)
    }
}

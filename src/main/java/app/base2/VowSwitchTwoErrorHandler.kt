package app.base2

import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import kotlinx.coroutines.flow.FlowCollector

class VowSwitchTwoErrorHandler(private val mainViewModel: MainViewModel) {
    /**
     * Errors go to the view model's handleError. The collector emits nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<CommonSwitchContent>, cause: Throwable) {
        mainViewModel.handleError(cause)
    }
}

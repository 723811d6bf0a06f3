package app.base2

import kotlinx.coroutines.flow.FlowCollector

class ReceiveUpGradeRewardErrorHandler(private val mainViewModel: MainViewModel){
    suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        // Errors go to the view model's handleError. The collector emits nothing.
        mainViewModel.handleError(cause)
    }
}

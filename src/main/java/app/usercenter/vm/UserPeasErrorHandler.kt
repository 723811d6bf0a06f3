/*
 * Forwards peas loading failures to handleError only; userPeasLiveData is not reset.
 */
package app.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.BamenPeas
import kotlinx.coroutines.flow.FlowCollector

class UserPeasErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<BamenPeas>, error: Throwable) {
        viewModel.handleError(error)
    }
}

/*
 * Delegates red point failures to handleError only, so the last published list stays in
 * redPointLiveData.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import kotlinx.coroutines.flow.FlowCollector

class RedPointErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<List<RedPointInfo>>, error: Throwable) {
        viewModel.handleError(error)
    }
}

/*
 * Routes speech state failures to handleError; speechStateLiveData keeps whatever value it last
 * held.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.MsgInfo
import kotlinx.coroutines.flow.FlowCollector

class SpeechStateErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<MsgInfo>, error: Throwable) {
        viewModel.handleError(error)
    }
}

/*
 * On failure, first lets the view model handle the error, then clears moduleAuthLiveData to null
 * so no stale auth result remains.
 */
package app.usercenter.vm

import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

class ModuleAuthErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<ModuleUserAuthenBean>, error: Throwable) {
        viewModel.handleError(error)
        viewModel.moduleAuthLiveData.value = null
    }
}

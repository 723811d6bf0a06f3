/*
 * Handles a failed ad list flow by printing the stack trace, then setting adManageListLiveData to
 * null so no earlier list remains.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import kotlinx.coroutines.flow.FlowCollector

class AdManageListErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<List<BmActivityEntity>>, error: Throwable) {
        error.printStackTrace()
        viewModel.adManageListLiveData.value = null
    }
}

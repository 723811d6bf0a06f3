package app.base2

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import e.s.b0
import kotlinx.coroutines.flow.FlowCollector

class ExitDialogCollector(private val exitDialog: b0<AdvContentData>) : FlowCollector<AdvContentData?> {
    /**
     * Every emission, null included, goes to exitDialog without filtering.
     */
    override suspend fun emit(advContentData: AdvContentData?) {
        exitDialog.a(advContentData)
    }
}

/*
 * Publishes each emitted exit-dialog ad content, or null, to the supplied live data for its
 * observers.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

class ExitDialogCollector(private val exitDialog: MutableLiveData<AdvContentData>) : FlowCollector<AdvContentData?> {
    override suspend fun emit(advContentData: AdvContentData?) {
        exitDialog.value = advContentData
    }
}

/*
 * Writes each emitted VIP unread summary, null included, into the injected MutableLiveData so that
 * LiveData's observers receive it.
 */
package app.base2

import com.torvenix.pellanix.bean.VipUnreadSumBean
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

class UpgradeDataCollector(private val liveData: MutableLiveData<VipUnreadSumBean>) : FlowCollector<VipUnreadSumBean?> {
    override suspend fun emit(value: VipUnreadSumBean?) {
        // Setting value requires the main thread, so collect on a main-thread dispatcher.
        liveData.value = value
    }
}

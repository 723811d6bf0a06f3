package app.base2

import com.torvenix.pellanix.bean.VipUnreadSumBean
import e.s.b0
import kotlinx.coroutines.flow.FlowCollector

class UpgradeDataCollector(private val liveData: b0<VipUnreadSumBean>) : FlowCollector<VipUnreadSumBean?> {
    override suspend fun emit(value: VipUnreadSumBean?) {
        // Takes its target directly, not the view model; null passes through.
        liveData.a(value)
    }
}

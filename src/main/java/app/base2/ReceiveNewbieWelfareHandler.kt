package app.base2

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import e.s.b0

class ReceiveNewbieWelfareHandler(
    private val liveEntity: b0<BmNewbieExpireWelfareActiveEntity>
) {
    suspend fun handleReceivedWelfare(entity: BmNewbieExpireWelfareActiveEntity?) {
        // The entity is passed along unchanged, including null.
        liveEntity.a(entity)
    }
}

/*
 * Pushes the received welfare entity into the given MutableLiveData, passing null through as well;
 * setValue has to run on the main thread.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import androidx.lifecycle.MutableLiveData

class ReceiveNewbieWelfareHandler(
    private val liveEntity: MutableLiveData<BmNewbieExpireWelfareActiveEntity>
) {
    suspend fun handleReceivedWelfare(entity: BmNewbieExpireWelfareActiveEntity?) {
        liveEntity.value = entity
    }
}

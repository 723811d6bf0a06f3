/*
 * Writes each emitted game list, null included, straight into gameListLiveData on the view model.
 */
package app.center.vm.homepage

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.FlowCollector

class GameListCollector(private val vm:GameShortVideoVM):FlowCollector<List<AppInfoEntity>?> {
    override suspend fun emit(value: List<AppInfoEntity>?) {
        vm.gameListLiveData.value = value
    }

}

/*
 * Prints a game list flow failure and then sets gameListLiveData to null, the same value a null
 * emission writes.
 */
package app.center.vm.homepage

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.FlowCollector

class GameListErrorHandler(private val vm:GameShortVideoVM) {
    suspend operator fun invoke(collector: FlowCollector<List<AppInfoEntity>?>, it: Throwable) {
        it.printStackTrace()
        vm.gameListLiveData.value = null
    }
}

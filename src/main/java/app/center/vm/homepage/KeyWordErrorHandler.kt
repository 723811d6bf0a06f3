/*
 * Hands a hot word flow failure to the view model's handleError, then sets hotWordsLiveData to
 * null.
 */
package app.center.vm.homepage

import com.torvenix.pellanix.forum.bean.HotWordsInfo
import kotlinx.coroutines.flow.FlowCollector

class KeyWordErrorHandler(private val vm: GameShortVideoVM) {
    suspend operator fun invoke(collector: FlowCollector<List<HotWordsInfo>?>, it: Throwable) {
        vm.handleError(it)
        vm.hotWordsLiveData.value = null
    }
}

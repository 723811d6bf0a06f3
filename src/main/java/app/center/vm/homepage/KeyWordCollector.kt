/*
 * Writes each emitted hot word list, null included, straight into hotWordsLiveData on the view
 * model.
 */
package app.center.vm.homepage

import com.torvenix.pellanix.forum.bean.HotWordsInfo
import kotlinx.coroutines.flow.FlowCollector

class KeyWordCollector(private val vm:GameShortVideoVM):FlowCollector<List<HotWordsInfo>?> {
    override suspend fun emit(value: List<HotWordsInfo>?) {
        vm.hotWordsLiveData.value = value
    }
}

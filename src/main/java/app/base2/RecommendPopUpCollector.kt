/*
 * Collects recommendation popup results and writes each emitted value, null included, into the
 * view model's recommendPopInfo.
 */
package app.base2

import com.torvenix.pellanix.bean.RecommendPopBean
import kotlinx.coroutines.flow.FlowCollector

class RecommendPopUpCollector(private val viewModel: MainViewModel) : FlowCollector<RecommendPopBean?> {
    override suspend fun emit(value: RecommendPopBean?) {
        viewModel.recommendPopInfo.value = value
    }
}

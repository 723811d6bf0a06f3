/*
 * Forwards each value from a repository flow to the downstream collector, after casting it to a
 * game list and passing it through GameSellViewModel.filterList.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.GameEntity
import kotlinx.coroutines.flow.FlowCollector

class GameListEmitter<T>(
    private val downstream: FlowCollector<MutableList<GameEntity?>?>,
    private val viewModel: GameSellViewModel
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val list = viewModel.filterList(value as MutableList<GameEntity?>?)
        downstream.emit(list)
    }
}

/*
 * Loads surround info for the map's parameters and stores it on entity through PerimeterCollector.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import kotlinx.coroutines.flow.catch

/**
 * 获取周边
 */
internal class PerimeterFetch(
    private val viewModel: AppDetailViewModel,
    private val map: Map<String, String>,
    private val entity: GameInfoEntity
) {
    /**
     * Suspends until the flow completes; upstream errors go to PerimeterError and are printed, not
     * rethrown to the caller.
     */
    suspend operator fun invoke() {
        viewModel.repo.surroundInfo(map)
            .catch { PerimeterError().emit(it) }
            .collect(PerimeterCollector(entity))
    }

}

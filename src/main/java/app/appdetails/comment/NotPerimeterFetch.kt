/*
 * Loads app details for the map's parameters and writes them into entity through
 * NotPerimeterAppInfoCollector.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import kotlinx.coroutines.flow.catch

internal class NotPerimeterFetch(
    private val viewModel: AppDetailViewModel,
    private val map: Map<String, String>,
    private val entity: GameInfoEntity
) {
    /**
     * Suspends until the flow completes; catch handles upstream errors so they are printed rather
     * than thrown to the caller.
     */
    suspend operator fun invoke() {
        viewModel.repo.getByIdAppDetailsInfo(map)
            .catch { NotPerimeterAppInfoError().emit(it) }
            .collect(NotPerimeterAppInfoCollector(entity))
    }
}

/*
 * Runs two fetches concurrently in the caller's scope, NotPerimeterFetch with appParams and
 * PerimeterFetch with perimeterParams, both sharing the same view model and entity, and suspends
 * until both finish.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppInfoFetchBlock(
    private val viewModel: AppDetailViewModel,
    private val appParams: Map<String, String>,
    private val entity: GameInfoEntity,
    private val perimeterParams: Map<String, String>
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        val job1 = coroutineScope.launch {
            NotPerimeterFetch(viewModel, appParams, entity).invoke()
        }
        val job2 = coroutineScope.launch {
            PerimeterFetch(viewModel, perimeterParams, entity).invoke()
        }
        // Both jobs are launched before either join, so the fetches overlap, and waiting on job1
        // first does not hold back job2.
        job1.join()
        job2.join()
    }
}

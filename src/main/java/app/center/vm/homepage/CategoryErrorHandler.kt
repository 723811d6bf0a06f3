/*
 * Serves as a flow error step: prints the failure's stack trace, then sets the shared boolean ref
 * passed in to true.
 */
package app.center.vm.homepage

import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CategoryErrorHandler(private val flag: Ref.BooleanRef) {
    suspend operator fun invoke(collector: FlowCollector<List<GameCategoryEntity>?>, it: Throwable) {
        it.printStackTrace()
        flag.element = true
    }
}

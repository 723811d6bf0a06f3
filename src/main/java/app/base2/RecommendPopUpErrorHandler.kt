/*
 * Handles recommendation popup flow failures by printing the stack trace, leaving view model state
 * untouched.
 */
package app.base2

import com.torvenix.pellanix.bean.RecommendPopBean
import kotlinx.coroutines.flow.FlowCollector

class RecommendPopUpErrorHandler() {
    suspend operator fun invoke(collector: FlowCollector<RecommendPopBean?>, e: Throwable) {
        e.printStackTrace()
    }
}

/*
 * Terminal collector for behavior reports that accepts each Unit emission and does nothing with
 * it.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

object ReportBehaviorCollector : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onBehaviorReported(value)
    }

    private suspend fun onBehaviorReported(value: Unit) {
    }
}

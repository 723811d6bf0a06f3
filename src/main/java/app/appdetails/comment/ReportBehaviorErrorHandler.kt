/*
 * Prints a behavior-report failure's stack trace; the error is otherwise swallowed.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

class ReportBehaviorErrorHandler {

    suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        throwable.printStackTrace()
    }
}

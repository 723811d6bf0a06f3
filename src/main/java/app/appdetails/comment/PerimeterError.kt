/*
 * Handles a failed surround-info request only by printing the stack trace; the entity is not
 * touched.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

internal class PerimeterError : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        value.printStackTrace()
        return
    }
}

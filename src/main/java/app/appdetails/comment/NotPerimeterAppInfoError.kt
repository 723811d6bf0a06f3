/*
 * Handles a failed app-details request only by printing the stack trace; the entity is not
 * touched.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

internal class NotPerimeterAppInfoError : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        value.printStackTrace()
        return
    }
}

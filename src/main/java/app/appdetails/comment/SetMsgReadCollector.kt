/*
 * Terminal collector for the set-message-read flow; each Unit emission is accepted and ignored.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

object SetMsgReadCollector : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onMsgReadStateSet(value)
    }

    private suspend fun onMsgReadStateSet(value: Unit) {
    }
}

/*
 * Flow collector that accepts every emitted value and discards it without action.
 */
package app.base2

import kotlinx.coroutines.flow.FlowCollector

object MsgReadCollector : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
    }
}

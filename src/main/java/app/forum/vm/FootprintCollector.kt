package app.forum.vm

import kotlinx.coroutines.flow.FlowCollector

object FootprintCollector : FlowCollector<String> {
    /**
     * Values are dropped; collecting only makes the request flow run.
     */
    override suspend fun emit(value: String) {
        // The response is not used.
    }
}

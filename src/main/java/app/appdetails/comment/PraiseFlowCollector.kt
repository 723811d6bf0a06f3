/*
 * Flow collector that ignores each emitted value; for every emission, null included, it signals
 * cancelPraiseLiveData only when shouldEmit is true.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

class PraiseFlowCollector(private val
                          shouldEmit: Boolean,
                          private val vm: CommentDetailsVM
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (shouldEmit) {
            vm.cancelPraiseLiveData.value = Unit
        }
    }
}

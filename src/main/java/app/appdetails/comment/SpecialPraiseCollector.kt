/*
 * Ignores each emitted string, even null, and publishes the praise state fixed at construction to
 * praiseLiveData.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

class SpecialPraiseCollector(private val vm : CommentDetailsVM, private val
isPraised:Boolean) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        vm.praiseLiveData.value = isPraised
    }
}

/*
 * On a successful collect reply, posts true to collectStatus, the opposite of
 * CancelCollectSuccess; the string is ignored.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

internal class CollectSuccess(
    private val viewModel: AppDetailViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.collectStatus.postValue(true)
        return
    }
}

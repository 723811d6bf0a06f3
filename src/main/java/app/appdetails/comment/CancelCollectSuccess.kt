/*
 * On a successful cancel-collect reply, posts false to collectStatus; the returned string is not
 * used.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

internal class CancelCollectSuccess(
    private val viewModel: AppDetailViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.collectStatus.postValue(false)
        return
    }
}

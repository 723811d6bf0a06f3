/*
 * Publishes each ShareInfoEntity emitted by the share-info flow to viewModel.shareInfo, where the
 * latest value replaces any earlier one.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import kotlinx.coroutines.flow.FlowCollector

class ShareInfoCollector(
    private val viewModel: AppDetailViewModel
) : FlowCollector<ShareInfoEntity> {

    override suspend fun emit(value: ShareInfoEntity) {
        onShareInfo(value)
    }

    private suspend fun onShareInfo(value: ShareInfoEntity) {
        viewModel.shareInfo.value = value
    }
}

/*
 * Publishes each emitted BmShareInfo to shareInfoLiveData, replacing earlier share info; on
 * failure, the field keeps its last value.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分享信息专用 Collector
 */
class ShareInfoCollector(private val viewModel: MineVM) : FlowCollector<BmShareInfo> {
	override suspend fun emit(value: BmShareInfo) {
		onShareInfoReceived(value)
	}

	private suspend fun onShareInfoReceived(info: BmShareInfo?) {
		viewModel.shareInfoLiveData.value = info
	}
}

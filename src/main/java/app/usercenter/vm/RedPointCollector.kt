/*
 * Publishes each emitted red point list to redPointLiveData; unlike the ad list handler, its error
 * handler does not clear this field.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 红点专用 Collector
 */
class RedPointCollector(private val viewModel: MineVM) : FlowCollector<List<RedPointInfo>> {
	override suspend fun emit(value: List<RedPointInfo>) {
		onRedPointsReceived(value)
	}

	private suspend fun onRedPointsReceived(list: List<RedPointInfo>?) {
		viewModel.redPointLiveData.value = list
	}
}

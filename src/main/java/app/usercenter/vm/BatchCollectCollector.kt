/*
 * Publishes each string emitted by the batch collect flow to batchCollectLiveData, overwriting the
 * previous result.
 */
package app.usercenter.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量收藏专用 Collector
 */
class BatchCollectCollector(private val viewModel: MineVM) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		onCollectResult(value)
	}

	private suspend fun onCollectResult(s: String?) {
		viewModel.batchCollectLiveData.value = s
	}
}

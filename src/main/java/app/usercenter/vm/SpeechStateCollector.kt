/*
 * Publishes each emitted MsgInfo to speechStateLiveData; unlike the sibling collectors, the
 * private handler takes a non-null value.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.MsgInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发言状态专用 Collector
 */
class SpeechStateCollector(private val viewModel: MineVM) : FlowCollector<MsgInfo> {
	override suspend fun emit(value: MsgInfo) {
		onSpeechStateReceived(value)
	}

	private suspend fun onSpeechStateReceived(info: MsgInfo) {
		viewModel.speechStateLiveData.value = info
	}
}

/*
 * Publishes each emitted BamenPeas to userPeasLiveData, overwriting the previous value; failures
 * leave it as it was.
 */
package app.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.BamenPeas
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户扩展信息专用 Collector
 */
class UserPeasCollector(private val viewModel: MineVM) : FlowCollector<BamenPeas> {
	override suspend fun emit(value: BamenPeas) {
		onPeasReceived(value)
	}

	private suspend fun onPeasReceived(peas: BamenPeas?) {
		viewModel.userPeasLiveData.value = peas
	}
}

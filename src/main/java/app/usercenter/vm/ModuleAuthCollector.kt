/*
 * Publishes each emitted ModuleUserAuthenBean to moduleAuthLiveData; on failure, the error handler
 * sets the same field to null.
 */
package app.usercenter.vm

import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 模块认证专用 Collector
 */
class ModuleAuthCollector(private val viewModel: MineVM) : FlowCollector<ModuleUserAuthenBean> {
	override suspend fun emit(value: ModuleUserAuthenBean) {
		onModuleAuthReceived(value)
	}

	private suspend fun onModuleAuthReceived(bean: ModuleUserAuthenBean?) {
		viewModel.moduleAuthLiveData.value = bean
	}
}

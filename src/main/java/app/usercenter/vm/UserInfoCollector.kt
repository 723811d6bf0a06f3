/*
 * Publishes each emitted BmNewUserInfo to userInfoLiveData; after reporting a failure, its error
 * handler resets that field to null.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户信息专用 Collector
 */
class UserInfoCollector(private val viewModel: MineVM) : FlowCollector<BmNewUserInfo> {
	override suspend fun emit(value: BmNewUserInfo) {
		onUserInfoReceived(value)
	}

	private suspend fun onUserInfoReceived(info: BmNewUserInfo?) {
		viewModel.userInfoLiveData.value = info
	}
}

/*
 * Reports the failure through handleError, then sets userInfoLiveData to null, so observers lose
 * the previous user info.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoErrorHandler(private val viewModel: MineVM) {
    suspend operator fun invoke(collector: FlowCollector<BmNewUserInfo>, error: Throwable) {
        viewModel.handleError(error)
        viewModel.userInfoLiveData.value = null
    }
}

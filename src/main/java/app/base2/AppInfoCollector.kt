/*
 * Collects app-info entities from a flow and stores each one, null included, in the view model's
 * appInfo holder.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.FlowCollector

class AppInfoCollector(private val viewModel: MainViewModel) : FlowCollector<AppInfoEntity?> {
    override suspend fun emit(gameCenterAppInfo: AppInfoEntity?) {
        viewModel.appInfo.value = gameCenterAppInfo
    }
}

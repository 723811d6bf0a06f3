/*
 * Runs the module-user check with the given params through the view model's userAuthApi and emits
 * the returned bean to the collector.
 */
package accounttransaction.viewmodel

import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户身份检验
 */
internal class ModuleUserAuthenticationFlow(
    private val viewModel: CommodityDetailsViewModel,
    private val params: MutableMap<String, Any>
) {
    suspend operator fun invoke(collector: FlowCollector<ModuleUserAuthenBean?>) = with(viewModel) {
        val result = userAuthApi.checkModuleUser(params)
        // A null response emits null instead of throwing, so collectors must accept a null bean.
        collector.emit(result?.data())
    }
}

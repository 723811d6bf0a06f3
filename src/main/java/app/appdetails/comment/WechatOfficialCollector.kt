/*
 * Turns each WechatOfficialEntity from the flow into the boolean viewModel.appointmentWeixin.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import kotlinx.coroutines.flow.FlowCollector

class WechatOfficialCollector(
    private val viewModel: AppDetailViewModel
) : FlowCollector<WechatOfficialEntity> {

    override suspend fun emit(value: WechatOfficialEntity) {
        onWechatOfficial(value)
    }

    /**
     * A null entity gives false, although emit only passes non-null values.
     */
    private suspend fun onWechatOfficial(entity: WechatOfficialEntity?) {
        if (entity == null) {
            viewModel.appointmentWeixin.value = false
            return
        }
        // True only when both states equal 1; for example wechatState 1 with officialState 0 gives
        // false.
        if (entity.wechatState == 1 && entity.officialState == 1) {
            viewModel.appointmentWeixin.value = true
        } else {
            viewModel.appointmentWeixin.value = false
        }
    }
}

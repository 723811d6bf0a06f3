/*
 * On failure, prints the trace and sets appointmentWeixin to false, the same value the collector
 * writes when either state is not 1.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import kotlinx.coroutines.flow.FlowCollector

class WechatOfficialErrorHandler(
    private val viewModel: AppDetailViewModel
) {

    suspend fun invoke(collector: FlowCollector<WechatOfficialEntity>, throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.appointmentWeixin.value = false
    }
}

/*
 * Error callback for the VIP status request that only prints the stack trace.
 */
package app.base2

import com.torvenix.pellanix.bean.VipStatusBean
import kotlinx.coroutines.flow.FlowCollector

class VipStatusErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        cause.printStackTrace()
    }
}

/*
 * Error callback for the VIP customer info request that logs the cause as Gson JSON under the tag
 * getVipCustomerInfo and then prints its stack trace.
 */
package app.base2

import android.util.Log
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import kotlinx.coroutines.flow.FlowCollector

class VipCustomerInfoErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Log.w("getVipCustomerInfo", "0000 " + Gson().toJson(cause))
        cause.printStackTrace()
    }
}

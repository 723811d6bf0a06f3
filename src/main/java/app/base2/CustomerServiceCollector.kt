/*
 * Saves customer-service QQ settings from a single config entry. The entry's value is URL-decoded,
 * parsed by Gson into a string map, and two of its keys are written through ConfigUtils. If no
 * entry arrives, or the JSON cannot be parsed, both stored settings are written as null.
 */
package app.base2

import app.util.ConfigUtils
import app.util.JsonHelper
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.net.URLDecoder

class CustomerServiceCollector(private val scope: CoroutineScope) : FlowCollector<CommonSingleConfig?> {

    override suspend fun emit(advContentData: CommonSingleConfig?) {
        advContentData?.run {
            // value 是经过 URL 编码的 JSON
            val customerServiceValue = URLDecoder.decode(this.value, "UTF-8")
            // Parse failures are caught here, so the keys below are written as null and emit does
            // not abort.
            val qyContentValue = try {
                JsonHelper
                    .getGson()
                    .fromJson<Map<String, String>>(customerServiceValue, CustomerServiceMapType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A key missing from the parsed map also yields null. For example, JSON holding only
            // customerServiceQQ stores a null number and a real URL.
            ConfigUtils.putString("customer_service_qq_number", qyContentValue?.get("customerServiceQQNumber"))
            ConfigUtils.putString("customer_service_qq_url", qyContentValue?.get("customerServiceQQ"))
        } ?: run {
            ConfigUtils.putString("customer_service_qq_number", null)
            ConfigUtils.putString("customer_service_qq_url", null)
        }
    }

}

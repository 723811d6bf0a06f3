/*
 * URL-decodes the config value as UTF-8 and caches it in ConfigUtils under
 * account_transaction_return_bmd; an empty config or a failed decode stores null under that key
 * instead.
 */
package app.base2

import app.util.ConfigUtils
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.download.bean.ObjectUtils
import java.net.URLDecoder

object ReturningBeansSaver {
    suspend fun saveReturnConfig(config: CommonSingleConfig?) {
        if (!ObjectUtils.isEmpty(config)) {
            try {
                // URLDecoder throws on a malformed percent escape such as "%zz", and the catch
                // below then stores null.
                val decode = URLDecoder.decode(config?.value, "UTF-8")
                ConfigUtils.put("account_transaction_return_bmd", decode)
            }catch (e: Exception) {
                ConfigUtils.put("account_transaction_return_bmd", null)
            }
        }else {
            ConfigUtils.put("account_transaction_return_bmd", null)
        }
    }
}

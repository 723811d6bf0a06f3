/*
 * Stores the returning-beans config under one ConfigUtils key: the URL-decoded value when decoding
 * works, and null in every other case.
 */
package accounttransaction.viewmodel

import app.util.ConfigUtils
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import kotlinx.coroutines.flow.FlowCollector
import java.net.URLDecoder

/**
 * 返还豆配置存储
 */
internal class ReturningBeansCollector : FlowCollector<CommonSingleConfig?> {
    override suspend fun emit(value: CommonSingleConfig?) {
        storeReturningBeans(value)
    }

    private suspend fun storeReturningBeans(args: CommonSingleConfig?) {
        if (args != null) {
            try {
                // Decodes as UTF-8 URL encoding, so "a+b%20c" becomes "a b c"; a malformed escape
                // throws and lands in the catch below.
                val content = URLDecoder.decode(args.value, "UTF-8")
                ConfigUtils.put("account_transaction_return_bmd", content)
            } catch (e: Exception) {
                ConfigUtils.put("account_transaction_return_bmd", null)
            }
        } else {
            // Each path writes the key, so a null config also replaces any earlier content.
            ConfigUtils.put("account_transaction_return_bmd", null)
        }
    }
}

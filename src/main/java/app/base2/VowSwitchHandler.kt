/*
 * Passes non-null switch content, with the held Context, to MainViewModel.cacheCommonSwitch; null
 * content is dropped without touching the cache.
 */
package app.base2

import android.content.Context
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent

class VowSwitchHandler(private val mainViewModel: MainViewModel, private val context: Context) {
    suspend fun handleSwitchContent(content: CommonSwitchContent?) {
        if (content != null) {
            mainViewModel.cacheCommonSwitch(context,content)
        }
    }
}

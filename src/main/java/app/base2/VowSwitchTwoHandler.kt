/*
 * Passes non-null switch content, with the held Context, to MainViewModel.cacheCommonSwitchTwo;
 * null content is dropped without touching that cache.
 */
package app.base2

import android.content.Context
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent

class VowSwitchTwoHandler(private val mainViewModel: MainViewModel, private val context: Context) {
    suspend fun handleSwitchContentTwo(content: CommonSwitchContent?) {
        if (content != null) {
            mainViewModel.cacheCommonSwitchTwo(context,content)
        }
    }
}

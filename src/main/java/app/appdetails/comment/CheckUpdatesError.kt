/*
 * On a failed update check, prints the stack trace and writes an empty string under the key that
 * CheckUpdatesCollector fills.
 */
package app.appdetails.comment

import app.base.vm.BaseApplication
import app.download.okhttp.CacheManager
import kotlinx.coroutines.flow.FlowCollector

internal class CheckUpdatesError : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        value.printStackTrace()
        CacheManager.getInstance(BaseApplication.baseApplication).putString("mod_32_download_info", "")
        return
    }
}

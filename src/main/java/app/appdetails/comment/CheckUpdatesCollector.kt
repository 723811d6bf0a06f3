/*
 * Stores each update-check result in the application-wide cache under the key
 * mod_32_download_info.
 */
package app.appdetails.comment

import app.base.vm.BaseApplication
import app.download.okhttp.CacheManager
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Declared as an object, so one shared instance serves every collection; a null value is passed to
 * put unchanged.
 */
internal object CheckUpdatesCollector : FlowCollector<ModUpdateVersion?> {
    override suspend fun emit(value: ModUpdateVersion?) {
        CacheManager.getInstance(BaseApplication.baseApplication)
            .put("mod_32_download_info", value)
    }
}

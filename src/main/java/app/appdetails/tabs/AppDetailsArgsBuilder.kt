/*
 * Fills a given Bundle with an app, its package entity and the h5GameFlag, under the keys app,
 * appPackage and h5GameFlag.
 */
package app.appdetails.tabs

import android.os.Bundle
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity

class AppDetailsArgsBuilder(
    private val app: AppEntity,
    private val appPackage: AppPackageEntity,
    private val h5GameFlag: Boolean,
) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putSerializable("app", app)
        args.putSerializable("appPackage", appPackage)
        args.putBoolean("h5GameFlag", h5GameFlag)
    }
}

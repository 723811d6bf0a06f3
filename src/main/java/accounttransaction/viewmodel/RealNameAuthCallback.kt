/*
 * Reacts to a dialog click by opening the real-name page, with a module code and the cached
 * authentication type in a Bundle.
 */
package accounttransaction.viewmodel

import android.os.Bundle
import app.core.base.config.AppConfig
import app.dialog.CommonDialog
import app.download.okhttp.UserInfoCache
import app.util.ArouterUtils

/**
 * 实名认证
 */
internal class RealNameAuthCallback : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, which: Int) {
        // Only which == 3 navigates; every other button index does nothing.
        if (which == 3) {
            val bundle = Bundle()
            bundle.putString("moduleCode", "common_real_name_type")
            val authenticationType = UserInfoCache.authenticationType

            // When the cache holds no authentication type (null), the AppConfig default is sent.
            bundle.putInt("authentication_type", authenticationType ?: AppConfig.DEFAULT_AUTHENTICATION_TYPE)
            ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity")
        }
    }
}

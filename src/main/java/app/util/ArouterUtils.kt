package app.util

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the screens registered with ARouter by their paths ("/userCenter/LoginActivity", ...).
 */
class ArouterUtils {

    companion object navigator {

        @JvmStatic
        fun navigateTo(path: String) {
            ARouter.getInstance().build(path).navigation()
        }

        @JvmStatic
        fun navigate(path: String) {
            navigateTo(path)
        }

        @JvmStatic
        fun navigateWithBundle(bundle: Bundle?, path: String) {
            ARouter.getInstance().build(path).with(bundle).navigation()
        }

        @JvmStatic
        fun navigate(bundle: Bundle?, path: String) {
            navigateWithBundle(bundle, path)
        }

        @JvmStatic
        fun navigateActivityForResult(activity: Activity, bundle: Bundle?, requestCode: Int, path: String) {
            ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
        }
    }
}

package app.util

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 按 ARouter 路径打开页面
 */
object ArouterUtils {

    /** 同一个实例, 供 ArouterUtils.navigator.xxx 的写法 */
    @JvmField
    val navigator: ArouterUtils = this

    @JvmStatic
    fun navigateTo(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    @JvmStatic
    fun navigate(path: String) = navigateTo(path)

    @JvmStatic
    fun navigate(bundle: Bundle?, path: String) = navigateWithBundle(bundle, path)

    @JvmStatic
    fun navigateWithBundle(bundle: Bundle?, path: String) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    @JvmStatic
    fun navigateActivityForResult(activity: Activity, bundle: Bundle?, requestCode: Int, path: String) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
    }
}

package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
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

    /** 从 Fragment 打开页面, 结果回到这个 Fragment 的 onActivityResult */
    @JvmStatic
    fun navigateFragmentForResult(fragment: Fragment, bundle: Bundle?, requestCode: Int, path: String) {
        val postcard = ARouter.getInstance().build(path).with(bundle)
        LogisticsCenter.completion(postcard)
        val intent = Intent(fragment.requireContext(), postcard.destination).putExtras(postcard.extras)
        fragment.startActivityForResult(intent, requestCode)
    }
}

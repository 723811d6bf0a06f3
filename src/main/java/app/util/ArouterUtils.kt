/*
 * Opens pages by ARouter path. Every route builds a Postcard from the path, attaches the Bundle
 * when one is given, and navigates; the activity variant hands ARouter a request code. The
 * fragment variant resolves the route itself with LogisticsCenter.completion. It then builds a
 * plain Intent to the destination class and starts it from the fragment, so the result is
 * delivered to that fragment.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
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

    /** 从 Fragment 打开页面并等待结果 (结果回到该 Fragment 的 onActivityResult); 路径未注册时不打开 */
    @JvmStatic
    fun navigateFragmentForResult(fragment: Fragment, bundle: Bundle?, requestCode: Int, path: String) {
        val postcard = ARouter.getInstance().build(path).with(bundle)
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            // An unregistered path throws NoRouteFoundException from completion. Returning here
            // means no page opens and nothing is reported.
            return
        }
        val intent = Intent(fragment.requireContext(), postcard.destination).putExtras(postcard.extras)
        fragment.startActivityForResult(intent, requestCode)
    }
}

/*
 * Starts sign-in from a given activity. It uses the one-key flow from OneKeyLoginUtil when the
 * activity is a LifecycleOwner, and the account login route otherwise.
 */
package com.torvenix.pellanix.usercenter.helper

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.login.ui.OneKeyLoginUtil
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 一键登录：运营商一键登录页（OneKeyLoginUtil）；不是 LifecycleOwner 的页面打开账号登录页
 */
class OneKeyLoginHelper private constructor() {

    fun oneKeyLogin(context: Context, activity: Activity) {
        // A finishing activity gets neither screen.
        if (activity.isFinishing) return
        if (activity is LifecycleOwner) {
            // If OneKeyLoginUtil.getInstance() returns null, nothing opens.
            OneKeyLoginUtil.getInstance()?.oneKeyLogin(activity, activity)
        } else {
            ARouter.getInstance().build("/userCenter/LoginActivity").navigation(context)
        }
    }

    companion object {
        private val INSTANCE by lazy { OneKeyLoginHelper() }

        @JvmStatic
        fun getInstance(): OneKeyLoginHelper? = INSTANCE
    }
}

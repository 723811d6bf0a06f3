package com.torvenix.pellanix.usercenter.helper

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 一键登录（运营商一键登录 SDK 在这里没有可用的实现）：直接打开账号登录页
 */
class OneKeyLoginHelper private constructor() {

    fun oneKeyLogin(context: Context, activity: Activity) {
        if (activity.isFinishing) return
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(context)
    }

    companion object {
        private val INSTANCE by lazy { OneKeyLoginHelper() }

        @JvmStatic
        fun getInstance(): OneKeyLoginHelper? = INSTANCE
    }
}

package com.torvenix.pellanix

import app.base.vm.BaseApplication
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The application named in the manifest (BaseApplication stores it as the process's application):
 * starts the router before the first activity.
 */
class BmApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        registerRoutes()
    }

    /**
     * build/prepare.py writes ARouter$$Root$$app (and one ARouter$$Group$$ class per group) from
     * the @Route classes. arouter-auto-register would write this register call into
     * LogisticsCenter.loadRouterMap; here it is made once ARouter is up, since no dex scan can find
     * the classes under a JVM.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app")
    }
}

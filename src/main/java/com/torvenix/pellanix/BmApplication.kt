package com.torvenix.pellanix

import app.base.vm.BaseApplication
import app.core.base.config.AppConfig
import app.home.adapter.HomeListProvider
import app.util.UserSession
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/**
 * The application named in the manifest (BaseApplication stores it as the process's application):
 * opens the key-value store, builds the H5 addresses for the shipped environment and starts the router before the first
 * activity.
 */
class BmApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this) // the settings and caches (KvStore, ConfigUtils) are kept on disk from here
        AppConfig.setEnvironment(1) // PRODUCT, the environment EnvironmentManager starts in
        UserSession.INSTANCE.setCurrentUser(HomeListProvider()) // the trading lists other modules show (a game's accounts on sale)
        registerRoutes()
        ARouter.init(this)
    }

    /**
     * The route classes of this build: arouter-api's own (its interceptor and autowired services)
     * and ARouter$$Root$$app, which build/prepare.py writes (with one ARouter$$Group$$ class per
     * group) from the @Route classes. arouter-auto-register would write these register calls into
     * LogisticsCenter.loadRouterMap; no dex scan can find the classes under a JVM, so they are made
     * here, before init, whose interceptor service is itself looked up by route.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in ROUTE_CLASSES) {
            register.invoke(null, "com.alibaba.android.arouter.routes.$name")
        }
    }

    private companion object {
        val ROUTE_CLASSES = listOf("ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi", "ARouter\$\$Root\$\$app")
    }
}

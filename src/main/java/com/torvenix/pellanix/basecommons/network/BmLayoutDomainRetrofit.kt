package com.torvenix.pellanix.basecommons.network

import app.core.base.config.AppConfig

/**
 * 布局页面请求域名: the base URL is the BAMEN_LAYOUT_DOMAIN value of the current environment (AppConfig.getValue).
 */
class BmLayoutDomainRetrofit private constructor() : RetrofitManager() {

    override fun getBaseUrl(): String = AppConfig.getValue("BAMEN_LAYOUT_DOMAIN")
        ?: throw IllegalStateException("BAMEN_LAYOUT_DOMAIN is not set for the current environment")

    companion object {
        private val holder: BmLayoutDomainRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BmLayoutDomainRetrofit() }

        @get:JvmName("instance")
        val instance: BmLayoutDomainRetrofit
            get() = holder

        @get:JvmName("instance1")
        val instance1: BmLayoutDomainRetrofit
            get() = holder

        @JvmStatic
        fun getInstance(): BmLayoutDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): BmLayoutDomainRetrofit = holder
    }
}

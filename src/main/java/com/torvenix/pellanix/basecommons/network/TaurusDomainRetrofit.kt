package com.torvenix.pellanix.basecommons.network

import app.core.base.config.AppConfig

/**
 * 会员成长体系请求域名: the base URL is the BAMEN_TAURUS_DOMAIN value of the current environment (AppConfig.getValue).
 */
class TaurusDomainRetrofit private constructor() : RetrofitManager() {

    override fun getBaseUrl(): String = AppConfig.getValue("BAMEN_TAURUS_DOMAIN")
        ?: throw IllegalStateException("BAMEN_TAURUS_DOMAIN is not set for the current environment")

    companion object {
        private val holder: TaurusDomainRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaurusDomainRetrofit() }

        @get:JvmName("instance")
        val instance: TaurusDomainRetrofit
            get() = holder

        @get:JvmName("instance1")
        val instance1: TaurusDomainRetrofit
            get() = holder

        @JvmStatic
        fun getInstance(): TaurusDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): TaurusDomainRetrofit = holder
    }
}

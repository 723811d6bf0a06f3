package com.torvenix.pellanix.basecommons.network

import app.core.base.config.AppConfig

/**
 * 短视频请求（api 域名）: the base URL is the API_DOMAIN value of the current environment (AppConfig.getValue).
 */
class BraroRiaRetrofit private constructor() : RetrofitManager() {

    override fun getBaseUrl(): String = AppConfig.getValue("API_DOMAIN")
        ?: throw IllegalStateException("API_DOMAIN is not set for the current environment")

    companion object {
        private val holder: BraroRiaRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BraroRiaRetrofit() }

        @get:JvmName("instance")
        val instance: BraroRiaRetrofit
            get() = holder

        @get:JvmName("instance1")
        val instance1: BraroRiaRetrofit
            get() = holder

        @JvmStatic
        fun getInstance(): BraroRiaRetrofit = holder

        @JvmStatic
        fun getInstance1(): BraroRiaRetrofit = holder
    }
}

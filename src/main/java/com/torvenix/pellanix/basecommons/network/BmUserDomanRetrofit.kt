package com.torvenix.pellanix.basecommons.network

import app.core.base.config.AppConfig

/**
 * 用户中心请求域名: the base URL is the BAMEN_USER_DOMAIN value of the current environment (AppConfig.getValue).
 */
class BmUserDomanRetrofit private constructor() : RetrofitManager() {

    override fun getBaseUrl(): String = AppConfig.getValue("BAMEN_USER_DOMAIN")
        ?: throw IllegalStateException("BAMEN_USER_DOMAIN is not set for the current environment")

    companion object {
        private val holder: BmUserDomanRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BmUserDomanRetrofit() }

        @get:JvmName("instance")
        val instance: BmUserDomanRetrofit
            get() = holder

        @get:JvmName("instance1")
        val instance1: BmUserDomanRetrofit
            get() = holder

        @JvmStatic
        fun getInstance(): BmUserDomanRetrofit = holder

        @JvmStatic
        fun getInstance1(): BmUserDomanRetrofit = holder
    }
}

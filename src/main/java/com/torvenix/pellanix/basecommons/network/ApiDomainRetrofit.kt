package com.torvenix.pellanix.basecommons.network

import app.core.base.config.AppConfig

/**
 * api 请求域名: the base URL is the API_DOMAIN value of the current environment (AppConfig.getValue).
 */
class ApiDomainRetrofit private constructor() : RetrofitManager() {

    override fun getBaseUrl(): String = AppConfig.getValue("API_DOMAIN")
        ?: throw IllegalStateException("API_DOMAIN is not set for the current environment")

    companion object {
        private val holder: ApiDomainRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiDomainRetrofit() }

        @get:JvmName("instance")
        val instance: ApiDomainRetrofit
            get() = holder

        @get:JvmName("instance1")
        val instance1: ApiDomainRetrofit
            get() = holder

        @JvmStatic
        fun getInstance(): ApiDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): ApiDomainRetrofit = holder
    }
}

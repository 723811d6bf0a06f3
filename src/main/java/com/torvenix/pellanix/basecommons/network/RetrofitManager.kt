/*
 * Caches Retrofit service proxies per interface class, using one Retrofit client built from the
 * subclass's base URL when the manager is constructed.
 */
package com.torvenix.pellanix.basecommons.network

import java.util.concurrent.ConcurrentHashMap

abstract class RetrofitManager {
    private val retrofit = RetrofitFactory.factory(getBaseUrl())
    /**
     * Keyed by interface class; the concurrent map lets the check before the lock run without
     * blocking.
     */
    private val apiMap: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getService(c: Class<T>): T {
        return if (apiMap[c] == null) {
            var instance: T
            synchronized(RetrofitManager::class.java) {
                instance = retrofit.create(c)
                // Rechecks under the lock, so the proxy is stored only if no other thread filled
                // the slot first.
                if (apiMap[c] == null) {
                    apiMap[c] = instance
                }
            }
            instance
        } else {
            apiMap[c] as T
        }
    }

    /**
     * Base URL used to build the Retrofit instance.
     */
    abstract fun getBaseUrl(): String

    fun <T : Any> getApiService(apiClass: Class<T>): T {
        return getService(apiClass)
    }

}

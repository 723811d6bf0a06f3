/*
 * Keeps one registered module per runtime class, in insertion order. Registering another module of
 * the same class replaces the earlier one.
 */
package com.torvenix.pellanix.basecommons.utils

/**
 * 业务模块登记处：主页启动时登记各模块，按类取用
 */
object ModuleManager {
    private val modules = LinkedHashMap<Class<*>, Any>()

    @JvmStatic
    fun register(module: Any) {
        modules[module.javaClass] = module
    }
}

/*
 * Holds the most recently registered LocationPermissionHelper. Each register call replaces the
 * previous one.
 */
package com.torvenix.pellanix.basecommons.utils

import com.torvenix.pellanix.utils.LocationPermissionHelper

/**
 * 持有当前主页的定位权限助手，供需要定位的页面取用
 */
object LocationPermissionManager {
    private var helper: LocationPermissionHelper? = null

    @JvmStatic
    fun register(helper: LocationPermissionHelper) {
        this.helper = helper
    }
}

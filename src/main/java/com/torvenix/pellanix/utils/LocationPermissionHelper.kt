/*
 * Keeps only a weak reference to the bound activity, so holding this helper does not keep that
 * activity alive.
 */
package com.torvenix.pellanix.utils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 定位权限助手：绑定到主页，由它发起定位权限申请
 */
class LocationPermissionHelper {
    private var activityRef: WeakReference<Activity>? = null

    fun bind(activity: Activity) {
        activityRef = WeakReference(activity)
    }
}

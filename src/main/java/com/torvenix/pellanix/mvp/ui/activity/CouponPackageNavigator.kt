/*
 * Invoking it routes to the coupon package screen by path; it keeps no state, so the companion
 * holds one reusable instance.
 */
package com.torvenix.pellanix.mvp.ui.activity

import app.util.ArouterUtils

// 导航到 /userCenter/CouponPackageActivity
class CouponPackageNavigator : Function0<Unit> {
    override fun invoke() {
        ArouterUtils.navigator.navigateTo("/userCenter/CouponPackageActivity")
    }

    companion object {
        val instance = CouponPackageNavigator()
    }
}

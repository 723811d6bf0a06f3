/*
 * Supplies a new RefreshableFragment on each invoke; the companion holds one stateless instance
 * for reuse.
 */
package com.torvenix.pellanix.mvp.ui.activity

import usercenter.coins.details.RefreshableFragment

// Lambda -> RefreshableFragment (new RefreshableFragment())
class RefreshableFragmentFactory : Function0<RefreshableFragment> {
    override fun invoke() = RefreshableFragment()

    companion object {
        val instance = RefreshableFragmentFactory()
    }
}

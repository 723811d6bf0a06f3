/*
 * Supplies a new HomeTabFragment on each invoke; callers share the single companion instance.
 */
package com.torvenix.pellanix.mvp.ui.activity

import app.home.recommend.HomeTabFragment

// Lambda -> HomeTabFragment (new HomeTabFragment())
class HomeTabFragmentFactory : Function0<HomeTabFragment> {
    override fun invoke() = HomeTabFragment()

    companion object {
        val instance = HomeTabFragmentFactory()
    }
}

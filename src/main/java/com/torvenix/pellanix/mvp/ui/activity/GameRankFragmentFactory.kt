/*
 * Supplies a new GameRankFragment on each invoke; the stateless companion instance is shared by
 * callers.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.appcenter.ui.fragment.GameRankFragment

// Lambda -> GameRankFragment (new GameRankFragment())
class GameRankFragmentFactory : Function0<GameRankFragment> {
    override fun invoke() = GameRankFragment()

    companion object {
        val instance = GameRankFragmentFactory()
    }
}

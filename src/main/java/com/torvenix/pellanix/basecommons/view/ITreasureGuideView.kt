package com.torvenix.pellanix.basecommons.view

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A guide to the treasure (draw) goods of a game, shown as a footer under a list.
 */
interface ITreasureGuideView {

    /** Loads the game's treasures and shows them under the list, or removes the footer if none. */
    fun attach(mAdapter: BaseQuickAdapter<*, *>, gameId: String)

    fun detach(mAdapter: BaseQuickAdapter<*, *>)

    /** Drops the treasure of this goods number (it closed). */
    fun removeClosed(goodNo: String)

    /** Stops a load still running. */
    fun release()
}

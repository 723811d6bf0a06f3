package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import app.center.adapter.GameShortTagAdapter

/**
 * Creates a new short video tag adapter.
 */
object GameShortVideoLibraryModelProvider : () -> GameShortTagAdapter {
    /**
     * Every call builds a new tag adapter; none is shared.
     */
    override fun invoke(): GameShortTagAdapter {
        return GameShortTagAdapter()
    }
}

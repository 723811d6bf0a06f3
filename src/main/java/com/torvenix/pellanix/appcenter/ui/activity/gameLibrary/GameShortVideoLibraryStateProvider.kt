package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import app.center.adapter.GameShortVideoAdapter

/**
 * Creates a new short video adapter.
 */
object GameShortVideoLibraryStateProvider : () -> GameShortVideoAdapter {
    /**
     * Every call builds a fresh adapter; nothing is cached or shared.
     */
    override fun invoke(): GameShortVideoAdapter {
        return GameShortVideoAdapter()
    }
}

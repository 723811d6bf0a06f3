/*
 * Turns a ComponentActivity into a no-argument function that returns its ViewModel store.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModel store.
 */
class GameShortVideoLibraryViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Fetched from the activity on each call, never cached here.
     */
    override fun invoke() = activity.viewModelStore
}

/*
 * Turns a ComponentActivity into a no-argument function that returns its ViewModel store.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModel store.
 */
class ModChooseGameActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Fetched from the activity on each call, never cached here.
     */
    override fun invoke() = activity.viewModelStore
}

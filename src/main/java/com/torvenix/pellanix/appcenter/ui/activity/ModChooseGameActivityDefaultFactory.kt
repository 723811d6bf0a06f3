/*
 * Turns a ComponentActivity into a no-argument function that returns its default ViewModel
 * factory.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory.
 */
class ModChooseGameActivityDefaultFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Fetched from the activity on each call, never cached here.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}

/*
 * Supplies ViewModelLazy with the activity's default ViewModel factory, read anew each time the
 * function is invoked.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * A function object that returns the wrapped activity's default ViewModel factory, reading it from
 * the activity each time it is invoked.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

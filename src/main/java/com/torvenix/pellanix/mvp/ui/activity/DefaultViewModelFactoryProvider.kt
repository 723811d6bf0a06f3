/*
 * Exposes the given activity's default ViewModel factory as a Function0, reading the property on
 * each invoke rather than capturing it at construction.
 */
package com.torvenix.pellanix.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 返回 activity.defaultViewModelProviderFactory
class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/*
 * Function object that returns the wrapped activity's default ViewModel factory, read from the
 * activity on every call.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** ViewModel 的默认 Factory 提供者 */
internal class GiftDefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

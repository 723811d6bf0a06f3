/*
 * Function object that returns the wrapped activity's ViewModelStore, read from the activity each
 * time it is invoked.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** ViewModel 的 Store 提供者 */
internal class GiftStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

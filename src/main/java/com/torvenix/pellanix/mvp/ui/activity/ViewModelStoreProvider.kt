/*
 * Wraps a ComponentActivity as a Function0 returning its ViewModelStore, read afresh on every
 * invoke.
 */
package com.torvenix.pellanix.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// 返回 activity.viewModelStore
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * A function object that returns the wrapped activity's ViewModelStore, reading it from the
 * activity each time it is invoked.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

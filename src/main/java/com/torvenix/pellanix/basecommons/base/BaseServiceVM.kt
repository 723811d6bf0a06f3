package com.torvenix.pellanix.basecommons.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base.vm.BaseServiceHost

/**
 * View model of a lifecycle service: when the service is destroyed, its observers are removed
 * through observerClean.
 */
abstract class BaseServiceVM : BaseServiceHost() {

    abstract fun observerClean(owner: LifecycleOwner)

    override fun onLifecycleChanged(owner: LifecycleOwner) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            observerClean(owner)
        }
    }
}

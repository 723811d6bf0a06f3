/*
 * A function object whose invocation has no effect, usable wherever a () -> Unit is required.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

/**
 * 空操作
 */
object NoOpAction : () -> Unit{
    override fun invoke() {

    }
}

/*
 * A shared Int callback that ignores its argument and returns Unit.
 */
package com.torvenix.pellanix.mvp.ui.activity

// 空操作：忽略传入的整数
class NoOpIntConsumer : Function1<Int, Unit> {
    override fun invoke(n: Int) = Unit

    companion object {
        val instance = NoOpIntConsumer()
    }
}

/*
 * Launches a coroutine on scope. For total 3 it ticks 3, 2, 1, one second apart, then calls
 * onFinish a second after the last tick. A total of 0 or less finishes at once.
 */
package com.torvenix.pellanix.basecommons.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时：每秒回调剩余秒数，到 0 时回调 onFinish
 */
fun countDown(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit
): Job = scope.launch {
    var left = total
    while (left > 0) {
        onTick(left)
        delay(1000L)
        left--
    }
    onFinish()
}

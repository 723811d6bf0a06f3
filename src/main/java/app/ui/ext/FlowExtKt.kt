/*
 * Counts down once per second on the given scope, calling onTick with each value, onStart before
 * the first value and onFinish after completion or cancellation, and returns the Job.
 */
package app.ui.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*

fun countDownCoroutines(
    time: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    return flow {
        // With time 3 it emits 3, 2, 1 and 0, then waits one more second.
        for (i in time downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart { if (onStart != null) onStart() }
        .onCompletion { if (onFinish != null) onFinish() }
        .onEach {
            onTick(it)
        }
        .launchIn(scope)
}

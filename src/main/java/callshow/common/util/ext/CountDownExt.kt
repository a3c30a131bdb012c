@file:JvmName("CountDownExt")

package callshow.common.util.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Counts down from [seconds] in [scope]: [onTick] gets each remaining second (seconds, …, 1) a second apart, then
 * [onFinish] runs. Cancelling the job stops the ticks and runs [onFinish] too (the callers' flags tell the two apart);
 * cancelling the scope (the page or model ends) stops both.
 */
fun countDown(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job =
    scope.launch {
        try {
            for (left in seconds downTo 1) {
                onTick(left)
                delay(1000L)
            }
        } finally {
            if (scope.isActive) onFinish()
        }
    }

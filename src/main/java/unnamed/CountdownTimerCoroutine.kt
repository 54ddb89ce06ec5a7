/*
 * Counts timer.count down once per second from delaySeconds (null means 0). isFinished is false
 * while counting and becomes true at the end, or at once if the delay is zero or negative.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun countdownTimerCoroutine(
    delaySeconds: Int?,
    timer: TimerState2,
    isFinished: MutableState2<Boolean>
) {
    timer.count = delaySeconds ?: 0
    isFinished.value = timer.count <= 0

    while (timer.count > 0) {
        delay(1000.toDuration(DurationUnit.MILLISECONDS))
        timer.count = timer.count - 1
    }
    isFinished.value = true
}

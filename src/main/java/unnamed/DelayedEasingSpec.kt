/*
 * Float animation that waits a fixed delay and then moves from the initial to the target value
 * over a fixed duration, shaped by an easing curve. Values come from the play time with the delay
 * removed and clamped into the active window. Velocity is estimated from two value samples taken
 * one millisecond apart.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatAnimationSpec

class DelayedEasingSpec(
    private val durationMillis: Int,
    delayMillis: Int,
    private val easing: Easing
) : FloatAnimationSpec {
    private val durationNanos = durationMillis.toLong() * 1000_000L
    private val delayNanos = delayMillis.toLong() * 1000_000L

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val clamped = (playTimeNanos - delayNanos).coerceAtLeast(0L).coerceAtMost(durationNanos)
        if (clamped == 0L) return initialVelocity

        val prevValue = getValueFromNanos(clamped + delayNanos - 1000_000L, initialValue, targetValue, initialVelocity)
        val currentValue = getValueFromNanos(clamped + delayNanos, initialValue, targetValue, initialVelocity)
        // The change in value over the last millisecond, times 1000, gives velocity in units per
        // second.
        return (currentValue - prevValue) * 1000f
    }


    override fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long {
        return delayNanos + durationNanos
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val clamped = (playTimeNanos - delayNanos).coerceAtLeast(0L).coerceAtMost(durationNanos)
        // E.g. duration 300ms, delay 100ms, play time 250ms: clamped is 150ms and t is 0.5. A zero
        // duration jumps straight to the target and avoids dividing by zero.
        val t = if (durationMillis == 0) 1f else clamped.toFloat() / durationNanos
        val eased = easing.transform(t)
        return targetValue * eased + (1f - eased) * initialValue
    }
}
